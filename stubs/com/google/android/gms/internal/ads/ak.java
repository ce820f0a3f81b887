// Stand-in for a Mobile Ads feature flag holding its value.
package com.google.android.gms.internal.ads;

public class ak {
    private final Object value;

    public ak(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
