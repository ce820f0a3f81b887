// Stands in for Play Billing's SubscriptionUpdateParams (also k2.d_2.b_2).
package updates;

public final class UpdateParams {
    public String oldPurchaseToken;
    public String externalTransactionId;
    public int replacementMode;
}
