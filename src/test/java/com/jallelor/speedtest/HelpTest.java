/*
 * Robolectric test of the help screen. Three tabs and a next link swap a single text page in the
 * fragment container. The chosen tab is tinted red and the others grey, and going past the last
 * page or pressing back opens MainActivity.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Exactly one child means each page replaces the previous one instead of stacking. The page is
     * matched by the start of its text.
     */
    private static void assertPage(Main_Help help, String start) {
        ViewGroup container = help.findViewById(R.id.fragment_container);
        assertEquals(1, container.getChildCount());
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().startsWith(start));
    }

    private static void assertOpensMenu(Main_Help help) {
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabsNextAndBackWalkThePagesThenOpenTheMenu() {
        Main_Help help = Robolectric.setupActivity(Main_Help.class);
        assertPage(help, "Speed Test");

        ImageView tab1 = help.findViewById(R.id.imageView59);
        ImageView tab2 = help.findViewById(R.id.imageView58);
        ImageView tab3 = help.findViewById(R.id.imageView57);
        tab3.performClick();
        assertPage(help, "Wi-Fi Scanner");
        // PorterDuffColorFilter compares by color and mode, so filters built here can be matched
        // against the tabs' filters.
        PorterDuffColorFilter red = new PorterDuffColorFilter(Color.parseColor("#F44336"), PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter grey = new PorterDuffColorFilter(Color.parseColor("#E3E3E3"), PorterDuff.Mode.SRC_ATOP);
        assertEquals(red, tab3.getColorFilter());
        assertEquals(grey, tab1.getColorFilter());
        assertEquals(grey, tab2.getColorFilter());
        tab2.performClick();
        assertPage(help, "Hotspot");
        assertEquals(red, tab2.getColorFilter());
        tab1.performClick();
        assertPage(help, "Speed Test");

        // Next walks the pages in the order Speed Test, Hotspot, Wi-Fi Scanner, and from the last
        // page it opens the menu.
        TextView next = help.findViewById(R.id.textView37);
        next.performClick();
        assertPage(help, "Hotspot");
        next.performClick();
        assertPage(help, "Wi-Fi Scanner");
        assertEquals(red, tab3.getColorFilter());
        next.performClick();
        assertOpensMenu(help);

        help.onBackPressed();
        assertOpensMenu(help);
    }
}
