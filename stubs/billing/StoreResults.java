// Stands in for Play Billing's fixed results (also com.android.billingclient.api.b_2), with the
// library's response codes.
package billing;

public final class StoreResults {
    public static final StoreResult ok = of("", 0);
    public static final StoreResult b = of("Client does not support acknowledging purchases.", -2);
    public static final StoreResult c = of("Billing service unavailable on device.", 3);
    public static final StoreResult d = of("Client is already in the process of connecting to the billing service.", 5);
    public static final StoreResult e = of("Invalid product type.", 5);
    public static final StoreResult extraParamsUnsupported = of("Client does not support extra params.", -2);
    public static final StoreResult g = of("Invalid purchase token.", 5);
    public static final StoreResult i = of("Service connection is valid.", 0);
    public static final StoreResult unavailable = of("Service connection is disconnected.", -1);
    public static final StoreResult timedOut = of("Timeout communicating with service.", -3);
    public static final StoreResult subscriptionsUnsupported = of("Client does not support subscriptions.", -2);
    public static final StoreResult multiItemUnsupported = of("Client does not support multi-item purchases.", -2);
    public static final StoreResult offerTokensUnsupported = of("Client does not support offer tokens.", -2);
    public static final StoreResult productDetailsUnsupported = of("Client does not support ProductDetails.", -2);
    public static final StoreResult notConnected = of("No purchases-updated listener is set.", 5);

    public static StoreResult of(String debugMessage, int responseCode) {
        return new StoreResult(responseCode, debugMessage);
    }
}
