package app.compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.p_2;

import app.compat.c0_2;

import compat.CompatDelegate;

/**
 * OnBackInvokedDispatcher and Activity.getOnBackInvokedDispatcher exist only from API 33, so these
 * helpers may run only on such devices.
 */
public abstract class BackInvokeCompat {
    /**
     * Returns the wrapper that was actually registered. Keep it for unregisterBackCallback, since
     * the delegate itself is not registered.
     */
    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, CompatDelegate delegate) {
        c0_2 callback = new c0_2(delegate);
        p_2.h((OnBackInvokedDispatcher) dispatcher, callback);
        return callback;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backCallback = p_2.b(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
