// Stands in for Play Billing's BillingResult (also com.android.billingclient.api.a_2): a response
// code and its debug message.
package billing;

public final class StoreResult {
    public final int a;
    public final String b;

    public StoreResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
