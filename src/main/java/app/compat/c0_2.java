package app.compat;

import android.window.OnBackInvokedCallback;

import compat.CompatDelegate;

/**
 * The back callback BackInvokeCompat registers: back runs the delegate's back handling.
 */
public final class c0_2 implements OnBackInvokedCallback {
    public final CompatDelegate delegate;

    public c0_2(CompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onBackInvoked() {
        delegate.onBackPressed();
    }
}
