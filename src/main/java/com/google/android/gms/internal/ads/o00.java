/*
 * Holds a remote ad object built through i4.m_2 from the context and ad unit id, plus a v00 that
 * is passed to it on show. a() asks that object for status info and wraps it in b4.p_2; the info
 * stays null if the object is absent or a RemoteException occurs. c(Activity) sets a listener on
 * v00, hands v00 over, then passes the wrapped activity.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

public final class o00 extends s4.b_2 {
    public final Context b;
    public final f00 a;
    public final v00 c;

    public o00(Context context, String adUnitId) {
        // Only the application context is kept, so the field does not hold the caller's activity.
        this.b = context.getApplicationContext();
        i4.n_2 adsService = i4.p_2.f.b;
        au adInfo = new au();
        // The getClass() call throws NullPointerException if the service field is null.
        adsService.getClass();
        this.a = (f00) new i4.m_2(context, adUnitId, adInfo).d(context, false);
        this.c = new v00();
    }

    @Override
    public final b4.p_2 a() {
        i4.z1_2 statusInfo = null;
        try {
            if (this.a != null) {
                statusInfo = this.a.c();
            }
        } catch (RemoteException e) {
            h30.i("#007 Could not call remote method.", e);
        }
        return new b4.p_2(statusInfo);
    }

    @Override
    public final void c(Activity activity) {
        final androidx.activity.z listener = androidx.activity.z.y;
        this.c.q = listener;
        f00 ad = this.a;
        if (ad != null) {
            try {
                // v00 is handed over before Y receives the activity, so its listener is set first.
                ad.Z3(this.c);
                ad.Y(new h5.b_2<>(activity));
            } catch (RemoteException e) {
                h30.i("#007 Could not call remote method.", e);
            }
        }
    }
}
