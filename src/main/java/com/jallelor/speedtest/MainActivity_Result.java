/*
 * Shows the network name, security type and password parsed from the Wi-Fi QR text received in the
 * "_result" extra, and stores the name and password in public fields as well. The back, copy and
 * connect buttons each get a ResultClickListener for this activity, with codes 0, 1 and 2. Ads
 * load only while "Premium" is 0 and "isRemoveAd" is false; when ads are removed, the native
 * template is hidden.
 */
package com.jallelor.speedtest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import common.ResultClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity_Result extends AppCompatActivity {

    /**
     * Both fields stay empty when the text fails the ";" check below.
     */
    public String ssid = "";
    public String password = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.result);
        this.findViewById(R.id.button_back).setOnClickListener(new ResultClickListener(this, 0));

        // Without extras the text stays empty, so the ";" check below fails and the fields stay
        // blank, as they do when the first ";" lies within the first 7 characters.
        Bundle extras = this.getIntent().getExtras();
        String payload = "";
        if (extras != null) {
            payload = extras.getString("_result");
        }

        final TextView ssidView = this.findViewById(R.id.SSID);
        final TextView passwordView = this.findViewById(R.id.Password);
        final TextView encTypeView = this.findViewById(R.id.EncType);
        // The text must start with a 7-character prefix such as "WIFI:S:" before the name. For
        // "WIFI:S:Home;T:WPA;P:secret;;" the first ";" is at 11. The split drops the trailing
        // empty strings and gives "WIFI:S:Home", "T:WPA" and "P:secret", so the views show "Home",
        // "WPA" and "secret". The parts are read by position, not by their letter.
        if (payload.indexOf(";") >= 7) {
            final String[] parts = payload.split(";");
            final String ssidText = parts[0].substring(7);
            // Open networks or short codes may lack the type or password part, or leave it shorter
            // than its 2-character prefix
            final String encType = parts.length > 1 && parts[1].length() > 1 ? parts[1].substring(2) : "";
            this.ssid = parts[0].substring(7);
            this.password = parts.length > 2 && parts[2].length() > 1 ? parts[2].substring(2) : "";
            ssidView.setText(ssidText);
            passwordView.setText(password);
            encTypeView.setText(encType);
        }
        this.findViewById(R.id.Btn_copy_pass).setOnClickListener(new ResultClickListener(this, 1));
        this.findViewById(R.id.Btn_connect_to_wifi).setOnClickListener(new ResultClickListener(this, 2));

        // Ads are considered only while "Premium" is 0; any other value skips both loading and
        // hiding.
        SharedPreferences sp = getSharedPreferences("Online 4G internet speed meter", 0);
        sp.edit();
        int launch = sp.getInt("Premium", 0);
        if (launch == 0) {
            boolean ads = sp.getBoolean("isRemoveAd", false);
            if (!ads) {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
                AdHelper.loadBannerAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An intent for MainActivity goes to AdHelper.startWithAd before the default back handling
     * closes this screen.
     */
    @Override
    public final void onBackPressed() {

        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        AdHelper.startWithAd(MainActivity_Result.this, mainIntent);

        super.onBackPressed();
    }

}
