// Stands in for Play Billing's timeout report of an acknowledge request.
package k2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import billing.EventLogs;
import billing.StoreClient;
import billing.StoreResults;

public final class b0_2 implements Runnable {
    public final StoreClient client;
    public final AcknowledgePurchaseResponseListener listener;

    public b0_2(StoreClient client, int kind, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.logEvent(EventLogs.build(24, 3, StoreResults.timedOut));
        listener.a(StoreResults.timedOut);
    }
}
