/*
 * Adapts a list of HistoryItem objects to item_history rows. Each row shows the type mark, name,
 * date and the three measured figures, with a label on each figure. The ArrayAdapter superclass
 * holds the list, so changes to it show after the usual notify calls.
 */
package app.speedtest.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jallelor.speedtest.R;

import java.util.ArrayList;

/**
 * One row per saved test: Wi-Fi or mobile mark, name, date, ping, download and upload.
 */
public final class HistoryAdapter extends ArrayAdapter<HistoryItem> {

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        super(context, R.layout.item_history, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A new row is inflated only when there is none to recycle, and every text field is then
        // set again, so a reused row never keeps the previous item's values.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_history, parent, false);
        }
        // Because equals is called on the literal, a null or unknown type shows as Mobile rather
        // than throwing.
        HistoryItem item = getItem(position);
        // The speed test saves type "1" for Wi-Fi and "0" for mobile.
        ((TextView) row.findViewById(R.id.tv_hist_type)).setText("1".equals(item.type) ? "Wi-Fi" : "Mobile");
        ((TextView) row.findViewById(R.id.tv_hist_name)).setText(item.name);
        ((TextView) row.findViewById(R.id.tv_hist_date)).setText(item.datetime);
        ((TextView) row.findViewById(R.id.tv_hist_ping)).setText("Ping: " + item.ping);
        ((TextView) row.findViewById(R.id.tv_hist_download)).setText("Download: " + item.download);
        ((TextView) row.findViewById(R.id.tv_hist_upload)).setText("Upload: " + item.upload);
        return row;
    }
}
