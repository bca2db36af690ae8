package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * OnBackInvokedDispatcher calls, which exist only from API 33.
 */
public final class p_2 {
    private p_2() {
    }

    /** Gives callback back as the OnBackInvokedCallback it is. */
    public static OnBackInvokedCallback b(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /** Registers callback on dispatcher at the default priority. */
    public static void h(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
