/*
 * Holds one file row for MediaListAdapter. The adapter sums size for the total, shows sizeText and
 * date as given, and sets selected from the row's check box.
 */
package app.tools.common.media;

import android.graphics.Bitmap;

public class MediaItem {
    public String path;
    /** 1 when checked in the list */
    public int selected;
    public Bitmap preview;
    public String name;
    public long size;
    public String sizeText;
    public String date;
}
