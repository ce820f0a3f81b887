// Stands in for Play Billing's buy-intent request with extra params (also k2.j_2); with no store
// service there is no buy intent, so the answer is null.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ExtraBuyIntentTask implements Callable<Bundle> {
    public final StoreClient client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final FlowParams flowParams;
    public final Bundle extraParams;

    public ExtraBuyIntentTask(StoreClient client, int apiVersion, String productId, String productType,
            FlowParams flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.flowParams = flowParams;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return null;
    }
}
