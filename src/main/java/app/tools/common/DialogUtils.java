/*
 * Shows a dialog holding only a spinner, which Back and outside touches cannot close. The caller
 * must keep the returned dialog and dismiss it.
 */
package app.tools.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ProgressBar;

public final class DialogUtils {

    public static AlertDialog showProgressDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }
}
