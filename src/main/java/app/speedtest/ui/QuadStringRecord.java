package app.speedtest.ui;

/**
 * Holds four strings; the no-argument constructor leaves all of them null.
 */
public final class QuadStringRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;

    public QuadStringRecord() {
    }

    public QuadStringRecord(String str1, String str2, String str3, String str4) {
        this.first = str1;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
    }
}
