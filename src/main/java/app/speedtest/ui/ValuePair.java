package app.speedtest.ui;

/**
 * Holds two strings; the no-argument constructor leaves both null.
 */
public final class ValuePair {
    public String first;
    public String second;

    public ValuePair() {
    }

    public ValuePair(String first, String second) {
        this.second = second;
        this.first = first;
    }
}
