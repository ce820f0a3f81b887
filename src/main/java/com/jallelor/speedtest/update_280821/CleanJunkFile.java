/*
 * Scans storage for junk and lets the user delete it. FileScanTask walks the file system off the
 * main thread. It fills cachePaths with every entry whose lower-cased path contains "cache" (app
 * data directories above API level Q, the external storage root below) and apkPaths with every
 * ".apk" file under external storage. CacheSizeTask then measures one path per run and starts its
 * successor from onPostExecute, first through all cache paths, then through all APK paths,
 * updating totals and labels as it goes. Once both lists are done, the delete button appears if
 * anything was found; tapping it runs a progress popup, then cleanSelectedFiles deletes the
 * checked categories and opens CleanJunkFile_Finish.
 */
package com.jallelor.speedtest.update_280821;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.jallelor.speedtest.MainActivity;
import com.jallelor.speedtest.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CleanJunkFile extends AppCompatActivity {

    public ProgressBar progressBar;
    public RelativeLayout finishLayout;

    /**
     * Running byte totals filled by CacheSizeTask; totalSize always equals cacheSize plus apkSize,
     * since each measured size is added to it and to exactly one of the other two.
     */
    public double totalSize = 0;
    public double cacheSize = 0;
    public double apkSize = 0;

    public TextView deleteButton;
    public TextView pathText;
    public TextView cacheSizeText;
    public TextView apkSizeText;
    public AdView adView;

    /**
     * Absolute paths from FileScanTask: cachePaths may hold files or whole directories, apkPaths
     * only files, and dataDirs the app data directories walked on newer API levels.
     */
    public ArrayList<String> cachePaths;
    public ArrayList<String> apkPaths;
    public ArrayList<String> dataDirs;

    /**
     * Cursor shared by the chain of CacheSizeTask runs: phase 0 walks cachePaths, phase 1 walks
     * apkPaths, and itemIndex is the position in the current list, reset to 0 when phase advances.
     */
    public int itemIndex = 0;
    public int phase = 0;
    /**
     * Next cache path to show in the delete popup; it lives on the activity, so it carries over
     * between popups.
     */
    public int popupIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_junk_file);
        progressBar =  findViewById(R.id.progressBar2);
        finishLayout = findViewById(R.id.re_finish);
        // Both the finish panel and the delete button start hidden; CacheSizeTask shows exactly
        // one of them after the last path is measured.
        finishLayout.setVisibility(View.GONE);
        findViewById(R.id.imageView18).setOnClickListener(v -> returnToMain());

        deleteButton = findViewById(R.id.textView22);
        deleteButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(v -> showDeleteDialog());
        pathText = findViewById(R.id.textView27);
        cacheSizeText = findViewById(R.id.textView29);
        apkSizeText = findViewById(R.id.textView293);
        cachePaths = new ArrayList<>();
        apkPaths = new ArrayList<>();
        dataDirs = new ArrayList<>();
        new FileScanTask().execute();

        adView = new AdView(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The adaptive banner wants its width in dp, so the pixel width is divided by density,
        // e.g. 1080 px at density 2.75 gives 392 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is attached only after an ad loads, replacing whatever re_ads held,
                // so the slot stays empty if no ad arrives.
                RelativeLayout adLayout = findViewById(R.id.re_ads);
                if (adLayout != null) {
                    adLayout.removeAllViews();
                    adLayout.addView(adView);
                }
            }
        });

    }

    /**
     * Picks the 1024-based unit by truncating log base 1024 of the value, then formats with up to
     * two decimals and grouping; e.g. 1536 gives a ratio near 1.06, group 1, "1.5 kB", and 500
     * gives group 0, "500 Bytes". The single space between number and unit is what CacheSizeTask
     * splits on.
     */
    public static String formatSize(double bytes) {
        if (bytes <= 0) return "0 Bytes";

        String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(bytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(bytes / Math.pow(1024, group)) + " " + units[group];
    }


    /**
     * Adds the data directory of each installed app that has a launch intent and a nonzero flags
     * field; a null or empty app list adds nothing.
     */
    public static void collectAppDataDirs(CleanJunkFile activity) {
        PackageManager pm = activity.getPackageManager();

        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        if (apps == null || apps.size() <= 0) return;

        for (ApplicationInfo ai : apps) {
            Intent launchIntent = pm.getLaunchIntentForPackage(ai.packageName);
            if (launchIntent == null || ai.flags == 0) continue;
            try {
                String dataDir = ai.dataDir;
                activity.dataDirs.add(dataDir);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Depth-first walk that records any entry whose full lower-cased path contains "cache" and
     * does not descend into it, so a matching directory is later measured and deleted as a whole.
     * Because the whole path is tested, a start directory whose own path contains "cache" matches
     * all of its children at the first level. An exception, such as a null listing, ends the walk
     * of that directory and keeps paths already added.
     */
    public void collectCacheFiles(File file) {
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File listFile : files) {
                    if (listFile.getPath().toLowerCase().contains("cache")) {
                        cachePaths.add(listFile.getPath());
                    } else {
                        collectCacheFiles(listFile);
                    }
                }
            } else if (file.getPath().toLowerCase().contains("cache")) {
                cachePaths.add(file.getPath());
            }
        } catch (Exception ignored) {

        }
    }


    public class FileScanTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... params) {
            // Above Q the walk covers each launchable app's data directory; on Q and older it
            // covers the whole external storage root.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                collectAppDataDirs(CleanJunkFile.this);
                for (int i = 0; i < dataDirs.size(); i++) {
                    String dataDir = dataDirs.get(i);
                    collectCacheFiles(new File(dataDir));
                }
            } else {
                collectCacheFiles(Environment.getExternalStorageDirectory());
            }

            collectApkFiles(Environment.getExternalStorageDirectory());

            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            // The size pass starts only after both lists are complete, because CacheSizeTask reads
            // them by index.
            new CacheSizeTask().execute();
            super.onPostExecute(result);
        }
    }

    /**
     * Matches ".apk" only as the suffix of the lower-cased path. Only non-directories are
     * recorded.
     */
    public void collectApkFiles(File file) {
        if (file.isDirectory()) {
            // A directory whose listing fails or comes back null is skipped without stopping the
            // walk of its parent.
            try {
                File[] files = file.listFiles();

                for (File listFile : files) {
                    collectApkFiles(listFile);
                }
            } catch (Exception ignored) {

            }
        } else {
            if (file.getPath().toLowerCase().endsWith(".apk")) {
                apkPaths.add(file.getPath());
            }
        }
    }

    /**
     * Measures one path per execution and then starts a fresh instance, since an AsyncTask runs
     * only once; progress lives in the activity fields. sizeArr holds the formatted total split
     * into number and unit.
     */
    public class CacheSizeTask extends AsyncTask<Void, Long, Void> {
        public String[] sizeArr = new String[0];
        public String cachePath = "";
        public String apkPath = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        @SuppressLint("WrongThread")
        public Void doInBackground(Void... params) {

            // With an empty cache list phase 0 still runs once, measures nothing, and the post
            // step moves on to phase 1; an empty APK list likewise ends after one idle run.
            if (phase == 0) {
                if (cachePaths.size() > 0) {
                    cachePath = cachePaths.get(itemIndex);
                    long size = calculateSize(new File(cachePath));
                    cacheSize += size;
                    totalSize += size;
                }
            } else {
                if (apkPaths.size() > 0) {
                    apkPath = apkPaths.get(itemIndex);
                    long size = calculateSize(new File(apkPath));
                    apkSize += size;
                    totalSize += size;
                }
            }
            // When totalSize is 0, sizeArr keeps its empty initial value and onPostExecute does
            // not read it.
            if (totalSize > 0) {
                sizeArr = formatSize(totalSize).split(" ");
            }
            try {
                // The 200 ms pause per path paces the on-screen path display; e.g. 50 cache paths
                // and 10 APKs spend at least 12 seconds in sleeps alone.
                Thread.sleep(200);
            } catch (Exception e) {
            }
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            if (totalSize > 0) {
                TextView resultText = findViewById(R.id.textView23);
                // Index 0 is the number and index 1 the unit, e.g. "1.5" and "kB".
                resultText.setText(sizeArr[0]);
                TextView unitText = findViewById(R.id.textView24);
                unitText.setText(sizeArr[1]);
            } else {
                TextView resultText = findViewById(R.id.textView23);
                resultText.setText("0");
                TextView unitText = findViewById(R.id.textView24);
                unitText.setText("");
            }

            if (phase == 0) {
                cacheSizeText.setText(formatSize(cacheSize));
                pathText.setText(cachePath);
                // Passing the last cache path switches to phase 1 and resets the index; a new task
                // is started either way.
                itemIndex++;
                if (itemIndex >= cachePaths.size()) {
                    phase++;
                    itemIndex = 0;
                }
                new CacheSizeTask().execute();
            } else {
                apkSizeText.setText(formatSize(apkSize));
                pathText.setText(apkPath);
                itemIndex++;
                if (itemIndex < apkPaths.size()) {
                    new CacheSizeTask().execute();
                } else {
                    pathText.setText("");
                    progressBar.setVisibility(View.GONE);
                    // With nothing found the finish panel shows and deletion is not offered;
                    // otherwise only the delete button appears.
                    if (totalSize == 0) {
                        finishLayout.setVisibility(View.VISIBLE);
                        deleteButton.setVisibility(View.GONE);
                    } else {
                        finishLayout.setVisibility(View.GONE);
                        deleteButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Shows each cache path in the popup every 200 ms while the cache checkbox is checked. After the
     * last one, or at once when it is unchecked, it closes the popup and deletes.
     */
    public final void showDeleteDialog() {


        // The popup has a transparent window background so only the inflated layout shows, and it
        // cannot be closed by tapping outside.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View dialogView = inflater.inflate(R.layout.popup_deletefile,null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView popupText = dialogView.findViewById(R.id.textView34);
        //APPS CACHE CLEANER
        final CheckBox cacheCheck = findViewById(R.id.checkBox);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each tick shows the next cache path and reschedules itself; deletion waits for
                // the loop to end, so starting from index 0 with 10 paths it begins about 2.2 s
                // after the tap.
                if (cacheCheck.isChecked() && (cachePaths.size() > 0) && (popupIndex < cachePaths.size())) {
                    popupText.setText(cachePaths.get(popupIndex));
                    popupIndex++;
                    handler.postDelayed(this, 200);
                } else {
                    dialog.dismiss();
                    // Deletion runs on the main thread inside this callback, after the popup is
                    // closed.
                    cleanSelectedFiles(CleanJunkFile.this);
                }
            }
        }, 200);


    }
    //delete folder ,file

    public static boolean deleteRecursively(File path) {
        // Empties a directory first, plain files directly and subdirectories by recursion, because
        // File.delete removes a directory only when it is empty. Failed child deletes are ignored,
        // so a directory left non-empty makes the returned final delete false.
        if (path != null) {
            if (path.isDirectory()) {
                for (File child : path.listFiles()) {
                    if (!child.isDirectory()) {
                        child.delete();
                    } else {
                        deleteRecursively(child);
                    }

                }
            }
        }
        return path.delete();
    }

    /**
     * Deletes every path in each checked category and passes that category's displayed size text
     * to CleanJunkFile_Finish; an unchecked or empty category sends an empty string. The sizes
     * sent are the scanned totals from the labels.
     */
    public static void cleanSelectedFiles(CleanJunkFile activity) {
        String cacheSizeString = "";
        String apkSizeString = "";

        //APPS CACHE CLEANER
        final CheckBox cacheCheck = activity.findViewById(R.id.checkBox);

        //APK FILES CLEANER
        final CheckBox apkCheck = activity.findViewById(R.id.checkBox3);


        if (cacheCheck.isChecked()) {
            if (activity.cachePaths.size() > 0) {
                for (int i = 0; i < activity.cachePaths.size(); i++) {
                    String cachePath = activity.cachePaths.get(i);
                    File file = new File(cachePath);
                    try {
                        // A path that fails or throws is skipped so the remaining paths are still
                        // tried.
                        deleteRecursively(file);
                    } catch (Exception ignored) {
                    }
                }
                cacheSizeString = activity.cacheSizeText.getText().toString();
            }

        }
        if (apkCheck.isChecked()) {
            if (activity.apkPaths.size() > 0) {
                for (int i = 0; i < activity.apkPaths.size(); i++) {
                    String apkPath = activity.apkPaths.get(i);
                    File file = new File(apkPath);
                    try {
                        deleteRecursively(file);
                    } catch (Exception ignored) {
                    }

                }
                apkSizeString = activity.apkSizeText.getText().toString();
            }

        }


        // The extras keys "str_cache" and "str_apk" are the ones CleanJunkFile_Finish reads.
        Intent finishIntent = new Intent(activity.getApplicationContext(), CleanJunkFile_Finish.class);
        finishIntent.putExtra("str_cache", cacheSizeString);
        finishIntent.putExtra("str_apk", apkSizeString);
        activity.startActivity(finishIntent);
    }


    /**
     * Sums file lengths over the whole tree; e.g. a directory with files of 100 and 250 bytes plus
     * a subdirectory holding a 50 byte file gives 400. If listing fails partway, the sum reached
     * so far is returned.
     */
    public long calculateSize(File file) {
        long result = 0;
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File listFile : files) {
                    result += calculateSize(listFile);
                }
            } else {
                result = file.length();
            }

        } catch (Exception ignored) {
        }
        return result;

    }


    public void returnToMain() {
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
    }

    @Override
    public void onBackPressed() {
        // Back is routed to MainActivity instead of popping this screen.
        returnToMain();
    }

    @Override
    public void onDestroy() {
        // Lifecycle calls are forwarded so the banner pauses, resumes and releases its resources
        // with the activity.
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
