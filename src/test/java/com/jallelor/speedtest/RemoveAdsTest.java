/*
 * Checks the remove-ads flow while the store is unreachable. The menu badge and the MainBuyProduct
 * screen must buy nothing, and the store screen queries purchases again on every resume. Only an
 * acknowledged "remove_ads" purchase delivered to the purchases receiver sets the "isRemoveAd"
 * preference. Purchases are built from JSON, and purchase queries are counted from log lines under
 * the BillingClient tag.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import billing.ProductInfo;
import billing.StoreResults;

import com.android.billingclient.api.Purchase;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the preference file the flag is read from, here and in MainMenuTest.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Online 4G internet speed meter", 0);

    private static Purchase purchase(String product, boolean acknowledged) throws Exception {
        // Builds a purchase from JSON with the given product id, a fixed token "tok" and the
        // acknowledged flag.
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"tok\",\"acknowledged\":" + acknowledged + "}");
    }

    private static long purchaseQueries() {
        // Counts BillingClient log lines that mention "operation 9"; comparing the count before
        // and after an action shows how many new queries it made.
        return ShadowLog.getLogsForTag("BillingClient").stream().filter(l -> l.msg.contains("operation 9")).count();
    }

    private static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started, so tests can assert that no screen opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void menuBadgeTapIsUnpaidWithoutStore() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // No store connection is made here, so the client is never ready, and tapping the badge
        // with no products starts nothing.
        assertFalse(a.billingClient.isReady());
        a.findViewById(R.id.imageView2).performClick();
        assertNull(next(a));

        // A product offered while the store is down: the launch fails and nothing is bought.
        ProductInfo product = new ProductInfo();
        // A ProductInfo filled by hand: empty json, id "remove_ads", type "inapp".
        product.json = new JSONObject();
        product.productId = "remove_ads";
        product.productType = "inapp";
        a.productDetailsList.add(product);
        a.findViewById(R.id.imageView2).performClick();
        // Lets any result posted back by the failed launch arrive before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next(a));
        assertFalse(prefs.getBoolean("isRemoveAd", false));
    }

    @Test
    public void storeScreenIsUnavailableRequeriesOnResumeAndBacksToMenu() throws Exception {
        ActivityController<MainBuyProduct> c = Robolectric.buildActivity(MainBuyProduct.class,
                new Intent(app, MainBuyProduct.class)).setup();
        MainBuyProduct a = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.billingClient.isReady());
        // After idling the connection attempt has ended, and no products were loaded.
        assertTrue(a.productList.isEmpty());

        a.findViewById(R.id.text_remove_ads_limit).performClick();
        assertNull(next(a));

        long queries = purchaseQueries();
        // One pause and resume adds exactly one purchase query.
        c.pause().resume();
        assertEquals(queries + 1, purchaseQueries());

        a.findViewById(R.id.buy_product_back_btn).performClick();
        assertEquals(MainActivity.class.getName(), next(a));
        // The system back and the screen's own back button both go to MainActivity.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(a));

        // An OK result with an acknowledged remove_ads purchase stores the flag even while the
        // store is down.
        a.billingClient.updatesBridge.updatesReceiver.a(StoreResults.ok, Arrays.asList(purchase("remove_ads", true)));
        assertTrue(prefs.getBoolean("isRemoveAd", false));
    }

    @Test
    public void storeScreenStoresNothingUnacknowledgedOrForOtherProducts() throws Exception {
        MainBuyProduct a = Robolectric.buildActivity(MainBuyProduct.class).setup().get();
        // The store is down, so acknowledging the new purchase fails.
        a.billingClient.updatesBridge.updatesReceiver.a(StoreResults.ok,
                Arrays.asList(purchase("remove_ads", false), purchase("coins", true)));
        // An unavailable result with a null list is taken without throwing, and the flag stays
        // unset.
        a.billingClient.updatesBridge.updatesReceiver.a(StoreResults.unavailable, null);
        assertFalse(prefs.getBoolean("isRemoveAd", false));
    }
}
