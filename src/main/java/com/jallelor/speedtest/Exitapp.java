/*
 * Exit screen: one text view opens the app's store listing, while the other text view and the Back
 * key close the app. It also reads the saved ad settings to decide whether to load a native ad or
 * hide its template.
 */
package com.jallelor.speedtest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.google.android.ads.nativetemplates.TemplateView;

public class Exitapp extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exitapp);
        findViewById(R.id.textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the store page through whichever app handles a VIEW intent for this web
                // URL.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.jallelor.speedtest"));
                Exitapp.this.startActivity(intent);
            }
        });
        findViewById(R.id.textView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // finishAffinity() finishes this activity and the ones below it in the task that
                // share its affinity, then System.exit(0) ends the whole process.
                Exitapp.this.finishAffinity();
                System.exit(0);
            }
        });
        // The callback exits the same way as the textView4 button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                Exitapp.this.finishAffinity();
                System.exit(0);
            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("Online 4G internet speed meter", 0);
        sharedPreferences.edit();
        // Ads are handled only when Premium is 0, which is also its value when the key is unset;
        // with any other value neither branch runs and the template keeps its layout visibility.
        if (sharedPreferences.getInt("Premium", 0) == 0) {
            if (!sharedPreferences.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
                // Returning here skips the line below, so the template stays visible to show the
                // loaded native ad.
                return;
            }
            Log.d("RemoveAds", "Remove ads On");
            ((TemplateView) findViewById(R.id.my_template)).setVisibility(View.GONE);
        }
    }
}
