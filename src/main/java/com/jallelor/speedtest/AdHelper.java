/*
 * Static helper that gathers ad consent, initializes the ads SDK once, and loads native, banner
 * and interstitial ads for an activity. Interstitial state lives in static fields shared with
 * InterstitialCallback. loadInterstitial fills interstitialAd. startWithAd stores pendingIntent
 * and then either shows the ad or starts the intent. The callback starts pendingIntent after the
 * ad closes or fails, then clears interstitialAd so a new one can load. Only initAds checks
 * consent; the load methods do not.
 */
package com.jallelor.speedtest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.h30;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.ads.vw;
import com.google.android.gms.internal.ads.wm;

import i4.g0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.speedtest.ui.MobileAdsInitializer;

public final class AdHelper {
    /**
     * Blocks a second load request while one is in flight: it is set before InterstitialAd.load
     * and reset in both load callbacks.
     */
    public static boolean interstitialLoading;
    public static InterstitialAd interstitialAd;
    /**
     * The screen to open once the interstitial closes or fails to show; InterstitialCallback reads
     * it, and it is overwritten on every startWithAd call.
     */
    public static Intent pendingIntent;
    public static AdManager consentManager;
    /**
     * Flips to true once, so MobileAds.initialize runs at most one time per process however often
     * initAds is called.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void loadNativeAd(final Activity activity) {
        AdLoader.Builder builder = new AdLoader.Builder(activity,
                "YOUR_NATIVE_AD_UNIT_ID");
        g0_2 loaderBinder = builder.b;
        NativeAd.OnNativeAdLoadedListener listener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public final void onNativeAdLoaded(uw nativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle();
                styles.a = new ColorDrawable(Color.parseColor("#f1f1f1"));
                // The activity's layout must contain R.id.my_template; otherwise findViewById
                // returns null and setStyles throws.
                TemplateView template = activity.findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        };
        // Listener and options are registered before builder.build() builds the loader; a
        // RemoteException is only logged and loading goes on without that setting.
        try {
            loaderBinder.t4(new vw(listener));
        } catch (RemoteException e) {
            h30.h("Failed to add google native ad listener", e);
        }
        // Native ad options passed to the loader
        try {
            loaderBinder.H1(new wm(4, false, -1, false, 1, null, true, 0, 0, false));
        } catch (RemoteException e) {
            h30.h("Failed to specify native ad options", e);
        }
        AdLoader adLoader = builder.build();
        // The request comes from a default builder with nothing set on it.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adLoader.loadAd(adRequest);
    }

    public static void initAds(Activity activity) {
        Context context = activity.getApplicationContext();

        // A single AdManager is created lazily with the application context, and later activities
        // reuse it.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(context);
        }
        consentManager = AdManager.instance;
        consentManager.gatherConsent(activity, new MobileAdsInitializer(activity));

        // Initialize ads SDK the first time
        if (consentManager.canRequestAds() && !initialized.getAndSet(true)) {
            MobileAds.initialize(activity);
        }
    }

    public static void loadInterstitial(final Activity activity) {
        // Returns early while a load is running or an ad is already waiting, so at most one
        // interstitial is held at a time.
        if (interstitialLoading || interstitialAd != null) {
            return;
        }
        interstitialLoading = true;
        AdRequest request = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(activity,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        // The callback is attached as soon as the ad arrives, so dismissal or a
                        // failure to show clears interstitialAd and continues to pendingIntent.
                        interstitialAd = (InterstitialAd) ad;
                        interstitialLoading = false;
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(activity));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // After a failure interstitialAd stays null, so the next loadInterstitial
                        // call tries again.
                        interstitialAd = null;
                        interstitialLoading = false;
                    }
                });
    }

    /**
     * With no ad ready, the intent starts at once. Otherwise it starts later from
     * InterstitialCallback, which also clears the shown ad.
     */
    public static void startWithAd(androidx.appcompat.app.AppCompatActivity activity, Intent intent) {
        pendingIntent = intent;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void loadBannerAd(Activity activity) {
        AdView adView = new AdView(activity);
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp is pixels divided by density, e.g. 1080 px at density 2.625 gives 411 dp
        // after the int cast truncates.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.loadAd(new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder()));
        // AdViewAttacher is given both the activity and the new view as the ad listener.
        adView.setAdListener(new app.speedtest.ui.AdViewAttacher(activity, adView));
    }
}
