/*
 * Closes the delete confirmation dialog without touching the stored history when the user picks
 * NO.
 */
package com.jallelor.speedtest;

import android.content.DialogInterface;

public final class CancelDeleteListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
