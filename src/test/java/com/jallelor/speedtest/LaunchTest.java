/*
 * Checks the startup path. Splash gathers ad consent, counts down from 7 on its status view,
 * records the "LongTimeShowAdOpen" preference and then opens MainActivity. Other cases cover the
 * application-level app-open ad request and AdHelper starting the next screen directly when no
 * interstitial is available. Activity fields such as adManager, secondsLeft and prefs are read
 * directly.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashGathersConsentCountsDownAndOpensMenu() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        TextView status = splash.findViewById(R.id.splash_status);
        assertTrue(splash.adManager.canRequestAds());
        // The countdown drops by one each second: after 3 seconds the 7 has become 4, and no
        // activity has been started yet.
        assertEquals("App is done loading in: 7", status.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("App is done loading in: 4", status.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 3 + 5 = 8 seconds passes the 7-second countdown, so the status reads "Done.",
        // secondsLeft is 0 and the preference key is written before MainActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Done.", status.getText().toString());
        assertEquals(0L, splash.secondsLeft);
        assertTrue(splash.prefs.sharedPreferences.contains("LongTimeShowAdOpen"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensWhenAdsCannotBeRequested() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // A fresh AdManager is swapped in after setup; even so, the splash still opens the menu
        // within 8 seconds.
        splash.adManager = new AdManager(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void processStartAsksForAnAppOpenAdAndGetsNone() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Only create and start are run, without resume, and that is already enough for the
        // application's adManager to begin loading. No app-open ad arrives, so appOpenAd stays
        // null.
        Robolectric.buildActivity(Splash.class).create().start();
        assertTrue(app.adManager.isLoading);
        assertNull(app.adManager.appOpenAd);
    }

    @Test
    public void startWithAdStartsTheNextScreenAtOnce() {
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        // After loadInterstitial nothing is loading and no ad is held, so startWithAd starts the
        // intent right away.
        AdHelper.loadInterstitial(splash);
        assertFalse(AdHelper.interstitialLoading);
        assertNull(AdHelper.interstitialAd);
        Intent next = new Intent(splash, MainActivity.class);
        AdHelper.startWithAd(splash, next);
        assertEquals(next, shadowOf(splash).getNextStartedActivity());

        // An interstitial that fails to show still leads on to the screen it stood before.
        new InterstitialCallback(splash).onAdFailedToShowFullScreenContent(null);
        // getNextStartedActivity consumes entries, so seeing the same intent again means the
        // callback started it a second time.
        assertEquals(next, shadowOf(splash).getNextStartedActivity());
    }
}
