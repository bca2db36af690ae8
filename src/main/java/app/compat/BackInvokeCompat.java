/*
 * Registers and removes back-invocation callbacks on an OnBackInvokedDispatcher that callers pass
 * as a plain Object and that each method casts.
 */
package app.compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import compat.CompatDelegate;

public abstract class BackInvokeCompat {
    /**
     * Wraps delegate in a DelegateBackCallback, registers it at default priority and returns it.
     * Pass that same object, with the same dispatcher, to unregisterBackCallback to remove it.
     */
    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, CompatDelegate delegate) {
        DelegateBackCallback callback = new DelegateBackCallback(delegate);
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
        return callback;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
