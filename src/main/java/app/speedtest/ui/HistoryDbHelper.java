/*
 * Stores speed-test history in the SQLite database db_history_connected, in table
 * tbl_Hist_Connect, where eight text columns each hold one HistoryItem field and key_id_connect is
 * assigned automatically. The constructor opens a writable database at once, so onCreate runs when
 * the helper is built if the database file is new. After that, insertHistory adds one row per
 * call.
 */
package app.speedtest.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class HistoryDbHelper extends SQLiteOpenHelper {

    public final String createTableSql = "CREATE TABLE tbl_Hist_Connect(key_id_connect INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,key_Connect_type TEXT ,key_Connect_name TEXT ,key_Connect_speed TEXT ,key_Connect_download TEXT ,key_Connect_upload TEXT ,key_Connect_ping TEXT ,key_Connect_datetime TEXT ,key_Connect_note TEXT )";

    public HistoryDbHelper(Context context) {
        super(context, "db_history_connected", null, 1);
        getWritableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            // A failure here is only printed, and the database still opens.
            db.execSQL(createTableSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading from version 1 or 2 runs the create statement again; if the table already
        // exists the error is ignored and the existing rows stay.
        if (oldVersion == 1 || oldVersion == 2) {
            try {
                db.execSQL(createTableSql);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each field is written as text under its matching column, and the database is closed after
     * the insert, so the next call opens it again. Any exception is swallowed, so the caller gets
     * no sign of whether the row was stored.
     */
    public final void insertHistory(HistoryItem item) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            values.put("key_Connect_type", item.type);
            values.put("key_Connect_name", item.name);
            values.put("key_Connect_speed", item.speed);
            values.put("key_Connect_download", item.download);
            values.put("key_Connect_upload", item.upload);
            values.put("key_Connect_ping", item.ping);
            values.put("key_Connect_datetime", item.datetime);
            values.put("key_Connect_note", item.note);
            db.insert("tbl_Hist_Connect", null, values);
            db.close();
        } catch (Exception e) {
        }
    }
}
