// Stand-in for Mobile Ads' native ad; never created, as no ad is filled.
package com.google.android.gms.internal.ads;

public class uw {
}
