package com.jallelor.speedtest;

import android.util.Log;
import android.view.View;

/**
 * Same averaging as SpeedTestCallback.onCompletion, but a failure while averaging is logged and
 * the UI reset below still runs.
 */
public final class UploadFinishRunnable implements Runnable {
    public final SpeedTestCallback callback;

    public UploadFinishRunnable(SpeedTestCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            float sum = 0.0f;
            for (int i = 0; i < callback.owner.speedTest.uploadSamples.size(); i++) {
                sum += callback.owner.speedTest.uploadSamples.get(i).floatValue();
            }
            // An empty list gives NaN, shown as "NaN" rather than throwing.
            float averageMbps = ((sum / callback.owner.speedTest.uploadSamples.size()) / 1048576.0f) * 8.0f;
            callback.owner.speedTest.uploadSpeed = averageMbps;
            callback.owner.speedTest.uploadValueView.setText("" + String.format("%.2f", Float.valueOf(averageMbps)));
            callback.owner.speedTest.uploadResult = String.format("%.2f", Float.valueOf(averageMbps)) + " Mbps";
            callback.owner.speedTest.uploadSamples.clear();
        } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
        }
        // Kept outside the try so the gauge reset and DownloadProbeTask happen even if averaging
        // failed; uploadResult then keeps its earlier value.
        callback.owner.speedTest.uploadProgress.setVisibility(View.INVISIBLE);
        callback.owner.speedTest.speedGauge.setCurrentValues(75.0f);
        callback.owner.speedTest.gaugeValue = 75;
        callback.owner.speedTest.speedResult.upload = callback.owner.speedTest.uploadResult;
        callback.owner.speedTest.new DownloadProbeTask().execute(new Void[0]);
    }
}
