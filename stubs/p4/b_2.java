// Stand-in for Mobile Ads' NativeAd and its loaded listener.
package p4;

import com.google.android.gms.internal.ads.uw;

public class b_2 {
    public interface c_2 {
        void a(uw nativeAd);
    }
}
