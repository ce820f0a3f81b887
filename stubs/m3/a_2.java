// Stand-in for the native template style holder (background drawable).
package m3;

import android.graphics.drawable.Drawable;

public class a_2 {
    public Drawable a;
}
