// Stands in for Play Billing's internal immutable list (also play_billing.e): q copies a
// collection, r is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

public class g_2<E> extends e_2<E> {
    public static final e_2 r = new g_2(new Object[0]);

    private final Object[] items;

    g_2(Object[] items) {
        this.items = items;
    }

    public static g_2 q(Collection collection) {
        return new g_2(collection.toArray());
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
