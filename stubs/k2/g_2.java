// Stands in for Play Billing's timeout report of an owned-purchases query.
package k2;

import com.android.billingclient.api.PurchasesResponseListener;

import billing.EventLogs;
import billing.StoreClient;
import billing.StoreResults;

public final class g_2 implements Runnable {
    public final StoreClient client;
    public final PurchasesResponseListener listener;

    public g_2(StoreClient client, int kind, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.logEvent(EventLogs.build(24, 9, StoreResults.timedOut));
        listener.a(StoreResults.timedOut, com.google.android.gms.internal.play_billing.l_2.u);
    }
}
