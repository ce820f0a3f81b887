/*
 * Three-page help screen: tapping one of three tab icons, or the next button, swaps a fragment
 * into one container. The shared field selectedTab records the current page, tints the icon that
 * matches it and tells the next button which page comes after. Tapping next past the last page, or
 * pressing Back on any page, opens MainActivity. When the account is not premium, a native ad is
 * loaded unless ads were switched off, in which case its template is hidden.
 */
package com.jallelor.speedtest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;

import app.speedtest.ui.PreferencesHolder;
import app.speedtest.ui.HelpFragmentOne;
import app.speedtest.ui.Fr2Fragment;
import app.speedtest.ui.Fr3Fragment;

public class Main_Help extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Created at the end of onCreate and read only there, for the Premium and isRemoveAd flags.
     */
    public PreferencesHolder preferences;

    /**
     * Page index into tabIcons: 0 to 2 mark a page, and the next button may raise it to 3 or more,
     * which sends it to MainActivity.
     */
    public int selectedTab = 0;
    public ArrayList<ImageView> tabIcons ;
    /**
     * Greys every icon, then tints only the one at selectedTab red; selectedTab must be 0 to 2
     * here or get() throws IndexOutOfBoundsException, so every caller sets it to a page index
     * first.
     */
    public  static  void updateTabColors(Main_Help main_help){
        for (int i = 0; i < main_help.tabIcons.size(); i++) {
            main_help.tabIcons.get(i).setColorFilter(Color.parseColor("#E3E3E3"));
        }
        main_help.tabIcons.get(main_help.selectedTab).setColorFilter(Color.parseColor("#F44336"));

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_help);
        TextView nextButton = findViewById(R.id.textView37);

        ImageView tab1 = findViewById(R.id.imageView59);
        ImageView tab2 =  findViewById(R.id.imageView58);
        ImageView tab3 =  findViewById(R.id.imageView57);

        // Insertion order ties each icon to its page: imageView59 is page 0, imageView58 is page 1
        // and imageView57 is page 2.
        tabIcons = new ArrayList<>();
        tabIcons.add(tab1);
        tabIcons.add(tab2);
        tabIcons.add(tab3);

         HelpFragmentOne fragmentOne = new HelpFragmentOne();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The first page goes in without a back stack entry, and updateTabColors is not called
        // yet, so the icons keep their layout colours until the first tap.
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.replace(R.id.fragment_container, fragmentOne);
        fragmentTransaction.commit();
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 0;
                updateTabColors(Main_Help.this);

                // Display the first fragment
                HelpFragmentOne fragmentOne = new HelpFragmentOne();
                FragmentManager fragmentManager =  getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.replace(R.id.fragment_container, fragmentOne);
                fragmentTransaction.commit();

            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 1;
                updateTabColors(Main_Help.this);

                // Display the second fragment
                Fr2Fragment fr2Fragment = new Fr2Fragment();
                FragmentManager fragmentManager =  getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                // Unlike page one, pages two and three record their replace on the back stack.
                fragmentTransaction.addToBackStack();
                fragmentTransaction.replace(R.id.fragment_container, fr2Fragment);
                fragmentTransaction.commit();
            }
        });
        tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 2;
                updateTabColors(Main_Help.this);
                // Display the third fragment
                Fr3Fragment fr3Fragment = new Fr3Fragment();
                FragmentManager fragmentManager =  getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.addToBackStack();
                fragmentTransaction.replace(R.id.fragment_container, fr3Fragment);
                fragmentTransaction.commit();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Step to the next page; past the last one, open the main screen
                selectedTab = selectedTab + 1;
                // Worked example: starting on page 0, the first tap gives 1 and shows Fr2Fragment,
                // the second gives 2 and shows Fr3Fragment, and the third gives 3 and opens
                // MainActivity. selectedTab then stays at 3, so each further tap keeps falling to
                // the else branch.
                if (selectedTab == 1) {
                    updateTabColors(Main_Help.this);
                    Fr2Fragment fr2Fragment = new Fr2Fragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                    fragmentTransaction.addToBackStack();
                    fragmentTransaction.replace(R.id.fragment_container, fr2Fragment);
                    fragmentTransaction.commit();
                } else if (selectedTab == 2) {
                    updateTabColors(Main_Help.this);
                    Fr3Fragment fr3Fragment = new Fr3Fragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                    fragmentTransaction.addToBackStack();
                    fragmentTransaction.replace(R.id.fragment_container, fr3Fragment);
                    fragmentTransaction.commit();

                } else{
                    // MainActivity is started on top; this activity is not finished, so it stays
                    // in the task beneath it.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }

            }


        });
        // The Back callback opens MainActivity from any page, like the last next tap.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // As with the next button, the help screen is not finished, so it stays below
                // MainActivity.
                Intent intent = new Intent(Main_Help.this.getApplicationContext(), MainActivity.class);
                Main_Help.this.startActivity(intent);
            }
        });
        preferences = new PreferencesHolder(this);
        // Only a Premium value of 0 matters: then isRemoveAd false loads the native ad and true
        // hides its template, while any other Premium value leaves the template as laid out.
        if (preferences.sharedPreferences.getInt("Premium", 0) == 0) {
            if (!preferences.sharedPreferences.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
                return;
            }

            ((TemplateView) findViewById(R.id.my_template)).setVisibility(View.GONE);
        }
    }
}
