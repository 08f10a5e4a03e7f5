/*
 * super(0) gives the Kotlin Lambda an arity of zero to match Function0, and invoke has no failing
 * branch: any kind value, including ones outside 1 to 3, falls to default and still returns the
 * stored fragment.
 */
package owner;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The default owner producer of a fragment's view models: kinds 1, 2 and 3 all give the fragment
 * itself.
 */
public final class FragmentOwnerProducer extends Lambda implements Function0 {

    public final int kind;
    public final Fragment fragment;

    public FragmentOwnerProducer(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return fragment;
            case 2:
                return fragment;
            default:
                return fragment;
        }
    }
}
