/*
 * Builds one dialog that holds a spinning ProgressBar. Screens create it, show it while a server
 * request is in flight, and hide it through the dialog field.
 */
package app.matka;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Holds a spinner dialog that the screens show while a request runs.
 */
public class LoadingDialogHolder {
    public final Dialog dialog;

    public LoadingDialogHolder(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back presses and taps outside cannot close it, so only code that calls dismiss on dialog
        // can remove it.
        dialog.setCancelable(false);
    }
}
