package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.Spinner;

import app.compat.ItemClickDispatcher;

/**
 * The dropdown popup of a spinner: P is the spinner it drops from, M the adapter it lists. A click
 * on an item goes to ItemClickDispatcher.
 */
public class r0_2 extends ListPopupWindow {
    public final Spinner P;
    public ListAdapter M;

    public r0_2(Context context, Spinner spinner) {
        super(context);
        P = spinner;
        setAnchorView(spinner);
        setOnItemClickListener(new ItemClickDispatcher(1, this, null));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        M = adapter;
    }
}
