/*
 * When the banner finishes loading, puts it into the activity's re_ads container and replaces
 * whatever that container held. If the activity has no such view, the ad stays unattached.
 */
package app.speedtest.ui;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.jallelor.speedtest.R;

public final class AdViewAttacher extends AdListener {
	public final Activity activity;
	public final BaseAdView adView;

	public AdViewAttacher(Activity activity, BaseAdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public final void onAdLoaded() {
		RelativeLayout adContainer = (RelativeLayout)this.activity.findViewById(R.id.re_ads);
		if (adContainer != null) {
			// Clearing first leaves the banner as the container's only child.
			adContainer.removeAllViews();
			adContainer.addView(this.adView);
		}

	}
}
