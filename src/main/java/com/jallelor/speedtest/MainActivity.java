/*
 * Serves as the app's home screen: nine feature tiles each store a destination Intent in
 * targetIntent and request the two location permissions, and onRequestPermissionsResult starts
 * that Intent once the first permission is granted. A Handler-driven poller refreshes a network
 * icon and label every second from onCreate until onDestroy removes it. onCreate also builds the
 * StoreClient and connects it through initBillingClient, whose listener queries the "remove_ads"
 * in-app product, while onResume queries owned in-app purchases on every return to the foreground.
 * acknowledgePurchase and launchBillingFlow are public entry points to the same client, and the
 * "isRemoveAd" preference decides whether ads and the blinking promo image appear.
 */
package com.jallelor.speedtest;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.dk;
import com.google.android.gms.internal.play_billing.v_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k2.a0_2;

import listeners.OwnedPurchasesListener;
import listeners.PurchaseUpdateHandler;

import lists.FixedList;
import lists.Lists;

import org.json.JSONObject;

import requests.RequestParams;

import support.ClientConfig;

import updates.UpdateParams;

import app.speedtest.ui.AppConstants;
import app.speedtest.ui.PreferencesHolder;
import app.speedtest.ui.ProductDetailsResultListener;
import app.speedtest.ui.PurchaseClickListener;
import app.speedtest.ui.PurchaseResultHandler;

