// Stands in for Play Billing's timeout report of a product-details query.
package k2;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.internal.play_billing.l_2;

import billing.EventLogs;
import billing.StoreClient;
import billing.StoreResults;

/**
 * Run logs a timeout event and hands timedOut to the listener.
 */
public final class i_2 implements Runnable {
    public final StoreClient client;
    public final ProductDetailsResponseListener listener;

    public i_2(StoreClient client, int kind, ProductDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.logEvent(EventLogs.build(24, 7, StoreResults.timedOut));
        listener.a(StoreResults.timedOut, l_2.u);
    }
}
