// Stands in for MPAndroidChart's Utils (dp to pixel conversion).
package chartutils;

import android.content.res.Resources;

public final class ChartUtils {
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
