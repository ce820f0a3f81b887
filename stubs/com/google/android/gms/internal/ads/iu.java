// Stands in for the merged helper that takes a SkuDetails entry of a billing flow.
package com.google.android.gms.internal.ads;

import com.android.billingclient.api.SkuDetails;

public final class iu {
    public static void u(Object skuDetails) {
        SkuDetails details = (SkuDetails) skuDetails;
    }
}
