package app.compat;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.r0_2;

import app.compat.d_2;
import app.compat.g_2;

/**
 * action 0 forwards the click to a DialogInterface listener. Any other value drives a popup list.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int action;
    public final Object source;
    public final Object controller;

    public ItemClickDispatcher(int action, Object source, Object controller) {
        this.action = action;
        this.source = source;
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (action) {
            case 0: {
                d_2 params = (d_2) this.source;
                DialogInterface.OnClickListener listener = params.m;
                g_2 alertController = (g_2) this.controller;
                // The listener receives the position first. f() on alertController.b runs
                // afterwards, and only when params.n is false.
                listener.onClick(alertController.b, position);
                if (!params.n)
                    alertController.b.f();
                break;
            }
            default: {
                r0_2 popup = (r0_2) this.source;
                // The selection is set before performItemClick, so the list state matches the
                // forwarded click. The popup is dismissed whether or not a listener exists.
                popup.P.setSelection(position);
                AdapterView<?> listView = popup.P;

                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, position, popup.M.getItemId(position));
                }
                popup.dismiss();
                break;
            }
        }
    }
}
