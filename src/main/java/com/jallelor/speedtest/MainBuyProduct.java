/*
 * Runs the in-app purchase screen. onCreate creates a StoreClient with PurchaseCallbacks and
 * starts its connection, and onResume asks it for existing "inapp" purchases. acknowledgePurchase
 * sends an acknowledge request only for purchases whose JSON marks them unacknowledged.
 * launchBillingFlow checks one ProductInfo and builds FlowParams. If the client is connected,
 * ready and supports what the request needs, it sends a buy-intent request, waits up to 5000 ms
 * for the reply and starts ProxyBillingActivity with the returned PendingIntent. Invalid input
 * throws; after that, each failure is logged through logEvent and, except when the client is not
 * connected, passed to reportResult.
 */
package com.jallelor.speedtest;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import billing.BuyIntentTask;
import billing.EventLogs;
import billing.ExtraBuyIntentTask;
import billing.FlowParams;
import billing.ProductInfo;
import billing.ProductParams;
import billing.StoreClient;
import billing.StoreResult;
import billing.StoreResults;

import builders.ParamsBuilder;

import callbacks.BackPressCallback;

import clicks.ViewClickListener;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.dk;
import com.google.android.gms.internal.ads.iu;
import com.google.android.gms.internal.play_billing.v_2;

import common.PurchaseCallbacks;
import common.RemoveLimitClickListener;

import androidx.appcompat.app.AppCompatActivity;

import connection.ConnectionListener;

import holders.ObjectHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lists.FixedList;
import lists.Lists;

import org.json.JSONObject;

import requests.RequestParams;

import support.ClientConfig;

import updates.UpdateParams;

