// Stands in for Play Billing's acknowledge task; with no store service it reports billing
// unavailable.
package k2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import java.util.concurrent.Callable;

import billing.StoreClient;
import billing.StoreResults;

import requests.RequestParams;

public final class a0_2 implements Callable {
    public final StoreClient client;
    public final RequestParams params;
    public final AcknowledgePurchaseResponseListener listener;

    public a0_2(StoreClient client, RequestParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // This never reaches a store service and never reads client or params, whereas Play
        // Billing sends the acknowledgement to the service.
        listener.a(StoreResults.c);
        return null;
    }
}
