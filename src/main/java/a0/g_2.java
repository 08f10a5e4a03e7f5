package a0;

import androidx.core.content.ContextCompat;

/**
 * Read before b0.c_2.b so that ContextCompat is loaded first.
 */
public final class g_2 {

    public static final Object a = ContextCompat.class;
}
