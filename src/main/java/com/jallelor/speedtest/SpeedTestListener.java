/*
 * Turns download progress into UI updates for N_SpeedTest. Each callback is posted to the UI
 * thread, so finished and the speed test's shared fields are only touched there. Progress samples
 * collect in downloadArray and step the gauge. finish averages the samples, shows the result,
 * stores it in speedResult and saves the run. After that, the finished flag makes every later
 * callback a no-op.
 */
package com.jallelor.speedtest;

import android.view.View;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

/**
 * Download listener of DownloadProbeTask: progress samples go to downloadArray and move the gauge
 * on from 75; the first download to end (or fail) shows the average, sets the gauge to 100 and
 * saves the run. Later downloads of the repeat only feed the repeat itself.
 */
public final class SpeedTestListener implements ISpeedTestListener {
    public final N_SpeedTest.DownloadProbeTask owner;
    /**
     * Read and written only inside UI-thread runnables, so no locking is needed.
     */
    private boolean finished;

    public SpeedTestListener(N_SpeedTest.DownloadProbeTask task) {
        this.owner = task;
    }

    @Override
    public void onProgress(float percent, final SpeedTestReport result) {
        final N_SpeedTest speedTest = owner.speedTest;
        speedTest.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Samples that arrive after finish are dropped, so they cannot refill
                // downloadArray or move the gauge back from 100.
                if (finished) {
                    return;
                }
                float rate = result.getTransferRateOctet().floatValue();
                speedTest.downloadArray.add(rate);
                // The transfer rate is in bytes per second, and 131072 is 1048576 / 8, so this
                // shows Mbps. Example: 2621440 B/s gives "20.00".
                speedTest.downloadValueView.setText(String.format("%.2f", rate / 131072.0f));
                // The gauge moves one step per sample and stops at 100.
                if (speedTest.gaugeValue < 100) {
                    speedTest.gaugeValue++;
                    speedTest.speedGauge.setCurrentValues(speedTest.gaugeValue);
                }
            }
        });
    }

    @Override
    public void onCompletion(SpeedTestReport result) {
        owner.speedTest.runOnUiThread(this::finish);
    }

    @Override
    public void onError(SpeedTestError speedTestError, String errorMessage) {
        owner.speedTest.runOnUiThread(this::finish);
    }

    private void finish() {
        N_SpeedTest speedTest = owner.speedTest;
        if (finished) {
            return;
        }
        // Set before any work, so a completion followed by an error, or a second completion,
        // returns early.
        finished = true;
        float sum = 0.0f;
        for (float f : speedTest.downloadArray) {
            sum += f;
        }
        // Mean bytes per second, divided by 1048576 and multiplied by 8, gives Mbps. Example:
        // samples 1310720 and 2621440 average 1966080, giving 1.875 times 8, which is "15.00".
        String average = String.format("%.2f", sum / speedTest.downloadArray.size() / 1048576.0f * 8.0f);
        // Emptying the array lets the next run start with no old samples.
        speedTest.downloadArray.clear();
        speedTest.downloadValueView.setText(average);
        speedTest.downloadProgress.setVisibility(View.INVISIBLE);
        speedTest.gaugeValue = 100;
        speedTest.speedGauge.setCurrentValues(100);
        speedTest.download = average + " Mbps";
        speedTest.speedResult.download = speedTest.download;
        speedTest.startView.setVisibility(View.VISIBLE);
        speedTest.loadingPanel.setVisibility(View.GONE);
        // The save comes last, so speedResult already holds the download string it records.
        N_SpeedTest.saveToHistory(speedTest, speedTest.speedResult);
    }
}
