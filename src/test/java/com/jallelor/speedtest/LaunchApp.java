/*
 * A driver rather than an assertion test. It resolves the launcher activity through the package
 * manager, sets it up and advances ten seconds of main-looper time so the splash can hand off.
 * Then it builds the activity the splash started and walks its view tree, writing the visible
 * texts to standard output.
 */
package com.jallelor.speedtest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way a launcher does and prints the texts of the screen shown after the splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity that answers MAIN/LAUNCHER for this package; get(0) throws if
        // the manifest declares none.
        Activity splash = start(app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name, launcher);
        // Ten seconds leaves room for the splash countdown, which LaunchTest shows opens the menu
        // within eight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = start(next.getComponent().getClassName(), next);
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView());
    }

    private static Activity start(String name, Intent intent) throws Exception {
        // The class is loaded by name, so any Activity subclass works; asSubclass throws
        // ClassCastException for anything else.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // setClassName makes the intent point explicitly at the named class before the activity is
        // built with it.
        return Robolectric.buildActivity(type, intent.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
    }

    /**
     * A depth-first walk. A view that is not VISIBLE returns early, so its whole subtree is
     * skipped. A TextView with text prints that text; any other view, including an empty TextView,
     * prints its content description in brackets if it has one.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
