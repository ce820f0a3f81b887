// Stands in for Play Billing's BillingClientStateListener: gets the setup result.
package k2;

import billing.StoreResult;

public interface c_2 {
    void a(StoreResult billingResult);
}
