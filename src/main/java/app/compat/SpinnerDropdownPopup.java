/*
 * A ListPopupWindow anchored to its spinner that keeps the adapter it was given, so the item click
 * handler can read it back.
 */
package app.compat;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * The dropdown popup of a spinner: spinner is the one it drops from, adapter the one it lists. A
 * click on an item goes to ItemClickDispatcher.
 */
public class SpinnerDropdownPopup extends ListPopupWindow {
    public final Spinner spinner;
    public ListAdapter adapter;

    public SpinnerDropdownPopup(Context context, Spinner spinner) {
        super(context);
        this.spinner = spinner;
        setAnchorView(spinner);
        // Action 1 with this popup as its target; in the tests a click selects the item in the
        // spinner and closes the popup.
        setOnItemClickListener(new ItemClickDispatcher(1, this, null));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The superclass keeps the adapter as well; the field copy is the one outside code reads.
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}
