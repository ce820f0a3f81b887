// Stand-in for Mobile Ads' client API factory.
package i4;

public class n_2 {
}
