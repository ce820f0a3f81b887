/*
 * A mutable holder for four strings that are set together by the four-argument constructor; the
 * no-argument constructor leaves all four null.
 */
package app.speedtest.ui;

public final class QuadStringRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;

    public QuadStringRecord() {
    }

    public QuadStringRecord(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
