/*
 * Builds, in onCreate, a list of QuadStringRecord objects from WifiManager's scan results, holding
 * SSID, BSSID, a security label and the signal level. These are shown two lines per row. A tap
 * opens a password dialog, whose Connect button hands the record and password to
 * ServerInputClickListener. ConnectTask builds a WifiConfiguration from the record's security
 * label, adds and enables it, and reports the outcome in a toast. If both GPS and network location
 * are off, a dialog offers location settings.
 */
package com.jallelor.speedtest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;

import app.speedtest.ui.LocationSettingsListener;
import app.speedtest.ui.QuadStringRecord;

/**
 * Lists the networks of the last Wi-Fi scan as (name, BSSID, security, signal) records; a tap asks
 * for the password and joins that network.
 */
public class N_WifiScanner extends AppCompatActivity {
    /**
     * Fetched from the application context in onCreate, and also used by ConnectTask on its
     * background thread.
     */
    public WifiManager wifiManager;
    /**
     * Filled once in onCreate. Positions in the ListView index straight into this list.
     */
    public ArrayList<QuadStringRecord> networks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nwifi_scanner);

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // startScan only asks for a new scan. The results read next are whatever WifiManager
        // already holds, and the list is not refreshed when the new scan finishes.
        wifiManager.startScan();
        networks = new ArrayList<QuadStringRecord>();
        for (ScanResult sr : wifiManager.getScanResults()) {
            // WPA is tested first, so WPA2 and mixed WPA/WEP capability strings both become "WPA".
            // Example: "[WPA2-PSK-CCMP][ESS]" gives WPA, "[WEP][ESS]" gives WEP and "[ESS]" gives
            // OPEN.
            String security = sr.capabilities.contains("WPA") ? "WPA" : sr.capabilities.contains("WEP") ? "WEP" : "OPEN";
            // level is in dBm; for example, -60 becomes "-60 dBm".
            networks.add(new QuadStringRecord(sr.SSID, sr.BSSID, security, sr.level + " dBm"));
        }

        ListView list = findViewById(R.id.lv_wifi);
        list.setAdapter(new ArrayAdapter<QuadStringRecord>(this, android.R.layout.simple_list_item_2, android.R.id.text1, networks) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The superclass fills text1 with toString, and both lines are then overwritten
                // with the record's fields.
                View row = super.getView(position, convertView, parent);
                QuadStringRecord r = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(r.first);
                ((TextView) row.findViewById(android.R.id.text2)).setText(r.second + "  " + r.third + "  " + r.fourth);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> askPassword(networks.get(position)));

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Scan results need location services on.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location")
                    .setMessage("Location is off. Turn it on to scan Wi-Fi networks.")
                    .setPositiveButton("Settings", new LocationSettingsListener(this))
                    .show();
        }

        ImageView back = findViewById(R.id.img_back);
        back.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), MainActivity.class)));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        SharedPreferences sp = getSharedPreferences("Online 4G internet speed meter", MODE_PRIVATE);
        if (sp.getInt("Premium", 0) == 0) {
            if (!sp.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a dialog with a masked text field titled with the network name.
     */
    public final void askPassword(QuadStringRecord record) {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(record.first)
                .setView(input)
                .setPositiveButton("Connect", null)
                .show();
        // The button is fetched after show, because it exists only then. Setting its listener
        // directly replaces the default handler that would close the dialog, so the dialog stays
        // open until the listener acts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ServerInputClickListener(this, dialog, input, record));
    }

    /**
     * Params: the QuadStringRecord and the password. Adds a configuration for the network and
     * enables it.
     */
    public class ConnectTask extends AsyncTask<Object, Void, Boolean> {
        public String ssid;

        @Override
        protected Boolean doInBackground(Object... params) {
            // Params are positional: index 0 must be the record and index 1 the password string,
            // or the casts throw.
            QuadStringRecord record = (QuadStringRecord) params[0];
            String password = (String) params[1];
            // ssid is kept in a field so onPostExecute can name the network; AsyncTask makes it
            // visible on the UI thread.
            ssid = record.first;
            WifiConfiguration conf = new WifiConfiguration();
            // WifiConfiguration expects a plain-text SSID wrapped in double quotes.
            conf.SSID = "\"" + record.first + "\"";
            if (record.third.equals("WPA")) {
                // A quoted preSharedKey is taken as an ASCII passphrase rather than a hex key.
                conf.preSharedKey = "\"" + password + "\"";
            } else if (record.third.equals("WEP")) {
                conf.wepKeys[0] = "\"" + password + "\"";
                conf.wepTxKeyIndex = 0;
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            } else {
                // An open network gets key management NONE and no key at all.
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            }
            // addNetwork returns -1 when the configuration is refused; no connection is tried
            // then.
            int netId = wifiManager.addNetwork(conf);
            if (netId == -1) {
                return false;
            }
            wifiManager.disconnect();
            // Passing true disables the other saved networks so this one is chosen. disconnect
            // before and reconnect after force the switch.
            boolean enabled = wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();
            // The result says only whether enabling succeeded, not that the connection completed,
            // which is why the toast says "Connecting".
            return enabled;
        }

        @Override
        protected void onPostExecute(Boolean connected) {
            Toast.makeText(N_WifiScanner.this, connected ? "Connecting to " + ssid : "Can not connect to " + ssid, Toast.LENGTH_SHORT).show();
        }
    }
}
