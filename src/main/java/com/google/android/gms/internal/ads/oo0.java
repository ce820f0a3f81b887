/*
 * Builds a new no0 on each b() call from four held sources: a builder, capture info, a geolocator
 * and a report. c0.k0_2.m is applied to the capture info and to the report before they are used.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements rb2 {
    public final zb2 a;
    public final zb2 b;
    public final zb2 c;
    public final zb2 d;

    /**
     * The second and fourth arguments must really be kn0 and jn0, because b() casts them and reads
     * their fields directly.
     */
    public oo0(zb2 builderProvider, kn0 captureProvider, zb2 geolocatorProvider, jn0 reportProvider) {
        this.a = builderProvider;
        this.b = captureProvider;
        this.c = geolocatorProvider;
        this.d = reportProvider;
    }

    @Override
    public final Object b() {
        xr0 resultBuilder = (xr0) this.a.b();
        yq0 captureInfo = (yq0) ((kn0) this.b).a.s;
        c0.k0_2.m(captureInfo);
        yc0 geolocator = (yc0) this.c.b();
        fn0 geolocationReport = (fn0) ((jn0) this.d).a.b();
        c0.k0_2.m(geolocationReport);
        return new no0(resultBuilder, captureInfo, geolocator, geolocationReport);
    }
}
