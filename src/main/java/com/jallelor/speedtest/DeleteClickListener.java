/*
 * Shows a YES/NO confirmation dialog when the delete icon is tapped. Its two fields hold the
 * activity and the database helper, and ConfirmDeleteListener reads both after YES to clear the
 * history and refresh the list.
 */
package com.jallelor.speedtest;

import android.app.AlertDialog;
import android.view.View;

import app.speedtest.ui.HistoryDbHelper;

public final class DeleteClickListener implements View.OnClickListener {
    final N_History_Connected activity;
    final HistoryDbHelper dbHelper;

    public DeleteClickListener(N_History_Connected activity, HistoryDbHelper dbHelper) {
        this.activity = activity;
        this.dbHelper = dbHelper;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("Delete");
        builder.setMessage("Do you want to delete data ?");

        // This listener itself is passed so the confirm handler can reach both fields.
        builder.setPositiveButton("YES", new ConfirmDeleteListener(DeleteClickListener.this));

        builder.setNegativeButton("NO", new CancelDeleteListener());
        AlertDialog alert = builder.create();
        alert.show();
    }
}
