// Stand-in for Mobile Ads' ad manager binder: keeps the callback and request; no ad ever answers.
package i4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.eg;

public class k0_2 {
    public eg callback;
    public z3_2 request;

    public void R2(eg callback) throws RemoteException {
        this.callback = callback;
    }

    public void i2(z3_2 request) throws RemoteException {
        this.request = request;
    }
}
