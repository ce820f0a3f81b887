/*
 * A click handler that opens MainActivity through AdHelper.startWithAd. It passes the speed-test
 * activity and an intent built on its application context, the same route BackToMainHandler takes
 * on back press.
 */
package app.speedtest.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jallelor.speedtest.AdHelper;
import com.jallelor.speedtest.MainActivity;
import com.jallelor.speedtest.N_SpeedTest;

public final class OpenMainActivityListener implements View.OnClickListener {
	public final N_SpeedTest speedTest;

	public OpenMainActivityListener(N_SpeedTest speedTest) {
		this.speedTest = speedTest;
	}

	@Override
	public final void onClick(View v) {
		Context context = speedTest.getApplicationContext();

		AdHelper.startWithAd(speedTest, new Intent(context, MainActivity.class));
	}
}
