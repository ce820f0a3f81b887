// Stand-in for Mobile Ads' native ad options parcel.
package com.google.android.gms.internal.ads;

public class wm {
    public wm(int version, boolean returnUrls, int imageOrientation, boolean multipleImages, int adChoicesPlacement,
              Object videoOptions, boolean customMute, int aspectRatio, int swipeDirection, boolean swipeToClick) {
    }
}
