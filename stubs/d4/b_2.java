// Stand-in for Mobile Ads' background app-open load task; the request gets no answer.
package d4;

import android.content.Context;

public class b_2 implements Runnable {
    public b_2(Context context, b4.e_2 request, a_2.a_3 callback) {
    }

    @Override
    public void run() {
    }
}
