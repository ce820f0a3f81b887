// Stand-in for an internal Mobile Ads client helper type; only its instance is read.
package com.google.android.gms.internal.ads;

public final class gm1 {
}
