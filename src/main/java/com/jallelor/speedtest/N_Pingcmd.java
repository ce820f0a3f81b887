/*
 * Runs the system ping binary for a typed host and shows what it printed. A click starts a
 * PingTask, which execs ping off the UI thread and gathers its stdout and stderr with readAll.
 * onPostExecute then replaces the result text. The back handling and ad gating match the other
 * tool screens.
 */
package com.jallelor.speedtest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Runs the system ping command for the host the user types and shows its output.
 */
public class N_Pingcmd extends AppCompatActivity {
    /**
     * Both views are set in onCreate and later written by PingTask on the UI thread.
     */
    public EditText hostField;
    public TextView resultView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npingcmd);

        hostField = findViewById(R.id.et_host);
        resultView = findViewById(R.id.tv_ping_result);

        Button ping = findViewById(R.id.btn_ping);
        ping.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty and shows the toast instead
            // of running ping.
            String host = hostField.getText().toString().trim();
            if (host.length() != 0) {
                resultView.setText("Ping " + host + " ...");
                // Each click starts a new task without cancelling earlier ones, so whichever
                // finishes last sets the text.
                new PingTask().execute(host);
            } else {
                Toast.makeText(this, "Data Null", Toast.LENGTH_SHORT).show();
            }
        });

        ImageView back = findViewById(R.id.img_back);
        back.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), MainActivity.class)));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        SharedPreferences sp = getSharedPreferences("Online 4G internet speed meter", MODE_PRIVATE);
        if (sp.getInt("Premium", 0) == 0) {
            if (!sp.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads until end of stream and ends every line with a newline, including the last. Example:
     * lines "a" and "b" give "a\nb\n". An empty stream gives "".
     */
    public static String readAll(InputStream stream) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(stream));
        StringBuilder out = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) {
            out.append(line).append('\n');
        }
        return out.toString();
    }

    /**
     * Four echo requests; waitFor blocks, so this runs off the UI thread.
     */
    public class PingTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... hosts) {
            try {
                // The command and host are separate array elements, so no shell parses the host
                // text. -c 4 sends four echo requests.
                Process p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "4", hosts[0]});
                // stdout is read fully before stderr, so any error lines appear after the normal
                // output.
                String output = readAll(p.getInputStream()) + readAll(p.getErrorStream());
                // waitFor only reaps the process; its exit code is not examined, and the gathered
                // output is returned either way.
                p.waitFor();
                return output;
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" instead of throwing.
                return String.valueOf(e.getMessage());
            }
        }

        @Override
        protected void onPostExecute(String output) {
            // onPostExecute runs on the UI thread, so the view can be written directly.
            resultView.setText(output);
        }
    }
}
