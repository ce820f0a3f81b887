// Stands in for Play Billing's internal regular immutable list; u is the empty one.
package com.google.android.gms.internal.play_billing;

public final class l_2<E> extends g_2<E> {
    public static final l_2 u = new l_2(new Object[0]);

    l_2(Object[] items) {
        super(items);
    }
}
