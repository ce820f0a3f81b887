/*
 * Drives a paced deletion loop over DuplicateAudio's selectedPaths, using the activity's
 * deleteProgress as the shared cursor. Each run deletes one path and reposts itself 200 ms later
 * until the cursor reaches the end. The last run dismisses the popup and starts a new
 * LoadAudioTask. deleteProgress must be set to the first index before the first post.
 */
package app.tools.common.media;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.TextView;

import com.jallelor.speedtest.update_280821.DuplicateAudio;

import java.io.File;

/**
 * Deletes one selected file per tick, showing its path in the popup; after the last one the
 * popup closes and the list is loaded again.
 */
public class DeleteFilesRunnable implements Runnable {
    public final DuplicateAudio activity;
    public final TextView popupText;
    public final Handler handler;
    public final AlertDialog dialog;

    public DeleteFilesRunnable(DuplicateAudio activity, TextView popupText, Handler handler, AlertDialog dialog) {
        this.activity = activity;
        this.popupText = popupText;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Example: with three paths, runs at cursor 0, 1 and 2 each delete one file, and the
        // fourth run, roughly 600 ms in, closes the popup. An empty list closes it on the first
        // run.
        if (activity.deleteProgress < activity.selectedPaths.size()) {
            String path = activity.selectedPaths.get(activity.deleteProgress);
            popupText.setText(path);
            activity.deleteFile(new File(path));
            // The cursor advances before the repost, so each path is handled once even though the
            // same Runnable object runs again.
            activity.deleteProgress++;
            handler.postDelayed(this, 200);
        } else {
            dialog.dismiss();
            // The reload starts only after the popup is gone, so the new list reflects the
            // deletions.
            activity.new LoadAudioTask().execute();
        }
    }
}
