/*
 * Screen that lists saved connection history, highest id first, and lets the user wipe it.
 * onCreate creates historyList, hides the empty-state text and calls loadHistory. loadHistory
 * reads each row of tbl_Hist_Connect into a HistoryItem, binds the rows to the ListView through
 * HistoryAdapter, and shows the empty text when there are none. The delete icon goes through
 * DeleteClickListener and ConfirmDeleteListener, which clear the table and call loadHistory again.
 * The back button and system back both start MainActivity.
 */
package com.jallelor.speedtest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;

import app.speedtest.ui.HistoryAdapter;
import app.speedtest.ui.HistoryDbHelper;
import app.speedtest.ui.HistoryItem;

public class N_History_Connected extends AppCompatActivity {
    public ArrayList<HistoryItem> historyList;
    public TextView emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhistory_connected);

        // This must exist before loadHistory runs, because that method calls size() on it.
        historyList = new ArrayList<HistoryItem>();
        emptyView = findViewById(R.id.textView23);
        // The text starts hidden, and loadHistory shows it again only when the table is empty.
        emptyView.setVisibility(View.GONE);
        loadHistory();

        ImageButton backButton = findViewById(R.id.imageButton4);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        // The callback is bound to this activity's lifecycle, and while it is enabled it takes
        // over system back, launching MainActivity instead.
        dispatcher.addCallback(this,new OnBackPressedCallback(true){
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        HistoryDbHelper dbHelper = new HistoryDbHelper(this);

        View deleteIcon = findViewById(R.id.imageView25);
        deleteIcon.setOnClickListener(new DeleteClickListener(this, dbHelper));


        SharedPreferences prefs = getSharedPreferences("Online 4G internet speed meter",MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Ads load only when Premium is 0, its default when unset, and isRemoveAd is false. When
        // isRemoveAd is true, the native ad template is hidden instead. A nonzero Premium skips
        // both branches.
        int premium = prefs.getInt("Premium", 0);
        if (premium == 0) {
            if (!prefs.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(N_History_Connected.this);
                AdHelper.loadNativeAd(N_History_Connected.this);
            }else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the list from the database on every call, so it can run again after a delete. If a
     * read throws, the exception is swallowed and any rows added before it are still shown.
     */
    public final void loadHistory() {
        HistoryDbHelper helper = new HistoryDbHelper(this);

        if (historyList.size() > 0)
            historyList.clear();

        ArrayList<HistoryItem> list = new ArrayList<HistoryItem>();

        HistoryItem history;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor curHistories;

        try {
            curHistories = db.rawQuery("select * from tbl_Hist_Connect ORDER BY key_id_connect DESC", null);
            curHistories.moveToFirst();

            // On an empty result the cursor already counts as after the last row, so the loop body
            // never runs.
            while (!curHistories.isAfterLast()) {
                history = new HistoryItem();
                // Column 0, the id, is skipped. Columns 1 to 8 map to the fields in table order by
                // position, so the table's column order must match.
                history.type = curHistories.getString(1);
                history.name = curHistories.getString(2);
                history.speed = curHistories.getString(3);
                history.download = curHistories.getString(4);
                history.upload = curHistories.getString(5);
                history.ping = curHistories.getString(6);
                history.datetime = curHistories.getString(7);
                history.note = curHistories.getString(8);
                list.add(history);
                curHistories.moveToNext();
            }

            curHistories.close();
        } catch (Exception ex) {
        }

        db.close();
        historyList = list;
        // The plain ArrayAdapter is bound first. When rows exist it is replaced straight away by
        // HistoryAdapter, so the ArrayAdapter stays bound only for an empty list.
        ArrayAdapter<HistoryItem> adapter = new ArrayAdapter<HistoryItem>(this, android.R.layout.activity_list_item, historyList);
        ListView lv = findViewById(R.id.lv_history);
        lv.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        if (historyList.size() > 0) {
            HistoryAdapter adapterHistory = new HistoryAdapter(this, historyList);
            lv.setAdapter(adapterHistory);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


}
