/*
 * Holds one final reference to a MainActivity, set at construction.
 */
package app.speedtest.ui;

import com.jallelor.speedtest.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
