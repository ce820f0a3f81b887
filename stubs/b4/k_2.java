// Stand-in for Mobile Ads' LoadAdError.
package b4;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
