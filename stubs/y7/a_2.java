// Stands in for JSpeedTest's repeat listener (short name y7.a_2): each finished download adds its
// rate and starts the next; an error ends the repeat.
package y7;

import speedlistener.SpeedTestListener;
import speedreport.SpeedReport;

public final class a_2 implements SpeedTestListener {
    private final Repeat repeat;

    public a_2(Repeat repeat) {
        this.repeat = repeat;
    }

    @Override
    public void onTestFinished(SpeedReport report) {
        repeat.a.add(report.transferRate);
        repeat.a(repeat.url);
        repeat.g++;
    }

    @Override
    public void onUploadComplete() {
        repeat.l.d.remove(this);
        repeat.m.cancel();
    }

    @Override
    public void onProgressUpdate(SpeedReport report) {
    }
}
