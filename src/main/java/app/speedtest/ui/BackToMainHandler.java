/*
 * A back-press callback for the speed-test screen that sends the user to MainActivity instead of
 * taking the default back step.
 */
package app.speedtest.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.jallelor.speedtest.AdHelper;
import com.jallelor.speedtest.MainActivity;
import com.jallelor.speedtest.N_SpeedTest;

/**
 * handleOnBackPressed() opens MainActivity through AdHelper.startWithAd, the same route as OpenMainActivityListener.
 */
public final class BackToMainHandler extends OnBackPressedCallback {
	public final N_SpeedTest speedTest;

	public BackToMainHandler(N_SpeedTest speedTest) {
		// Passing true makes the callback enabled, so it handles back presses as soon as it is
		// added to a dispatcher.
		super(true);
		this.speedTest = speedTest;
	}

	@Override
	public final void handleOnBackPressed() {
		// The intent is built on the application context, but startWithAd receives the activity
		// itself.
		Context context = speedTest.getApplicationContext();

		AdHelper.startWithAd(speedTest, new Intent(context, MainActivity.class));
	}
}
