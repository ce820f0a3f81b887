package com.jallelor.speedtest;

import speedlistener.RepeatListener;
import speedreport.SpeedReport;

/**
 * Report listener of DownloadProbeTask's repeat: the figures come from SpeedTestListener, so the
 * repeat's own reports are not used.
 */
public final class NoOpTestListener implements RepeatListener {
    @Override
    public void onCompletion(SpeedReport report) {
    }

    @Override
    public void onReport(SpeedReport report) {
    }
}
