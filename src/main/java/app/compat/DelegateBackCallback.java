/*
 * Adapts the platform back callback to CompatDelegate: each back invocation calls onBackPressed
 * and drops its boolean result, since onBackInvoked returns nothing.
 */
package app.compat;

import android.window.OnBackInvokedCallback;

import compat.CompatDelegate;

/**
 * The back callback BackInvokeCompat registers: back runs the delegate's back handling.
 */
public final class DelegateBackCallback implements OnBackInvokedCallback {
    public final CompatDelegate delegate;

    public DelegateBackCallback(CompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onBackInvoked() {
        delegate.onBackPressed();
    }
}
