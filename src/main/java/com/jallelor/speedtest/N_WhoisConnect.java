/*
 * Lists devices on the local Wi-Fi subnet by probing each address next to the gateway, one address
 * per background task. onCreate reads the DHCP gateway, binds the hosts list to a HostAdapter and
 * starts the first HostScanTask. Each task probes the address at the shared lastOctet. Its
 * onPostExecute then adds any find to hosts, refreshes the list and starts the next task, until
 * keepScanning turns false. Tapping any row opens the gateway in a browser, and both back paths
 * start MainActivity.
 */
package com.jallelor.speedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import app.speedtest.ui.HostAdapter;
import app.speedtest.ui.NamePair;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;

public class N_WhoisConnect extends AppCompatActivity {

    public ArrayList<NamePair> hosts;
    public HostAdapter adapter;
    /**
     * Dotted-quad gateway address. Its text up to the last dot becomes the scan prefix.
     */
    public String gateway;
    /**
     * keepScanning and lastOctet live on the activity, so the scan runs once per activity instance.
     */
    public boolean keepScanning = true;
    public int lastOctet = 0;
    public TextView scanAddressView;
    public RelativeLayout scanningLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n__whois_connect);


        scanningLayout = findViewById(R.id.re_scan);

        hosts = new ArrayList<NamePair>();
        scanAddressView = findViewById(R.id.textView11);
        Context c = getApplicationContext();
        WifiManager wifiManager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        int ip = dhcp.gateway;

        gateway = Formatter.formatIpAddress(ip);
        ListView lan_devices = findViewById(R.id.listview);
        ArrayAdapter<NamePair> myadapter=new ArrayAdapter<NamePair>(this,android.R.layout.activity_list_item,hosts);
        lan_devices.setAdapter(myadapter);



        adapter = new HostAdapter(this, hosts);
        // This adapter replaces the one set just above and shares the hosts list. Adding to hosts
        // and then notifying is how new rows appear.
        lan_devices.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The position is ignored, so every row opens the same gateway address.
        lan_devices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View row, int position, long id) {
                // Open the gateway address in a browser
                Uri uri = Uri.parse("http://" + gateway);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });

        // Started once here. Later tasks start only from the previous task's onPostExecute, so
        // only one task runs at a time.
        new HostScanTask().execute();

        ImageView backbtn = findViewById(R.id.imageView17);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(a);
            }
        });


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent a = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(a);
            }
        });

        SharedPreferences sp = getSharedPreferences("Online 4G internet speed meter", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        // Same rule as the speed test screen, except that only the native ad is loaded here.
        if (sp.getInt("Premium", 0) == 0) {
            if (!sp.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(N_WhoisConnect.this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }
    }

    public class HostScanTask extends AsyncTask<Void, Void, Void> {
        /**
         * Each task has its own prefix and found list, so onPostExecute adds only this task's
         * result.
         */
        public String prefix = "";
        public ArrayList<NamePair> found = new ArrayList<NamePair>();

        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... args) {

            try {

                final WeakReference<Context> activityRef = new WeakReference<Context>(N_WhoisConnect.this);
                if (activityRef.get() == null) {
                    return null;
                }

                prefix = gateway.substring(0, gateway.lastIndexOf(".") + 1);
                // Each task handles one address, and onPostExecute starts the next one. lastOctet
                // runs from 1 to 255: .1 is added as "Router" without probing, and .2 to .255 are
                // probed with a 100 ms reachability check. The run after 255 sets keepScanning to
                // false.
                if (lastOctet < 255) {
                    lastOctet++;
                    if (lastOctet == 1) {
                        found.add(new NamePair("Router", prefix + "" + 1));

                    } else {

                        String host = prefix + String.valueOf(lastOctet);
                        InetAddress address = InetAddress.getByName(host);
                        // An exception from the lookup or the probe reaches the empty catch after
                        // lastOctet has already advanced. That address is skipped, not retried.
                        boolean reachable = address.isReachable(100);
                        if (reachable) {
                            String hostName = address.getCanonicalHostName();

                            found.add(new NamePair(String.valueOf(hostName), String.valueOf(host)));

                        }

                    }

                } else {
                    keepScanning = false;
                }

            } catch (Exception e) {}

            return null;
        }

        protected void onPostExecute(Void dummy) {

            // The address found on the background thread joins hosts here on the UI thread, in the
            // same step as the adapter's notification.
            hosts.addAll(found);
            adapter.notifyDataSetChanged();

            // Shows the address just handled. The final run probes nothing but still shows the
            // .255 address.
            scanAddressView.setText(prefix + String.valueOf(lastOctet));

            if (keepScanning) {
                new HostScanTask().execute();
            } else {
                // Reached once, on the run that finds lastOctet at 255, after 256 tasks in all.
                scanningLayout.setVisibility(View.GONE);

                Toast.makeText(N_WhoisConnect.this, "Finish Scanning !", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(dummy);

        }
    }
}
