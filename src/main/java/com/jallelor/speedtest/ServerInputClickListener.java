/*
 * Closes the server dialog on click, then starts a new N_WifiScanner.ConnectTask with the server
 * record and the text typed into the input.
 */
package com.jallelor.speedtest;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.speedtest.ui.QuadStringRecord;

public final class ServerInputClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final QuadStringRecord server;
    public final N_WifiScanner scanner;

    public ServerInputClickListener(N_WifiScanner scanner, AlertDialog dialog, EditText input, QuadStringRecord server) {
        this.scanner = scanner;
        this.dialog = dialog;
        this.input = input;
        this.server = server;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        // ConnectTask is an inner class created on this scanner. The input text is read at click
        // time, not when the listener is made.
        this.scanner.new ConnectTask().execute(this.server, this.input.getText().toString());
    }
}
