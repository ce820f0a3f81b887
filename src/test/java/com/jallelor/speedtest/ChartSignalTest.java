/*
 * Robolectric tests of the signal chart screen. They feed fake signal strength, Wi-Fi and mobile
 * network state through shadows, then advance the main looper clock to drive the screen's
 * once-a-second refresh. They check the labels, the chart entries, and that updates stop on
 * destroy and on back.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChartSignalTest {
    /**
     * The managers come from the test application, so the shadows set here are the ones the
     * activity reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    private final TelephonyManager tm = app.getSystemService(TelephonyManager.class);

    private static String text(N_ChartSignal a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the entries of the chart's first data set, the series that samples are added to.
     */
    private static List<Entry> entries(N_ChartSignal a) {
        return a.chart.getData().dataSets.get(0).entries;
    }

    /**
     * Advances the paused main looper clock, running every posted task that falls due within that
     * time.
     */
    private static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * With no argument this gives a SignalStrength with no cell entries, used to check that an
     * unknown reading is ignored.
     */
    private static SignalStrength gsm(int... rssi) {
        return SignalStrengthBuilder.newBuilder().setCellSignalStrengths(rssi.length == 0 ? List.of()
                : List.of(CellSignalStrengthGsmBuilder.newBuilder().setRssi(rssi[0]).build())).build();
    }

    @Test
    public void gsmSignalIsKeptAsMeasuredAndUnknownIsSkipped() {
        N_ChartSignal a = Robolectric.setupActivity(N_ChartSignal.class);
        shadowOf(tm).setSignalStrength(gsm(-73));
        // The rssi of -73 is kept as the positive value 73.
        assertEquals(73, a.signalStrength);
        shadowOf(tm).setSignalStrength(gsm());
        // A reading with no cells leaves the last value in place instead of resetting it.
        assertEquals(73, a.signalStrength);
    }

    @Test
    public void destroyStopsUpdatesAndSignalListener() {
        ActivityController<N_ChartSignal> c = Robolectric.buildActivity(N_ChartSignal.class).setup();
        int labels = c.get().timeLabels.size();
        // Destroy must remove both the periodic update and the signal listener.
        c.destroy();
        tick(3);
        // Three seconds later the label count has not grown, so no update ran after destroy.
        assertEquals(labels, c.get().timeLabels.size());
        shadowOf(tm).setSignalStrength(gsm(-73));
        // The value is still 0 because the listener no longer receives signal changes.
        assertEquals(0, c.get().signalStrength);
    }

    @Test
    public void wifiChartsOneRssiSampleASecondUntilBack() {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F;
        dhcp.leaseDuration = 3600;
        shadowOf(wm).setDhcpInfo(dhcp);

        N_ChartSignal a = Robolectric.setupActivity(N_ChartSignal.class);
        assertEquals("\"HomeNet\"", text(a, R.id.textView30));
        assertEquals("BSSID : 02:00:00:00:00:01", text(a, R.id.textView37));
        assertEquals("Gateway : 127.0.0.1", text(a, R.id.textView41));
        assertEquals("Lease Time : 3600", text(a, R.id.textView45));
        assertEquals("Speed : 72Mbps", text(a, R.id.textView47));
        // Setup already takes the first sample, -55, from the rssi set above.
        assertEquals(1, entries(a).size());
        assertEquals(-55f, entries(a).get(0).y, 0f);

        tick(3);
        // One new sample is added per second: 1 + 3 = 4.
        assertEquals(4, entries(a).size());
        tick(10);
        // Ten more seconds would give 14, yet 8 is expected, so the series stops growing at 8
        // entries.
        assertEquals(8, entries(a).size());

        shadowOf(info).setRssi(-70);
        // The rssi changes to -70 just before back, so any later sample would show it.
        a.findViewById(R.id.imageView15).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tick(3);
        // Entry 7, the last one, still holds -55, so no sample was taken after back.
        assertEquals(-55f, entries(a).get(7).y, 0f);
    }

    @Test
    public void mobileShowsCarrierThenNoConnection() {
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        // The factory has no subtype-name argument, so that field is set by reflection.
        ReflectionHelpers.setField(mobile, "mSubtypeName", "LTE");
        shadowOf(cm).setActiveNetworkInfo(mobile);
        // The same info is set both as the active network and as the mobile entry, covering either
        // way the screen may look it up.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimCountryIso("fr");
        shadowOf(tm).setNetworkOperatorName("Carrier One");

        N_ChartSignal a = Robolectric.setupActivity(N_ChartSignal.class);
        assertEquals("LTE", text(a, R.id.textView30));
        assertEquals("Country : fr", text(a, R.id.textView37));
        assertEquals("Carrier One", text(a, R.id.textView38));
        // The gateway row is hidden for mobile.
        assertEquals(View.GONE, a.findViewById(R.id.textView41).getVisibility());
        assertEquals(1, entries(a).size());

        // Dropping the active network and ticking one second lets the next refresh switch the
        // screen to the no-connection state.
        shadowOf(cm).setActiveNetworkInfo(null);
        tick(1);
        assertEquals("No Connection internet", text(a, R.id.textView30));
        assertEquals(View.GONE, a.findViewById(R.id.textView37).getVisibility());
    }
}
