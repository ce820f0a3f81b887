/*
 * Checks the junk cleaner flow. CleanJunkFile scans for cache files under the app data directory
 * and for .apk files on external storage, shows their sizes, deletes the checked kinds and then
 * starts CleanJunkFile_Finish with the sizes it freed. AsyncTasks run inline, so the scan finishes
 * during activity setup, and idling the main looper delivers what it posts back. scanned() writes
 * a 2048-byte cache file and a 3072-byte apk before the activity is built, because the scan only
 * runs at startup.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallelor.speedtest.update_280821.CleanJunkFile;
import com.jallelor.speedtest.update_280821.CleanJunkFile_Finish;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanerTest {

    /**
     * Creates missing parent directories first so nested paths work, writes the given number of
     * zero bytes and returns the file for later existence checks.
     */
    static File write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Before
    public void runTasksInline() {
        // Runs each AsyncTask directly on the calling thread; @After resets this so the override
        // does not carry over to later tests.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void restoreTasks() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Set by scanned() so a test can check afterwards which files survived deletion.
     */
    private File cached;
    private File apk;

    private CleanJunkFile scanned() throws Exception {
        // The cache file goes under dataDir/cache, which is where the cleaner looks for cache
        // junk.
        File dataDir = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        cached = write(new File(dataDir, "cache/junk.bin"), 2048);
        apk = write(new File(Environment.getExternalStorageDirectory(), "Download/old.apk"), 3072);
        CleanJunkFile a = Robolectric.setupActivity(CleanJunkFile.class);
        // Lets the results that the scan posts to the main thread reach the views before any
        // assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static CleanJunkFile_Finish finishScreen(CleanJunkFile a) {
        // Builds the finish screen from the intent the cleaner actually started, so it receives
        // the same extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(CleanJunkFile_Finish.class, next).setup().get();
    }

    @Test
    public void scanShowsSizesAndDeleteRemovesCheckedKinds() throws Exception {
        CleanJunkFile a = scanned();
        // The total is 2048 + 3072 = 5120 bytes, shown as "5" with the unit "kB" in a separate
        // view; each kind also shows its own size, "2 kB" and "3 kB".
        assertEquals("5", text(a, R.id.textView23));
        assertEquals("kB", text(a, R.id.textView24));
        assertEquals("2 kB", text(a, R.id.textView29));
        assertEquals("3 kB", text(a, R.id.textView293));
        assertEquals(View.VISIBLE, a.findViewById(R.id.textView22).getVisibility());

        a.findViewById(R.id.textView22).performClick();
        // After 200 ms a dialog names the directory being cleaned, here the cache directory that
        // holds junk.bin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView popup = ShadowDialog.getLatestDialog().findViewById(R.id.textView34);
        assertEquals(cached.getParent(), popup.getText().toString());
        // Two more seconds let the deletion run to the end, so both files are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(cached.exists());
        assertFalse(apk.exists());

        CleanJunkFile_Finish done = finishScreen(a);
        assertEquals("2 kB", text(done, R.id.textView29));
        assertEquals("3 kB", text(done, R.id.textView293));
        // Tapping imageView18 on the finish screen leads back to MainActivity.
        done.findViewById(R.id.imageView18).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteWithCacheUncheckedRemovesOnlyApks() throws Exception {
        CleanJunkFile a = scanned();
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(false);
        a.findViewById(R.id.textView22).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the progress dialog has been closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(cached.exists());
        assertFalse(apk.exists());

        CleanJunkFile_Finish done = finishScreen(a);
        // A kind that was not cleaned shows an empty size on the finish screen, not "0 kB".
        assertEquals("", text(done, R.id.textView29));
        assertEquals("3 kB", text(done, R.id.textView293));
    }

    @Test
    public void apkScanTakesOnlyApkNames() throws Exception {
        // notes.apkx and a .txt file inside a directory named my.apk are written first. The apk
        // total stays at 3 kB, so neither of them counts as an apk.
        write(new File(Environment.getExternalStorageDirectory(), "Download/notes.apkx"), 1024);
        write(new File(Environment.getExternalStorageDirectory(), "my.apk/notes.txt"), 1024);
        assertEquals("3 kB", text(scanned(), R.id.textView293));
    }

    @Test
    public void nothingFoundShowsTheFinishPanel() {
        // With no files written the scan finds nothing: the total reads "0", the finish panel is
        // shown at once and the delete button is hidden.
        CleanJunkFile a = Robolectric.setupActivity(CleanJunkFile.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(a, R.id.textView23));
        assertEquals(View.VISIBLE, a.findViewById(R.id.re_finish).getVisibility());
        assertTrue(a.findViewById(R.id.textView22).getVisibility() != View.VISIBLE);
    }
}
