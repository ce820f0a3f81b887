// Stand-in for Mobile Ads' flag reader holder.
package i4;

import com.google.android.gms.internal.ads.kk;

public class r_2 {
    public static final r_2 d = new r_2();
    public final kk c = new kk();
}
