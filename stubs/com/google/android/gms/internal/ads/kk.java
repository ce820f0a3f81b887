// Stand-in for Mobile Ads' flag registry; flag q9 (background app-open loading) is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class kk {
    public static final ak q9 = new ak(Boolean.FALSE);

    public static void a(Context context) {
    }

    public Object a(ak flag) {
        return flag.d();
    }
}
