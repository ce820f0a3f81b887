// Stand-in for Mobile Ads' AdView (banner). Keeps its size, unit and listener; no ad is ever
// filled, so the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
