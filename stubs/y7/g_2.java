// Stands in for JSpeedTest's SpeedTestSocket under its short name: the transfers are the served
// fr.bmartel.speedtest.SpeedTestSocket's, sent through the speed-test server that the
// speedtest.server property names (its host and port), and their events go to the listeners in d.
package y7;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class g_2 extends SpeedTestSocket {
    public final List<ISpeedTestListener> d = new CopyOnWriteArrayList<>();
    public final Repeat g = new Repeat(this);
    public final Task h = new Task(this);
    int reportInterval;

    public g_2() {
        String server = System.getProperty("speedtest.server");
        if (server != null) setProxyServer(server);
        addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onCompletion(SpeedTestReport report) {
                for (ISpeedTestListener l : d) l.onCompletion(report);
            }

            @Override
            public void onProgress(float percent, SpeedTestReport report) {
                for (ISpeedTestListener l : d) l.onProgress(percent, report);
            }

            @Override
            public void onError(SpeedTestError error, String message) {
                for (ISpeedTestListener l : d) l.onError(error, message);
            }
        });
    }

    /** Progress is reported every interval ms once the task's u is set. */
    public void b(int interval) {
        reportInterval = interval;
    }
}
