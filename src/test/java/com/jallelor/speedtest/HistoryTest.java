/*
 * Robolectric tests of the connection-history screen. Rows saved through HistoryDbHelper are
 * listed newest first, with type codes turned into labels. An empty table shows a placeholder
 * text, and delete asks before clearing both the table and the list.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.speedtest.ui.HistoryDbHelper;
import app.speedtest.ui.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Saves a row with fixed speed, download, upload and ping values. Each call opens a new helper
     * over the same database.
     */
    private static void save(String type, String name, String datetime) {
        HistoryItem item = new HistoryItem();
        item.type = type;
        item.name = name;
        item.speed = "72 Mbps";
        item.download = "12.5";
        item.upload = "3.1";
        item.ping = "9 ms";
        item.datetime = datetime;
        item.note = "";
        new HistoryDbHelper(RuntimeEnvironment.getApplication()).insertHistory(item);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts rows in tbl_Hist_Connect directly, so the tests check the database as well as the
     * list.
     */
    private static long rows() {
        return DatabaseUtils.queryNumEntries(new HistoryDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(), "tbl_Hist_Connect");
    }

    @Test
    public void listsSavedRowsNewestFirstOrTheEmptyText() {
        // The activity built before anything is saved shows the empty text.
        N_History_Connected empty = Robolectric.setupActivity(N_History_Connected.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textView23).getVisibility());

        save("1", "\"HomeNet\"", "1 Jan 2024 10:00:00");
        save("0", "LTE", "2 Jan 2024 11:00:00");
        // A new activity is set up so that it loads the two saved rows.
        N_History_Connected history = Robolectric.setupActivity(N_History_Connected.class);
        ListView lv = history.findViewById(R.id.lv_history);
        assertEquals(View.GONE, history.findViewById(R.id.textView23).getVisibility());
        assertEquals(2, lv.getAdapter().getCount());
        // Position 0 is the row saved last, which also has the later datetime.
        View newest = lv.getAdapter().getView(0, null, lv);
        // Type 0 is shown as Mobile and type 1 as Wi-Fi.
        assertEquals("Mobile", text(newest, R.id.tv_hist_type));
        assertEquals("LTE", text(newest, R.id.tv_hist_name));
        assertEquals("2 Jan 2024 11:00:00", text(newest, R.id.tv_hist_date));
        // Values are shown with Ping:, Download: and Upload: in front of them.
        assertEquals("Ping: 9 ms", text(newest, R.id.tv_hist_ping));
        assertEquals("Download: 12.5", text(newest, R.id.tv_hist_download));
        assertEquals("Upload: 3.1", text(newest, R.id.tv_hist_upload));
        View oldest = lv.getAdapter().getView(1, null, lv);
        assertEquals("Wi-Fi", text(oldest, R.id.tv_hist_type));
        assertEquals("\"HomeNet\"", text(oldest, R.id.tv_hist_name));
    }

    @Test
    public void deleteAsksYesNoAndOnlyYesEmptiesTableAndList() {
        save("1", "Net", "1 Jan 2024 10:00:00");
        N_History_Connected history = Robolectric.setupActivity(N_History_Connected.class);
        ListView lv = history.findViewById(R.id.lv_history);

        history.findViewById(R.id.imageView25).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete data ?", shadowOf(dialog).getMessage().toString());
        // No keeps both the row and the list entry.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The main looper is idled so that any work posted by the dialog has run before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows());
        assertEquals(1, lv.getAdapter().getCount());

        history.findViewById(R.id.imageView25).performClick();
        // Yes empties the table and the adapter, and brings the empty text back.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows());
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.textView23).getVisibility());
    }
}
