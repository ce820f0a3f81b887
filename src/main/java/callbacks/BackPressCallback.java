/*
 * Handles Back on the store screen by launching MainActivity. The callback is enabled from
 * construction and stays enabled, so it replaces the default back behaviour.
 */
package callbacks;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.jallelor.speedtest.MainActivity;
import com.jallelor.speedtest.MainBuyProduct;

/**
 * Back on the store screen (kind 3 of the merged callback) opens the menu.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainBuyProduct activity;

    public BackPressCallback(MainBuyProduct activity, int kind) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // This does not finish the store screen; it only starts MainActivity on top of it.
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
    }
}
