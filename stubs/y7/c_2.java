// Stands in for JSpeedTest's repeat report task (short name y7.c_2): reports the mean rate so far.
package y7;

import java.util.TimerTask;

import fr.bmartel.speedtest.inter.IRepeatListener;

public final class c_2 extends TimerTask {
    private final Repeat repeat;
    private final IRepeatListener reportListener;

    public c_2(Repeat repeat, IRepeatListener reportListener) {
        this.repeat = repeat;
        this.reportListener = reportListener;
    }

    @Override
    public void run() {
        reportListener.onReport(repeat.report());
    }
}
