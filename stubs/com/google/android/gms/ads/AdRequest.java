// Stand-in for Mobile Ads' AdRequest and its Builder (no targeting is used); a is the request
// data handed to the ad loader.
package com.google.android.gms.ads;

import i4.j2_2;

public class AdRequest {
    public final j2_2 a = new j2_2();

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
