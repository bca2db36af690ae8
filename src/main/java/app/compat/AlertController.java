/*
 * Holds the state that the click dispatchers share for one alert dialog; every field is public and
 * set from outside, and only dialog is fixed at construction.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The alert controller that ClickDispatcher case 0 and ItemClickDispatcher case 0 work on: the
 * dialog, its positive, negative and neutral buttons with the messages they send, and the handler,
 * which dismisses the dialog on message 1.
 */
public final class AlertController {
    public final AlertDialog dialog;
    public View positiveButton, negativeButton, neutralButton;
    public Message positiveMessage, negativeMessage, neutralMessage;
    /**
     * Runs on the main looper; a message with what 1 must carry the dialog in obj, and every other
     * message is consumed and ignored, since the callback always returns true.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            ((AlertDialog) message.obj).dismiss();
        }
        return true;
    });

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
