/*
 * Answers connectivity questions from the single active network ConnectivityManager reports at
 * call time. A null active network counts as offline and as type -1.
 */
package app.speedtest.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AppConstants {
    /**
     * An active network that is still connecting returns false here, because isConnected must also
     * be true.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 1 for Wi-Fi, 0 for mobile (ConnectivityManager's types), -1 with no network.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
