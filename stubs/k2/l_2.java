// Stands in for Play Billing's owned-purchases query task; with no store service it reports
// billing unavailable and no purchases.
package k2;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.concurrent.Callable;

import billing.StoreClient;
import billing.StoreResults;

public final class l_2 implements Callable {
    public final StoreClient client;
    public final String productType;
    public final PurchasesResponseListener listener;

    public l_2(StoreClient client, String productType, PurchasesResponseListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // The product type is never checked, whereas Play Billing answers an empty one with a
        // developer-error result.
        listener.a(StoreResults.c, com.google.android.gms.internal.play_billing.l_2.u);
        return null;
    }
}
