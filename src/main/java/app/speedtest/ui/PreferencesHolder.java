/*
 * Opens the shared preferences file that the screens read for Premium and isRemoveAd, and creates
 * one editor for it when the holder is built.
 */
package app.speedtest.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file every screen reads for Premium and isRemoveAd, with its editor.
 */
public final class PreferencesHolder {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public PreferencesHolder(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The name matches the one the activities pass to
        // getSharedPreferences, so all of them read the same values.
        sharedPreferences = context.getSharedPreferences("Online 4G internet speed meter", 0);
        // Edits made through this editor are not written until apply or commit is called on it.
        editor = sharedPreferences.edit();
    }
}
