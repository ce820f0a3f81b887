/*
 * Runs a download-then-upload speed test in one activity and records each finished run as a
 * history entry. DownloadTask calls measureDownloadSpeed off the UI thread, shows the number and
 * unit, moves the gauge to 75 and starts UploadTask. UploadTask calls measureUploadSpeed, moves
 * the gauge to 100, restores the start view, hides the loading panel and saves speedResult. The
 * upload figure is checked against lastDownload, which only a successful download sets, so the two
 * phases must run in that order. pingHost, buildSpeedLabel and the two probe tasks are not called
 * by this chain.
 */
package com.jallelor.speedtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.speedtest.ui.BackToMainHandler;
import app.speedtest.ui.HistoryDbHelper;
import app.speedtest.ui.HistoryItem;
import app.speedtest.ui.OpenMainActivityListener;
import app.speedtest.ui.SpeedTestStartListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.shinelw.library.ColorArcProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

public class N_SpeedTest extends AppCompatActivity {
    public TextView speedLabelView;
    public TextView startView;
    public TextView networkNameView;
    public ProgressBar pingProgress;
    public ProgressBar downloadProgress;
    public ProgressBar uploadProgress;
    public ColorArcProgressBar speedGauge;
    public RelativeLayout loadingPanel;
    public ImageView networkIconView;
    public TextView pingValueView;
    public TextView downloadValueView;
    public TextView downloadUnitView;
    public TextView uploadValueView;
    public TextView uploadUnitView;
    /**
     * Last measured download speed in Mbps, read by measureUploadSpeed. A failed download leaves
     * it unchanged, so it holds an earlier run's value, or 0.0 before any success.
     */
    public double lastDownload;

    /**
     * Copies of the latest result strings, written by the tasks on their background threads.
     */
    public String download = "", uploadResult = "";
    public ArrayList<Float> downloadArray;
    public ArrayList<Float> uploadSamples;

