/*
 * Switches the Wi-Fi access point off by looking up setWifiApEnabled on the runtime WifiManager
 * class and invoking it with a null configuration and false. The WifiManager is fetched once in
 * the constructor.
 */
package app.speedtest.ui;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public final class HotspotHelper {
    public final WifiManager wifiManager;

    public HotspotHelper(Context context) {
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    // Hidden WifiManager API, reached through reflection as in HotspotEnableListener.
    public final void disableWifiAp() {
        // Any failure, whether the method is missing, access is denied or the call throws, is only
        // printed, so the caller cannot tell whether the hotspot went off.
        try {
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            method.invoke(wifiManager, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
