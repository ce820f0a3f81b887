/*
 * A dialog button handler that opens the system location settings screen from the Wi-Fi scanner
 * activity. It ignores which button id it receives.
 */
package app.speedtest.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.jallelor.speedtest.N_WifiScanner;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
	public final N_WifiScanner wifiScanner;

	public LocationSettingsListener(N_WifiScanner wifiScanner) {
		this.wifiScanner = wifiScanner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
		this.wifiScanner.startActivity(intent);
	}
}
