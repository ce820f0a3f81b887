/*
 * Reports connection status once, in onCreate. AppConstants says whether a network is active and
 * of which type; Wi-Fi then shows the SSID from WifiManager, and anything else shows the mobile
 * subtype name. Both the back icon and the Back key open MainActivity. The shared preferences file
 * then decides whether the native ad is loaded or its template hidden.
 */
package com.jallelor.speedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;

import app.speedtest.ui.AppConstants;

/**
 * Shows whether the device is online and over what: the Wi-Fi name or the mobile type.
 */
public class N_InternetStatus extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninternet_status);

        TextView status = findViewById(R.id.tv_status);
        TextView network = findViewById(R.id.tv_network);
        // Offline skips both type lookups and shows the no-connection text with an empty network
        // line.
        if (AppConstants.isNetworkConnected(getApplicationContext())) {
            status.setText("Connected");
            // Any type other than ConnectivityManager.TYPE_WIFI falls to the mobile branch,
            // matching getNetworkType's 1 for Wi-Fi and 0 for mobile.
            if (AppConstants.getNetworkType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wi = wifi.getConnectionInfo();
                // getSSID can return the name wrapped in double quotes; it is shown as returned.
                network.setText("Wifi : " + wi.getSSID());
            } else {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                // getSubtypeName gives the radio technology label, such as LTE, for the active
                // mobile network.
                network.setText("Mobile : " + ni.getSubtypeName());
            }
        } else {
            status.setText("No Connection !");
            network.setText("");
        }

        ImageView back = findViewById(R.id.img_back);
        // This starts MainActivity as a new launch rather than finishing this screen.
        back.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), MainActivity.class)));

        // The callback is registered with this activity as owner, so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        // Ad gating: Premium 0 with isRemoveAd false loads ads. Premium 0 with isRemoveAd true
        // hides the template. Any non-zero Premium does neither, so the template stays as the
        // layout has it.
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
}