public class MainBuyProduct extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreate, so onResume, acknowledgePurchase and launchBillingFlow depend on
     * onCreate having run first.
     */
    public StoreClient billingClient;
    /**
     * Its target is cast to SharedPreferences to read the "Premium" and "isRemoveAd" values.
     */
    public ObjectHolder prefsHelper;
    public ArrayList productList;
    /**
     * Set to this in onCreate and used in launchBillingFlow as the Activity whose intent is read
     * and which starts ProxyBillingActivity.
     */
    public MainBuyProduct activityRef;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_remove_ads);

        // System back goes through the dispatcher callback rather than an onBackPressed override.
        findViewById(R.id.buy_product_back_btn).setOnClickListener(new ViewClickListener(this, 4));

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));

        prefsHelper = new ObjectHolder(this);
        int launch = ((SharedPreferences) prefsHelper.target).getInt("Premium", DEFAULT_VALUE);
        if (launch == DEFAULT_VALUE) {
            ((SharedPreferences) prefsHelper.target).getBoolean("isRemoveAd", false);
        }

        activityRef = this;
        productList = new ArrayList();
        ClientConfig clientConfig = new ClientConfig(8);
        // The client gets its own PurchaseCallbacks, while connection events go to a separate
        // ConnectionListener; startConnection can only be called once the client exists.
        billingClient = new StoreClient(clientConfig, this, new PurchaseCallbacks(this));
        billingClient.startConnection(new ConnectionListener(this));

        TextView textViewRemoveLimit = findViewById(R.id.text_remove_ads_limit);
        textViewRemoveLimit.setOnClickListener(new RemoveLimitClickListener(this));
    }

    // Queries the existing in-app purchases each time the screen resumes.
    @Override
    public final void onResume() {
        super.onResume();
        ParamsBuilder purchasesParams = new ParamsBuilder(2);
        purchasesParams.productType = "inapp";
        RequestParams params = new RequestParams(purchasesParams);
        // Each resume creates a fresh PurchaseCallbacks for the reply, and the query is sent
        // whether or not the connection started in onCreate has finished.
        billingClient.queryPurchases(params, new PurchaseCallbacks(this));
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // A purchase whose JSON lacks "acknowledged" counts as acknowledged because the default is
        // true, so only an explicit false sends a request.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            StoreClient client = billingClient;
            JSONObject jSONObject = purchase.c;
            // The token comes from "token", falling back to "purchaseToken" when that key is
            // absent.
            String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
            if (optString == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            RequestParams acknowledgeParams = new RequestParams();
            acknowledgeParams.purchaseToken = optString;
            client.acknowledge(acknowledgeParams, new PurchaseCallbacks(this));
        }
    }

    /**
     * Returns nothing in every case; the outcome reaches the app only through the client's
     * reportResult or by ProxyBillingActivity starting.
     */
    public final void launchBillingFlow(ProductInfo productDetails) {
        dk productDetailsParamsBuilder = new dk(3, false);
        productDetailsParamsBuilder.q = productDetails;
        // An offer token is copied only from a one-time offer that has one; otherwise the builder
        // keeps none.
        if (productDetails.getOneTimeOffer() != null) {
            productDetails.getOneTimeOffer().getClass();
            String str = productDetails.getOneTimeOffer().token;
            if (str != null) {
                productDetailsParamsBuilder.r = str;
            }
        }
        ProductInfo chosenProduct = (ProductInfo) productDetailsParamsBuilder.q;
        if (chosenProduct == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // A product with subscription offers must carry an offer token, or construction stops with
        // NullPointerException.
        if (chosenProduct.subscriptionOffers != null && (String) productDetailsParamsBuilder.r == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // The list holds exactly this one entry, so the type and package-name loops below compare
        // the first item only with itself.
        FixedList paramsList = Lists.of(new ProductParams(productDetailsParamsBuilder));
        ArrayList<ProductParams> productDetailsParamsList = new ArrayList(paramsList);

        boolean hasParams = !productDetailsParamsList.isEmpty();
        if (!hasParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        ProductParams paramsZero = productDetailsParamsList.get(0);
        for (int i = 0; i < productDetailsParamsList.size(); i++) {
            ProductParams productDetailsParams = productDetailsParamsList.get(i);
            if (productDetailsParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            } else if (i != 0) {
                ProductInfo productDetails3 = productDetailsParams.product;
                // Later items must share the first item's type, except that a "play_pass_subs"
                // item may mix with any type.
                if (!productDetails3.productType.equals(paramsZero.product.productType) && !productDetails3.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String packageName = paramsZero.product.json.optString("packageName");
        for (ProductParams productDetailsParams : productDetailsParamsList) {
            // Package names must match the first item's unless either side is "play_pass_subs"; a
            // missing name reads as an empty string.
            if (!paramsZero.product.productType.equals("play_pass_subs") &&
                    !productDetailsParams.product.productType.equals("play_pass_subs") &&
                    !packageName.equals(productDetailsParams.product.json.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        FlowParams flowParams = new FlowParams();
        // True when the first product's JSON has a non-empty packageName. On a client without
        // extraParamsSupported, that alone triggers the extra-params failure below.
        flowParams.packageNameSet = hasParams && !((ProductParams) productDetailsParamsList.get(0)).product.json.optString("packageName").isEmpty();
        flowParams.accountId = null;
        flowParams.profileId = null;
        int hasOldPurchase = (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) ? 1 : 0;
        boolean isEmpty = TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && !isEmpty) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // There is no upgrade data: no old token, replacement mode 0 and no external transaction
        // id. With account, profile and personalization also unset, only packageNameSet can make
        // the request need extra-params support.
        UpdateParams subscriptionUpdateParams = new UpdateParams();
        subscriptionUpdateParams.oldPurchaseToken = null;
        subscriptionUpdateParams.replacementMode = 0;
        subscriptionUpdateParams.externalTransactionId = null;
        flowParams.updateParams = subscriptionUpdateParams;
        flowParams.skuDetailsList = new ArrayList();
        flowParams.offerPersonalized = false;
        flowParams.productParamsList = com.google.android.gms.internal.play_billing.g_2.q(productDetailsParamsList);
        StoreClient client = billingClient;
        Activity activity = activityRef;
        // The launch needs the client's updates bridge and its receiver. Without them, only a
        // notConnected event with code 12 is logged and nothing is reported.
        if (client.updatesBridge != null && client.updatesBridge.updatesReceiver != null) {
            StoreResult responseCode;
            // The checks before any request run in a fixed order. The first failure sets
            // responseCode, logs its event code (2 not ready, 9 subscriptions, 18 extra params, 19
            // multi-item, 20 product details) and falls through to reportResult after the checks.
            if (!client.isReady()) {
                responseCode = StoreResults.unavailable;
                client.logEvent(EventLogs.build(2, 2, responseCode));
            } else {
                // The copy is empty because skuDetailsList was just set to a new empty list, so
                // the request later takes the product-list branch rather than the SKU branch.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((ArrayList) flowParams.skuDetailsList);
                com.google.android.gms.internal.play_billing.g_2 productParams = (com.google.android.gms.internal.play_billing.g_2) flowParams.productParamsList;
                Iterator skuIterator = arrayList.iterator();
                iu.u(skuIterator.hasNext() ? skuIterator.next() : null);

                // Only the first product supplies the product id and type sent with the request.
                ProductParams productDetailsParams = (ProductParams) (productParams.isEmpty() ? null : productParams.get(0));
                String productId = productDetailsParams.product.productId;
                String type = productDetailsParams.product.productType;
                if (type.equals("subs") && !client.subscriptionsSupported) {
                    v_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    responseCode = StoreResults.subscriptionsUnsupported;
                    client.logEvent(EventLogs.build(9, 2, responseCode));
                } else if ((flowParams.accountId != null || flowParams.profileId != null
                        || (String) ((UpdateParams) flowParams.updateParams).externalTransactionId != null
                        || ((UpdateParams) flowParams.updateParams).replacementMode != 0
                        || flowParams.packageNameSet || flowParams.offerPersonalized) && !client.extraParamsSupported) {
                    v_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    responseCode = StoreResults.extraParamsUnsupported;
                    client.logEvent(EventLogs.build(18, 2, responseCode));
                } else if (arrayList.size() > 1 && !client.multiItemSupported) {
                    v_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    responseCode = StoreResults.multiItemUnsupported;
                    client.logEvent(EventLogs.build(19, 2, responseCode));
                } else if (!productParams.isEmpty() && !client.productDetailsSupported) {
                    v_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    responseCode = StoreResults.productDetailsUnsupported;
                    client.logEvent(EventLogs.build(20, 2, responseCode));
                } else {
                    Future future;
                    int fallbackCode;
                    // With extra-params support, the request carries a Bundle of extras through
                    // ExtraBuyIntentTask. Without it, only the id and type go through
                    // BuyIntentTask.
                    if (client.extraParamsSupported) {
                        boolean pendingPurchases = client.pendingPurchasesEnabled;
                        client.settings.getClass();

                        client.settings.getClass();
                        boolean alternativeBilling = client.alternativeBillingEnabled;
                        String libraryVersion = client.libraryVersion;
                        // The library version is always sent, and each following key is added only
                        // when its value is set. With the defaults built above, only the
                        // pending-purchase and alternative-billing flags can join it before the
                        // product lists.
                        Bundle buyIntentExtraParams = new Bundle();
                        buyIntentExtraParams.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = ((UpdateParams) flowParams.updateParams).replacementMode;
                        if (prorationMode != 0) {
                            buyIntentExtraParams.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.accountId)) {
                            buyIntentExtraParams.putString("accountId", flowParams.accountId);
                        }
                        if (!TextUtils.isEmpty(flowParams.profileId)) {
                            buyIntentExtraParams.putString("obfuscatedProfileId", flowParams.profileId);
                        }
                        if (flowParams.offerPersonalized) {
                            buyIntentExtraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            buyIntentExtraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.updateParams).oldPurchaseToken)) {
                            buyIntentExtraParams.putString("oldSkuPurchaseToken", (String) ((UpdateParams) flowParams.updateParams).oldPurchaseToken);
                        }

                        if (!TextUtils.isEmpty(null)) {
                            buyIntentExtraParams.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.updateParams).externalTransactionId)) {
                            buyIntentExtraParams.putString("originalExternalTransactionId", (String) ((UpdateParams) flowParams.updateParams).externalTransactionId);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            buyIntentExtraParams.putString("paymentsPurchaseParams", null);
                        }
                        if (pendingPurchases) {
                            buyIntentExtraParams.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBilling) {
                            buyIntentExtraParams.putBoolean("enableAlternativeBilling", true);
                        }

                        if (!arrayList.isEmpty()) {
                            ArrayList<String> arrayList2 = new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            Iterator<String> detailsIterator = arrayList.iterator();
                            if (detailsIterator.hasNext()) {
                                iu.u(detailsIterator.next());
                                throw null;
                            }
                            if (!arrayList2.isEmpty()) {
                                buyIntentExtraParams.putStringArrayList("skuDetailsTokens", arrayList2);
                            }
                            if (arrayList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(arrayList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(arrayList.size() - 1);
                                for (int i = 1; i < arrayList.size(); i++) {
                                    iu.u(arrayList.get(1));
                                    throw null;
                                }
                                buyIntentExtraParams.putStringArrayList("additionalSkus", additionalSkus);
                                buyIntentExtraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            // For one product, additionalSkus gets capacity 0 and stays empty.
                            // SKU_OFFER_ID_TOKEN_LIST is always put; skuDetailsTokens and
                            // SKU_SERIALIZED_DOCID_LIST are put only when the product has a
                            // non-empty details token or doc id.
                            ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);

                            ArrayList<String> listDetailsTokens = new ArrayList<>();

                            ArrayList<String> docIds = new ArrayList<>();
                            ArrayList<String> offerTokens = new ArrayList<>();

                            for (int index = 0; index < productParams.size(); index++) {
                                ProductParams info = (ProductParams) productParams.get(index);
                                ProductInfo productDetails2 = info.product;

                                if (!productDetails2.detailsToken.isEmpty()) {
                                    listDetailsTokens.add(productDetails2.detailsToken);
                                }

                                // An offer token is added for every item, even one without a
                                // token, so the list follows the product order.
                                offerTokens.add(info.offerToken);

                                String docId = productDetails2.serializedDocId;
                                if (!TextUtils.isEmpty(docId)) {
                                    docIds.add(docId);
                                }

                                // The first item travels as the main product id and type, so only
                                // items after it become additional SKUs.
                                if (index > 0) {
                                    additionalSkus.add(((ProductParams) productParams.get(index)).product.productId);
                                    additionalSkuTypes.add(((ProductParams) productParams.get(index)).product.productType);
                                }
                            }
                            buyIntentExtraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);

                            if (!listDetailsTokens.isEmpty()) {
                                buyIntentExtraParams.putStringArrayList("skuDetailsTokens", listDetailsTokens);
                            }
                            if (!docIds.isEmpty()) {
                                buyIntentExtraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                            }
                            if (!additionalSkus.isEmpty()) {
                                buyIntentExtraParams.putStringArrayList("additionalSkus", additionalSkus);
                                buyIntentExtraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }

                        // The product branch always adds the offer-token list, so a client without
                        // offerTokensSupported fails here with code 21. Unlike the earlier checks,
                        // this one reports and returns by itself.
                        if (buyIntentExtraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                            responseCode = StoreResults.offerTokensUnsupported;
                            client.logEvent(EventLogs.build(21, 2, responseCode));
                            client.reportResult(responseCode);
                            return;
                        }
                        boolean hasPackageName = false;
                        // A non-empty packageName is forwarded as skuPackageName and feeds the API
                        // version choice below.
                        if (!TextUtils.isEmpty(productDetailsParams.product.json.optString("packageName"))) {
                            buyIntentExtraParams.putString("skuPackageName", productDetailsParams.product.json.optString("packageName"));
                            hasPackageName = true;
                        }

                        if (!TextUtils.isEmpty(null)) {
                            buyIntentExtraParams.putString("accountName", null);
                        }

                        // When this activity was started with a PROXY_PACKAGE extra, that name and
                        // its installed versionName are forwarded. A package that is not installed
                        // sends "package not found", and a null intent is only logged without
                        // stopping the launch.
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                            v_2.e("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                            buyIntentExtraParams.putString("proxyPackage", stringExtra);
                            try {
                                buyIntentExtraParams.putString("proxyPackageVersion", client.appContext.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                            } catch (PackageManager.NameNotFoundException unused) {
                                buyIntentExtraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }

                        // Takes the first case that applies: 17 with product-details support and a
                        // product list, else 15 with package-name support and a forwarded package
                        // name, else 9 with pending purchases, else 6. The one-product list here
                        // has already passed the product-details check, so it gets 17.
                        int apiVersion = client.productDetailsSupported && !productParams.isEmpty() ? 17 : client.packageNameSupported && hasPackageName ? 15 : client.pendingPurchasesEnabled ? 9 : 6;
                        ExtraBuyIntentTask buyIntentTask = new ExtraBuyIntentTask(client, apiVersion, productId, type, flowParams, buyIntentExtraParams);
                        // Both task kinds are submitted with a 5000 ms limit. A null future is
                        // reported as unavailable with code 25.
                        future = client.submit(buyIntentTask, 5000L, null, client.uiHandler);
                        fallbackCode = 78;
                    } else {
                        future = client.submit(new BuyIntentTask(client, productId, type, 2), 5000L, null, client.uiHandler);
                        fallbackCode = 80;
                    }
                    try {
                        if (future == null) {
                            StoreResult unavailable = StoreResults.unavailable;
                            client.logEvent(EventLogs.build(25, 2, unavailable));
                            client.reportResult(unavailable);
                            return;
                        }
                        // Blocks the calling thread for up to 5000 ms. A timeout or cancellation
                        // becomes timedOut with code 4, and any other exception becomes
                        // unavailable with code 5; each is reported before returning.
                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int resultCode = v_2.a("BillingClient", buyIntentBundle);
                        String debugMessage = v_2.c("BillingClient", buyIntentBundle);
                        // A non-zero code builds a failure from the reply's message and code. It
                        // logs code 23 when a bundle came back, or the branch's fallback (78 with
                        // extras, 80 without) when the bundle is null.
                        if (resultCode != 0) {
                            v_2.e("BillingClient", "Unable to buy item, Error response code: " + resultCode);
                            StoreResult failure = StoreResults.of(debugMessage, resultCode);
                            client.logEvent(EventLogs.build(buyIntentBundle != null ? 23 : fallbackCode, 2, failure));
                            client.reportResult(failure);
                            return;
                        }
                        // On success, the PendingIntent under BUY_INTENT is handed to
                        // ProxyBillingActivity, started from this activity, and nothing is passed
                        // to reportResult.
                        Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                        intent2.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent2);
                    } catch (TimeoutException | CancellationException timeout) {
                        v_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeout);
                        StoreResult timedOut = StoreResults.timedOut;
                        client.logEvent(EventLogs.build(4, 2, timedOut));
                        client.reportResult(timedOut);
                        return;
                    } catch (Exception failure) {
                        v_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", failure);
                        StoreResult unavailable = StoreResults.unavailable;
                        client.logEvent(EventLogs.build(5, 2, unavailable));
                        client.reportResult(unavailable);
                        return;
                    }
                    StoreResult success = StoreResults.ok;
                    return;
                }
            }
            // Reached by each failure found before a request is sent, after that failure has
            // logged its own event.
            client.reportResult(responseCode);
        } else {
            client.logEvent(EventLogs.build(12, 2, StoreResults.notConnected));
        }
    }
}
