// Stand-in for the Mobile Ads banner view base: a plain, empty container.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
    }
}
