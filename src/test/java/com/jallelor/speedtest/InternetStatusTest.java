/*
 * Robolectric checks of the N_InternetStatus screen, which reads the active network and the WiFi
 * connection when it is created and shows a status line and a network line. show() installs one
 * NetworkInfo and builds a fresh activity each time. It returns both texts joined by " | ", so one
 * assertion covers both views.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InternetStatusTest {

    private static String show(NetworkInfo active) {
        Context app = RuntimeEnvironment.getApplication();
        // The active network must be set before the activity is set up, because the texts are
        // checked straight after setup with nothing else run.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(active);
        N_InternetStatus screen = Robolectric.setupActivity(N_InternetStatus.class);
        return ((TextView) screen.findViewById(R.id.tv_status)).getText() + " | "
                + ((TextView) screen.findViewById(R.id.tv_network)).getText();
    }

    private static NetworkInfo connected(int type, int subtype, String subtypeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        // ShadowNetworkInfo.newInstance takes no subtype name, so the private field is written by
        // reflection; the mobile line shows it, e.g. "LTE".
        ReflectionHelpers.setField(info, "mSubtypeName", subtypeName);
        return info;
    }

    @Test
    public void showsWifiNameMobileTypeOrNoConnection() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        Context app = RuntimeEnvironment.getApplication();
        // The SSID is installed once and read only in the WiFi case, where it appears in quotes as
        // "\"HomeNet\"".
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        assertEquals("Connected | Wifi : \"HomeNet\"", show(connected(ConnectivityManager.TYPE_WIFI, 0, "")));
        assertEquals("Connected | Mobile : LTE", show(connected(ConnectivityManager.TYPE_MOBILE, 13, "LTE")));
        // A null active network gives "No Connection !" and an empty network line, which leaves
        // the trailing " | ".
        assertEquals("No Connection ! | ", show(null));
    }
}
