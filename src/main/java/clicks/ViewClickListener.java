/*
 * Handles clicks on the store screen's back control by delegating to the back dispatcher.
 */
package clicks;

import android.view.View;

import com.jallelor.speedtest.MainBuyProduct;

/**
 * The store screen's back button (kind 4 of the merged click handler): it does what Back does.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final MainBuyProduct activity;

    public ViewClickListener(MainBuyProduct activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Going through the dispatcher lets the registered BackPressCallback run, so the click and
        // the Back key behave the same.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
