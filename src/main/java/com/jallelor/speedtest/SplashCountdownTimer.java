/*
 * Counts down seven seconds on the splash screen in one-second ticks, showing the seconds left. It
 * then asks the application's adManager to show an ad. In the completion callback it saves the
 * current time under "LongTimeShowAdOpen" and opens MainActivity.
 */
package com.jallelor.speedtest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class SplashCountdownTimer extends CountDownTimer {
    public final Splash splash;
    public final TextView statusView;

    public SplashCountdownTimer(Splash splash, TextView statusView) {
        // The countdown lasts 7000 ms and ticks every 1000 ms.
        super(7000L, 1000L);
        this.splash = splash;
        this.statusView = statusView;
    }

    @Override // android.os.CountDownTimer
    @SuppressLint({"SetTextI18n"})
    public final void onFinish() {
        // onTick never reports less than 1, so the count is set to zero here.
        this.splash.secondsLeft = 0L;
        this.statusView.setText("Done.");
        ((MyApplication) this.splash.getApplication()).adManager.showAdIfAvailable(this.splash, new MyApplication.OnShowAdCompleteListener() {
            @Override
            public final void onComplete() {
                // The time is stored as milliseconds since the epoch.
                long time = Calendar.getInstance().getTime().getTime();
                splash.prefs.editor.putLong("LongTimeShowAdOpen", time);
                splash.prefs.editor.apply();
                // MainActivity is started only from onComplete, so navigation waits for the ad
                // step to report back.
                splash.startActivity(new Intent(splash.getApplicationContext(), MainActivity.class));
            }
        });
    }

    @Override // android.os.CountDownTimer
    @SuppressLint({"SetTextI18n"})
    public final void onTick(long millisUntilFinished) {
        // toSeconds truncates, so adding 1 makes the count read 7 at 6,950 ms left and 1, not 0,
        // during the last second.
        this.splash.secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
        this.statusView.setText("App is done loading in: " + this.splash.secondsLeft);
    }
}
