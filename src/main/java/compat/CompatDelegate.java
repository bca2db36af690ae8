/*
 * Keeps the compat state of one activity: its action bar, a lazily made menu inflater and a
 * wrapped window callback. Until ensureSubDecor or other code sets actionBar,
 * invalidateOptionsMenu does nothing and onBackPressed returns false. host is typed Object but is
 * cast to Activity in ensureSubDecor and to Context in getMenuInflater, so it must be both there.
 */
package compat;

import android.app.Activity;
import android.content.Context;
import android.view.MenuInflater;
import android.view.Window;

import androidx.appcompat.view.SupportMenuInflater;

import actionbar.ActionBarBase;

/**
 * The part of a CompatActivity that sets up its window and keeps its action bar and menu inflater.
 */
public final class CompatDelegate {
    public final Object host;
    public ActionBarBase actionBar;
    public MenuInflater menuInflater;
    /** The title for an action bar when the host is no Activity, which has a title of its own. */
    public CharSequence title;
    public CompatWindowCallback windowCallback;

    public CompatDelegate(Object host) {
        this.host = host;
    }

    /**
     * Wraps the window's callback, once. When the window decor supplies an action bar, as a theme
     * with a window action bar makes it, that bar becomes actionBar.
     */
    public void ensureSubDecor() {
        // windowCallback doubles as the done flag, so a second call does not wrap the already
        // wrapped callback again.
        if (windowCallback != null) {
            return;
        }
        Activity activity = (Activity) host;
        Window window = activity.getWindow();
        // Reading the decor view makes the window install its decor before getActionBar looks for
        // the platform bar.
        window.getDecorView();
        if (activity.getActionBar() != null) {
            // Chosen only when the platform bar exists; otherwise actionBar keeps whatever value
            // it had, possibly null.
            actionBar = new DecorWindowActionBar(window);
        }
        // The current callback, normally the activity, is wrapped so that every call still reaches
        // it while onCreatePanelView can be answered by a toolbar-backed bar.
        windowCallback = new CompatWindowCallback(window.getCallback());
        window.setCallback(windowCallback);
    }

    /** Made again when it has been set to null. It reads the app: attributes of a menu. */
    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new SupportMenuInflater((Context) host);
        }
        return menuInflater;
    }

    public void invalidateOptionsMenu() {
        if (actionBar != null) {
            actionBar.invalidateOptionsMenu();
        }
    }

    /** Back collapses the action bar's expanded action view; false when there was none. */
    public boolean onBackPressed() {
        return actionBar != null && actionBar.collapseActionView();
    }
}
