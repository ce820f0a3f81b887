// Stand-in for the internal Mobile Ads client utilities holding the shared helper b.
package com.google.android.gms.internal.ads;

public final class e30 {
    public static final gm1 b = new gm1();
}
