/*
 * Robolectric tests of the DNS changer screen. DHCP values prefill the form. Save either refuses
 * empty or invalid input with a toast and no navigation, or rewrites the current network's saved
 * configuration with a static IP setup and returns to MainActivity.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.StaticIpConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DnsChangerTest {
    @Test
    public void saveAppliesStaticDnsToCurrentNetwork() throws Exception {
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0A00007F;
        dhcp.gateway = 0x0100007F;
        dhcp.dns1 = 0x0200007F;
        dhcp.dns2 = 0x0300007F;
        shadowOf(wm).setDhcpInfo(dhcp);
        // A second saved network is added first, so picking the first entry instead of the
        // connected one would fail the checks below.
        WifiConfiguration other = new WifiConfiguration();
        other.SSID = "\"Other\"";
        wm.addNetwork(other);
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"HomeNet\"";
        int homeId = wm.addNetwork(home);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        // The connection's network id ties the current Wi-Fi to the HomeNet entry.
        shadowOf(info).setNetworkId(homeId);
        shadowOf(wm).setConnectionInfo(info);

        N_DNSChanger a = Robolectric.setupActivity(N_DNSChanger.class);
        EditText ip = a.findViewById(R.id.editText2);
        EditText dns1 = a.findViewById(R.id.editText4);
        assertEquals("127.0.0.10", ip.getText().toString());
        assertEquals("127.0.0.1", ((EditText) a.findViewById(R.id.editText3)).getText().toString());
        assertEquals("127.0.0.2", dns1.getText().toString());

        // An empty DNS field stops save before anything is changed.
        dns1.setText("");
        a.findViewById(R.id.re_save).performClick();
        assertEquals("Data Null", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity drains the queue, so null here means save started no activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        dns1.setText("127.0.0.53");
        a.findViewById(R.id.re_save).performClick();
        assertEquals("Successful change - Reconnect wifi", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // There are still two entries, so the existing configuration was updated rather than a new
        // one added.
        assertEquals(2, wm.getConfiguredNetworks().size());
        // The network enabled last is looked up by id to find which configuration was applied.
        int enabled = shadowOf(wm).getLastEnabledNetwork().first;
        WifiConfiguration applied = null;
        for (WifiConfiguration c : wm.getConfiguredNetworks()) {
            if (c.networkId == enabled) {
                applied = c;
            }
        }
        assertEquals("\"HomeNet\"", applied.SSID);
        StaticIpConfiguration st = applied.getIpConfiguration().getStaticIpConfiguration();
        // The address gets a /24 prefix. The first DNS comes from the edited field and the second
        // stays at the DHCP value.
        assertEquals("127.0.0.10/24", st.ipAddress.toString());
        assertEquals(InetAddress.getByName("127.0.0.1"), st.gateway);
        assertEquals(InetAddress.getByName("127.0.0.53"), st.dnsServers.get(0));
        assertEquals(InetAddress.getByName("127.0.0.3"), st.dnsServers.get(1));

        a.findViewById(R.id.re_cancel).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Text that is not an address makes the change fail, and nothing is applied.
        dns1.setText("not-an-address");
        a.findViewById(R.id.re_save).performClick();
        assertEquals("Change failed - Nothing applied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void noMatchingNetworkIsNotShownAsSuccess() {
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        N_DNSChanger a = Robolectric.setupActivity(N_DNSChanger.class);
        a.findViewById(R.id.re_save).performClick();
        assertEquals("Change failed - Nothing applied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
