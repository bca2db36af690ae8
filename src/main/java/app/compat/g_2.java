package app.compat;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The alert controller that ClickDispatcher case 0 and ItemClickDispatcher case 0 work on: the
 * dialog b, its three buttons h, l and p with the messages j, n and r they send, and the handler H,
 * which dismisses b on message 1.
 */
public final class g_2 {
    public final AlertDialog b;
    public View h, l, p;
    public Message j, n, r;
    public final Handler H = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            ((AlertDialog) message.obj).f();
        }
        return true;
    });

    public g_2(AlertDialog dialog) {
        b = dialog;
    }

    public static class AlertDialog extends Dialog {
        public AlertDialog(Context context) {
            super(context);
        }

        /** Dismisses the dialog. */
        public final void f() {
            dismiss();
        }
    }
}
