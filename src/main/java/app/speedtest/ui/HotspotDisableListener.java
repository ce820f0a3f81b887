/*
 * A click handler that turns the hotspot off, through NetworkHelper on API 26 and later and
 * through HotspotHelper.disableWifiAp below that. It shows the "Turn Off" toast on both paths.
 */
package app.speedtest.ui;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.jallelor.speedtest.N_Hotspot;

public final class HotspotDisableListener implements View.OnClickListener {
    public final N_Hotspot hotspot;
    public final HotspotHelper helper;

    public HotspotDisableListener(N_Hotspot hotspot, HotspotHelper helper) {
        this.hotspot = hotspot;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            NetworkHelper.disableHotspot(this.hotspot);
        } else {
            this.helper.disableWifiAp();
        }

        Toast.makeText(this.hotspot, "Turn Off", Toast.LENGTH_SHORT).show();
    }
}
