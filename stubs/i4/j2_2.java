// Stand-in for Mobile Ads' ad request data.
package i4;

public class j2_2 {
}
