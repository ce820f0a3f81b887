/*
 * Robolectric test of the duplicate-audio screen. It seeds two audio files through the media store
 * and checks the listed total and per-row sizes. It then checks that delete refuses an empty
 * selection and, after the confirm dialog, removes only the ticked file, and that back returns to
 * MainActivity.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.jallelor.speedtest.update_280821.DuplicateAudio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioCleanerTest {

    /**
     * AsyncTask work runs inline on the calling thread, so the file scan and the delete finish
     * inside the test without extra waiting.
     */
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Puts the default executor back so that later tests are not affected.
     */
    @After
    public void restoreTasks() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Inserts a media row under Music/ and reads back the DATA path the media store assigned. It
     * then writes that many bytes there, so the file really exists with a known size.
     */
    private static File addAudio(String name, int bytes) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            return JunkCleanerTest.write(new File(c.getString(0)), bytes);
        }
    }

    @Test
    public void listsAudioAndDeletesOnlyTheSelectedAfterYes() throws Exception {
        File first = addAudio("a.mp3", 1000);
        File second = addAudio("b.mp3", 2000);

        DuplicateAudio a = Robolectric.setupActivity(DuplicateAudio.class);
        shadowOf(Looper.getMainLooper()).idle();
        // 1000 + 2000 bytes give 3.00 kB, so the total is divided by 1000 and shown with two
        // decimals.
        assertEquals("3.00 kB", ((TextView) a.findViewById(R.id.textView65)).getText().toString());
        ListView list = a.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        // Row order is not fixed, so the test takes whichever of the two rows names the second
        // file.
        CheckBox row = (CheckBox) list.getAdapter().getView(0, null, list);
        if (!row.getText().toString().contains(second.getName())) {
            row = (CheckBox) list.getAdapter().getView(1, null, list);
        }
        assertTrue(row.getText().toString().contains(second.getName()));
        assertTrue(row.getText().toString().contains("2.00 kB"));

        // Nothing is ticked yet, so delete only shows a toast.
        a.findViewById(R.id.re_deltete).performClick();
        assertTrue(ShadowToast.showedToast("No files to delete"));

        row.performClick();
        a.findViewById(R.id.re_deltete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Delayed work on the main looper gets two seconds to run before the files are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(first.exists());
        assertFalse(second.exists());
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
