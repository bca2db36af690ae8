/*
 * One click listener class serves three MainActivity buttons, and action, fixed at construction,
 * chooses which one.
 */
package common;

import android.content.Intent;
import android.view.View;

import altelix.app.realestate.MainActivity;
import altelix.app.realestate.SecondActivity;

/**
 * MainActivity's clicks: 0 the floating button opens the converter; in the exit dialog, 1 leaves
 * the app and 2 closes the dialog.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public ViewClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, SecondActivity.class));
                break;
            case 1:
                // The dialog is dismissed before finish, so it is closed while the activity goes
                // away.
                activity.dialog.dismiss();
                activity.finish();
                break;
            // Any action other than 0 and 1 only closes the dialog, so action 1 and this branch
            // both need activity.dialog to be set.
            default:
                activity.dialog.dismiss();
                break;
        }
    }
}
