package app.speedtest.ui;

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
	public final RelativeLayout layout;

	public HotspotToggleListener(N_Hotspot hotspot, ImageView imageView, RelativeLayout relativeLayout) {
		this.hotspot = hotspot;
		this.icon = imageView;
		this.layout = relativeLayout;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		View layoutView = this.layout;

		// Checking enables the hotspot, tints the icon cl12, stores std_a as 1 and shows the
		// layout.
		if(isChecked) {
			NetworkHelper.enableHotspot(this.hotspot);

			this.icon.setColorFilter(this.hotspot.getResources().getColor(R.color.cl12));
			int stateFlag = AppConstants.stateFlag;

			// commit() writes synchronously, so std_a is saved before the method returns.
			SharedPreferences.Editor editor = this.hotspot.getSharedPreferences("ConnectInfo_clone", 0).edit();
			editor.putInt("std_a", 1);
			editor.commit();

			layoutView.setVisibility(0);
		} else {
			// Below API 23, unchecking changes nothing: hotspot, icon, stored flag and layout all
			// stay as they were.
			if (Build.VERSION.SDK_INT >= 23) {
				NetworkHelper.disableHotspot(this.hotspot);

				this.icon.setColorFilter(this.hotspot.getResources().getColor(R.color.cl1));
				int stateFlag = AppConstants.stateFlag;

				SharedPreferences.Editor editor = this.hotspot.getSharedPreferences("ConnectInfo_clone", 0).edit();
				editor.putInt("std_a", 0);
				editor.commit();

				layoutView.setVisibility(8);
			}
		}
	}
}
