// Stands in for Play Billing's product-details query task; with no store service it reports
// billing unavailable and no products.
package k2;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.internal.play_billing.l_2;

import java.util.concurrent.Callable;

import billing.StoreClient;
import billing.StoreResults;

public final class h_2 implements Callable {
    public final StoreClient client;
    public final f_2 params;
    public final ProductDetailsResponseListener listener;

    public h_2(StoreClient client, f_2 params, ProductDetailsResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // The query in params is never read.
        listener.a(StoreResults.c, l_2.u);
        return null;
    }
}
