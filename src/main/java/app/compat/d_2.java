package app.compat;

import android.content.DialogInterface;

/**
 * The list parameters of an alert: m receives the clicked item, and n is true for a single-choice
 * list, which stays open after a click.
 */
public final class d_2 {
    public DialogInterface.OnClickListener m;
    public boolean n;
}
