/*
 * Shows a live signal-strength chart with connection details, refreshed once a second while the
 * screen is open. A phone-state listener keeps the latest mobile reading in signalStrength. A
 * self-reposting runnable on the main-thread handler then picks, on each tick, the Wi-Fi path, the
 * mobile path or the no-connection view. The Wi-Fi and mobile paths append a time label and a
 * reading to two parallel lists trimmed to eight entries, then rebuild the chart from them through
 * buildChartData. The loop and the listener are stopped in onDestroy, and the back actions also
 * stop the loop before opening MainActivity.
 */
package com.jallelor.speedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import androidx.appcompat.app.AppCompatActivity;
import app.speedtest.ui.AppConstants;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.ads.nativetemplates.TemplateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class N_ChartSignal extends AppCompatActivity
{
   /**
    * Time strings for the X axis, kept in step with signalValues so that the label at index i
    * names the reading charted at x = i.
    */
   public  ArrayList<String> timeLabels;
   public  LineChart chart;
   /**
    * Readings in the order they were taken; the oldest is dropped once the list passes maxEntries,
    * so the chart shows a sliding window of at most eight points.
    */
   public  ArrayList<Float> signalValues;
   public  N_ChartSignal.SignalStrengthListener signalListener;
   /**
    * Window size shared by both lists: adding a ninth element removes index 0.
    */
   public final int maxEntries = 8;
   /**
    * Delay in milliseconds between the end of one update and the start of the next.
    */
   public final int intervalMs = 1000;
   public Handler handler;
   /**
    * Holds the last known value from the listener until the next one, so 0 is charted until the
    * first known signal strength arrives.
    */
   public int signalStrength = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nchart_signal);

        timeLabels = new ArrayList<>();
        // Get a handle to the Chart
        chart = findViewById(R.id.chart1);

        // Initialize the ArrayList that will contain the data
        signalValues = new ArrayList<>();
        // Initialize SignalStrengthListener and TelephonyManager
        signalListener = new SignalStrengthListener();
        // From here on the listener receives signal readings through onSignalStrengthsChanged;
        // this registration is undone with LISTEN_NONE in onDestroy.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        // Initialize the handler and run the first chart update
        handler = new Handler();

        // The handler must exist before this first direct run, because the runnable's finally
        // block posts the next run through it. Created in onCreate, the no-argument Handler is
        // tied to the main thread's looper, so every later update also runs on the UI thread.
        updateRunnable.run();

        View imgBack = findViewById(R.id.imageView15);

        // Stopping the loop first keeps updates from running on this activity after MainActivity
        // is requested.
        imgBack.setOnClickListener(view -> {
            try {
                handler.removeCallbacks(updateRunnable);
            } catch (Exception e) {
            }
            AdHelper.startWithAd(N_ChartSignal.this,new Intent(getApplicationContext(), MainActivity.class));
        });
        // The system back action does the same as the back image: stop the loop, then pass the
        // MainActivity intent to AdHelper.startWithAd.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                try {
                    handler.removeCallbacks(updateRunnable);
                } catch (Exception e) {
                }
                AdHelper.startWithAd(N_ChartSignal.this,new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        // Only a Premium value of 0 leads to the ad checks; any other value skips the whole block,
        // so neither the ad loading nor the hiding of the ad template runs. With Premium 0,
        // isRemoveAd false loads ads and true hides the native ad template.
        SharedPreferences preferences = getSharedPreferences("Online 4G internet speed meter", 0);
        SharedPreferences.Editor editor = preferences.edit();
        int temp_premium = preferences.getInt("Premium", 0);

        if (temp_premium == 0) {
            boolean isRemoveAd = preferences.getBoolean("isRemoveAd", false);
            if (isRemoveAd==false)
            {
                AdHelper.initAds(this);
                AdHelper.loadInterstitial(this);
                AdHelper.loadNativeAd(this);
            }
            else
            {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template_ad = findViewById(R.id.my_template);
                template_ad.setVisibility(View.GONE);
            }
        }
    }

    // Nothing restarts them, so the listener and the update loop are released here, however the
    // activity is destroyed.
    @Override
    public final void onDestroy() {
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(signalListener, PhoneStateListener.LISTEN_NONE);
        // Nothing else removes the pending callback, so without this the runnable would keep
        // reposting itself and touching this activity's views.
        handler.removeCallbacks(updateRunnable);
        super.onDestroy();
    }


    // Custom SignalStrengthListener to receive signal strength updates
    public final class SignalStrengthListener extends PhoneStateListener
    {
        @Override
        public void onSignalStrengthsChanged(android.telephony.SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // getGsmSignalStrength reports an ASU value from 0 to 31, or 99 when unknown.
            int asu = signalStrength.getGsmSignalStrength();
            // 99 is unknown (as on LTE), and the last known value is kept.
            if (asu == 99) return;
            int dbm = (asu * 2) - 113;
            // Stored as a positive number: asu 20 gives 2*20-113 = -73 dBm, so 73 is charted.
            // Wi-Fi readings are charted as negative RSSI, so the two paths plot on opposite sides
            // of zero.
            N_ChartSignal.this.signalStrength = dbm*-1;
        }
    }

    // Handler and Runnable for updating the chart
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run()
        {
            // The finally clause posts the next run before any exception leaves run(), and each
            // run posts exactly one successor, so the chain started in onCreate keeps one update
            // pending at a time.
            try
            {
                // Connectivity is checked again on every tick, so a change of network type
                // switches the displayed fields within a second.
                if (AppConstants.isNetworkConnected(getApplicationContext())) {
                    // Wi-Fi selects the Wi-Fi fields. Any other connected type shows mobile info.
                    if(AppConstants.getNetworkType(getApplicationContext())==ConnectivityManager.TYPE_WIFI)
                    {
                        updateWifiInfo();
                    }else
                    {
                        updateMobileInfo();
                    }
                }else {
                    showNoConnection();
                }
            }
            finally
            {
                // Post the next update to the handler
                handler.postDelayed(updateRunnable, intervalMs);
            }
        }
    };
    /**
     * Shows the mobile network fields and charts the latest listener reading. An absent SIM shows
     * the no-connection view and adds nothing to either list. Any exception, such as
     * getNetworkInfo returning null, is swallowed by the catch, leaving the views and lists as far
     * as the update had got.
     */
    public final void updateMobileInfo()
    {
        try
        {
            TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            int simState = mTelephonyManager.getSimState();
            if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                showNoConnection();
                return;
            }
            String carrier = mTelephonyManager.getNetworkOperatorName();
            ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            String networkType = nInfo.getSubtypeName();
            String countryCode = mTelephonyManager.getSimCountryIso();

            TextView status = findViewById(R.id.textView30);
            status.setText(networkType + "");
            status.setVisibility(View.VISIBLE);

            TextView country = findViewById(R.id.textView37);
            country.setText("Country : " + countryCode);
            country.setVisibility(View.VISIBLE);

            TextView operator = findViewById(R.id.textView38);
            operator.setText(carrier + "");
            operator.setVisibility(View.VISIBLE);

            // The Wi-Fi-only fields (gateway, lease time, link speed) are cleared and hidden on
            // the mobile path.
            TextView gateway = findViewById(R.id.textView41);
            gateway.setText("");
            gateway.setVisibility(View.GONE);

            TextView lease_time = findViewById(R.id.textView45);
            lease_time.setText("");
            lease_time.setVisibility(View.GONE);

            TextView speed = findViewById(R.id.textView47);
            speed.setText("");
            speed.setVisibility(View.GONE);

            Calendar calendar = Calendar.getInstance();
            // Format the time string (in 24-hour format)
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            String currentTime = simpleDateFormat.format(calendar.getTime());
            // Add the current time to the timeLabels list
            timeLabels.add(currentTime);
            // Limit the number of labels to the maximum number of entries
            if (timeLabels.size() > maxEntries) {
                timeLabels.remove(0);
            }
            // The reading comes from the listener field, not from a fresh query, so the same value
            // is charted each second until the next callback changes it; 73 becomes 73.0f through
            // the string round trip.
            signalValues.add(Float.parseFloat(String.valueOf(signalStrength)));

            if (signalValues.size() > maxEntries) {
                signalValues.remove(0);
            }

            // The chart is rebuilt from the whole window on every tick rather than appended to, so
            // after the oldest point is trimmed the remaining ones shift left to x = 0..7.
            LineData data = buildChartData();
            chart.setData(data);
            chart.invalidate();
            // Configure chart settings
            chart.getDescription().text = "";
            chart.setBackgroundColor(Color.WHITE);
            chart.setDrawGridBackground(false);
            chart.setContentDescription("");

            // Configure legend
            Legend l = chart.getLegend();
            l.enabled = false; // Disable the legend
            l.horizontalAlignment = 3;
            l.verticalAlignment = 2;
            l.orientation = 1;
            l.drawInside = false;

            // Configure the Y-axes
            chart.getAxisRight().drawGridLines = true;
            chart.getAxisLeft().drawGridLines = true;
            chart.getAxisLeft().drawAxisLine = true;

            // Configure X-axis
            XAxis xAxis = chart.getXAxis();
            xAxis.position = 3;
            xAxis.labelRotationAngle = 45f; // Adjust the label rotation angle as needed



            // Set custom X-axis value formatter
            xAxis.valueFormatter = new ValueFormatter() {
                // Maps an x position to its time label: 2.0 or 2.7 both truncate to index 2 and
                // return timeLabels.get(2); negative values and positions at or past the list size
                // return an empty string instead of throwing.
                @Override
                public String getFormattedValue(float value) {
                    int index = (int) value;
                    if (value >= 0 && index < timeLabels.size()) {
                        return timeLabels.get(index);
                    }
                    return "";
                }
            };
        }
        catch (Exception e) {
        }
    }

    /**
     * Shows Wi-Fi connection details and charts the current RSSI. A time label is added first; the
     * network type is then checked again, and only a Wi-Fi connection adds a reading and rebuilds
     * the chart, otherwise the no-connection view is shown. Unlike updateMobileInfo, exceptions
     * here are not caught inside the method.
     */
    public final void updateWifiInfo()
    {
        Calendar calendar = Calendar.getInstance();
        // Format the time string (in 24-hour format)
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String currentTime = simpleDateFormat.format(calendar.getTime());

        // Add the current time to the timeLabels list
        timeLabels.add(currentTime);

        // Limit the number of labels to the maximum number of entries
        if (timeLabels.size() > maxEntries) {
            timeLabels.remove(0);
        }

        int netType  = AppConstants.getNetworkType(getApplicationContext());
        if(netType==ConnectivityManager.TYPE_WIFI)
        {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            String ssid = info.getSSID();
            String macAddress = info.getBSSID() + "";

            TextView status = findViewById(R.id.textView30);
            status.setText( ssid + "");

            TextView bssid = findViewById(R.id.textView37);
            bssid.setText("BSSID : " + macAddress);
            bssid.setVisibility(View.VISIBLE);

            TextView ip = findViewById(R.id.textView38);
            ip.setText("IP : " + Formatter.formatIpAddress(info.getIpAddress()));
            ip.setVisibility(View.VISIBLE);

            TextView gateway = findViewById(R.id.textView41);
            gateway.setText("Gateway : " + Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway));
            gateway.setVisibility(View.VISIBLE);

            TextView lease_time = findViewById(R.id.textView45);
            // The lease duration is shown as the raw integer with no unit.
            lease_time.setText("Lease Time : " + wifiManager.getDhcpInfo().leaseDuration);
            lease_time.setVisibility(View.VISIBLE);

            TextView speed = findViewById(R.id.textView47);
            speed.setText("Speed : " + info.getLinkSpeed() + "Mbps");
            speed.setVisibility(View.VISIBLE);

            // -120 is charted if getRssi throws; otherwise the RSSI in dBm, a negative number such
            // as -55, is charted as is.
            int wifiSignalStrength = -120;

            try
            {
                wifiSignalStrength = info.getRssi();
            }catch (Exception e)
            {

            }

            signalValues.add(Float.parseFloat(String.valueOf(wifiSignalStrength)));

            if (signalValues.size() > maxEntries) {
                signalValues.remove(0);
            }

            LineData data = buildChartData();
            chart.setData(data);
            chart.invalidate();
            // Configure chart settings
            chart.getDescription().text = "";
            chart.setBackgroundColor(Color.WHITE);
            chart.setDrawGridBackground(false);
            chart.setContentDescription("");

            // Configure legend
            Legend l = chart.getLegend();
            l.enabled = false; // Disable the legend
            l.horizontalAlignment = 3;
            l.verticalAlignment = 2;
            l.orientation = 1;
            l.drawInside = false;

            // Configure the Y-axes
            chart.getAxisRight().drawGridLines = true;
            chart.getAxisLeft().drawGridLines = true;
            chart.getAxisLeft().drawAxisLine = true;

            // Configure X-axis
            XAxis xAxis = chart.getXAxis();
            xAxis.position = 3;
            xAxis.labelRotationAngle = 45f; // Adjust the label rotation angle as needed



            // Set custom X-axis value formatter
            xAxis.valueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int index = (int) value;
                    if (value >= 0 && index < timeLabels.size()) {
                        return timeLabels.get(index);
                    }
                    return "";
                }
            };
        }else
        {
            showNoConnection();
        }

    }
    /**
     * The status text is replaced and the five detail views are emptied and hidden. No label or
     * reading is added, so the chart keeps showing its last data.
     */
    public final void showNoConnection() {
        TextView status = findViewById(R.id.textView30);
        status.setText("No Connection internet");

        TextView bssid = findViewById(R.id.textView37);
        bssid.setText("");
        bssid.setVisibility(View.GONE);

        TextView ip = findViewById(R.id.textView38);
        ip.setText("");
        ip.setVisibility(View.GONE);

        TextView gateway = findViewById(R.id.textView41);
        gateway.setText("");
        gateway.setVisibility(View.GONE);

        TextView lease_time = findViewById(R.id.textView45);
        lease_time.setText("");
        lease_time.setVisibility(View.GONE);

        TextView speed = findViewById(R.id.textView47);
        speed.setText("");
        speed.setVisibility(View.GONE);
    }
    /**
     * Builds a fresh LineData from signalValues, one entry per reading with the list index as x,
     * so [70, 73, 75] becomes points (0,70), (1,73), (2,75).
     */
    public final LineData buildChartData() {
        LineData data = new LineData();

        // Build one entry per recorded signal value
        ArrayList<Entry> entries = new ArrayList<>();

        if (entries.size() > 0) {
            entries.clear();
        }

        for (int i = 0; i < signalValues.size(); i++)
        {
            float value = signalValues.get(i);
            // Float.parseFloat(String.valueOf(i)) yields the same value as (float) i, for example
            // 3 becomes 3.0f.
            entries.add(new Entry(Float.parseFloat(String.valueOf(i)), value));
        }

        // Create the data set and configure its appearance
        LineDataSet dataSet = new LineDataSet(entries);
        // Each color list of the new data set is reset to one color: #353535 for the line,
        // purple_700 for the point circles and red for the value labels.
        int primary_dark = Color.parseColor("#353535");
        int primary_color = getResources().getColor(R.color.purple_700);
        if (dataSet.colors == null) {
            dataSet.colors = new ArrayList();
        }

        dataSet.colors.clear();
        dataSet.colors.add(primary_dark);
        if (dataSet.circleColors == null) {
            dataSet.circleColors = new ArrayList();
        }

        dataSet.circleColors.clear();
        dataSet.circleColors.add(primary_color);
        dataSet.lineWidth = Utils.convertDpToPixel(3f);
        primary_dark = Color.parseColor("#ababab");
        dataSet.mode = 3;
        dataSet.drawValues = true;
        // valueColors is cleared without a null check, so it must already exist on a new
        // LineDataSet.
        ArrayList valueColors = dataSet.valueColors;
        valueColors.clear();
        valueColors.add(Color.RED);
        dataSet.axisDependency = YAxis.AxisDependency.LEFT;
        data.calcMinMax(dataSet);
        data.dataSets.add(dataSet);
        return data;
    }

};
