/*
 * Runs on the UI thread for each upload progress report. It converts the report's octet rate to
 * megabits per second, stores the raw sample for the final average if the converted rate is under
 * 100, and shows the value. It also steps the gauge by one, up to 75.
 */
package com.jallelor.speedtest;

import android.util.Log;

import fr.bmartel.speedtest.SpeedTestReport;

public final class ProgressUpdateRunnable implements Runnable {
    public final SpeedTestCallback callback;
    public final SpeedTestReport result;

    public ProgressUpdateRunnable(SpeedTestCallback callback, SpeedTestReport result) {
        this.callback = callback;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The rate is read through its string form; dividing by 131072 (1,048,576 / 8) turns
        // octets into megabits, e.g. 1,310,720 gives 10.00.
        float rateMbps = Float.valueOf("" + result.getTransferRateOctet()).floatValue() / 131072.0f;
        try {
            // Rates of 100 or more are neither stored nor shown, so they stay out of the final
            // average.
            if (rateMbps < 100.0f) {
                // Stores the raw rate, not the converted one, a zero rate included; the finish
                // handlers divide by 1048576 and multiply by 8.
                callback.owner.speedTest.uploadSamples.add(Float.valueOf("" + result.getTransferRateOctet()));
                callback.owner.speedTest.uploadValueView.setText("" + String.format("%.2f", Float.valueOf(rateMbps)));
            }
            // The gauge climbs one step per report whatever the measured rate, and stops at 75,
            // where the finish handlers also pin it.
            if (callback.owner.speedTest.gaugeValue < 75) {
                callback.owner.speedTest.gaugeValue++;
                callback.owner.speedTest.speedGauge.setCurrentValues(Float.valueOf("" + callback.owner.speedTest.gaugeValue));
            }
        } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
        }
    }
}
