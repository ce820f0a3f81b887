// Stands in for the immutable list of a bundled collections library (also x6.d_2).
package lists;

import java.util.AbstractCollection;
import java.util.Iterator;

import x6.a_2;

public final class FixedList<E> extends AbstractCollection<E> {
    private final Object[] items;

    FixedList(Object[] items) {
        this.items = items;
    }

    /**
     * The index is not bounds-checked, whereas the library's list iterator throws
     * IndexOutOfBoundsException for a bad one.
     */
    public a_2<E> listIterator(int index) {
        return new a_2<>(items, index);
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public int size() {
        return items.length;
    }
}
