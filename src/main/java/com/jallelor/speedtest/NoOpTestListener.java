/*
 * Receives the repeat's reports and ignores them, because SpeedTestListener already collects the
 * download figures.
 */
package com.jallelor.speedtest;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.IRepeatListener;

/**
 * Report listener of DownloadProbeTask's repeat: the figures come from SpeedTestListener, so the
 * repeat's own reports are not used.
 */
public final class NoOpTestListener implements IRepeatListener {
    @Override
    public void onCompletion(SpeedTestReport report) {
    }

    @Override
    public void onReport(SpeedTestReport report) {
    }
}
