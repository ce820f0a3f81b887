/*
 * Launch screen. It opens the preferences holder, starts consent and ad setup through
 * AdHelper.initAds, takes AdManager.instance, and then starts a SplashCountdownTimer bound to the
 * status text.
 */
package com.jallelor.speedtest;

import android.os.Bundle;
import android.widget.TextView;

import app.speedtest.ui.PreferencesHolder;

/**
 * Launcher: gathers consent through AdHelper.initAds, then counts down to the menu.
 */
public class Splash extends androidx.appcompat.app.AppCompatActivity {
    public long secondsLeft;
    public PreferencesHolder prefs;
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        prefs = new PreferencesHolder(this);
        AdHelper.initAds(this);
        // Read after initAds, which comes first so the shared instance is in place for this screen
        // to use.
        adManager = AdManager.instance;
        // The timer gets the activity and the status view; leaving the splash is up to the timer.
        new SplashCountdownTimer(this, (TextView) findViewById(R.id.splash_status)).start();
    }
}
