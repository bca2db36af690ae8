/*
 * Lets a Toolbar act as the action bar through the wrapped window callback. Menu item clicks go to
 * windowCallback.onMenuItemSelected with the options panel id. invalidateOptionsMenu rebuilds the
 * toolbar's menu through the same callback's create and prepare calls. MenuCallback, once
 * installed as windowCallback.menuCallback, keeps the window from drawing its own panel, and
 * release removes both the click listener and that link.
 */
package compat;

import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import actionbar.ActionBarBase;

/**
 * A Toolbar standing in as the action bar: it shows the title, holds the options menu the
 * activity creates, and sends item clicks to the activity as the window would.
 */
public final class ToolbarBackedActionBar extends ActionBarBase {
    public final Toolbar toolbar;
    public final CompatWindowCallback windowCallback;
    /** Installed in the window callback, so the window makes no options panel of its own. */
    public final MenuCallback menuCallback = new MenuCallback();

    public ToolbarBackedActionBar(Toolbar toolbar, CharSequence title, CompatWindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    @Override
    public final void invalidateOptionsMenu() {
        Menu menu = toolbar.getMenu();
        // Cleared first, so the create call starts from an empty menu rather than adding to the
        // old items.
        menu.clear();
        // The activity fills the menu in onCreateOptionsMenu, and it stays empty unless the activity
        // also prepares it.
        if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            // Because of the short-circuit, prepare runs only after create has returned true, and
            // a false from either leaves no items at all.
            menu.clear();
        }
    }

    @Override
    public final boolean collapseActionView() {
        if (!toolbar.hasExpandedActionView()) {
            return false;
        }
        toolbar.collapseActionView();
        return true;
    }

    @Override
    public final void release() {
        toolbar.setOnMenuItemClickListener(null);
        // Cleared only while it is still this bar's callback, so releasing an old bar after a new
        // one has taken over keeps the new bar's callback.
        if (windowCallback.menuCallback == menuCallback) {
            windowCallback.menuCallback = null;
        }
    }

    public final class MenuCallback {
        /** The options menu shows in the toolbar: the window's panel gets an empty view. */
        public View onCreatePanelView(int featureId) {
            return featureId == Window.FEATURE_OPTIONS_PANEL ? new View(toolbar.getContext()) : null;
        }
    }
}
