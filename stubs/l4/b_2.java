// Stand-in for Mobile Ads' InterstitialAdLoadCallback.
package l4;

public abstract class b_2 {
    public abstract void A(Object ad);

    public abstract void y(b4.k_2 error);
}
