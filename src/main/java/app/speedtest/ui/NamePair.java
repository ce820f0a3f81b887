package app.speedtest.ui;

/**
 * Holds two public, mutable strings, both null by default.
 */
public final class NamePair {
    public String first;
    public String second;

    public NamePair() {
    }

    public NamePair(String str1, String str2) {
        this.first = str1;
        this.second = str2;
    }
}
