package xc;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ad.d_2;
import ad.i_2;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;

/**
 * The runtime helpers of runtime.Intrinsics under their short names, plus P, an unsynchronized
 * lazy value.
 */
public final class c_2 extends Intrinsics {

    public static void i(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void j(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void j0(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void l(boolean expression, String errorMessage) {
        checkState(expression, errorMessage);
    }

    public static boolean M(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static ViewModelProvider.Factory E(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return getFragmentFactory(fragment, delegateFactory);
    }

    public static d_2 P(Function0 initializer) {
        return new i_2(initializer, LazyThreadSafetyMode.NONE);
    }
}
