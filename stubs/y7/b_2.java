// Stands in for JSpeedTest's repeat-window task (short name y7.b_2): at the end of the window it
// stops the repeat and reports the mean rate.
package y7;

import java.util.TimerTask;

import fr.bmartel.speedtest.inter.IRepeatListener;

public final class b_2 extends TimerTask {
    private final Repeat repeat;
    private final a_2 listener;
    private final IRepeatListener reportListener;

    public b_2(Repeat repeat, a_2 listener, IRepeatListener reportListener) {
        this.repeat = repeat;
        this.listener = listener;
        this.reportListener = reportListener;
    }

    @Override
    public void run() {
        repeat.l.d.remove(listener);
        repeat.l.forceStopTask();
        repeat.m.cancel();
        repeat.b = true;
        reportListener.onCompletion(repeat.report());
    }
}
