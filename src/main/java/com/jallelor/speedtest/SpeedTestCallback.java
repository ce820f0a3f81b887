/*
 * Listens to the upload test run by an N_SpeedTest.LatencyProbeTask, and each callback posts its
 * work through speedTest.runOnUiThread. onProgress hands each report to ProgressUpdateRunnable,
 * which fills uploadSamples. onCompletion averages the samples into uploadSpeed, uploadResult and
 * speedResult.upload, pins the gauge at 75, clears the samples and starts DownloadProbeTask.
 * onError runs UploadFinishRunnable, which does the same averaging.
 */
package com.jallelor.speedtest;

import android.util.Log;
import android.view.View;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

public final class SpeedTestCallback implements ISpeedTestListener {
        public final N_SpeedTest.LatencyProbeTask owner;

        public SpeedTestCallback(N_SpeedTest.LatencyProbeTask task) {
            this.owner = task;
        }

        @Override // fr.bmartel.speedtest.inter.ISpeedTestListener
        public final void onCompletion(final SpeedTestReport result) {
            // The report is final so the posted runnable can read it later on the UI thread.
            this.owner.speedTest.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // With no progress sample, the finished upload's own rate is the only sample.
                    if (owner.speedTest.uploadSamples.isEmpty()) {
                        owner.speedTest.uploadSamples.add(result.getTransferRateOctet().floatValue());
                    }
                    float sum = 0.0f;
                    int i = 0;
                    // The loop sums each sample. Its exit branch, reached once the index passes
                    // the last sample, does all the averaging and UI updates.
                    while (true) {
                        if (i >= owner.speedTest.uploadSamples.size()) {
                            // Averages the stored samples and converts bytes to megabits, e.g. a
                            // mean of 1,310,720 / 1048576 × 8 = 10.00.
                            float averageMbps = ((sum / owner.speedTest.uploadSamples.size()) / 1048576.0f) * 8.0f;
                            owner.speedTest.uploadSpeed = averageMbps;
                            owner.speedTest.uploadValueView.setText("" + String.format("%.2f", Float.valueOf(averageMbps)));
                            owner.speedTest.uploadProgress.setVisibility(View.INVISIBLE);
                            owner.speedTest.speedGauge.setCurrentValues(75.0f);
                            owner.speedTest.uploadResult = String.format("%.2f", Float.valueOf(averageMbps)) + " Mbps";
                            // Clearing here means a later upload run starts with no earlier
                            // samples.
                            owner.speedTest.uploadSamples.clear();
                            owner.speedTest.gaugeValue = 75;
                            owner.speedTest.speedResult.upload = owner.speedTest.uploadResult;
                            // The download test starts only after the upload figures are stored,
                            // so speedResult.upload is set first.
                            owner.speedTest.new DownloadProbeTask().execute(new Void[0]);
                            return;
                        }
                        sum += owner.speedTest.uploadSamples.get(i).floatValue();
                        i++;
                    }
                }
            });
        }

        @Override // fr.bmartel.speedtest.inter.ISpeedTestListener
        public final void onError(SpeedTestError speedTestError, String errorMessage) {
            try {
                this.owner.speedTest.runOnUiThread(new UploadFinishRunnable(this));
            } catch (Exception e) {
                Log.v("speedtest", "Mobile upload er : " + e.toString());
            }
        }

        @Override // fr.bmartel.speedtest.inter.ISpeedTestListener
        public final void onProgress(float percent, SpeedTestReport result) {
            // A new runnable is made for each report, so each progress value is handled on its own
            // when the UI thread runs it.
            this.owner.speedTest.runOnUiThread(new ProgressUpdateRunnable(this, result));
        }
    }
