/*
 * A mutable holder read by ItemClickDispatcher; both fields start as null and false until the
 * caller sets them.
 */
package app.compat;

import android.content.DialogInterface;

/**
 * The list parameters of an alert: onClickListener receives the clicked item, and isSingleChoice is
 * true for a single-choice list, which stays open after a click.
 */
public final class AlertParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean isSingleChoice;
}
