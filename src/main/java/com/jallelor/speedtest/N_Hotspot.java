/*
 * Hotspot settings screen. onCreate opens the system write-settings screen on API 23+ when that
 * grant is missing, and sends both back actions to MainActivity. It then picks a layout by API
 * level: below 26 the ln_low block, and from 26 a version label plus a switch whose state is
 * restored from the ConnectInfo_clone preferences. Next it fills the SSID and password fields from
 * the access-point configuration and wires the show-password box and the enable and disable
 * buttons, which share one HotspotHelper. Unless premium or ad removal is set, it builds a banner
 * sized to the screen.
 */
package com.jallelor.speedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.scwang.wave.MultiWaveHeader;

import java.lang.reflect.Method;

import app.speedtest.ui.AdViewAttacher;
import app.speedtest.ui.HotspotDisableListener;
import app.speedtest.ui.HotspotEnableListener;
import app.speedtest.ui.HotspotHelper;
import app.speedtest.ui.HotspotToggleListener;
import app.speedtest.ui.NetworkHelper;
import app.speedtest.ui.PasswordVisibilityListener;

public class N_Hotspot extends AppCompatActivity {

    public EditText ssidInput;
    public EditText passwordInput;

    /**
     * Only onRequestPermissionsResult sets this, and it stays false until a grant arrives with
     * request code 200.
     */
    public boolean permissionGranted = false;
    public Button enableButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n__hotspot);

        MultiWaveHeader header = findViewById(R.id.waveHeader);

        if (!header.x) {
            header.x = true;
            header.B = System.currentTimeMillis();
            header.invalidate();
        }

        if (Build.VERSION.SDK_INT >= 23) {
            // When the grant is missing, the settings screen for this package is started and
            // onCreate carries on building the screen without waiting for the user.
            if (!Settings.System.canWrite(getApplicationContext())) {
                Intent goToSettings = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                goToSettings.setData(Uri.parse("package:" + getPackageName()));
                goToSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goToSettings);
            }
        }

        ImageView backButton = findViewById(R.id.imageView17);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(N_Hotspot.this, MainActivity.class);
                startActivity(intent);
            }
        });

        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        dispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(N_Hotspot.this, MainActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout lnlow = findViewById(R.id.ln_low);

        // Below API 26 ln_low is shown and the warning, switch and notice panels are hidden. From
        // 26 up the visibility is reversed, and the version label and hotspot switch are set up.
        if (Build.VERSION.SDK_INT < 26) {
            lnlow.setVisibility(View.VISIBLE);
            RelativeLayout warningLayout = findViewById(R.id.re_waining);
            warningLayout.setVisibility(View.GONE);

            LinearLayout lin = findViewById(R.id.ln_low);
            lin.setVisibility(View.VISIBLE);

            RelativeLayout switchLayout = findViewById(R.id.re_lag26);
            switchLayout.setVisibility(View.GONE);
         RelativeLayout onNoticeLayout = findViewById(R.id.re_ware);
   onNoticeLayout.setVisibility(View.GONE);
        } else {
            lnlow.setVisibility(View.GONE);
            RelativeLayout warningLayout = findViewById(R.id.re_waining);
            warningLayout.setVisibility(View.VISIBLE);
            TextView versionText = findViewById(R.id.textView15);

            String version = "";
            // Maps the running API level to a label for textView15. A level with no case here,
            // such as one newer than TIRAMISU, leaves the label empty.
            switch (Build.VERSION.SDK_INT) {
                case Build.VERSION_CODES.LOLLIPOP:
                    version = "Android Lollipop - 5.0 – 5.0.2";
                    break;

                case Build.VERSION_CODES.LOLLIPOP_MR1:
                    version = "Android Lollipop - 5.1 – 5.1.1";
                    break;

                case Build.VERSION_CODES.M:
                    version = "Android Marshmallow - 6.0 – 6.0.1";
                    break;

                case Build.VERSION_CODES.N:
                    version = "Android Nougat 7.0";
                    break;

                case Build.VERSION_CODES.N_MR1:
                    version = "Android Nougat 7.1 – 7.1.2";
                    break;

                case Build.VERSION_CODES.O:
                    version = "Android Oreo 8.0";
                    break;

                case Build.VERSION_CODES.O_MR1:
                    version = "Android Oreo 8.1";
                    break;

                case Build.VERSION_CODES.P:
                    version = "Android Pie 9.0";
                    break;
                case Build.VERSION_CODES.Q:
                    version = "Android 10 - Quince Tart";
                    break;

                case Build.VERSION_CODES.R:
                    version = "Android 11 - Red Velvet Cake";
                    break;

                case Build.VERSION_CODES.S:
                    version = "Android 12 - Snow Cone";
                    break;
                case Build.VERSION_CODES.S_V2:
                    version = "Android 12L - Snow Cone v2";
                    break;
                case Build.VERSION_CODES.TIRAMISU:
                    version = "Android 13 - Tiramisu";
                    break;

            }
            versionText.setText(version);

            LinearLayout lin = findViewById(R.id.ln_low);
            lin.setVisibility(View.GONE);

            RelativeLayout switchLayout = findViewById(R.id.re_lag26);
            switchLayout.setVisibility(View.VISIBLE);

            RelativeLayout onNoticeLayout = findViewById(R.id.re_ware);
            onNoticeLayout.setVisibility(View.VISIBLE);
            ImageView icon = findViewById(R.id.imageView18);

            Switch hotspotSwitch = findViewById(R.id.switch1);
          hotspotSwitch.setOnCheckedChangeListener(new HotspotToggleListener(N_Hotspot.this,icon,onNoticeLayout));

            SharedPreferences sharedPreferences = getSharedPreferences("ConnectInfo_clone", MODE_PRIVATE);

            // Any nonzero std_a restores the on look: NetworkHelper.applyOnState runs, the icon is
            // tinted cl12, the switch is checked and the notice is shown. Zero applies the off
            // state, hides the notice and tints the icon cl1.
            int storedState = sharedPreferences.getInt("std_a", 0);
            if (storedState != 0) {
                NetworkHelper.applyOnState(N_Hotspot.this);
                icon.setColorFilter(this.getResources().getColor(R.color.cl12));
                // The listener is attached above, so if the switch was unchecked, this call also
                // fires HotspotToggleListener.
                hotspotSwitch.setChecked(true);
                onNoticeLayout.setVisibility(View.VISIBLE);
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    NetworkHelper.applyOffState(N_Hotspot.this);

                    onNoticeLayout.setVisibility(View.GONE);
                }
                icon.setColorFilter(this.getResources().getColor(R.color.cl1));
            }
        }

        ssidInput = findViewById(R.id.editText);
        passwordInput = findViewById(R.id.editText2);

        CheckBox revealPassword = findViewById(R.id.checkBox);
        revealPassword.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

        enableButton = findViewById(R.id.button);
        HotspotHelper hotspotHelper = new HotspotHelper(getApplicationContext());

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration wifiConfig = new WifiConfiguration();

        // The access-point configuration is read by calling getWifiApConfiguration by reflection.
        // If the method is missing or the call throws, the exception is ignored and the blank
        // WifiConfiguration created above is kept for the two fields.
        try {
            Method method;
            method = wifiManager.getClass().getMethod("getWifiApConfiguration");

            wifiConfig = (WifiConfiguration) method.invoke(wifiManager);

        } catch (Exception e) {
        }

        ssidInput.setText(wifiConfig.SSID);
        passwordInput.setText(wifiConfig.preSharedKey);

        // Both buttons get the same HotspotHelper, built once from the application context.
        enableButton.setOnClickListener(new HotspotEnableListener(this, hotspotHelper));

        Button disableButton = findViewById(R.id.button1);
        disableButton.setOnClickListener(new HotspotDisableListener(this, hotspotHelper));

        SharedPreferences prefs = getSharedPreferences("Online 4G internet speed meter", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int premium = prefs.getInt("Premium", 0);
        // This uses the same gating as the history screen: a banner only when Premium is 0 and
        // isRemoveAd is false. When ads are removed, the only effect here is a log line.
        if (premium == 0) {
            if (!prefs.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(N_Hotspot.this);

                AdView adView = new AdView(this);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics ();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Width in dp is pixels divided by density, truncated. For example, 1080 px at
                // density 2.625 gives 411.
                int adWidth = (int) (widthPixels / density);

                // Banner size scaled to the screen width, capped by the screen height
                Context appContext = getApplicationContext();
                Resources resources;
                DisplayMetrics screenMetrics;
                int screenHeightDp;
                // Screen height in dp comes from the application's resources. If the context,
                // resources or metrics are null, it becomes -1 and the size falls back to
                // AdSize.INVALID.
                if (appContext != null
                        && (resources = (appContext.getApplicationContext() != null
                                ? appContext.getApplicationContext() : appContext).getResources()) != null
                        && (screenMetrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
                } else {
                    screenHeightDp = -1;
                }
                AdSize adSize;
                if (screenHeightDp == -1) {
                    adSize = AdSize.INVALID;
                } else {
                    // The height cap is 15% of the screen height, never above 90. Width bands then
                    // pick a height: above 655 scale 728x90, 633 to 655 fixed 81, 527 to 632 scale
                    // 468x60, 433 to 526 fixed 68, otherwise scale 320x50.
                    int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                    int height;
                    if (adWidth > 655) {
                        height = Math.round(adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        height = 81;
                    } else if (adWidth > 526) {
                        height = Math.round(adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        height = 68;
                    } else {
                        height = Math.round(adWidth / 320.0F * 50.0F);
                    }
                    // The floor of 50 wins over the cap. Width 411 with height 731 gives a cap of
                    // min(90, 110) = 90 and a height of round(64.2) = 64, so the size is 411x64.
                    // With a screen height of 300 the cap is 45, but the result is still 50.
                    int adHeight = Math.max(Math.min(height, maxHeight), 50);
                    adSize = new AdSize(adWidth, adHeight);
                }
                adSize.d = true;

                adView.setAdSize(adSize);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                adView.loadAd(adRequest);

                adView.setAdListener(new AdViewAttacher(this,adView));
            }else {
                Log.d("RemoveAds", "Remove ads On");
            }
        }
    }

    /**
     * The resume, pause and destroy overrides only delegate to super, and being final they can't
     * be overridden further.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other code leave the flag unchanged. An empty grant array counts as
        // denied, so a still-false flag closes the screen below.
        if (requestCode == 200)
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        if (!permissionGranted)
            finish(); //close when don't get permission
    }
}
