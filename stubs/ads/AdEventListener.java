// Stand-in for the Mobile Ads AdListener. No ad is ever filled, so onAdLoaded never runs.
package ads;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }
}
