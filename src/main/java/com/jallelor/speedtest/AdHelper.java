package com.jallelor.speedtest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.h30;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.ads.vw;
import com.google.android.gms.internal.ads.wm;

import i4.g0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.speedtest.ui.MobileAdsInitializer;

/**
 * Static ad state shared by every activity in the process.
 */
public final class AdHelper {
    public static boolean interstitialLoading;
    public static l4.a_2 interstitialAd;
    public static Intent pendingIntent;
    public static AdManager appOpenManager;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void loadNativeAd(final Activity activity) {
        b4.d_2.a_2 builder = new b4.d_2.a_2(activity,
                "YOUR_NATIVE_AD_UNIT_ID");
        g0_2 loaderBinder = builder.b;
        // Binds each loaded native ad to the template in the given activity, whose layout must
        // contain R.id.my_template.
        p4.b_2.c_2 listener = new p4.b_2.c_2() {
            @Override
            public final void a(uw nativeAd) {
                m3.a_2 styles = new m3.a_2();
                styles.a = new ColorDrawable(Color.parseColor("#f1f1f1"));
                TemplateView template = activity.findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        };
        // Listener and options are registered before builder.a() builds the loader; a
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
        b4.d_2 adLoader = builder.a();
        b4.e_2 adRequest = new b4.e_2(new b4.e_2.a_2());
        adLoader.a(adRequest);
    }

    public static void initAds(Activity activity) {
        Context context = activity.getApplicationContext();

        // Created once with the application context, so the singleton holds no activity.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(context);
        }
        appOpenManager = AdManager.instance;
        appOpenManager.gatherConsent(activity, new MobileAdsInitializer(activity));

        // Initialize ads SDK the first time
        if (appOpenManager.canRequestAds() && !initialized.getAndSet(true)) {
            MobileAds.a(activity);
        }
    }

    public static void loadInterstitial(final Activity activity) {
        // Skips a new request while one is pending or an ad is already held.
        if (interstitialLoading || interstitialAd != null) {
            return;
        }
        interstitialLoading = true;
        b4.e_2 request = new b4.e_2(new b4.e_2.a_2());
        l4.a_2.b(activity,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                request,
                new l4.b_2() {
                    @Override
                    public void A(Object obj) {
                        // The loading flag is cleared in both callbacks, so a failed load does not
                        // block later calls.
                        interstitialAd = (l4.a_2) obj;
                        interstitialLoading = false;
                        // The show callback continues to pendingIntent once the ad is dismissed.
                        interstitialAd.c(new InterstitialCallback(activity));
                    }

                    @Override
                    public void y(b4.k_2 adError) {
                        interstitialAd = null;
                        interstitialLoading = false;
                    }
                });
    }

    public static void startWithAd(androidx.appcompat.app.AppCompatActivity activity, Intent intent) {
        // Saved before showing so InterstitialCallback can start it after the ad closes; with no
        // ad the intent starts at once.
        pendingIntent = intent;
        if (interstitialAd != null) {
            interstitialAd.e(activity);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void loadBannerAd(Activity activity) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adView.setAdSize(com.google.android.gms.ads.AdSize.a(activity, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.loadAd(new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder()));
        adView.setAdListener(new app.speedtest.ui.AdViewAttacher(activity, adView));
    }
}
