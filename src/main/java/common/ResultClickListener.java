/*
 * Handles three kinds of result-screen buttons, chosen by the type given at construction. The ssid
 * and password are read straight from the activity's fields at click time.
 */
package common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Toast;

import com.jallelor.speedtest.MainActivity_Result;

/**
 * Result screen buttons: 0 back, 1 copy the password, 2 connect to the network.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final MainActivity_Result activity;
    public final int type;

    public ResultClickListener(MainActivity_Result activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("password", activity.password));
                Toast.makeText(activity, "Password copied", Toast.LENGTH_SHORT).show();
                break;
            // Any type other than 0 or 1 lands here. The SSID and key are wrapped in double quotes
            // because WifiConfiguration takes ASCII values in quoted form.
            default:
                WifiConfiguration config = new WifiConfiguration();
                config.SSID = "\"" + activity.ssid + "\"";
                config.preSharedKey = "\"" + activity.password + "\"";
                WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                int netId = wifiManager.addNetwork(config);
                // The current network is dropped first. Then enableNetwork with true disables the
                // other saved networks, so that reconnect joins the one just added.
                wifiManager.disconnect();
                wifiManager.enableNetwork(netId, true);
                wifiManager.reconnect();
                break;
        }
    }
}
