// Stand-in for Mobile Ads' com.google.android.gms.ads.AdLoader and its Builder; a native load
// gets no ad.
package com.google.android.gms.ads;

import android.content.Context;

import i4.g0_2;

public class AdLoader {
    public AdLoader(Builder builder) {
    }

    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public final g0_2 b = new g0_2();

        public Builder(Context context, String adUnitId) {
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
