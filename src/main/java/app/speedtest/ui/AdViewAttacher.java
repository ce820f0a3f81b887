package app.speedtest.ui;

import android.app.Activity;
import android.widget.RelativeLayout;

import ads.AdEventListener;
import ads.BannerAdView;

import com.jallelor.speedtest.R;

public final class AdViewAttacher extends AdEventListener {
	public final Activity activity;
	public final BannerAdView adView;

	public AdViewAttacher(Activity act, BannerAdView adV) {
		this.activity = act;
		this.adView = adV;
	}

	@Override
	public final void onAdLoaded() {
		// If the current layout has no re_ads container, the loaded banner is not shown.
		RelativeLayout relativeLayout = (RelativeLayout)this.activity.findViewById(R.id.re_ads);
		if (relativeLayout != null) {
			// Clearing first keeps a single banner in the container when loads repeat.
			relativeLayout.removeAllViews();
			relativeLayout.addView(this.adView);
		}

	}
}
