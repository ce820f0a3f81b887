// Stand-in for Mobile Ads' ad size parcel.
package i4;

public class a4_2 {
    public static a4_2 i() {
        return new a4_2();
    }
}
