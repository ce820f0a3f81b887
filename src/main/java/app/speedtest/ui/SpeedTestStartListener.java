/*
 * A start-button handler for the speed test. It resets the gauge and labels, picks a network icon
 * from the connection type (and, on mobile, from the subtype's generation), then fills the label
 * views and the speedResult record before handing the measurement to a background task. The
 * connection is checked twice, once for the icon and once for the measurement. The state it
 * writes, such as gaugeValue and speedResult, lives on the N_SpeedTest activity, not in this
 * listener.
 */
package app.speedtest.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.jallelor.speedtest.N_SpeedTest;
import com.jallelor.speedtest.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SpeedTestStartListener implements View.OnClickListener {
	public final N_SpeedTest speedTest;

	public SpeedTestStartListener(N_SpeedTest speedTest) {
		this.speedTest = speedTest;
	}

	@Override
	public final void onClick(View v) {
		// The start view is hidden, loading is shown, and gauge, gaugeValue and labels reset to
		// zero before any check.
		speedTest.startView.setVisibility(View.GONE);
		speedTest.loadingPanel.setVisibility(View.VISIBLE);
		speedTest.speedGauge.setCurrentValues(0.0F);

		speedTest.gaugeValue = 0;
		speedTest.speedLabelView.setText("0");
		speedTest.networkNameView.setText("");
		speedTest.pingValueView.setText("0");
		speedTest.uploadValueView.setText("0");
		speedTest.downloadValueView.setText("0");

		speedTest.pingProgress.setVisibility(View.VISIBLE);
		speedTest.downloadProgress.setVisibility(View.VISIBLE);
		speedTest.uploadProgress.setVisibility(View.VISIBLE);

		// i_no_connect is the default icon, kept when the network is down or when a mobile subtype
		// matches none of the cases below.
		Drawable iconDrawable = speedTest.getResources().getDrawable(R.drawable.i_no_connect);
		speedTest.networkIconView.setImageDrawable(iconDrawable);
		// generation stays "0" on Wi-Fi, when offline, and for an unlisted subtype; only the
		// mobile branch changes it.
		String generation = "0";
		if (AppConstants.isNetworkConnected(speedTest.getApplicationContext())) {
			// Wi-Fi gets the Wi-Fi icon; any other connected type is treated as mobile.
			if(AppConstants.getNetworkType(speedTest.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
				iconDrawable = speedTest.getResources().getDrawable(R.drawable.conn_wifi_1);
			} else {
				iconDrawable = speedTest.getResources().getDrawable(R.drawable.i_no_connect);
				ConnectivityManager connectivityManager = (ConnectivityManager) speedTest.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				int subtype = networkInfo.getSubtype();

				// Map the mobile network subtype to its generation
				switch (subtype) {
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						generation = "2";
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						generation = "3";
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						generation = "4";
						break;
					case TelephonyManager.NETWORK_TYPE_NR:
						generation = "5";
						break;
					default:
						break;
				}

				// The generation string only chooses the icon. For example, NETWORK_TYPE_HSPAP
				// falls under "3" and shows i_3g, and an unlisted subtype keeps i_no_connect.
				if (generation.equals("2")) {
					iconDrawable = speedTest.getResources().getDrawable(R.drawable.i_2g);
				} else if (generation.equals("3")) {
					iconDrawable = speedTest.getResources().getDrawable(R.drawable.i_3g);
				} else if (generation.equals("4")) {
					iconDrawable = speedTest.getResources().getDrawable(R.drawable.i_4g);
				} else if (generation.equals("5")) {
					iconDrawable = speedTest.getResources().getDrawable(R.drawable.i_5g);
				}
			}

			// This is set only when connected; offline, the i_no_connect icon set above stays.
			speedTest.networkIconView.setImageDrawable(iconDrawable);

		} else {
			// With no connection, the progress indicators and loading panel are hidden, start is
			// shown again and the measurement below is skipped.
			speedTest.pingProgress.setVisibility(View.GONE);
			speedTest.downloadProgress.setVisibility(View.GONE);
			speedTest.uploadProgress.setVisibility(View.GONE);
			speedTest.startView.setVisibility(View.VISIBLE);
			speedTest.loadingPanel.setVisibility(View.GONE);
		}

		String speedLabel = "";
		String networkName = "";
		// The connection is tested again instead of reusing the first result, so a network lost in
		// between skips the measurement.
		if (AppConstants.isNetworkConnected(speedTest.getApplicationContext())) {
			speedTest.gaugeValue = 0;

			try {
				if (AppConstants.getNetworkType(speedTest.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
					WifiManager wifiManager = (WifiManager)speedTest.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();

					// For example, a link speed of 72 gives the label "72 Mbps".
					StringBuilder labelBuilder = new StringBuilder().append(wifiInfo.getLinkSpeed());

					speedLabel = labelBuilder.append(" Mbps").toString();
					String wifiName = wifiInfo.getSSID();

					// An SSID that contains "SSID" or "ssid" is replaced by "My Wifi" on screen
					// and in the history record.
					if(wifiName.contains("SSID") || wifiName.contains("ssid")) {
						wifiName = "My Wifi";
					}

					// type becomes "1" on Wi-Fi and "0" on mobile; any other connected type leaves
					// type as it was.
					speedTest.speedResult.type = "1";
					networkName = wifiName;
				} else if (AppConstants.getNetworkType(speedTest.getApplicationContext()) != ConnectivityManager.TYPE_MOBILE) {
					networkName = "";
				} else {
					ConnectivityManager connectivityManager = (ConnectivityManager)speedTest.getSystemService(Context.CONNECTIVITY_SERVICE);

					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					// The label comes from buildSpeedLabel, given the type and subtype, and the
					// name is the subtype name that the platform reports.
					speedLabel = speedTest.buildSpeedLabel(networkInfo.getType(), networkInfo.getSubtype());
					networkName = networkInfo.getSubtypeName();

					speedTest.speedResult.type = "0";
				}

				speedTest.speedLabelView.setText(speedLabel);
				// pingHost is called directly, before any task starts. Its text goes to
				// pingValueView as it is, and to speedResult.ping with " ms" appended.
				String pingLabel = speedTest.pingHost();
				speedTest.pingValueView.setText(pingLabel);

				speedTest.networkNameView.setText(networkName);
				speedTest.pingProgress.setVisibility(View.INVISIBLE);
				// Once ping returns, gaugeValue becomes 24 and the gauge shows it.
				speedTest.gaugeValue = 24;

				// The int is turned into text and parsed back as a Float, so 24 reaches the gauge
				// as 24.0.
				speedTest.speedGauge.setCurrentValues(Float.valueOf("" + speedTest.gaugeValue));

				Calendar dateTimestamp = Calendar.getInstance();
				// datetime is stored as text in this pattern: the day without padding, the short
				// month name in the default locale, a four-digit year and 24-hour time.
				SimpleDateFormat dateFormatter = new SimpleDateFormat("d MMM yyyy HH:mm:ss");

				String currentTime = dateFormatter.format(dateTimestamp.getTime());
				speedTest.speedResult.ping = pingLabel + " ms";
				speedTest.speedResult.speed = speedLabel;
				speedTest.speedResult.name = networkName;
				speedTest.speedResult.datetime = currentTime;
				// download and upload are not set here; only type, speed, name, ping, datetime and
				// note are filled before a task runs.
				speedTest.speedResult.note = "";

				// Wi-Fi runs DownloadTask and everything else runs LatencyProbeTask, both inner
				// classes of N_SpeedTest.
				if (AppConstants.getNetworkType(speedTest.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
					speedTest.new DownloadTask().execute(new Void[0]);
				} else {
					speedTest.new LatencyProbeTask().execute(new Void[0]);
				}
			} catch (Exception e) {
				// A failed start gives start back and hides the loading panel, as a finished run does.
				speedTest.startView.setVisibility(View.VISIBLE);
				speedTest.loadingPanel.setVisibility(View.GONE);
			}

		}
	}
}
