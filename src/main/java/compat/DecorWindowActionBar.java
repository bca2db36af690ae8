/*
 * Drives the window decor's own action bar through the window, with no state beyond that window.
 */
package compat;

import android.view.Window;

import actionbar.ActionBarBase;

/**
 * The action bar that the window decor supplies, as a theme with a window action bar gives it. Its
 * menu is the window's own options panel.
 */
public final class DecorWindowActionBar extends ActionBarBase {
    public final Window window;

    public DecorWindowActionBar(Window window) {
        this.window = window;
    }

    @Override
    public final void invalidateOptionsMenu() {
        // Asks the window to rebuild its options panel menu, which runs the activity's menu
        // callbacks again.
        window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public final boolean collapseActionView() {
        // The platform bar keeps its expanded action view to itself.
        return false;
    }
}
