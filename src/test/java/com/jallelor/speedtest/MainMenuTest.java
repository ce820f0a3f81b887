/*
 * Checks MainActivity, the main menu. It covers a status line and icon refreshed every second from
 * the active network, tiles that ask for location permission before opening their screens, help
 * and exit navigation, and hiding the ad views once the remove-ads flag is stored. setNetwork
 * swaps the active network between looper advances, so each change is seen through the menu's
 * periodic refresh. Permission requests are answered by feeding a result intent back through
 * receiveResult.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Held as a field so setNetwork and the null case can change the active network while an
     * activity is running.
     */
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    private void setNetwork(int type, int subtype, String subtypeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
                NetworkInfo.State.CONNECTED);
        // newInstance takes no subtype name, so it is set by reflection; the menu shows it as the
        // status for mobile networks.
        ReflectionHelpers.setField(info, "mSubtypeName", subtypeName);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    private static int iconRes(MainActivity menu) {
        // getCreatedFromResId reports which drawable resource the icon was loaded from, so icons
        // are compared by resource id.
        return shadowOf(((ImageView) menu.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }

    private static String status(MainActivity menu) {
        return ((TextView) menu.findViewById(R.id.textView4)).getText().toString();
    }

    @Test
    public void statusLineFollowsTheNetworkEverySecond() {
        setNetwork(ConnectivityManager.TYPE_WIFI, 0, "");
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setSSID("HomeNet");
        // The controller is kept so the activity can be destroyed later in the test.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = screen.get();
        // WiFi shows the SSID in quotes, together with the conn_wifi_1 icon.
        assertEquals("\"HomeNet\"", status(menu));
        assertEquals(R.drawable.conn_wifi_1, iconRes(menu));

        setNetwork(ConnectivityManager.TYPE_MOBILE, 13, "LTE");
        // One second of looper time brings the next refresh: an LTE network of subtype 13 shows
        // "LTE" with the i_4g icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("LTE", status(menu));
        assertEquals(R.drawable.i_4g, iconRes(menu));

        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("No Connection !", status(menu));
        assertEquals(R.drawable.i_nullcon, iconRes(menu));

        // After destroy the refresh stops: two seconds with LTE active leave the no-connection
        // text unchanged.
        screen.destroy();
        setNetwork(ConnectivityManager.TYPE_MOBILE, 13, "LTE");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("No Connection !", status(menu));
    }

    /** Replies to the pending permission request the way the system dialog does. */
    private static void answer(MainActivity menu, int result) {
        // The permission request shows up as a started activity with ACTION_REQUEST_PERMISSIONS.
        // Taking it off the queue here means the next read sees the tile's own screen.
        Intent request = shadowOf(menu).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // Every result entry has the same value, so the reply is entirely granted or entirely
        // denied.
        Intent reply = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, menu.locationPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result});
        shadowOf(menu).receiveResult(request, Activity.RESULT_OK, reply);
    }

    @Test
    public void tilesAskForLocationAndOpenTheirScreenOnlyWhenGranted() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        // tiles and screens are parallel arrays: tiles[i] must open screens[i], so both must be
        // edited together.
        int[] tiles = {R.id.textView40, R.id.re_internetstatus1, R.id.re_signal1, R.id.re_hotspot1,
                R.id.re_whoisconnect1, R.id.re_ping1, R.id.re_historyconnected, R.id.re_wifiscanner1,
                R.id.re_changedns1};
        Class<?>[] screens = {N_SpeedTest.class, N_InternetStatus.class, N_ChartSignal.class, N_Hotspot.class,
                N_WhoisConnect.class, N_Pingcmd.class, N_History_Connected.class, N_WifiScanner.class,
                N_DNSChanger.class};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            // Every tile asks for permission with request code 200.
            assertEquals(200, shadowOf(menu).getLastRequestedPermission().requestCode);
            answer(menu, PackageManager.PERMISSION_GRANTED);
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        // When permission is denied, no screen opens and a toast asks for access instead.
        menu.findViewById(R.id.re_ping1).performClick();
        answer(menu, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("Allow permission access!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpIconOpensHelpAndBackOpensExitWhoseRateOpensTheStore() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(R.id.imageView40).performClick();
        assertEquals(Main_Help.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Back on the menu opens Exitapp rather than closing the app.
        menu.onBackPressed();
        Intent exit = shadowOf(menu).getNextStartedActivity();
        assertEquals(Exitapp.class.getName(), exit.getComponent().getClassName());

        Exitapp exitapp = Robolectric.buildActivity(Exitapp.class, exit).setup().get();
        // Exitapp's textView opens the Play Store details page for this package with ACTION_VIEW.
        exitapp.findViewById(R.id.textView).performClick();
        Intent rate = shadowOf(exitapp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.jallelor.speedtest"), rate.getData());
    }

    @Test
    public void removeAdsHidesBadgeAndTemplate() {
        // Without the flag the badge is visible and has an animation running.
        MainActivity withAds = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, withAds.adImageView.getVisibility());
        assertNotNull(withAds.adImageView.getAnimation());

        // commit writes the flag synchronously, so the next MainActivity sees it when it is set up
        // and hides the badge and the template.
        app.getSharedPreferences("Online 4G internet speed meter", 0).edit().putBoolean("isRemoveAd", true).commit();
        MainActivity noAds = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, noAds.adImageView.getVisibility());
        assertEquals(View.GONE, noAds.findViewById(R.id.my_template).getVisibility());
    }
}
