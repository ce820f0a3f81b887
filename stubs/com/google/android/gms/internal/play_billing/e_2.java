// Stands in for the immutable-collection base of Play Billing's internal lists.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class e_2<E> extends AbstractList<E> {
}
