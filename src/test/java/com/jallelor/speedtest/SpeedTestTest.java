/*
 * Runs the speed-test activity end to end under Robolectric against a local SpeedTestServer
 * throttled to set rates, then checks the figures, the icon and the history row the run leaves.
 * Each test gets a fresh server in startServer, and its URL reaches the run through the
 * speedtest.server system property; stopServer clears that property before closing the server.
 * start fakes the active network, opens the activity and clicks start. assertRunEnds then pumps
 * the main looper until the start view comes back and compares the screen with the one row written
 * to the history table.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import app.speedtest.ui.HistoryDbHelper;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.model.SpeedTestMode;
import speedserver.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    /**
     * The Robolectric application, whose shadowed system services each test sets up before the
     * activity is created.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SpeedTestServer server;

    @Before
    public void startServer() throws Exception {
        // 1 MiB/s down; 400 KB/s up, so the mobile 1 MB upload outlasts its 1.5 s report interval.
        server = new SpeedTestServer(1 << 20, 400000);
        // The URL can only be built once the server exists, because the port comes from the
        // running server.
        System.setProperty("speedtest.server", "http://127.0.0.1:" + server.getPort() + "/256K");
    }

    @After
    public void stopServer() throws Exception {
        // The property is cleared before close, so it never points at a closed server between
        // tests.
        System.clearProperty("speedtest.server");
        server.close();
    }

    /**
     * The network has to be set before setupActivity, which creates, starts and resumes the
     * activity inside that one call. A null network means no active connection, as in
     * noConnectionHidesProgressAndShowsStart.
     */
    private N_SpeedTest start(NetworkInfo network) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        N_SpeedTest activity = Robolectric.setupActivity(N_SpeedTest.class);
        activity.startView.performClick();
        return activity;
    }

    /**
     * Builds a connected, available NetworkInfo of the given type and subtype. newInstance takes
     * no subtype name, so the name is written into mSubtypeName by reflection; the mobile tests
     * pass "LTE" here.
     */
    private static NetworkInfo network(int type, int subtype, String subtypeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype,
                true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mSubtypeName", subtypeName);
        return info;
    }

    /**
     * Waits up to 20 s for the start view to become visible again, which marks the end of a run.
     * It then requires positive download, upload and ping figures, a gauge at 100 and a hidden
     * loading panel. Finally it requires exactly one history row whose type, name, speed, rates
     * and ping match what the screen shows.
     */
    private void assertRunEnds(N_SpeedTest a, int icon, String type, String name) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (a.startView.getVisibility() != View.VISIBLE) {
            assertTrue("run did not end", System.currentTimeMillis() < deadline);
            // The sleep gives the background transfer threads time to run; idle then runs whatever
            // they posted to the main thread, so UI updates land before the next visibility check.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getCreatedFromResId names the resource the icon drawable was loaded from, for example
        // R.drawable.conn_wifi_1 for Wi-Fi.
        assertEquals(icon, shadowOf(a.networkIconView.getDrawable()).getCreatedFromResId());
        String down = a.downloadValueView.getText().toString(), up = a.uploadValueView.getText().toString();
        assertTrue(down, Float.parseFloat(down) > 0);
        assertTrue(up, Float.parseFloat(up) > 0);
        assertEquals(100f, a.speedGauge.getCurrentValues(), 0f);
        assertEquals(View.GONE, a.loadingPanel.getVisibility());
        String ping = a.pingValueView.getText().toString();
        assertTrue(ping, Float.parseFloat(ping) > 0);
        try (Cursor c = new HistoryDbHelper(app).getReadableDatabase().rawQuery(
                "SELECT key_Connect_type, key_Connect_name, key_Connect_speed, key_Connect_download,"
                        + " key_Connect_upload, key_Connect_ping, key_Connect_datetime FROM tbl_Hist_Connect", null)) {
            // Exactly one row is expected, because each test starts from a fresh Robolectric
            // application with an empty database.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(type, c.getString(0));
            assertEquals(name, a.networkNameView.getText().toString());
            assertEquals(name, c.getString(1));
            assertEquals(a.speedLabelView.getText().toString(), c.getString(2));
            // startsWith is used because the screen shows only the number, while the stored text
            // holds the number, then " Mbps", and possibly more after the unit.
            assertTrue(c.getString(3).startsWith(down + " Mbps"));
            assertTrue(c.getString(4).startsWith(up + " Mbps"));
            assertEquals(ping + " ms", c.getString(5));
            // The stored time is a day number, a word, a four-digit year and an hh:mm:ss time,
            // separated by single spaces.
            assertTrue(c.getString(6).matches("\\d+ \\w+ \\d{4} \\d\\d:\\d\\d:\\d\\d"));
        }
    }

    /**
     * With a shadow Wi-Fi link speed of 72, the label shows that link speed rather than an
     * estimate. The history row gets type "1" and the SSID as its name.
     */
    @Test
    public void wifiRunShowsLinkSpeedAndMeasuredFigures() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setLinkSpeed(72);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        N_SpeedTest a = start(network(ConnectivityManager.TYPE_WIFI, 0, ""));
        assertEquals("72 Mbps", a.speedLabelView.getText().toString());
        // The expected name is taken from getSSID rather than the literal, because the SSID may
        // come back wrapped in quotes. The next check therefore only requires that it contains
        // HomeNet.
        assertRunEnds(a, R.drawable.conn_wifi_1, "1", info.getSSID());
        assertTrue(info.getSSID().contains("HomeNet"));
        // The server sends 1 MiB/s, which is 8 megabits per second.
        assertTrue(a.downloadValueView.getText().toString(), Float.parseFloat(a.downloadValueView.getText().toString()) <= 8f);
    }

    @Test
    public void mobileRunShowsEstimateAndMeasuredFigures() throws Exception {
        N_SpeedTest a = start(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, "LTE"));
        // The pattern accepts an LTE estimate from 12 through 21 Mbps: 1[2-9] covers 12 to 19, and
        // 2[01] covers 20 and 21.
        assertTrue(a.speedLabelView.getText().toString().matches("(1[2-9]|2[01]) Mbps"));
        assertRunEnds(a, R.drawable.i_4g, "0", "LTE");
    }

    @Test
    public void mobileUploadEndingBeforeItsFirstReportShowsTheFinishedRate() throws Exception {
        // The default server is closed and replaced, so stopServer closes this new one. At 800000
        // bytes/s, a 1 MB upload takes about 1.25 s, which is under the 1.5 s report interval. The
        // default 400000 bytes/s takes 2.5 s.
        server.close();
        server = new SpeedTestServer(1 << 20, 800000);
        System.setProperty("speedtest.server", "http://127.0.0.1:" + server.getPort() + "/256K");
        N_SpeedTest a = start(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, "LTE"));
        assertRunEnds(a, R.drawable.i_4g, "0", "LTE");
    }

    @Test
    public void noConnectionHidesProgressAndShowsStart() {
        // The states are checked straight after the click, without idling the looper: with no
        // connection, every progress bar and the loading panel must be hidden and the start view
        // shown.
        N_SpeedTest a = start(null);
        assertEquals(View.GONE, a.pingProgress.getVisibility());
        assertEquals(View.GONE, a.downloadProgress.getVisibility());
        assertEquals(View.GONE, a.uploadProgress.getVisibility());
        assertEquals(View.VISIBLE, a.startView.getVisibility());
        assertEquals(View.GONE, a.loadingPanel.getVisibility());
    }

    @Test
    public void zeroRateUploadReportIsShownAndKeptAsZero() {
        N_SpeedTest a = Robolectric.setupActivity(N_SpeedTest.class);
        // Calls the progress callback directly, with no server and no click. It passes an upload
        // report at 0 percent with both transfer rates zero, and the callback is built around a
        // LatencyProbeTask tied to this activity instance.
        new SpeedTestCallback(a.new LatencyProbeTask()).onProgress(0, new SpeedTestReport(SpeedTestMode.UPLOAD, 0, 0, 0, 0, 0, BigDecimal.ZERO, BigDecimal.ZERO, 1));
        // Idled so that any UI work the callback posted has run before the views are read;
        // download must still show its "0" starting text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.00", a.uploadValueView.getText().toString());
        assertEquals("0", a.downloadValueView.getText().toString());
        assertEquals(0f, a.uploadSamples.get(0), 0f);
    }
}
