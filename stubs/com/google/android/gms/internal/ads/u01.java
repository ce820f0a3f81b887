// Stand-in for the exception Mobile Ads' GL helper l11 throws.
package com.google.android.gms.internal.ads;

public class u01 extends Exception {
    public u01(String message) {
        super(message);
    }
}
