/*
 * A switch handler that turns the hotspot on or off through NetworkHelper. It keeps the icon tint,
 * the re_ware notice and the std_a value in the ConnectInfo_clone preferences in step with the
 * switch, with 1 for on and 0 for off.
 */
package app.speedtest.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jallelor.speedtest.N_Hotspot;
import com.jallelor.speedtest.R;

public final class HotspotToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final N_Hotspot hotspot;
	public final ImageView icon;
	public final RelativeLayout onNoticeLayout;

	public HotspotToggleListener(N_Hotspot hotspot, ImageView icon, RelativeLayout onNoticeLayout) {
		this.hotspot = hotspot;
		this.icon = icon;
		this.onNoticeLayout = onNoticeLayout;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking enables the hotspot, tints the icon cl12, stores std_a as 1 and shows the
		// re_ware notice.
		if(isChecked) {
			NetworkHelper.enableHotspot(this.hotspot);

			this.icon.setColorFilter(this.hotspot.getResources().getColor(R.color.cl12));

			SharedPreferences.Editor editor = this.hotspot.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE).edit();
			editor.putInt("std_a", 1);
			// commit writes synchronously, so std_a is stored before the notice becomes visible.
			editor.commit();

			this.onNoticeLayout.setVisibility(View.VISIBLE);
		} else {
			// Below API 23, unchecking changes nothing: hotspot, icon, stored flag and notice all
			// stay as they were.
			if (Build.VERSION.SDK_INT >= 23) {
				NetworkHelper.disableHotspot(this.hotspot);

				// cl1 takes the place of the cl12 tint that the checked branch applies.
				this.icon.setColorFilter(this.hotspot.getResources().getColor(R.color.cl1));

				SharedPreferences.Editor editor = this.hotspot.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE).edit();
				editor.putInt("std_a", 0);
				editor.commit();

				// GONE also frees the notice's layout space, not only its pixels.
				this.onNoticeLayout.setVisibility(View.GONE);
			}
		}
	}
}
