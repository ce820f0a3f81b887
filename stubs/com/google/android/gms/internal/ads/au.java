// Stand-in for Mobile Ads' mediation adapter creator.
package com.google.android.gms.internal.ads;

public class au {
}
