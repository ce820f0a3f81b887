// Stands in for JSpeedTest's repeat listener (short name y7.a_2): each finished download adds its
// rate and starts the next; an error ends the repeat.
package y7;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

public final class a_2 implements ISpeedTestListener {
    private final Repeat repeat;

    public a_2(Repeat repeat) {
        this.repeat = repeat;
    }

    @Override
    public void onCompletion(SpeedTestReport report) {
        repeat.a.add(report.getTransferRateOctet());
        repeat.a(repeat.url);
        repeat.g++;
    }

    @Override
    public void onError(SpeedTestError error, String message) {
        repeat.l.d.remove(this);
        repeat.m.cancel();
    }

    @Override
    public void onProgress(float percent, SpeedTestReport report) {
    }
}
