// Stands in for the bundled collections library's list factory (also x6.c_2).
package lists;

public final class Lists {
    public static FixedList of(Object item) {
        if (item == null) {
            throw new NullPointerException("at index 0");
        }
        return new FixedList(new Object[]{item});
    }
}
