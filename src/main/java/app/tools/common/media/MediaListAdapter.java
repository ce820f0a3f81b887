/*
 * Shows MediaItem objects as CheckBox rows and writes each box's state into its item's selected
 * field. The constructor also sums the item sizes once and writes the formatted total into the
 * given TextView. Callers read the selection back from the items themselves.
 */
package app.tools.common.media;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One check box per file showing its name, size and date; checking it sets the item's selected
 * flag. The given TextView shows the total size of the list.
 */
public class MediaListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<MediaItem> items;

    public MediaListAdapter(Context context, ArrayList<MediaItem> items, TextView totalText) {
        this.context = context;
        this.items = items;
        // The total is computed only here, so later changes to items do not update it. Example:
        // sizes 1500000 and 500000 give 2000000 bytes, which formatFileSize shows as a
        // human-readable size.
        long total = 0;
        for (MediaItem item : items) {
            total += item.size;
        }
        totalText.setText(Formatter.formatFileSize(context, total));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever produces CheckBox rows.
        CheckBox row = convertView != null ? (CheckBox) convertView : new CheckBox(context);
        final MediaItem item = items.get(position);
        // The old listener is removed before setChecked. Otherwise the recycled box would write
        // the new item's state into the previous item.
        row.setOnCheckedChangeListener(null);
        row.setText(item.name + "\n" + item.sizeText + "  " + item.date);
        row.setChecked(item.selected == 1);
        // The lambda captures this position's item, so each toggle changes only the item that is
        // shown.
        row.setOnCheckedChangeListener((button, checked) -> item.selected = checked ? 1 : 0);
        return row;
    }
}