import billing.BuyIntentTask;
import billing.EventLogs;
import billing.ExtraBuyIntentTask;
import billing.FlowParams;
import billing.ProductInfo;
import billing.ProductParams;
import billing.StoreClient;
import billing.StoreResult;
import billing.StoreResults;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Holds this activity and is assigned in onCreate before initBillingClient runs. The billing
     * listener inside initBillingClient reads activity.billingClient through it, and
     * launchBillingFlow uses it as the Context and starter for ProxyBillingActivity. It stays null
     * until onCreate runs.
     */
    public MainActivity activity;
    public StoreClient billingClient;
    /**
     * Raw list created in onCreate just before initBillingClient runs, because the connection
     * listener can fire synchronously inside that call and clears this list on its fallback paths.
     */
    public ArrayList productDetailsList;
    /**
     * Created first in onCreate, since the "isRemoveAd" flag is read from its sharedPreferences
     * field later in the same method.
     */
    public PreferencesHolder prefsHelper;
    /**
     * Promo image that blinks while ads are shown and, when tapped, opens the purchase flow
     * through PurchaseClickListener.
     */
    public ImageView adImageView;
    /**
     * Starts false and is rewritten only by a permission result with request code 200, so a result
     * with any other code reuses the last stored value.
     */
    public boolean permissionGranted = false;
    /**
     * Requested together under code 200. Only grantResults[0], the coarse-location entry, decides
     * permissionGranted, so granting coarse location while refusing fine location still counts as
     * granted.
     */
    public final String[] locationPermissions = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    public MainActivity() {
    }

    /**
     * Destination screen chosen by the most recent tile tap; each tap overwrites it, and it is
     * started only from a permission callback, never directly by the tap.
     */
    public Intent targetIntent = null;

    // --- Handler polling ---
    public ImageView networkIcon;
    /**
     * Label beside networkIcon. Each poll sets it to the SSID, the mobile subtype name or "No
     * Connection !".
     */
    public TextView networkText;
    /**
     * Created in onCreate on the UI thread before the first poll, because networkPoller's finally
     * block posts back onto it.
     */
    public Handler handler;
    public static final int defaultValue = 0;
        /**
         * Delay in milliseconds between polls, so the status refreshes about once per second.
         */
        public final long pollIntervalMs = 1000;
        /**
         * The repost sits in finally, so polling keeps going every pollIntervalMs even if
         * updateNetworkStatus throws, until onDestroy removes it.
         */
        public final Runnable networkPoller = new Runnable() {
            @Override
            public void run() {
                try {
                    updateNetworkStatus();
                } finally {
                    handler.postDelayed(this, pollIntervalMs);
                }
            }
        };
    
    

    /**
     * Wires up the screen in an order that later steps depend on: preferences before the ad check,
     * activity and productDetailsList before initBillingClient, and networkIcon, networkText and
     * handler before the first poll.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefsHelper = new PreferencesHolder(MainActivity.this);

        // This tile and the eight below it differ only in the destination class. None of them
        // starts its screen directly; the launch waits for onRequestPermissionsResult after the
        // location permission request.
        findViewById(R.id.textView40).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();  
                        targetIntent = new Intent(context, N_SpeedTest.class);
                        requestLocationPermission();
                    }
                }
        );


        findViewById(R.id.re_internetstatus1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();  
                        targetIntent = new Intent(context, N_InternetStatus.class);
                        requestLocationPermission();
                    }
                }
        );


        findViewById(R.id.re_signal1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();  
                        targetIntent = new Intent(context, N_ChartSignal.class);
                        requestLocationPermission();
                    }
                }
        );


        findViewById(R.id.re_hotspot1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();  
                        targetIntent = new Intent(context, N_Hotspot.class);
                        requestLocationPermission();
                    }
                }
        );


        findViewById(R.id.re_whoisconnect1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();  
                        targetIntent = new Intent(context, N_WhoisConnect.class);
                        requestLocationPermission();
                    }
                }
        );


        findViewById(R.id.re_ping1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();  
                        targetIntent = new Intent(context, N_Pingcmd.class);
                        requestLocationPermission();
                    }
                }
        );


        findViewById(R.id.re_historyconnected).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();  
                        targetIntent = new Intent(context, N_History_Connected.class);
                        requestLocationPermission();
                    }
                }
        );


        findViewById(R.id.re_wifiscanner1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();  
                        targetIntent = new Intent(context, N_WifiScanner.class);
                        requestLocationPermission();
                    }
                }
        );


        findViewById(R.id.re_changedns1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();  
                        targetIntent = new Intent(context, N_DNSChanger.class);
                        requestLocationPermission();
                    }
                }
        );


        // The help icon opens Main_Help at once, without going through the permission request.
        findViewById(R.id.imageView40).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getApplicationContext(), Main_Help.class));
                    }
                });

        // Looked up before the isRemoveAd branch, which sets its visibility in both cases.
        adImageView = findViewById(R.id.imageView2);

        activity = this;
        productDetailsList = new ArrayList<>();

        // The config, a PurchaseUpdateHandler bound to this activity and the activity itself go
        // into StoreClient. The client is only constructed here and is connected by
        // initBillingClient below.
        ClientConfig clientParams = new ClientConfig(8);
        PurchaseUpdateHandler purchasesUpdatedListener = new PurchaseUpdateHandler(this);
        billingClient = new StoreClient(clientParams, this, purchasesUpdatedListener);

        // Within this class the connection is started only here, so onResume and the purchase
        // methods work with whatever connection state this call produced.
        initBillingClient();

        // A missing key defaults to false, so a fresh install shows ads until the preference is
        // set to true.
        boolean isRemoveAd = prefsHelper.sharedPreferences.getBoolean("isRemoveAd", false);
        if (!isRemoveAd) {
            adImageView.setVisibility(View.VISIBLE);
            // Alpha animates from 0.2 to 1.0 over 500 ms and repeats forever with the default
            // restart mode, so the image drops back to 20% opacity every half second and fades in
            // again.
            AlphaAnimation blinkAnim = new AlphaAnimation(0.2f, 1.0f);
            blinkAnim.setDuration(500);
            blinkAnim.setRepeatCount(AlphaAnimation.INFINITE);
            blinkAnim.setFillAfter(true);
            adImageView.startAnimation(blinkAnim);

            // Ad SDK setup and the native ad load happen only on this branch; with ads removed
            // neither call is made.
            AdHelper.initAds(this);
            AdHelper.loadNativeAd(this);
        } else {
            // The promo image and the native ad template are both hidden, so no ad space remains
            // on screen.
            adImageView.setVisibility(View.GONE);
            TemplateView templateView = findViewById(R.id.my_template);
            templateView.setVisibility(View.GONE);
        }

        // Attached in both branches. A GONE view cannot receive taps, so the listener only matters
        // while ads are shown.
        adImageView.setOnClickListener(new PurchaseClickListener(this));


        // --- Initialize handler polling ---
                networkIcon = findViewById(R.id.imageView);
                // Both views must be assigned before the first poll, because updateNetworkStatus
                // writes to them.
                networkText = findViewById(R.id.textView4);
                handler = new Handler();
                // The direct call performs the first update synchronously inside onCreate and
                // schedules the next one pollIntervalMs later.
                networkPoller.run(); // bắt đầu polling
            }

    /**
     * Runs on every return to the foreground and asks the client for owned "inapp" purchases,
     * reporting to an OwnedPurchasesListener bound to this activity. Each of the three fallback
     * branches hands that listener a result together with the same l_2.u value. When submit
     * returns a non-null Future, nothing further is passed to the listener in this method.
     */
    @Override
    public final void onResume() {
        super.onResume();

        StoreClient billingClient = this.billingClient;
        OwnedPurchasesListener productDetailsResponseListener = new OwnedPurchasesListener(this);

        // When isReady is false, the fixed result unavailable is reported instead of querying.
        if (!billingClient.isReady()) {
            // Event code 2 pairs with StoreResults.unavailable for the not-ready case here and in
            // initBillingClient, acknowledgePurchase and launchBillingFlow.
            billingClient.logEvent(EventLogs.build(2, 9, StoreResults.unavailable));
            com.google.android.gms.internal.play_billing.e_2 emptyList = com.google.android.gms.internal.play_billing.g_2.r;
            productDetailsResponseListener.a(StoreResults.unavailable, com.google.android.gms.internal.play_billing.l_2.u);
        } else if (TextUtils.isEmpty("inapp")) {
            v_2.e("BillingClient", "Please provide a valid product type.");
            StoreResult invalidTypeResult = StoreResults.e;
            billingClient.logEvent(EventLogs.build(50, 9, invalidTypeResult));
            com.google.android.gms.internal.play_billing.e_2 emptyList = com.google.android.gms.internal.play_billing.g_2.r;
            productDetailsResponseListener.a(invalidTypeResult, com.google.android.gms.internal.play_billing.l_2.u);
        } else if (billingClient.submit(new k2.l_2(billingClient, "inapp", productDetailsResponseListener), 30000L, new k2.g_2(billingClient, 0, productDetailsResponseListener), billingClient.P()) == null) {
            StoreResult billingResult = billingClient.R();
            billingClient.logEvent(EventLogs.build(25, 9, billingResult));
            com.google.android.gms.internal.play_billing.e_2 emptyList = com.google.android.gms.internal.play_billing.g_2.r;
            productDetailsResponseListener.a(billingResult, com.google.android.gms.internal.play_billing.l_2.u);
        }
    }

    /**
     * Stops the network poller, so it no longer runs once the screen is gone.
     */
    @Override
    public final void onDestroy() {
        handler.removeCallbacks(networkPoller);
        super.onDestroy();
    }
    /**
     * Connects billingClient to the Play Store billing service and then, through the listener
     * defined first, queries details for the "remove_ads" in-app product. The listener is invoked
     * synchronously on every early return below, so productDetailsList must already exist before
     * this is called. On a successful bind the method returns without invoking the listener.
     */
    public final void initBillingClient() {
        k2.c_2 listener = new k2.c_2() {
            @Override
            public void a(StoreResult billingResult) {
                // Only a result whose a field is 0 starts the product query. Any other result
                // returns without touching productDetailsList.
                if (billingResult.a == 0) {
                    k2.f_2.b_2.a_2 productBuilder = new k2.f_2.b_2.a_2();
                    productBuilder.a = "remove_ads";
                    productBuilder.b = "inapp";

                    // With a single fixed product, the list is never empty and types ends with at
                    // most one entry, so the two throws below cannot fire for this input.
                    FixedList originalList = Lists.of(new k2.f_2.b_2(productBuilder));

                    k2.f_2.a_2 productDetailsParams = new k2.f_2.a_2();
                    if (originalList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    // Collects each distinct product type except "play_pass_subs". Example: types
                    // "inapp" and "subs" give a size of 2 and throw, while "inapp" with
                    // "play_pass_subs" gives a size of 1 and passes.
                    HashSet<String> types = new HashSet<>();
                    x6.a_2 listIterator = originalList.listIterator(0);
                    while (listIterator.hasNext()) {
                        k2.f_2.b_2 product = (k2.f_2.b_2) listIterator.next();
                        if (!"play_pass_subs".equals(product.b)) {
                            types.add(product.b);
                        }
                    }
                    if (types.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    productDetailsParams.a = com.google.android.gms.internal.play_billing.g_2.q(originalList);
                    k2.f_2 queryProductDetailsParams = new k2.f_2(productDetailsParams);

                    StoreClient billingClient = activity.billingClient;
                    ProductDetailsResultListener productDetailsListener = new ProductDetailsResultListener(activity);
                    ArrayList products;
                    // The three fallback branches each end with an empty products list, so on any
                    // of them productDetailsList ends up cleared.
                    if (!billingClient.isReady()) {
                        billingClient.logEvent(EventLogs.build(2, 7, StoreResults.unavailable));
                        products = new ArrayList<>();
                    } else if (!billingClient.productDetailsSupported) {
                        v_2.e("BillingClient", "Querying product details is not supported.");
                        billingClient.logEvent(EventLogs.build(20, 7, StoreResults.productDetailsUnsupported));
                        products = new ArrayList<>();
                    } else {
                        // A non-null return from submit ends this path early. productDetailsList is
                        // left untouched here and is filled only by ProductDetailsResultListener.
                        if (billingClient.submit(new k2.h_2(billingClient, queryProductDetailsParams, productDetailsListener), 30000L, new k2.i_2(billingClient, 0, productDetailsListener), billingClient.P()) != null) {
                            return;
                        }
                        billingClient.logEvent(EventLogs.build(25, 7, billingClient.R()));
                        products = new ArrayList<>();
                    }

                    // Clearing before addAll keeps entries from an earlier connection from piling
                    // up in the list.
                    productDetailsList.clear();
                    productDetailsList.addAll(products);
                }
            }

        };
        // Checks run in a fixed order. An already ready client answers at once with
        // StoreResults.i, a client with q equal to 1 or 3 is rejected, and only then does a new
        // bind begin.
        StoreClient billingClient2 = this.billingClient;
        if (billingClient2.isReady()) {
            v_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient2.logEvent(EventLogs.b(6));
            listener.a(StoreResults.i);
            return;
        }
        // q is set to 1 just below, before binding. A second call while that bind is pending
        // therefore gets StoreResults.d and event 37 instead of binding twice.
        if (billingClient2.q == 1) {
            v_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            StoreResult billingResult = StoreResults.d;
            billingClient2.logEvent(EventLogs.build(37, 6, billingResult));
            listener.a(billingResult);
            return;
        }
        // A q of 3 is refused with StoreResults.unavailable and event 38; nothing in this method
        // sets q to 3.
        if (billingClient2.q == 3) {
            v_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            StoreResult billingResult = StoreResults.unavailable;
            billingClient2.logEvent(EventLogs.build(38, 6, billingResult));
            listener.a(billingResult);
            return;
        }
        // Every failure path below puts q back to 0, so a later call can start a fresh bind; only
        // a successful bindService leaves it at 1.
        billingClient2.q = 1;
        v_2.d("BillingClient", "Starting in-app billing setup.");
        // The connection object receives the listener and must exist before bindService below,
        // which is given x.
        billingClient2.x = new k2.o(billingClient2, listener);
        // The Intent names the billing bind action and is restricted to the Play Store package, so
        // only a service published by that package can match.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Flags 0 requests no extra matching options. A null or empty result means no matching
        // service is installed.
        List<ResolveInfo> list = billingClient2.appContext.getPackageManager().queryIntentServices(intent, 0);
        if (list == null || list.isEmpty()) {
            billingClient2.q = 0;
            v_2.d("BillingClient", "Billing service unavailable on device.");
            // Each failure reports StoreResults.c with its own event code: 41 when no service is
            // found, 1 when there is no serviceInfo, 39 when the bind is refused, and 40 for the
            // wrong package or a missing class name.
            StoreResult unavailable = StoreResults.c;
            billingClient2.logEvent(EventLogs.build(41, 6, unavailable));
            listener.a(unavailable);
            return;
        }
        // Only the first match is used, even if several services resolve.
        ServiceInfo serviceInfo = list.get(0).serviceInfo;
        if (serviceInfo == null) {
            billingClient2.q = 0;
            v_2.d("BillingClient", "Billing service unavailable on device.");
            StoreResult unavailable = StoreResults.c;
            billingClient2.logEvent(EventLogs.build(1, 6, unavailable));
            listener.a(unavailable);
            return;
        }
        String packageName = serviceInfo.packageName;
        String className = serviceInfo.name;
        // The match must come from exactly "com.android.vending" and name a class; anything else
        // falls through to event 40 at the end.
        if ("com.android.vending".equals(packageName) && className != null) {
            ComponentName component = new ComponentName(packageName, className);
            // Copying keeps the original implicit Intent unchanged, while the copy becomes
            // explicit through the component.
            Intent secondIntent = new Intent(intent);
            secondIntent.setComponent(component);
            secondIntent.putExtra("playBillingLibraryVersion", billingClient2.libraryVersion);
            // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns without calling
            // listener, so no result comes out of this method on that path.
            if (billingClient2.appContext.bindService(secondIntent, billingClient2.x, 1)) {
                v_2.d("BillingClient", "Service was bonded successfully.");
                return;
            }
            v_2.e("BillingClient", "Connection to Billing service is blocked.");
            billingClient2.q = 0;
            v_2.d("BillingClient", "Billing service unavailable on device.");
            StoreResult unavailable = StoreResults.c;
            billingClient2.logEvent(EventLogs.build(39, 6, unavailable));
            listener.a(unavailable);
            return;
        }
        v_2.e("BillingClient", "The device doesn't have valid Play Store.");
        billingClient2.q = 0;
        v_2.d("BillingClient", "Billing service unavailable on device.");
        StoreResult unavailable = StoreResults.c;
        billingClient2.logEvent(EventLogs.build(40, 6, unavailable));
        listener.a(unavailable);
    }

    /**
     * Acts only when the purchase JSON has "acknowledged" explicitly set to false. A missing key
     * defaults to true, so such a purchase is skipped. The result of every branch goes to a
     * PurchaseResultHandler bound to this activity.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        if (!purchase.c.optBoolean("acknowledged", true)) {
            StoreClient billingClient = this.billingClient;
            JSONObject jsonObject = purchase.c;
            // Prefers "token" and falls back to "purchaseToken". If both are missing, optString
            // yields "", which the isEmpty check below reports as StoreResults.g with event 26.
            String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            } else {
                RequestParams params = new RequestParams();
                params.purchaseToken = purchaseToken;
                PurchaseResultHandler listener = new PurchaseResultHandler(this);
                // The checks run in order: client ready, token non-empty, pending purchases
                // enabled. Only after all three pass is the request submitted.
                if (!billingClient.isReady()) {
                    billingClient.logEvent(EventLogs.build(2, 3, StoreResults.unavailable));
                    listener.a(StoreResults.unavailable);
                } else if (TextUtils.isEmpty(params.purchaseToken)) {
                    v_2.e("BillingClient", "Please provide a valid purchase token.");
                    StoreResult queryPurchaseHistoryResult = StoreResults.g;
                    billingClient.logEvent(EventLogs.build(26, 3, queryPurchaseHistoryResult));
                    listener.a(queryPurchaseHistoryResult);

                } else if (!billingClient.pendingPurchasesEnabled) {
                    StoreResult queryPurchaseHistoryResult = StoreResults.b;
                    billingClient.logEvent(EventLogs.build(27, 3, queryPurchaseHistoryResult));
                    listener.a(queryPurchaseHistoryResult);

                } else {
                    // submit takes the request task, a 30000 ms timeout, a second task built with
                    // 0 and the listener, and P(). Only a null return is handled here, with R()
                    // reported under event 25.
                    if (billingClient.submit(new a0_2(billingClient, params, listener), 30000L, new k2.b0_2(billingClient, 0, listener), billingClient.P()) == null) {
                        StoreResult billingResult = billingClient.R();
                        billingClient.logEvent(EventLogs.build(25, 3, billingResult));
                        listener.a(billingResult);

                    }
                }
            }
        }
    }




    /**
     * Builds launch parameters for exactly one product and starts the purchase screen through
     * ProxyBillingActivity. Failures are reported through logEvent and, apart from the check at
     * 517, through reportResult.
     */
    public final void launchBillingFlow(ProductInfo productDetails) {

        dk productDetailsParamsBuilder = new dk(3, false);
        productDetailsParamsBuilder.q = productDetails;
        // An offer token is copied only when getOneTimeOffer() and its token are both non-null. The subscription
        // check below relies on this.
        if (productDetails.getOneTimeOffer() != null) {
            productDetails.getOneTimeOffer().getClass();
            String offerToken = productDetails.getOneTimeOffer().token;
            if (offerToken != null) {
                productDetailsParamsBuilder.r = offerToken;
            }
        }

        if (productDetailsParamsBuilder.q == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // Products with non-null subscriptionOffers need an offer token. In-app products may
        // leave r null.
        if (productDetailsParamsBuilder.q.subscriptionOffers != null && productDetailsParamsBuilder.r == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // A one-element list, so the multi-product checks below only compare the first product
        // with itself.
        FixedList productDetailsParamsList = Lists.of(new ProductParams(productDetailsParamsBuilder));

        ArrayList<ProductParams> paramsList = new ArrayList(productDetailsParamsList);

        boolean hasProducts = !paramsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        // The first entry is the reference for the product type and package name checks below.
        ProductParams productDetailsParamsList2 = paramsList.get(0);

        for (int i = 0; i < paramsList.size(); i++) {
            ProductParams params = paramsList.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                ProductInfo details = params.product;
                if (!details.productType.equals(productDetailsParamsList2.product.productType) && !details.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        // optString returns "" for a missing packageName, so two products that both lack the field
        // compare equal. The comparison is skipped when either side is "play_pass_subs".
        String firstPackageName = productDetailsParamsList2.product.json.optString("packageName");
        for (ProductParams params : paramsList) {
            if (!productDetailsParamsList2.product.productType.equals("play_pass_subs") && !params.product.productType.equals("play_pass_subs")
                    && !firstPackageName.equals(params.product.json.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }

        FlowParams billingFlowParams = new FlowParams();

        // packageNameSet is true only when the first product carries a non-empty packageName.
        billingFlowParams.packageNameSet = hasProducts && !paramsList.get(0).product.json.optString("packageName").isEmpty();

        // The flow is built with fixed defaults: no account or profile id, no old purchase or
        // external transaction, replacement mode 0, no SkuDetails and no personalized offer.
        billingFlowParams.accountId = null;
        billingFlowParams.profileId = null;
        boolean hasOldSkuInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSkuInfo && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        UpdateParams updateParams = new UpdateParams();
        updateParams.oldPurchaseToken = null;
        updateParams.replacementMode = 0;
        updateParams.externalTransactionId = null;
        billingFlowParams.updateParams = updateParams;
        billingFlowParams.skuDetailsList = new ArrayList();
        billingFlowParams.offerPersonalized = false;
        // Only this list carries the product; skuDetailsList stays empty.
        billingFlowParams.productParamsList = com.google.android.gms.internal.play_billing.g_2.q(paramsList);
        FlowParams billingFlowParams2 = billingFlowParams;
        StoreClient billingClient = this.billingClient;
        Activity activity = this.activity;
        // This check only logs through logEvent and returns. Unlike the checks below, it never calls
        // reportResult.
        if (billingClient.updatesBridge == null || billingClient.updatesBridge.updatesReceiver == null) {
            billingClient.logEvent(EventLogs.build(12, 2, StoreResults.notConnected));
            return;
        }
        if (!billingClient.isReady()) {
            StoreResult billingResult = StoreResults.unavailable;
            billingClient.logEvent(EventLogs.build(2, 2, billingResult));
            billingClient.reportResult(billingResult);
            return;
        }
        ArrayList list = new ArrayList();
        list.addAll(billingFlowParams2.skuDetailsList);
        com.google.android.gms.internal.play_billing.g_2 productParams = billingFlowParams2.productParamsList;
        Iterator it2 = list.iterator();
        // skuDetailsList was set to a new empty ArrayList above and never filled, so skuDetails is null here
        // and the ProductDetails path below is always the one taken.
        SkuDetails skuDetails = (SkuDetails) (it2.hasNext() ? it2.next() : null);
        Iterator it3 = productParams.iterator();
        ProductParams productDetailsParams = (ProductParams) (it3.hasNext() ? it3.next() : null);
        if (skuDetails != null) {
            throw null;
        }
        // The id and type of the first product are what both buy-intent tasks receive below.
        String productId = productDetailsParams.product.productId;
        String productType2 = productDetailsParams.product.productType;
        // Example: a "subs" product on a client without subscriptionsSupported stops with
        // subscriptionsUnsupported and event 9, while an "inapp" product passes this check.
        if (productType2.equals("subs") && !billingClient.subscriptionsSupported) {
            v_2.e("BillingClient", "Current client doesn't support subscriptions.");
            StoreResult billingResult2 = StoreResults.subscriptionsUnsupported;
            billingClient.logEvent(EventLogs.build(9, 2, billingResult2));
            billingClient.reportResult(billingResult2);
            return;
        }
        UpdateParams subscriptionUpdateParams = billingFlowParams2.updateParams;
        boolean hasExtraParams = true;
        // With the values set above, only packageNameSet can make this true. Example: a first
        // product with packageName "com.x" sets it, so hasExtraParams = true and client support flag
        // extraParamsSupported is required.
        if (billingFlowParams2.accountId == null && billingFlowParams2.profileId == null && subscriptionUpdateParams.externalTransactionId == null && subscriptionUpdateParams.replacementMode == 0 && !billingFlowParams2.packageNameSet && !billingFlowParams2.offerPersonalized) {
            hasExtraParams = false;
        }
        if (hasExtraParams && !billingClient.extraParamsSupported) {
            v_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
            StoreResult billingResult3 = StoreResults.extraParamsUnsupported;
            billingClient.logEvent(EventLogs.build(18, 2, billingResult3));
            billingClient.reportResult(billingResult3);
            return;
        }
        if (list.size() > 1 && !billingClient.multiItemSupported) {
            v_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
            StoreResult billingResult4 = StoreResults.multiItemUnsupported;
            billingClient.logEvent(EventLogs.build(19, 2, billingResult4));
            billingClient.reportResult(billingResult4);
            return;
        }
        // productParams holds one product here, so the flow needs productDetailsSupported; without
        // it, event 20 is logged and productDetailsUnsupported is reported.
        if (!productParams.isEmpty() && !billingClient.productDetailsSupported) {
            v_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            StoreResult billingResult5 = StoreResults.productDetailsUnsupported;
            billingClient.logEvent(EventLogs.build(20, 2, billingResult5));
            billingClient.reportResult(billingResult5);
            return;
        }
        Future future;
        // Code reported when the buy intent comes back with an error and no bundle
        int failureCode;
        // A client with extraParamsSupported sends a detailed Bundle through ExtraBuyIntentTask.
        // Otherwise BuyIntentTask gets only the id and type, and failureCode records which path
        // ran.
        if (billingClient.extraParamsSupported) {
            boolean pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled;
            billingClient.settings.getClass();
            billingClient.settings.getClass();
            boolean alternativeBillingEnabled = billingClient.alternativeBillingEnabled;
            String libraryVersion = billingClient.libraryVersion;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", libraryVersion);
            int i = billingFlowParams2.updateParams.replacementMode;
            if (i != 0) {
                bundle.putInt("prorationMode", i);
            }
            if (!TextUtils.isEmpty(billingFlowParams2.accountId)) {
                bundle.putString("accountId", billingFlowParams2.accountId);
            }
            if (!TextUtils.isEmpty(billingFlowParams2.profileId)) {
                bundle.putString("obfuscatedProfileId", billingFlowParams2.profileId);
            }
            if (billingFlowParams2.offerPersonalized) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty(billingFlowParams2.updateParams.oldPurchaseToken)) {
                bundle.putString("oldSkuPurchaseToken", billingFlowParams2.updateParams.oldPurchaseToken);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty(billingFlowParams2.updateParams.externalTransactionId)) {
                bundle.putString("originalExternalTransactionId", billingFlowParams2.updateParams.externalTransactionId);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }
            if (pendingPurchasesEnabled) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if (alternativeBillingEnabled) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }
            // list copies the empty skuDetailsList, so the else branch below is the one that
            // builds the product keys.
            if (!list.isEmpty()) {
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                Iterator it4 = list.iterator();
                while (it4.hasNext()) {
                    ((SkuDetails) it4.next()).getClass();
                    throw null;
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (list.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(list.size() - 1);
                    ArrayList<String> productIdsList = new ArrayList<>(list.size() - 1);
                    for (int i2 = 1; i2 < list.size(); i2++) {
                        ((SkuDetails) list.get(i2)).getClass();
                        throw null;
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", productIdsList);
                }
            } else {
                // An empty productParams would make the capacity -1 and the ArrayList constructor
                // would throw. paramsList was checked as non-empty before it was turned into g_2.
                ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                ArrayList<String> productIdsList = new ArrayList<>(productParams.size() - 1);
                // For each product, offerIds collects non-empty detailsToken values and
                // serializedDocIds collects non-empty document ids. offerTokens gets one entry per
                // product even when the token is null, keeping it index-aligned with the products.
                // Example: one in-app product without an offer token yields offerTokens = [null].
                ArrayList<String> offerIds = new ArrayList<>();
                ArrayList<String> offerTokens = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();
                for (int i3 = 0; i3 < productParams.size(); i3++) {
                    ProductParams productDetailsParams2 = (ProductParams) productParams.get(i3);
                    ProductInfo productDetails3 = productDetailsParams2.product;
                    if (!productDetails3.detailsToken.isEmpty()) {
                        offerIds.add(productDetails3.detailsToken);
                    }
                    offerTokens.add(productDetailsParams2.offerToken);
                    if (!TextUtils.isEmpty(productDetails3.serializedDocId)) {
                        serializedDocIds.add(productDetails3.serializedDocId);
                    }
                    // Products after the first go into additionalSkus, and their types go into
                    // productIdsList. With the single product here both stay empty, and their keys
                    // are omitted.
                    if (i3 > 0) {
                        additionalSkus.add(((ProductParams) productParams.get(i3)).product.productId);
                        productIdsList.add(((ProductParams) productParams.get(i3)).product.productType);
                    }
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                if (!offerIds.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", offerIds);
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", productIdsList);
                }
            }
            // On the ProductDetails path this key is always present, so a client with
            // offerTokensSupported false always stops here with result offerTokensUnsupported.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                StoreResult billingResult6 = StoreResults.offerTokensUnsupported;
                billingClient.logEvent(EventLogs.build(21, 2, billingResult6));
                billingClient.reportResult(billingResult6);
                return;
            }
            if (skuDetails != null) {
                throw null;
            }
            boolean hasSkuPackageName;
            // hasSkuPackageName feeds the request version choice below: it selects 15 when the
            // product-details condition does not hold but the package name is present.
            if (!TextUtils.isEmpty(productDetailsParams.product.json.optString("packageName"))) {
                bundle.putString("skuPackageName", productDetailsParams.product.json.optString("packageName"));
                hasSkuPackageName = true;
            } else {
                hasSkuPackageName = false;
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            // getIntent returns the Intent that started this activity. A PROXY_PACKAGE extra there
            // is forwarded together with the proxy app's versionName, or with "package not found"
            // when that app is not installed. A null Intent skips this step and the launch
            // continues.
            Intent intent = activity.getIntent();
            if (intent == null) {
                v_2.e("BillingClient", "Activity's intent is null.");
            } else {
                boolean isEmpty = TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"));
                if (!isEmpty) {
                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", proxyPackage);
                    try {
                        bundle.putString("proxyPackageVersion", billingClient.appContext.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
            }
            // The request version comes from the first matching capability. Example:
            // productDetailsSupported with at least one product gives 17; else packageNameSupported
            // and a package name give 15; otherwise pendingPurchasesEnabled decides between 9 and 6.
            int requestVersion = billingClient.productDetailsSupported && !productParams.isEmpty() ? 17
                    : billingClient.packageNameSupported && hasSkuPackageName ? 15
                    : billingClient.pendingPurchasesEnabled ? 9 : 6;
            // Both tasks get a 5000 ms timeout and uiHandler, and the returned Future is awaited
            // below.
            future = billingClient.submit(new ExtraBuyIntentTask(billingClient, requestVersion, productId, productType2, billingFlowParams2, bundle), 5000L, null, billingClient.uiHandler);
            failureCode = 78;
        } else {
            future = billingClient.submit(new BuyIntentTask(billingClient, productId, productType2, 2), 5000L, null, billingClient.uiHandler);
            failureCode = 80;
        }

        StoreResult errorResult;
        int errorCode;
        try {
            // A null Future reports StoreResults.unavailable with event 25 and skips the wait.
            if (future == null) {
                StoreResult billingResult7 = StoreResults.unavailable;
                billingClient.logEvent(EventLogs.build(25, 2, billingResult7));
                billingClient.reportResult(billingResult7);
                return;
            }
            // Blocks the calling thread for up to 5000 ms. A timeout or cancellation lands in the
            // first catch below.
            Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = v_2.a("BillingClient", result);
            String debugMessage = v_2.c("BillingClient", result);
            if (responseCode != 0) {
                v_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                StoreResult billingResult8 = StoreResults.of(debugMessage, responseCode);
                // A returned bundle with a nonzero code logs event 23. If the bundle is null and
                // the code is nonzero, failureCode is logged instead: 78 after ExtraBuyIntentTask,
                // 80 after BuyIntentTask.
                billingClient.logEvent(EventLogs.build(result != null ? 23 : failureCode, 2, billingResult8));
                billingClient.reportResult(billingResult8);
                return;
            }
            // On success the PendingIntent stored under "BUY_INTENT" is passed to
            // ProxyBillingActivity, and the method returns without calling reportResult.
            Intent purchaseIntent = new Intent(activity, ProxyBillingActivity.class);
            purchaseIntent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
            activity.startActivity(purchaseIntent);
            StoreResult okResult = StoreResults.ok;
            return;
        } catch (TimeoutException | CancellationException e) {
            v_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
            errorResult = StoreResults.timedOut;
            errorCode = 4;
        } catch (Exception e) {
            v_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
            errorResult = StoreResults.unavailable;
            errorCode = 5;
        }
        billingClient.logEvent(EventLogs.build(errorCode, 2, errorResult));
        billingClient.reportResult(errorResult);
    }

    /**
     * super is not called, so back does not close this screen; it opens Exitapp instead.
     */
    @Override
    public final void onBackPressed(){
        Context context = getApplicationContext();
        startActivity(new Intent(context, Exitapp.class));
    }

    /**
     * Handles only STORAGE_PERMISSION_CODE, and only on API 30 (R) or later; on older versions the
     * result is ignored. When all-files access is granted it opens targetIntent and swallows any
     * launch failure; otherwise it shows a toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Kiểm tra requestCode của yêu cầu cấp quyền
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // Kiểm tra xem người dùng đã cấp quyền truy cập lưu trữ
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // Người dùng đã cấp quyền, mở màn hình đã chọn
                    if (targetIntent != null) {
                        try {
                            startActivity(targetIntent);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                } else {
                    // Người dùng không cấp quyền lưu trỡ
                    Toast.makeText(MainActivity.this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Mã yêu cầu cấp quyền truy cập lưu trữ
    private static final int STORAGE_PERMISSION_CODE = 2296;

    /**
     * permissionGranted is recomputed only for code 200, but the toast-or-launch choice below runs
     * for every request code, using whatever value permissionGranted last held.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // An empty grantResults, as delivered when the request is interrupted, counts as not
            // granted.
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        if(permissionGranted == false ){
            Toast.makeText(MainActivity.this, "Allow permission access!", Toast.LENGTH_SHORT).show();
        }else{
            // targetIntent stays null until a tile is tapped. A failing startActivity is
            // swallowed, so the home screen stays open.
            if (targetIntent != null) {
                try {
                    startActivity(targetIntent);
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }
    /**
     * Code 200 ties the request to onRequestPermissionsResult. The result arrives there later, so
     * targetIntent must be set before this call, as every tile does.
     */
    public final void requestLocationPermission(){
        /* ask for permission */
        ActivityCompat.requestPermissions(this, locationPermissions, 200);
    }

    // ---------------- Network Info Functions -----------------

    public final void updateNetworkStatus() {
        // Any exception, including a failure inside the two helpers, is swallowed so that one bad
        // poll leaves the last display in place; the poller reposts regardless.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network and leads to the "No Connection
            // !" branch.
            boolean isConnected = ni != null && ni.isConnected();
            if (isConnected) {
                // Only TYPE_WIFI takes the Wi-Fi branch. Any other connected type is shown with
                // the mobile subtype name and icon.
                int netType = AppConstants.getNetworkType(getApplicationContext());
                if (netType == ConnectivityManager.TYPE_WIFI) {
                    updateWifiInfo();
                } else {
                    updateMobileNetworkIcon();
                }
            } else {
                networkIcon.setImageDrawable(getResources().getDrawable(R.drawable.i_nullcon));
                networkText.setText("No Connection !");
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Has no catch of its own, so exceptions reach the catch in updateNetworkStatus, its only
     * caller in this class. The subtype name goes straight to the label, for example "LTE".
     */
    public final void updateMobileNetworkIcon() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        networkText.setText(activeNetwork.getSubtypeName());
        Drawable icon = getResources().getDrawable(R.drawable.i_3g);
        // A second lookup of the active network supplies the numeric subtype used in the mapping
        // below.
        int subtype = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getSubtype();
        // Map the mobile network subtype to its generation ("0" when unknown)
        String generation;
        // Example: LTE gives "4" and the i_4g icon, and NR gives "5". An unmapped subtype gives
        // "0", which keeps the i_3g icon set before the mapping.
        if (subtype != TelephonyManager.NETWORK_TYPE_NR) {
            switch (subtype) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    generation = "2";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    generation = "3";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    generation = "4";
                    break;
                default:
                    generation = "0";
                    break;
            }
        } else {
            generation = "5";
        }
        if (generation.equals("2")) {
            icon = getResources().getDrawable(R.drawable.i_2g);
        } else if (generation.equals("3")) {
            icon = getResources().getDrawable(R.drawable.i_3g);
        } else if (generation.equals("4")) {
            icon = getResources().getDrawable(R.drawable.i_4g);
        } else if (generation.equals("5")) {
            icon = getResources().getDrawable(R.drawable.i_5g);
        }
        networkIcon.setImageDrawable(icon);
    }

    /**
     * getSSID normally returns the name in double quotes, and the quotes are shown as they are.
     * The unknown-SSID placeholder contains "ssid" and becomes "Wifi", as does any network whose
     * name contains "SSID" or "ssid", such as "MySSID". Exceptions are swallowed.
     */
    public final void updateWifiInfo() {
        try {
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            String ssidName;
            if (wifiInfo.getSSID().contains("SSID") || wifiInfo.getSSID().contains("ssid")) {
                ssidName = "Wifi";
            } else {
                ssidName = wifiInfo.getSSID();
            }
            networkText.setText(ssidName);
            // The same conn_wifi_1 icon is used whatever the signal strength.
            Drawable wifiIcon = getResources().getDrawable(R.drawable.conn_wifi_1);
            networkIcon.setImageDrawable(wifiIcon);
        } catch (Exception e) {
            // ignore
        }
    }
}
