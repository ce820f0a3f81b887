package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.speedtest.ui.NamePair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WhoisConnectTest {
    @Test
    public void scansLoopbackGatewaySubnet() {
        // Reverse lookups of the found hosts must come from a hosts file, not from a DNS server.
        assertNotNull("set -Djdk.net.hosts.file", System.getProperty("jdk.net.hosts.file"));
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F;
        shadowOf(wm).setDhcpInfo(dhcp);

        // The scan runs on the AsyncTask's own thread, as in the app, while the UI lays the list out.
        N_WhoisConnect a = Robolectric.setupActivity(N_WhoisConnect.class);
        long end = System.currentTimeMillis() + 60_000;
        // The re-scan view is expected to stay visible while the scan runs. idleFor also advances
        // the fake clock 20 ms on each pass, so delayed posts fire.
        while (a.findViewById(R.id.re_scan).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        ListView list = a.findViewById(R.id.listview);
        NamePair router = (NamePair) list.getAdapter().getItem(0);
        assertEquals("Router", router.first);
        assertEquals("127.0.0.1", router.second);
        // Loopback answers for all of 127.0.0.x, though a busy machine may miss the 100 ms limit.
        assertTrue(list.getAdapter().getCount() > 200);
        assertTrue(((NamePair) list.getAdapter().getItem(1)).second.startsWith("127.0.0."));
        assertEquals("127.0.0.255", ((TextView) a.findViewById(R.id.textView11)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.re_scan).getVisibility());
        assertEquals("Finish Scanning !", ShadowToast.getTextOfLatestToast());

        // performItemClick is given a null view, so the item-click handler must work from the
        // position alone.
        list.performItemClick(null, 3, 3);
        Intent browse = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://127.0.0.1", browse.getDataString());
    }
}
