// Stand-in for Mobile Ads' AdRequest and its Builder (no targeting is used).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
