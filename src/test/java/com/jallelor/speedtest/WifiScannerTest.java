/*
 * Checks the Wi-Fi scanner screen against shadow WifiManager and LocationManager state. The scan
 * results must be listed with BSSID, security and signal. Joining a secured network must add and
 * enable a configuration built from the typed password. With location switched off, a dialog must
 * lead to the location settings. scan builds the ScanResult fixtures that the shadow hands back.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiScannerTest {

    private static ScanResult scan(String ssid, String bssid, String caps, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.capabilities = caps;
        r.level = level;
        return r;
    }

    @Test
    public void listsScanAndTapWithPasswordAddsAndEnablesTheNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager manager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ShadowWifiManager wifi = shadowOf(manager);
        wifi.setScanResults(Arrays.asList(scan("Cafe", "00:11:22:33:44:55", "[ESS]", -70),
                scan("HomeNet", "aa:bb:cc:dd:ee:ff", "[WPA2-PSK-CCMP][ESS]", -50)));
        N_WifiScanner screen = Robolectric.setupActivity(N_WifiScanner.class);
        ListView lv = screen.findViewById(R.id.lv_wifi);
        assertEquals(2, lv.getAdapter().getCount());
        TextView line2 = lv.getAdapter().getView(1, null, lv).findViewById(android.R.id.text2);
        // The second line joins the BSSID, a security label and the level, separated by two
        // spaces: capabilities [WPA2-PSK-CCMP][ESS] show as WPA, and -50 gets the dBm unit.
        assertEquals("aa:bb:cc:dd:ee:ff  WPA  -50 dBm", line2.getText().toString());

        // Taps HomeNet, the secured network, which opens an alert dialog whose custom view is the
        // password EditText.
        lv.performItemClick(null, 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("secret123");
        // Makes any AsyncTask run at once on the calling thread, so the joining work started by
        // the positive button completes inside performClick.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main thread before the configuration and the toast are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        WifiConfiguration added = manager.getConfiguredNetworks().get(0);
        // WifiConfiguration takes the SSID and the pre-shared key wrapped in double quotes, so
        // both are expected stored with quotes.
        assertEquals("\"HomeNet\"", added.SSID);
        assertEquals("\"secret123\"", added.preSharedKey);
        // getLastEnabledNetwork pairs the enabled network id with the disableOthers flag; only the
        // id is compared with the added configuration.
        assertEquals(added.networkId, (int) wifi.getLastEnabledNetwork().first);
        assertEquals("Connecting to HomeNet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationOffDialogOpensLocationSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // With location disabled, the screen must raise a dialog during setupActivity; the empty
        // scan list keeps the network list empty.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        N_WifiScanner screen = Robolectric.setupActivity(N_WifiScanner.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // This action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", next.getAction());
    }
}
