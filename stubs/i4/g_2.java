// Stand-in for Mobile Ads' app-open ad manager creator: builds a local loader.
package i4;

import android.content.Context;

import com.google.android.gms.internal.ads.au;

public class g_2 {
    public g_2(n_2 factory, Context context, a4_2 size, String adUnitId, au adapter) {
    }

    public Object d(Context context, boolean remote) {
        return new k0_2();
    }
}
