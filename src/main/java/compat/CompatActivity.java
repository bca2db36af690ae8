/*
 * Routes getMenuInflater and invalidateOptionsMenu through one CompatDelegate that is made lazily
 * on first use.
 */
package compat;

import android.view.MenuInflater;

import androidx.fragment.app.FragmentActivity;

/**
 * A FragmentActivity whose menu calls go through its CompatDelegate.
 */
public class CompatActivity extends FragmentActivity {
    private CompatDelegate delegate;

    /**
     * The delegate is created on the first call and reused after that, so every caller shares one
     * delegate and its action bar.
     */
    public CompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegate(this);
        }
        return delegate;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }
}
