/*
 * Item-click listener for two kinds of list, chosen by action: 0 serves an alert dialog's item
 * list and any other value serves a spinner's dropdown popup. The source and controller objects
 * are cast to the types that branch expects.
 */
package app.compat;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int action;
    /**
     * AlertParams for action 0 and SpinnerDropdownPopup otherwise; controller is read only by
     * action 0.
     */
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
                AlertParams params = (AlertParams) this.source;
                DialogInterface.OnClickListener listener = params.onClickListener;
                AlertController alertController = (AlertController) this.controller;
                // The listener receives the position first. The dialog is dismissed afterwards, and
                // only when params.isSingleChoice is false.
                listener.onClick(alertController.dialog, position);
                if (!params.isSingleChoice)
                    alertController.dialog.dismiss();
                break;
            }
            default: {
                // The spinner's selection changes first. performItemClick runs only when an
                // item-click listener is set and receives the adapter's id for that position, and
                // the popup closes in every case.
                SpinnerDropdownPopup popup = (SpinnerDropdownPopup) this.source;
                popup.spinner.setSelection(position);

                if (popup.spinner.getOnItemClickListener() != null) {
                    popup.spinner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                break;
            }
        }
    }
}
