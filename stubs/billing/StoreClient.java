// Stands in for Play Billing's client (also k2.b_2). The store's service is looked for and, when
// absent (as here), setup reports billing unavailable; every request then answers without purchases
// or products. A purchase reaches the app only through updatesBridge.updatesReceiver.
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.play_billing.l_2;
import com.google.android.gms.internal.play_billing.v_2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import k2.a0_2;
import k2.b0_2;
import k2.c_2;
import k2.f_2;
import k2.g_2;
import k2.h_2;
import k2.i_2;
import k2.o;

import requests.RequestParams;
import support.ClientConfig;

public final class StoreClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int q;
    public final String libraryVersion = "7.0.0";
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final UpdatesBridge updatesBridge;
    public final Context appContext;
    public final ClientConfig settings;
    public o x;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean pendingPurchasesEnabled;
    public boolean offerTokensSupported;
    public boolean packageNameSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean alternativeBillingEnabled;
    private ExecutorService executor;

    public StoreClient(ClientConfig settings, Context context, PurchasesUpdatedListener listener) {
        this.settings = settings;
        appContext = context.getApplicationContext();
        updatesBridge = new UpdatesBridge(listener);
    }

    public boolean isReady() {
        return q == 2;
    }

    public void logEvent(String event) {
        Log.v("BillingClient", event);
    }

    public void reportResult(StoreResult result) {
        uiHandler.post(() -> updatesBridge.updatesReceiver.a(result, null));
    }

    public Handler P() {
        return Looper.myLooper() == null ? uiHandler : new Handler(Looper.myLooper());
    }

    public StoreResult R() {
        return q == 0 || q == 3 ? StoreResults.unavailable : StoreResults.c;
    }

    /** Runs task in the background; after 95% of timeoutMs an unfinished task is cancelled and onTimeout runs. */
    public Future submit(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        try {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95));
            return future;
        } catch (Exception e) {
            v_2.f("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /**
     * Play Billing answers a call made while connecting, or after the client is closed, with an
     * error. This stub only short-cuts the ready state and otherwise tries to bind again.
     */
    public void startConnection(c_2 listener) {
        if (isReady()) {
            listener.a(StoreResults.i);
            return;
        }
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> services = appContext.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty() && services.get(0).serviceInfo != null) {
            q = 1;
            x = new o(this, listener);
            intent.setComponent(new ComponentName(services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name));
            intent.putExtra("playBillingLibraryVersion", libraryVersion);
            if (appContext.bindService(intent, x, Context.BIND_AUTO_CREATE)) {
                return;
            }
            q = 0;
        }
        v_2.d("BillingClient", "Billing service unavailable on device.");
        logEvent(EventLogs.build(41, 6, StoreResults.c));
        listener.a(StoreResults.c);
    }

    public void queryPurchases(RequestParams params, PurchasesResponseListener listener) {
        // Play Billing also rejects an empty product type before querying; this stub has no such
        // check.
        if (!isReady()) {
            logEvent(EventLogs.build(2, 9, StoreResults.unavailable));
            listener.a(StoreResults.unavailable, l_2.u);
        } else if (submit(new k2.l_2(this, params.productType, listener), 30000L, new g_2(this, 0, listener), P()) == null) {
            listener.a(R(), l_2.u);
        }
    }

    public void queryProductDetails(f_2 params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            logEvent(EventLogs.build(2, 7, StoreResults.unavailable));
            listener.a(StoreResults.unavailable, l_2.u);
        } else if (submit(new h_2(this, params, listener), 30000L, new i_2(this, 0, listener), P()) == null) {
            listener.a(R(), l_2.u);
        }
    }

    public void acknowledge(RequestParams params, AcknowledgePurchaseResponseListener listener) {
        // Play Billing rejects an empty purchase token here; this stub does not check it.
        if (!isReady()) {
            logEvent(EventLogs.build(2, 3, StoreResults.unavailable));
            listener.a(StoreResults.unavailable);
        } else if (submit(new a0_2(this, params, listener), 30000L, new b0_2(this, 0, listener), P()) == null) {
            listener.a(R());
        }
    }

    /** Hands purchase updates to the listener given at construction. */
    public static final class UpdatesBridge {
        public final PurchasesUpdatedListener updatesReceiver;

        UpdatesBridge(PurchasesUpdatedListener updatesReceiver) {
            this.updatesReceiver = updatesReceiver;
        }
    }
}
