// Stand-in for Mobile Ads' internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class h30 {
    public static void h(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }

    public static void i(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
