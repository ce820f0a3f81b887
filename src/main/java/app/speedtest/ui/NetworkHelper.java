/*
 * Keeps at most one local-only hotspot request in the static field request, and every callback
 * compares itself against that field. enableHotspot starts a request only when none is held.
 * disableHotspot drops the request and closes its reservation if one has arrived. A reservation
 * that arrives after the drop finds itself no longer current and closes at once.
 */
package app.speedtest.ui;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Hotspot on API 26 and up through WifiManager's local-only hotspot. One request is held at a
 * time; a reservation that arrives after the request was dropped is closed at once.
 */
public final class NetworkHelper {
    /**
     * Null means no request is in flight, and that is the only state in which enableHotspot will
     * start one.
     */
    public static Request request;

    public static final class Request extends WifiManager.LocalOnlyHotspotCallback {
        public WifiManager.LocalOnlyHotspotReservation reservation;

        @Override
        public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
            this.reservation = reservation;
            // If disableHotspot ran between the start and this callback, request is null or
            // another Request, so the just-granted reservation is closed instead of being left
            // open.
            if (request != this) {
                reservation.close();
            }
        }

        @Override
        public void onStopped() {
            // Clearing only when still current stops a late callback from an old request from
            // wiping a newer one.
            if (request == this) {
                request = null;
            }
        }

        @Override
        public void onFailed(int reason) {
            // A failure is handled like a stop, so request returns to null and a later
            // enableHotspot can try again.
            onStopped();
        }
    }

    public static void enableHotspot(Context context) {
        if (request == null) {
            request = new Request();
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.startLocalOnlyHotspot(request, null);
        }
    }

    public static void disableHotspot(Context context) {
        // The field is cleared before closing so that an onStarted still pending sees itself as
        // stale. If reservation is still null here, that later onStarted does the closing.
        Request held = request;
        request = null;
        if (held != null && held.reservation != null) {
            held.reservation.close();
        }
    }

    /**
     * Both apply methods only forward, so switching on twice starts one request and switching off
     * twice is harmless.
     */
    public static void applyOnState(Context context) {
        enableHotspot(context);
    }

    public static void applyOffState(Context context) {
        disableHotspot(context);
    }
}
