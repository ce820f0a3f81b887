/*
 * Backs the list of LAN hosts. Each NamePair becomes one item_host row, with first in host_name
 * and second in host_address. The list passed in is the one the ArrayAdapter keeps.
 */
package app.speedtest.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jallelor.speedtest.R;

import java.util.List;

/**
 * List rows for the hosts found on the LAN: name over address.
 */
public final class HostAdapter extends ArrayAdapter<NamePair> {

    public HostAdapter(Context context, List<NamePair> hosts) {
        super(context, R.layout.item_host, hosts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their views, and both texts are overwritten for the new position, so
        // no stale host shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_host, parent, false);
        }
        NamePair host = getItem(position);
        ((TextView) convertView.findViewById(R.id.host_name)).setText(host.first);
        ((TextView) convertView.findViewById(R.id.host_address)).setText(host.second);
        return convertView;
    }
}
