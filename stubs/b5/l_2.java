// Stand-in for the Play services precondition check on the main thread.
package b5;

import android.os.Looper;

public class l_2 {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
