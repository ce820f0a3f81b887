// Stands in for the bundled collections library's read-only list iterator.
package x6;

import java.util.Iterator;

public final class a_2<E> implements Iterator<E> {
    private final Object[] items;
    private int next;

    public a_2(Object[] items, int index) {
        this.items = items;
        next = index;
    }

    @Override
    public boolean hasNext() {
        return next < items.length;
    }

    @Override
    public E next() {
        // Past the end this throws ArrayIndexOutOfBoundsException rather than the
        // NoSuchElementException that the library's iterator throws.
        return (E) items[next++];
    }
}
