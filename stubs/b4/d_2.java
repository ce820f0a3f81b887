// Stand-in for Mobile Ads' AdLoader and its Builder; a native load gets no ad.
package b4;

import android.content.Context;

import i4.g0_2;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public void a(e_2 request) {
    }

    public static class a_2 {
        public final g0_2 b = new g0_2();

        public a_2(Context context, String adUnitId) {
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
