// Stand-in for Mobile Ads' background app-open load task; the request gets no answer.
package d4;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class b_2 implements Runnable {
    public b_2(Context context, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
    }

    @Override
    public void run() {
    }
}
