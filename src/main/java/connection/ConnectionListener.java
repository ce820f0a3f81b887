/*
 * Runs the product lookup in two steps. The first callback, on a zero result code, builds a query
 * for the in-app product remove_ads and hands this same object to queryProductDetails as the
 * response listener. The second callback then copies the answer into the activity's productList,
 * which RemoveLimitClickListener reads.
 */
package connection;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.internal.play_billing.g_2;
import com.jallelor.speedtest.MainBuyProduct;

import java.util.List;

import billing.StoreResult;

import k2.c_2;
import k2.f_2;

import lists.Lists;

/**
 * On an OK setup asks for the "remove_ads" in-app product and keeps the answer in productList.
 */
public final class ConnectionListener implements c_2, ProductDetailsResponseListener {
    public final MainBuyProduct activity;

    public ConnectionListener(MainBuyProduct activity) {
        this.activity = activity;
    }

    @Override
    public final void a(StoreResult billingResult) {
        if (billingResult.a != 0) {
            return;
        }
        f_2.b_2.a_2 productBuilder = new f_2.b_2.a_2();
        productBuilder.a = "remove_ads";
        productBuilder.b = "inapp";
        f_2.a_2 paramsBuilder = new f_2.a_2();
        paramsBuilder.a = g_2.q(Lists.of(new f_2.b_2(productBuilder)));
        activity.billingClient.queryProductDetails(new f_2(paramsBuilder), this);
    }

    @Override
    public final void a(StoreResult billingResult, List productDetails) {
        // The list is replaced on the UI thread, where clicks read it. It is cleared first so that
        // repeated answers never pile up duplicates.
        activity.runOnUiThread(() -> {
            activity.productList.clear();
            activity.productList.addAll(productDetails);
        });
    }
}
