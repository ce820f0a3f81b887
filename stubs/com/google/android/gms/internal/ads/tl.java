// Stand-in for Mobile Ads' app-open flags; background loading is off.
package com.google.android.gms.internal.ads;

public class tl {
    public static final ak d = new ak(Boolean.FALSE);
}
