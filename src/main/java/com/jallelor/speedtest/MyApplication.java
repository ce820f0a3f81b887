package com.jallelor.speedtest;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.eg;
import com.google.android.gms.internal.ads.h30;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.tl;

import i4.a4_2;
import i4.j2_2;
import i4.k0_2;
import i4.n_2;
import i4.p_2;
import i4.r_2;
import i4.z3_2;

import java.util.Date;

/**
 * Keeps the last started activity and, on the onStart() lifecycle callback, shows an app open ad
 * over it.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Null until the first activity starts; not updated while an ad shows, so it keeps the
     * activity the ad covers.
     */
    public  Activity currentActivity;

    public AppOpenAdManager adManager;


    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface OnShowAdCompleteListener {

        void onComplete();
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        adManager = new AppOpenAdManager();
    }

    /** ActivityLifecycleCallback methods. */

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No op.
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // No op.
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // No op.
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }



    /**
     * currentActivity may still be null here and is passed on as is.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        adManager.showAdIfAvailable(
                currentActivity,
                new EmptyAppListener());
    }

    @Override
    public final void a(LifecycleOwner owner) {
    }

    @Override
    public final void b(LifecycleOwner owner) {
    }

    @Override
    public final void c(LifecycleOwner owner) {
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    @Override
    public final void g(LifecycleOwner owner) {
    }


    /**
     * Inner class that loads and shows app open ads.
     */
    public final class AppOpenAdManager {


        /**
         * Shared with every other user of AdManager.instance.
         */
        public final AdManager consentManager;

        public AppOpenAd appOpenAd;
        public boolean isLoading;
        public boolean isShowingAd;

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        public long loadTime = 0;

        public AppOpenAdManager() {

            if(null == AdManager.instance){
                // Built from the application context, so the singleton holds no activity.
                AdManager.instance = new AdManager(MyApplication.this.getApplicationContext());
            }

            this.consentManager = AdManager.instance;
            appOpenAd = null;
            isLoading = false;
            isShowingAd = false;
            loadTime = 0;
        }

        /**
         * Check if ad exists and was loaded less than four hours ago.
         */
        public boolean isAdAvailable() {
            // 14400000 ms is 4 h × 3600000 ms; an ad loaded at t counts as available only before t
            // + 14400000.
            return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
        }

        /**
         * Request an ad.
         */
        public void loadAd(Context context) {

            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Cleared by either load callback, or below when no request goes out; until then
            // further calls return early.
            isLoading = true;

            AdRequest request = new AdRequest(new AdRequest.Builder());
            AppOpenAd.AppOpenAdLoadCallback loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object ad) {
                            // loadTime starts the four-hour window checked by isAdAvailable.
                            appOpenAd = (AppOpenAd) ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                            Log.d(LOG_TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // appOpenAd is left as it was; clearing isLoading lets the next call
                            // retry.
                            isLoading = false;
                            Log.d(LOG_TAG, "onAdFailedToLoad: " + adError.getMessage());
                        }
                    };

            // showAdIfAvailable passes currentActivity, which is null before any activity has
            // started.
            if (context == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            b5.l_2.d("#008 Must be called on the main UI thread.");
            kk.a(context);
            // Load on a background executor when the SDK flags ask for it
            if ((Boolean) tl.d.d()) {
                ak flag = kk.q9;
                if ((Boolean) r_2.d.c.a(flag)) {
                    // Returns at once; the result arrives through loadCallback.
                    b30.b.execute(new d4.b_2(context, request, loadCallback));
                    return;
                }
            }
            j2_2 requestData = request.a;
            au adapter = new au();
            try {
                a4_2 format = a4_2.i();
                n_2 factory = p_2.f.b;
                k0_2 loader = (k0_2) new i4.g_2(factory, context, format, "ca-app-pub-0000000000000000/0000000000", adapter)
                        .d(context, false);
                if (loader != null) {
                    loader.R2(new eg(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                    loader.i2(z3_2.a(context, requestData));
                } else {
                    isLoading = false;
                }
            } catch (RemoteException e) {
                h30.i("#007 Could not call remote method.", e);
                isLoading = false;
            }
        }

        /**
         * Show the ad if one isn't already showing.
         */
        public void showAdIfAvailable(
                final Activity activity,
                final OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                // The listener is not called on this path.
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // The listener runs first; a load starts only when consentManager.canRequestAds(),
                // using currentActivity rather than the activity argument.
                onShowAdCompleteListener.onComplete();
                if (this.consentManager.canRequestAds()) {
                    loadAd(currentActivity);
                }
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            // Callback is attached and isShowingAd set before show(activity), so an activity
            // started while the ad shows doesn't replace currentActivity.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenCallback(activity, this, onShowAdCompleteListener));
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
    /**
     * Same tag string as FullScreenCallback uses.
     */
    private static final String LOG_TAG = "AppOpenAdManager";
}
