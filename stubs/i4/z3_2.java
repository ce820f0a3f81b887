// Stand-in for Mobile Ads' ad request parcel.
package i4;

import android.content.Context;

public class z3_2 {
    public final j2_2 request;

    private z3_2(j2_2 request) {
        this.request = request;
    }

    public static z3_2 a(Context context, j2_2 request) {
        return new z3_2(request);
    }
}
