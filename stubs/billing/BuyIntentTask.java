// Stands in for Play Billing's plain buy-intent request (also k2.z); with no store service there
// is no buy intent, so the answer is null.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable<Bundle> {
    public final StoreClient client;
    public final String productId;
    public final String productType;

    public BuyIntentTask(StoreClient client, String productId, String productType, int kind) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return null;
    }
}
