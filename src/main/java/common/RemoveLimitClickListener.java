/*
 * Turns a click into a purchase launch using the product list that ConnectionListener fills. Only
 * the first product is ever offered, and an empty list just logs.
 */
package common;

import android.util.Log;
import android.view.View;

import billing.ProductInfo;

import com.jallelor.speedtest.MainBuyProduct;

/**
 * The remove-ads button: launches the billing flow for the first product, else only logs.
 */
public final class RemoveLimitClickListener implements View.OnClickListener {
    public final MainBuyProduct activity;

    public RemoveLimitClickListener(MainBuyProduct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.d("RemoveAds", "productList " + activity.productList.size());
        // The list stays empty until a product query has answered, so clicks before that do
        // nothing.
        if (activity.productList.size() > 0) {
            activity.launchBillingFlow((ProductInfo) activity.productList.get(0));
        } else {
            Log.d("RemoveAds", "no click");
        }
    }
}
