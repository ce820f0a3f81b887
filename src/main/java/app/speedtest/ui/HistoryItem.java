/*
 * A mutable holder for one saved test. Every field is a String, so HistoryAdapter prints the
 * values exactly as they were stored.
 */
package app.speedtest.ui;

/**
 * One row of tbl_Hist_Connect, with its eight TEXT columns in table order.
 */
public final class HistoryItem {
    public String type;
    public String name;
    public String speed;
    public String download;
    public String upload;
    public String ping;
    public String datetime;
    public String note;
}
