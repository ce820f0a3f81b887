package app.speedtest.ui;

/**
 * Holds two strings; the no-argument constructor leaves both null.
 */
public final class ValuePair {
    public String first;
    public String second;

    public ValuePair() {
    }

    public ValuePair(String str1, String str2) {
        this.second = str2;
        this.first = str1;
    }
}
