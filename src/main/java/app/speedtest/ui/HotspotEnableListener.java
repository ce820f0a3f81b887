/*
 * A click handler that turns the hotspot on. On API 26 and later it hands the work to
 * NetworkHelper. Below that it checks the password length, turns Wi-Fi off, stops any running
 * access point and starts a new one with the typed SSID and password. Each failure shows its own
 * toast and returns before the "Turn On" toast.
 */
package app.speedtest.ui;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jallelor.speedtest.N_Hotspot;

import java.lang.reflect.Method;

public final class HotspotEnableListener implements View.OnClickListener {
    public final N_Hotspot hotspot;
    public final HotspotHelper helper;

    public HotspotEnableListener(N_Hotspot hotspot, HotspotHelper helper) {
        this.hotspot = hotspot;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            NetworkHelper.enableHotspot(this.hotspot);
        } else {
            boolean passwordLongEnough;
            // Anything shorter than 8 is refused: a 7-character password goes to the
            // focus-and-toast branch, and an 8-character one passes.
            if (hotspot.passwordInput.getText().length() < 8) {
                passwordLongEnough = false;
            } else {
                passwordLongEnough = true;
            }

            if (passwordLongEnough) {

                String ssid = hotspot.ssidInput.getText().toString();
                String password = this.hotspot.passwordInput.getText().toString();

                WifiManager wifiManager = helper.wifiManager;

                wifiManager.setWifiEnabled(false);

                // Hidden WifiManager API, reached through reflection
                boolean isEnabled = false;
                try {
                    // If the lookup or the call fails, isEnabled stays false and the code goes on
                    // as if no access point were running.
                    Method method = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
                    method.setAccessible(true);
                    isEnabled = (Boolean) method.invoke(wifiManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // A running access point is stopped so that the start below begins from a stopped
                // one.
                if (isEnabled) {
                    helper.disableWifiAp();
                } else {
                    Log.e("ApManager", "WifiAp is turned off");
                }

                WifiConfiguration wifiConfig = new WifiConfiguration();
                wifiConfig.SSID = ssid;
                wifiConfig.preSharedKey = password;
                // 4 is KeyMgmt.WPA2_PSK, which the public SDK hides.
                wifiConfig.allowedKeyManagement.set(4);
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

                // The access point counts as started only when the call returns true.
                boolean started = false;
                Method method;
                try {
                    // getMethod, unlike getDeclaredMethod above, finds only public methods,
                    // inherited ones included. A failed lookup or invoke leaves started false.
                    method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);

                    started = ((Boolean) method.invoke(wifiManager, wifiConfig, true)).booleanValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!started) {
                    Toast.makeText(this.hotspot, "The hotspot could not be turned on", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                // Focus returns to the password field so the user can correct it.
                this.hotspot.passwordInput.requestFocus();
                Toast.makeText(this.hotspot, "The password must have at least 8 character", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Shown on both API paths, but not when the password is refused or the access point did
        // not start.
        Toast.makeText(this.hotspot, "Turn On", Toast.LENGTH_SHORT).show();
    }
}
