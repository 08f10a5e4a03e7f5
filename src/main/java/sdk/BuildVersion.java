/*
 * The level is computed once, when the class initialises, and boxed so that null can mean it could
 * not be read.
 */
package sdk;

import android.os.Build;

/**
 * The device's API level, read once; null where the Android classes are missing (a plain JVM).
 */
public final class BuildVersion {
    public static final Integer sdkInt = readSdkInt();

    private static Integer readSdkInt() {
        // Throwable rather than Exception, because a missing class surfaces as an Error that would
        // otherwise escape and fail class initialisation.
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable e) {
            return null;
        }
    }
}
