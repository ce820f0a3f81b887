// Stands in for Play Billing's ProductDetailsParams (also k2.d_2.a_2).
package billing;

import com.google.android.gms.internal.ads.dk;

public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(dk builder) {
        product = builder.q;
        offerToken = builder.r;
    }
}
