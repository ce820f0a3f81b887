/*
 * Robolectric tests of the hotspot screen. The stored hotspot name and password prefill the form.
 * The switch turns the hotspot request on and off and saves its state under std_a, so a new screen
 * starts in the same position. On API 25 the button checks password length, and the checkbox shows
 * or hides the password.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.speedtest.ui.NetworkHelper;

@RunWith(RobolectricTestRunner.class)
public class HotspotTest {

    /**
     * Reads the colour of the filter on imageView18, which moves between cl1 and cl12 as the
     * switch changes.
     */
    private static int tint(N_Hotspot a) {
        return ((PorterDuffColorFilter) ((ImageView) a.findViewById(R.id.imageView18)).getColorFilter()).getColor();
    }

    /**
     * Skips started intents that have no component until it reaches an explicit one. One must be
     * there, since a drained queue leaves next null.
     */
    private static void assertOpensMenu(N_Hotspot a) {
        Intent next;
        while ((next = shadowOf(a).getNextStartedActivity()) != null
                && next.getComponent() == null) {
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Stores a hotspot configuration in the shadow WifiManager for the screen to read at setup.
     */
    private static WifiManager wifiWithHotspotConfig() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "MyHotspot";
        config.preSharedKey = "secret99";
        wifi.setWifiApConfiguration(config);
        return wifi;
    }

    @Test
    public void switchTurnsHotspotOnAndOffAndIsRemembered() {
        wifiWithHotspotConfig();
        N_Hotspot a = Robolectric.setupActivity(N_Hotspot.class);
        assertEquals("MyHotspot", ((EditText) a.findViewById(R.id.editText)).getText().toString());
        assertEquals("secret99", ((EditText) a.findViewById(R.id.editText2)).getText().toString());
        SharedPreferences prefs = a.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE);
        Switch s = a.findViewById(R.id.switch1);
        assertFalse(s.isChecked());
        assertEquals(View.GONE, a.findViewById(R.id.re_ware).getVisibility());
        assertEquals(a.getResources().getColor(R.color.cl1), tint(a));

        // Turning on sets the static NetworkHelper.request, saves 1 under std_a, shows re_ware and
        // tints the icon cl12.
        s.performClick();
        assertNotNull(NetworkHelper.request);
        assertEquals(1, prefs.getInt("std_a", -1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.re_ware).getVisibility());
        assertEquals(a.getResources().getColor(R.color.cl12), tint(a));
        a.findViewById(R.id.imageView17).performClick();
        assertOpensMenu(a);

        // The preferences and the static request carry over into the second screen, which must
        // start with the switch on.
        N_Hotspot again = Robolectric.setupActivity(N_Hotspot.class);
        Switch s2 = again.findViewById(R.id.switch1);
        assertTrue(s2.isChecked());
        // Turning off clears the request and stores 0.
        s2.performClick();
        assertNull(NetworkHelper.request);
        assertEquals(0, prefs.getInt("std_a", -1));
        assertEquals(View.GONE, again.findViewById(R.id.re_ware).getVisibility());
        assertEquals(again.getResources().getColor(R.color.cl1), tint(again));
        // System back goes through the dispatcher and must also lead to MainActivity.
        again.getOnBackPressedDispatcher().onBackPressed();
        assertOpensMenu(again);
    }

    @Test
    public void oldApiRefusesShortPasswordAndCheckboxRevealsIt() {
        // SDK_INT is forced to 25 for this test only. The finally block puts the real level back
        // so that other tests are not affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            WifiManager wifi = wifiWithHotspotConfig();
            N_Hotspot a = Robolectric.setupActivity(N_Hotspot.class);
            // ln_low is shown on this API level.
            assertEquals(View.VISIBLE, a.findViewById(R.id.ln_low).getVisibility());
            wifi.setWifiEnabled(true);
            EditText pass = a.findViewById(R.id.editText2);

            // Seven characters are one short of the minimum of 8, so the button only shows a toast
            // and Wi-Fi stays on.
            pass.setText("1234567");
            a.findViewById(R.id.button).performClick();
            assertTrue(ShadowToast.showedToast("The password must have at least 8 character"));
            assertTrue(wifi.isWifiEnabled());

            pass.setText("12345678");
            a.findViewById(R.id.button).performClick();
            // Eight characters pass, and the button turns Wi-Fi off.
            assertFalse(wifi.isWifiEnabled());

            // The cursor position is set so the test can check that it survives both toggles.
            pass.setSelection(3);
            CheckBox reveal = a.findViewById(R.id.checkBox);
            reveal.performClick();
            assertNull(pass.getTransformationMethod());
            reveal.performClick();
            assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals(3, pass.getSelectionStart());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        }
    }
}
