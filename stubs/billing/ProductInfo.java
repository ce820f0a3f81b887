// Stands in for Play Billing's ProductDetails (also k2.e_2).
package billing;

import java.util.List;

import org.json.JSONObject;

/**
 * Nothing parses json into these fields, unlike ProductDetails.
 */
public final class ProductInfo {
    public JSONObject json;
    public String productId;
    public String productType;
    public String detailsToken;
    public String serializedDocId;
    public List subscriptionOffers;
    public OneTimeOffer oneTimeOffer;

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    public static final class OneTimeOffer {
        public String token;
    }
}
