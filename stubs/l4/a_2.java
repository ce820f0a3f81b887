// Stand-in for Mobile Ads' InterstitialAd: a load always reports no fill.
package l4;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    public static void b(Context context, String adUnitId, b4.e_2 request, b_2 callback) {
        callback.y(new b4.k_2(3, "No fill."));
    }

    public abstract void c(androidx.fragment.app.s_2 callback);

    public abstract void e(Activity activity);
}
