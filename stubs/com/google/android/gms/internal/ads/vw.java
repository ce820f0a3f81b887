// Stand-in for Mobile Ads' native-ad-loaded listener wrapper.
package com.google.android.gms.internal.ads;

public class vw {
    public final p4.b_2.c_2 a;

    public vw(p4.b_2.c_2 listener) {
        this.a = listener;
    }
}
