// Stand-in for Mobile Ads' AdRequest and its Builder.
package b4;

import i4.j2_2;

public class e_2 {
    public final j2_2 a = new j2_2();

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
