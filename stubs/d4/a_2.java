// Stand-in for Mobile Ads' AppOpenAd and its load callback (never filled).
package d4;

import android.app.Activity;

public abstract class a_2 {
    public abstract void c(androidx.fragment.app.s_2 callback);

    public abstract void d(Activity activity);

    public abstract static class a_3 {
        public abstract void A(Object ad);

        public abstract void y(b4.k_2 error);
    }
}
