// Stands in for AndroidX ActivityCompat (not served), under the short names the files use:
// c = requestPermissions.
package c0;

import android.app.Activity;

public final class a_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
