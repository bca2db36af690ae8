/*
 * Passes every window callback through to the activity, except that a toolbar-backed bar's
 * menuCallback gets the first say on panel views.
 */
package compat;

import android.view.View;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/**
 * The activity's window callback, wrapped so that the action bar's menuCallback can answer for
 * the options panel.
 */
public final class CompatWindowCallback extends WindowCallbackWrapper {
    public ToolbarBackedActionBar.MenuCallback menuCallback;

    public CompatWindowCallback(Window.Callback wrapped) {
        super(wrapped);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // With no menuCallback, or with one that returns null, the wrapped callback decides, so
        // other panels keep their normal views.
        if (menuCallback != null) {
            View view = menuCallback.onCreatePanelView(featureId);
            if (view != null) {
                return view;
            }
        }
        return super.onCreatePanelView(featureId);
    }
}
