// Stands in for Play Billing's ProductDetailsParams builder, merged into this ads class name
// (also k2.d_2.a_2.a_3); the two arguments select that role.
package com.google.android.gms.internal.ads;

import billing.ProductInfo;

public final class dk {
    public ProductInfo q;
    public String r;

    public dk(int kind, boolean flag) {
    }
}