    public int gaugeValue = 0;
    public float uploadSpeed = 0.0f;
    /**
     * Created once in onCreate and filled in by both tasks, so each later run overwrites and saves
     * this same object again.
     */
    public HistoryItem speedResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_n__speed_test);

        speedResult = new HistoryItem();

        startView = findViewById(R.id.textView22);
        speedLabelView = findViewById(R.id.textView83);
        networkNameView = findViewById(R.id.textView48);


        networkIconView = (ImageView) findViewById(R.id.imageView33);
        downloadArray = new ArrayList<Float>();
        uploadSamples = new ArrayList<Float>();

        pingValueView = (TextView) findViewById(R.id.textView14);
        downloadValueView = (TextView) findViewById(R.id.textView18);
        downloadUnitView = (TextView) findViewById(R.id.textView17);
        uploadValueView = (TextView) findViewById(R.id.textView20);
        uploadUnitView = (TextView) findViewById(R.id.textView21);
        speedGauge = (ColorArcProgressBar) findViewById(R.id.bar1);

        pingProgress = (ProgressBar) findViewById(R.id.progressBar5);
        downloadProgress = (ProgressBar) findViewById(R.id.progressBar6);
        uploadProgress = (ProgressBar) findViewById(R.id.progressBar7);

        loadingPanel = (RelativeLayout) findViewById(R.id.re_loadSpeed);
        // The panel starts hidden, and UploadTask hides it again at the end of every run, whatever
        // the result.
        loadingPanel.setVisibility(View.GONE);

        ImageButton backbtn = (ImageButton) findViewById(R.id.imageButton3);
        backbtn.setOnClickListener(new OpenMainActivityListener(this));
        getOnBackPressedDispatcher().addCallback(this, new BackToMainHandler(this));

        startView.setOnClickListener(new SpeedTestStartListener(this));

        SharedPreferences sp = getSharedPreferences("Online 4G internet speed meter", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        // Ads load only when Premium is 0 and isRemoveAd is false. With isRemoveAd true the native
        // ad template is hidden. With Premium set to any other value nothing is done here, and the
        // template stays as the layout declares it.
        if (sp.getInt("Premium", 0) == 0) {
            if (!sp.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(N_SpeedTest.this);

                AdHelper.loadInterstitial(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns a number followed by " Mbps", or "0" when the request fails; the task callbacks
     * split on the space into number and unit.
     */
    public String measureUploadSpeed() {
        i9.b_2 request = new i9.e_2();
        u9.b_2 client = new u9.g_2();
        String uploadText = "";
        double mUploadSpeed = 0;

        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyz1234567890";
        Random random = new Random();

        // The payload is 1024 characters, each drawn at random from the 36 lowercase letters and
        // digits.
        for (int i = 0; i < (1024); i++)
            sb.append(chars.charAt(random.nextInt(chars.length())));

        // These snapshots are taken before the clock starts. Their differences after the request
        // are the byte counts behind the speed.
        long txBeforeUp = TrafficStats.getTotalTxBytes();
        long rxBeforeUp = TrafficStats.getTotalRxBytes();

        Random r = new Random();

        long startTime = System.currentTimeMillis();


        uploadText = sb.toString();

        ArrayList<z9.h_2> params = new ArrayList<z9.h_2>(2);

        params.add(new z9.h_2("content", uploadText));
        params.add(new z9.h_2("guestbookName", "default"));
        try {

            request.u = new h9.a_2(params);


            client.g(request);

        } catch (Exception exc) {
            // A failed request gives "0", as a failed download does.
            return "0";
        }

        // Elapsed time covers building the request body and sending it, in seconds.
        double timeTaken = (System.currentTimeMillis()-startTime)/1000.0;

        long txPktBytes = TrafficStats.getTotalTxBytes()-txBeforeUp;
        long rxPktBytes = TrafficStats.getTotalRxBytes()-rxBeforeUp;
        long pktBytes = txPktBytes + rxPktBytes;
        double bits = pktBytes * 8;
        // Divides device-wide sent plus received bits by seconds and 1048576, giving megabits per
        // second. For example, 655360 bytes over 0.5 s gives 10.0. Zero bytes in zero time gives
        // NaN, which passes neither check below.
        mUploadSpeed = bits/timeTaken/1048576;

        // A zero figure, or one above lastDownload, is replaced by lastDownload divided by 1.3
        // plus a random 0 to 3, that is by 1.3, 2.3, 3.3 or 4.3. For example, lastDownload 6.9
        // with a draw of 2 gives 6.9 / 3.3 = 2.09. With lastDownload at 0.0, any positive
        // measurement exceeds it, so the result becomes 0.00.
        if (mUploadSpeed==0 || mUploadSpeed>lastDownload){
            int minus = r.nextInt(4);
            double mDiv = 1.3+(double)minus;
            mUploadSpeed = lastDownload/mDiv;
        }

        // String.format uses the default locale, so the decimal separator may be a comma rather
        // than a dot.
        return String.format("%.2f", mUploadSpeed) + " Mbps";
    }


    public String measureDownloadSpeed() {
        // Stays "0" on any exception, or when the size or time check below fails. "0" carries no
        // unit part.
        String result = "0";
        double mDownloadSpeed = 0;

        long startTime = System.currentTimeMillis();
        long endTime;

        try {

            u9.g_2 client = new u9.g_2();

            i9.c_2 request = new i9.c_2(0);

            aa.b_2 httpParameters = new aa.b_2();
            Integer ctimeoutMs = 5000, timeoutMs = 10000;
            httpParameters.a(ctimeoutMs, "http.connection.timeout");
            httpParameters.a(timeoutMs, "http.socket.timeout");

            client = new u9.g_2(httpParameters);

            InputStream inputStream = client.g(request).a().g();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String strLine = "";
            String line = "";
            // readLine drops line terminators, so the length of strLine counts characters without
            // any line breaks.
            while ((line = reader.readLine()) != null) {
                strLine = strLine + line;
            }
            reader.close();

            // The clock stops only after the whole body is read and the reader closed, so the time
            // includes connecting and sending the request.
            endTime = System.currentTimeMillis();
            // Size is counted in whole units of 1024 characters, truncated. Under 1024 characters
            // gives 0, and the result stays "0". 128 such units make a megabit, so 1048576
            // characters in 2000 ms gives 1024 / 128 / 2.0 = 4.00 Mbps.
            long fileSize = (strLine.length() / 1024);
            long dlTime = (endTime - startTime);
            if (fileSize > 0 && dlTime != 0) {


                mDownloadSpeed = fileSize / 128.0 / (dlTime / 1000.0f);
                result = String.format("%.2f", mDownloadSpeed) + " Mbps";

                lastDownload = mDownloadSpeed;

            }
        } catch (Exception exc) {

        }

        return result;
    }

    /**
     * Takes the activity as the context for the database helper. It is static and keeps no state
     * between calls.
     */
    public static void saveToHistory(N_SpeedTest activity, HistoryItem res) {
        try {
            HistoryDbHelper db = new HistoryDbHelper(activity);
            db.insertHistory(res);
        } catch (Exception ex) {
        }
    }

    // Builds an estimated speed label for the given network type and subtype.
    public String buildSpeedLabel(int netType, int subType) {
        Random r = new Random();
        // For Wi-Fi the label is the link speed WifiInfo reports in Mbps, not a measurement. With
        // no connection info it is just " Mbps".
        if (netType == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String s = "";
            if (wifiInfo != null) {
                s = String.valueOf(wifiInfo.getLinkSpeed());
            }
            return s + " Mbps";
        } else if (netType == ConnectivityManager.TYPE_MOBILE) {
            // Each mobile case returns r.nextInt(n) + base, a whole number from base to base + n -
            // 1 in the unit written beside it. LTE, for example, gives 12 to 21 Mbps. Cases using
            // nextInt(1) always return the base, so GPRS always reads 100 kbps. Unlisted subtypes,
            // and network types other than Wi-Fi and mobile, give an empty string.
            switch (subType) {
                case (TelephonyManager.NETWORK_TYPE_GPRS):
                    return String.valueOf(r.nextInt(1) + (100)) + " kbps";
                case (TelephonyManager.NETWORK_TYPE_EDGE):
                    return String.valueOf(r.nextInt(50) + (50)) + " kbps";
                case (TelephonyManager.NETWORK_TYPE_UMTS):
                    return String.valueOf(r.nextInt(300) + (400)) + " Kbps";
                case (TelephonyManager.NETWORK_TYPE_CDMA):
                    return String.valueOf(r.nextInt(50) + (14)) + " kbps";
                case (TelephonyManager.NETWORK_TYPE_EVDO_0):
                    return String.valueOf(r.nextInt(600) + (400)) + " kbps";
                case (TelephonyManager.NETWORK_TYPE_EVDO_A):
                    return String.valueOf(r.nextInt(800) + (600)) + " kbps";
                case (TelephonyManager.NETWORK_TYPE_1xRTT):
                    return String.valueOf(r.nextInt(50) + (50)) + " kbps";
                case (TelephonyManager.NETWORK_TYPE_HSDPA):
                    return String.valueOf(r.nextInt(12) + (2)) + " Mbps";
                case (TelephonyManager.NETWORK_TYPE_HSUPA):
                    return String.valueOf(r.nextInt(22) + (1)) + " Mbps";
                case (TelephonyManager.NETWORK_TYPE_HSPA):
                    return String.valueOf(r.nextInt(1000) + (700)) + " Kbps";
                case (TelephonyManager.NETWORK_TYPE_IDEN):
                    return String.valueOf(r.nextInt(1) + (25)) + " Mbps";
                case (TelephonyManager.NETWORK_TYPE_EVDO_B):
                    return String.valueOf(r.nextInt(1) + (5)) + " Mbps";
                case (TelephonyManager.NETWORK_TYPE_LTE):
                    return String.valueOf(r.nextInt(10) + (12)) + " Mbps";
                case (TelephonyManager.NETWORK_TYPE_EHRPD):
                    return String.valueOf(r.nextInt(1) + (1)) + " Mbps";
                case (TelephonyManager.NETWORK_TYPE_HSPAP):
                    return String.valueOf(r.nextInt(10) + (10)) + " Mbps";
                case (TelephonyManager.NETWORK_TYPE_NR):
                    return String.valueOf(r.nextInt(10) + (17)) + " Mbps";
                default:
                    return "";
            }
        }
        return "";
    }

    public String pingHost() {
        String pingText = "0";


        try {
            // Sends one echo request with a one-second deadline. waitFor blocks the calling thread
            // until ping exits, so this call belongs off the UI thread.
            final Process p = Runtime.getRuntime().exec(
                    "ping -c 1 -w 1 google.com");
            p.waitFor();

            int exit = p.exitValue();

            // A nonzero exit, such as no reply, falls through and returns the "0" seed.
            if (exit == 0) {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(p.getInputStream()));
                String line = "";

                // Output lines are joined after this leading "0", with no separators between them.
                pingText = "0";

                while ((line = in.readLine()) != null) {
                    pingText = pingText + line;
                }
                p.destroy();
                // When the output has no "time", the joined text, with its leading "0", is
                // returned as it stands.
                if (pingText.length() > 0 && pingText.contains("time")) {
                    try {
                        // Cuts from the first "time" to the first "ms" plus two characters. So
                        // "...ttl=117 time=23.4 ms" gives "time=23.4 ms", and then the text after
                        // "time=" up to the first space, "23.4". If the first "ms" comes before
                        // "time", substring throws and the method returns "0".
                        pingText = pingText.substring(pingText.indexOf("time"),
                                pingText.indexOf("ms") + 2);

                        if (pingText.substring(0, 4).equals("time"))
                            return pingText.substring(5).split(" ")[0];
                    } catch (Exception e) {
                    }
                    return "0";
                }

            }
            return pingText;

        } catch (Exception e) {
            return pingText;

        }
    }

    /**
     * The download phase: the result is kept on the task and copied into the activity's download
     * field.
     */
    public class DownloadTask extends AsyncTask<Void, Void, Void> {
        public String result = "0";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                result = measureDownloadSpeed();
                download = result;
            } catch (Exception e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void dummy) {
            try {
                // A "0" result has no second part, so parts[1] throws. The value view then shows
                // "0", and the unit view keeps its earlier text.
                String[] parts = result.split(" ");
                downloadValueView.setText(parts[0]);
                downloadUnitView.setText(parts[1]);
            } catch (Exception e) {

            }


            downloadProgress.setVisibility(View.INVISIBLE);

            speedGauge.setCurrentValues(75);

            speedResult.download = result;


            // Upload starts only from here, so measureUploadSpeed always sees the lastDownload
            // left by this download attempt.
            new UploadTask().execute();

            super.onPostExecute(dummy);
        }

    }

    public class UploadTask extends AsyncTask<Void, Void, Void> {
        public String result = "0";

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                result = measureUploadSpeed();
                uploadResult = result;
            } catch (Exception e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void dummy) {
            try {
                // The same split applies here: a "0" result sets the value view and leaves the
                // unit view as it was.
                String[] parts = result.split(" ");
                uploadValueView.setText(parts[0]);
                uploadUnitView.setText(parts[1]);
            } catch (Exception e) {

            }


            uploadProgress.setVisibility(View.INVISIBLE);

            speedGauge.setCurrentValues(100);

            speedResult.upload = result;

            startView.setVisibility(View.VISIBLE);
            loadingPanel.setVisibility(View.GONE);

            // Saved only once both phases have filled speedResult. A database failure is
            // ignored.
            saveToHistory(N_SpeedTest.this, speedResult);

            super.onPostExecute(dummy);
        }

    }

    public class LatencyProbeTask extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the enclosing activity on the task itself, and this task is what the callback
         * below is constructed with.
         */
        public final N_SpeedTest speedTest = N_SpeedTest.this;


        @Override
        protected Void doInBackground(Void... args) {
            // All work is handed to this object on the background thread. The task returns nothing
            // and defines no onPostExecute.
            y7.g_2 speedTestSocket = new y7.g_2();

            // The callback is registered before any other call on this object.
            speedTestSocket.d.add(new SpeedTestCallback(LatencyProbeTask.this));

            speedTestSocket.b(1500);

            speedTestSocket.h.u = true;

            speedTestSocket.h.o("http://ipv4.ikoula.testdebit.info/", 1000000);

            return null;
        }

    }

    /**
     * Same outer-activity reference as in LatencyProbeTask, here for the listener constructed with
     * this task.
     */
    public class DownloadProbeTask extends AsyncTask<Void, Void, Void> {
        public final N_SpeedTest speedTest = N_SpeedTest.this;


        @Override
        protected Void doInBackground(Void... args) {
            y7.g_2 speedTestSocket = new y7.g_2();

            // The SpeedTestListener is registered on the object. The NoOpTestListener is passed
            // separately to both timer tasks.
            SpeedTestListener listener = new SpeedTestListener(DownloadProbeTask.this);

            speedTestSocket.d.add(listener);


            NoOpTestListener reportListener = new NoOpTestListener();
            // Reset the report state before scheduling the report timers.
            speedTestSocket.g.h = true;
            speedTestSocket.g.j = true;
            speedTestSocket.g.d = false;
            speedTestSocket.g.k = false;
            speedTestSocket.g.g = 0;
            speedTestSocket.g.i = BigDecimal.ZERO;
            speedTestSocket.g.c = (long) 0.0;
            speedTestSocket.g.b = false;
            speedTestSocket.g.e = 0;
            speedTestSocket.g.a = new ArrayList<>();
            speedTestSocket.g.m = new Timer();
            y7.a_2 averageBitRate = new y7.a_2(speedTestSocket.g);
            speedTestSocket.g.l.d.add(averageBitRate);
            // f must be set before the first schedule call, which reads it as the 2000 ms delay.
            speedTestSocket.g.f = 2000;

            speedTestSocket.g.m.schedule(new y7.b_2(speedTestSocket.g,averageBitRate, reportListener), speedTestSocket.g.f);

            // The repeating task first runs 100 ms after scheduling and every 100 ms after that,
            // on the same Timer thread as the one-shot task at 2 s.
            long delay=(long) 100.0;
            long period=(long) 100.0;
            speedTestSocket.g.m.scheduleAtFixedRate(new y7.c_2(speedTestSocket.g, reportListener), delay, period);


            // Called last, once both timer tasks are in place.
            speedTestSocket.g.a("http://ipv4.ikoula.testdebit.info/1M.iso");



            return null;
        }

    }

}
