package app.speedtest.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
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
		N_SpeedTest speedTest = this.speedTest;
		// The start view is hidden, loading is shown, and gauge, sample index and labels reset to
		// zero before any check.
		speedTest.startView.setVisibility(8);
		speedTest.re_loadSpeed.setVisibility(0);
		speedTest.speedGauge.setCurrentValues(0.0F);

		speedTest.sampleIndex = 0;
		speedTest.showTitle.setText("0");
		speedTest.textView48.setText("");
		speedTest.textView14.setText("0");
		speedTest.uploadValueView.setText("0");
		speedTest.textView18.setText("0");

		// Progress indicators are shown up front and hidden again below when there is no
		// connection.
		speedTest.pingProgress.setVisibility(0);
		speedTest.progressBar6.setVisibility(0);
		speedTest.uploadProgress.setVisibility(0);

		Drawable iconDrawable = speedTest.getResources().getDrawable(R.drawable.i_no_connect);
		speedTest.imageView33.setImageDrawable(iconDrawable);
		String generation = "0";
		if (AppConstants.isNetworkConnected(speedTest.getApplicationContext())) {
			// Network type 1 gets the Wi-Fi icon; any other connected type is treated as mobile.
			if(AppConstants.getNetworkType(speedTest.getApplicationContext()) == 1) {
				iconDrawable = speedTest.getResources().getDrawable(R.drawable.conn_wifi_1);
			} else {
				iconDrawable = speedTest.getResources().getDrawable(R.drawable.i_no_connect);
				speedTest.getApplicationContext();
				ConnectivityManager connectivityManager = (ConnectivityManager) speedTest.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				int subtype = networkInfo.getSubtype();

				// Map the mobile network subtype to its generation
				switch (subtype) {
					case 1:
					case 2:
					case 4:
					case 7:
					case 11:
						generation = "2";
						break;
					case 3:
					case 5:
					case 6:
					case 8:
					case 9:
					case 10:
					case 12:
					case 14:
					case 15:
						generation = "3";
						break;
					case 13:
						generation = "4";
						break;
					case 20:
						generation = "5";
						break;
					// Unlisted subtypes keep generation "0", so the no-connection icon stays.
					default:
						break;
				}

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

			speedTest.imageView33.setImageDrawable(iconDrawable);

		} else {
			// With no connection, the progress indicators and loading panel are hidden, start is
			// shown again and the measurement below is skipped.
			speedTest.pingProgress.setVisibility(8);
			speedTest.progressBar6.setVisibility(8);
			speedTest.uploadProgress.setVisibility(8);
			speedTest.startView.setVisibility(0);
			speedTest.re_loadSpeed.setVisibility(8);
		}

		String networkTypeDescription = "";
		String networkTypeLabel = "";
		if (AppConstants.isNetworkConnected(speedTest.getApplicationContext())) {
			speedTest.sampleIndex = 0;

			try {
				if (AppConstants.getNetworkType(speedTest.getApplicationContext()) == 1) {
					WifiManager wifiManager = (WifiManager)speedTest.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();

					// The Wi-Fi label is the link speed, so a speed of 72 gives "72 Mbps".
					StringBuilder labelBuilder = new StringBuilder().append(wifiInfo.getLinkSpeed());

					networkTypeDescription = labelBuilder.append(" Mbps").toString();
					String wifiName = wifiInfo.getSSID();

					// Matching is case-sensitive, so only "SSID" or "ssid" triggers the "My Wifi"
					// name.
					if(wifiName.contains("SSID") || wifiName.contains("ssid")) {
						wifiName = "My Wifi";
					}

					speedTest.speedResult.type = "1";
					networkTypeLabel = wifiName;
				} else if (AppConstants.getNetworkType(speedTest.getApplicationContext()) != 0) {
					networkTypeLabel = "";
				} else {
					ConnectivityManager connectivityManager2 = (ConnectivityManager)speedTest.getSystemService(Context.CONNECTIVITY_SERVICE);

					NetworkInfo networkInfo2 = connectivityManager2.getActiveNetworkInfo();
					networkTypeDescription = speedTest.buildSpeedLabel(networkInfo2.getType(), networkInfo2.getSubtype());
					networkTypeLabel = networkInfo2.getSubtypeName();

					speedTest.speedResult.type = "0";
				}

				speedTest.showTitle.setText(networkTypeDescription);
				String downloadLabel = speedTest.pingHost();
				speedTest.textView14.setText(downloadLabel);

				speedTest.textView48.setText(networkTypeLabel);
				speedTest.pingProgress.setVisibility(4);
				// Once ping returns, sampleIndex becomes 24 and the gauge shows it.
				speedTest.sampleIndex = 24;

				// The int goes through a string to a Float: 24 becomes "24", then 24.0f.
				speedTest.speedGauge.setCurrentValues(Float.valueOf("" + speedTest.sampleIndex));

				Calendar dateTimestamp = Calendar.getInstance();
				// Unpadded day, short month name in the default locale, four-digit year, 24-hour
				// time with seconds.
				SimpleDateFormat dateFormatter = new SimpleDateFormat("d MMM yyyy HH:mm:ss");

				String currentTime = dateFormatter.format(dateTimestamp.getTime());
				speedTest.speedResult.ping = downloadLabel + " ms";
				speedTest.speedResult.speed = networkTypeDescription;
				speedTest.speedResult.name = networkTypeLabel;
				speedTest.speedResult.datetime = currentTime;
				speedTest.speedResult.note = "";

				// Wi-Fi runs DownloadTask and everything else runs LatencyProbeTask, both inner
				// classes of N_SpeedTest.
				if (AppConstants.getNetworkType(speedTest.getApplicationContext()) == 1) {
					speedTest.new DownloadTask().execute(new Void[0]);
				} else {
					speedTest.new LatencyProbeTask().execute(new Void[0]);
				}
			} catch (Exception e) {
				// A failed start gives start back and hides the loading panel, as a finished run does.
				speedTest.startView.setVisibility(0);
				speedTest.re_loadSpeed.setVisibility(8);
			}

		}
	}
}
