/*
 * A mutable pair of two strings; the no-argument constructor leaves both null.
 */
package app.speedtest.ui;

public final class NamePair {
    public String first;
    public String second;

    public NamePair() {
    }

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
