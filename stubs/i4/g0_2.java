// Stand-in for Mobile Ads' native ad loader builder binder: keeps the listener and options.
package i4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.vw;
import com.google.android.gms.internal.ads.wm;

public class g0_2 {
    public vw listener;
    public wm options;

    public void t4(vw listener) throws RemoteException {
        this.listener = listener;
    }

    public void H1(wm options) throws RemoteException {
        this.options = options;
    }
}
