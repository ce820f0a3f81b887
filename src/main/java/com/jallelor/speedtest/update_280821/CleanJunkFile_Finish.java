/*
 * Shows the outcome of a junk cleanup. It reads the size strings that cleanSelectedFiles put under
 * "str_cache" and "str_apk" into two labels and loads a banner ad. Both the home icon and Back
 * open MainActivity.
 */
package com.jallelor.speedtest.update_280821;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.jallelor.speedtest.MainActivity;
import com.jallelor.speedtest.R;

public class CleanJunkFile_Finish extends AppCompatActivity {

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_junk_file__finish);
        ImageView homeBtn = findViewById(R.id.imageView18);
        homeBtn.setOnClickListener(v -> onHomeClicked(CleanJunkFile_Finish.this));

        Bundle extras = getIntent().getExtras();
        String strCache = "";
        String strApk = "";
        // Without extras both labels stay empty; an empty string means that category was not
        // cleaned.
        if (extras != null) {
            strCache = extras.getString("str_cache");
            strApk = extras.getString("str_apk");
        }
        TextView txtCacheResult = findViewById(R.id.textView29);
        txtCacheResult.setText(strCache);


        TextView txtApkResult = findViewById(R.id.textView293);
        txtApkResult.setText(strApk);

        //***************************************[ADS]***************************************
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
     * Static entry used by the home icon; it delegates to returnToMain.
     */
    public static void onHomeClicked(CleanJunkFile_Finish activity) {
        activity.returnToMain();
    }
    public final void returnToMain() {
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity instead of closing this screen, matching the home icon.
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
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
