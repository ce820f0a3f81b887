/*
 * Checks MainActivity_Result, which takes a WiFi QR payload from the "_result" extra, splits it
 * into SSID, password and encryption type, and offers copy, connect and back buttons. The first
 * case presses every button in turn on one activity. The second feeds malformed payloads and
 * checks that missing parts come out as empty strings.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityResultTest {

    @Test
    public void showsCopiesConnectsAndGoesBack() {
        // The payload has the form WIFI:S:<ssid>;T:<type>;P:<password>;; so the fields show
        // "Home", "secret123" and "WPA".
        Intent intent = new Intent().putExtra("_result", "WIFI:S:Home;T:WPA;P:secret123;;");
        MainActivity_Result activity = Robolectric.buildActivity(MainActivity_Result.class, intent).setup().get();
        assertEquals("Home", ((TextView) activity.findViewById(R.id.SSID)).getText().toString());
        assertEquals("secret123", ((TextView) activity.findViewById(R.id.Password)).getText().toString());
        assertEquals("WPA", ((TextView) activity.findViewById(R.id.EncType)).getText().toString());

        // The copy button puts the password as plain text in the primary clip.
        activity.findViewById(R.id.Btn_copy_pass).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("secret123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Connecting adds a configuration whose SSID and key are wrapped in double quotes, as
        // WifiConfiguration expects for text values, and then enables that network by its id.
        activity.findViewById(R.id.Btn_connect_to_wifi).performClick();
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"Home\"", config.SSID);
        assertEquals("\"secret123\"", config.preSharedKey);
        assertEquals(config.networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);

        // Back starts MainActivity and also finishes this screen.
        activity.findViewById(R.id.button_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortPartsLeaveFieldsBlank() {
        // "ab;c" has no recognised parts, so the SSID view stays empty.
        MainActivity_Result a = Robolectric.buildActivity(MainActivity_Result.class, new Intent().putExtra("_result", "ab;c")).setup().get();
        assertEquals("", ((TextView) a.findViewById(R.id.SSID)).getText().toString());
        // A bare "P" part with no value leaves the password empty, while the SSID is still read as
        // "Home".
        a = Robolectric.buildActivity(MainActivity_Result.class, new Intent().putExtra("_result", "WIFI:S:Home;;P;;")).setup().get();
        assertEquals("Home", a.ssid);
        assertEquals("", a.password);
    }
}
