// Stand-in for Mobile Ads' client singletons holder.
package i4;

public class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
