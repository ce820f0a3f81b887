/*
 * Lists every audio file that the MediaStore reports on external storage and lets the user delete
 * selected ones. LoadAudioTask runs loadAudioFiles off the main thread behind a progress dialog,
 * building one MediaItem per path with its size and modification date. Then showAudioList binds
 * audioList to a MediaListAdapter that also receives the total-size label. The delete button
 * collects the paths of items whose selected flag is 1, asks for confirmation, then shows a
 * progress popup and posts a DeleteFilesRunnable after 400 ms.
 */
package com.jallelor.speedtest.update_280821;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.tools.common.DialogUtils;
import app.tools.common.media.DeleteFilesRunnable;
import app.tools.common.media.MediaItem;
import app.tools.common.media.MediaListAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.jallelor.speedtest.MainActivity;
import com.jallelor.speedtest.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DuplicateAudio extends AppCompatActivity {
    public TextView emptyHint;
    /**
     * One entry per MediaStore audio row; selected is 0 when loaded, and 1 marks an item for
     * deletion.
     */
    public ArrayList<MediaItem> audioList;
    /**
     * Rebuilt from audioList on every delete tap, so it holds only the current selection.
     */
    public ArrayList<String> selectedPaths;
    public TextView totalSizeText;
    /**
     * Reset to 0 each time a deletion is confirmed, before the runnable is posted.
     */
    public int deleteProgress = 0;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_audio);
        audioList = new ArrayList<>();
        emptyHint = findViewById(R.id.textView67);
        emptyHint.setVisibility(View.GONE);
        selectedPaths = new ArrayList<>();
        totalSizeText = findViewById(R.id.textView65);


        final RelativeLayout deleteButton = findViewById(R.id.re_deltete);
        deleteButton.setOnClickListener(v -> {
            // With no audio loaded or nothing selected, the click falls through to the "No files
            // to delete" toast; the return after showing the dialog keeps the toast from appearing
            // otherwise.
            if (audioList.size() > 0) {
                if (selectedPaths.size() > 0) {
                    selectedPaths.clear();
                }
                for (int i = 0; i < audioList.size(); i++) {
                    if (audioList.get(i).selected == 1) {
                        selectedPaths.add(audioList.get(i).path);
                    }
                }

                if (selectedPaths.size() > 0) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DuplicateAudio.this);
                    // set the dialog title
                    alertDialogBuilder.setTitle("Do you want to delete the file ?");
                    // set the dialog message
                    alertDialogBuilder.setMessage("Deleted files cannot be recovered");
                    alertDialogBuilder.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    deleteProgress = 0;
                                    AlertDialog.Builder builder = new AlertDialog.Builder(DuplicateAudio.this);
                                    LayoutInflater inflater = (LayoutInflater)
                                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                    View dialogView = inflater.inflate(R.layout.popup_deletefile,null);
                                    builder.setView(dialogView);

                                    // The progress popup cannot be closed by an outside tap and
                                    // has a transparent window background; DeleteFilesRunnable
                                    // receives the activity, the popup's text view, the handler
                                    // and the popup.
                                    final AlertDialog deleteDialog = builder.show();
                                    deleteDialog.setCanceledOnTouchOutside(false);
                                    deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    final TextView popupText = dialogView.findViewById(R.id.textView34);

                                    final Handler handler = new Handler();
                                    handler.postDelayed(new DeleteFilesRunnable(DuplicateAudio.this,popupText, handler, deleteDialog), 400);


                                    // The confirmation dialog closes only after the progress popup
                                    // is shown and the runnable posted.
                                    dialog.dismiss();
                                }
                            });
                    alertDialogBuilder.setNegativeButton("NO", (dialog, id) -> dialog.dismiss());
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                    return;
                }
            }
            Toast.makeText(DuplicateAudio.this, "No files to delete", Toast.LENGTH_SHORT).show();
        });

        findViewById(R.id.imageView18).setOnClickListener(v -> returnToMain());
        new LoadAudioTask().execute();

        adView = new AdView(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Banner width is the screen width converted from pixels to dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is attached only after it loads, replacing any previous contents of
                // re_ads.
                RelativeLayout adLayout = findViewById(R.id.re_ads);
                if (adLayout != null) {
                    adLayout.removeAllViews();
                    adLayout.addView(adView);
                }
            }
        });

    }


    /**
     * Clears audioList first so a reload replaces rather than appends. Each row's DATA column
     * gives a path, and size and date are read from the file itself, so a path with no file behind
     * it gets size 0. If the query returns null or any row throws, the exception is swallowed and
     * audioList keeps the rows added before it.
     */
    public void loadAudioFiles() {
        if (audioList.size() > 0) {
            audioList.clear();
        }
        try {

            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Audio.Media.DATA};

            Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.Audio.Media.DATE_TAKEN + " DESC");

            while (cursor.moveToNext()) {
                MediaItem itemAudio = new MediaItem(); //item model class
                String audioPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                File file = new File(audioPath);
                long size = file.length();
                Date lastModDate = new Date(file.lastModified());
                // hh is the 12-hour field and the pattern has no AM/PM marker, so 14:05 prints as
                // 02:05.
                @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm");
                String lastModDateStr = dateFormat.format(lastModDate);
                itemAudio.path = audioPath;
                itemAudio.selected = 0;
                itemAudio.preview = null;
                itemAudio.name = file.getName();
                itemAudio.size = size;
                itemAudio.sizeText = Formatter.formatFileSize(this, size);
                itemAudio.date = lastModDateStr;
                audioList.add(itemAudio);
            }
            cursor.close();
        } catch (Exception ignored) {
        }
    }


    public final void showAudioList() {
        // The ArrayAdapter set first is replaced two lines later; the ListView ends up driven by
        // MediaListAdapter, which also receives totalSizeText.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getApplicationContext(), android.R.layout.activity_list_item, audioList);
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(arrayAdapter);
        BaseAdapter adapter = new MediaListAdapter(this.getApplicationContext(), audioList, totalSizeText);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes the file if it exists, then broadcasts a media scan of its path so the MediaStore
     * entry is refreshed. The delete result is not checked before broadcasting, and errors are
     * swallowed.
     */
    public void deleteFile(File file) {
        try {
            if (file.exists()) {
                file.delete();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception ignored) {
        }
    }

    public class LoadAudioTask extends AsyncTask<Void, Void, Void> {
        public AlertDialog progressDialog = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the query and dismissed in onPostExecute.
            progressDialog = DialogUtils.showProgressDialog(DuplicateAudio.this);

        }

        @Override
        public Void doInBackground(Void... params) {
            loadAudioFiles();
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            progressDialog.dismiss();
            // An empty list sets the total label to "0 MB" and shows the empty hint; otherwise the
            // list is bound and the hint hidden.
            if (audioList != null && audioList.size() > 0) {
                showAudioList();
                emptyHint.setVisibility(View.GONE);

            } else {
                totalSizeText.setText("0 MB");
                emptyHint.setVisibility(View.VISIBLE);
            }
            super.onPostExecute(result);
        }
    }

    public void returnToMain() {

        // Starts MainActivity without finishing this one; Back takes the same path.
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
    }

    @Override
    public void onBackPressed() {
        returnToMain();
    }

    @Override
    public void onDestroy() {
        // Banner lifecycle follows the activity's destroy, pause and resume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
