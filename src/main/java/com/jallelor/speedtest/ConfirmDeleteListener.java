/*
 * Handles the YES button of the delete dialog by clearing the connection history table through the
 * helper held by DeleteClickListener. It then dismisses the dialog and has the activity reload its
 * list.
 */
package com.jallelor.speedtest;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final DeleteClickListener deleteListener;

    public ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SQLiteDatabase db = deleteListener.dbHelper.getReadableDatabase();
        try {
            // SQLiteDatabase adds no WHERE part for an empty clause, so every row of the table is
            // removed.
            db.delete("tbl_Hist_Connect", "", null);
            db.close();
        } catch (Exception ex) {
        }

        dialog.dismiss();
        // The reload runs even when the delete threw, so the list always reflects what the table
        // now holds.
        deleteListener.activity.loadHistory();
    }
}
