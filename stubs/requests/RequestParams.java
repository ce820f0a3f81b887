// Stands in for Play Billing's QueryPurchasesParams and AcknowledgePurchaseParams (also k2.a_2).
package requests;

import builders.ParamsBuilder;

public final class RequestParams {
    public String productType;
    public String purchaseToken;

    public RequestParams() {
    }

    public RequestParams(ParamsBuilder builder) {
        productType = builder.productType;
    }
}
