// Stands in for JSpeedTest's RepeatWrapper, the field g of y7.g_2 (field names as the files use
// them): a: rates of the finished downloads, b: finished, f: window in ms, g: requests done,
// l: the socket, m: the report timer; a(url) starts the next download of the repeat.
package y7;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.model.SpeedTestMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Timer;

public final class Repeat {
    public List<BigDecimal> a;
    public boolean b, d, h, j, k;
    public long c, e;
    public int f, g;
    public BigDecimal i;
    public final g_2 l;
    public Timer m;
    String url;

    Repeat(g_2 socket) {
        l = socket;
    }

    public void a(String url) {
        this.url = url;
        l.startDownload(url);
    }

    SpeedTestReport report() {
        Object[] rates = a.toArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (Object rate : rates) sum = sum.add((BigDecimal) rate);
        BigDecimal mean = rates.length == 0 ? sum : sum.divide(BigDecimal.valueOf(rates.length), 2, RoundingMode.HALF_UP);
        // Only the mean rate and the request count are filled in; the times, sizes and progress
        // stay zero, unlike the library's report.
        return new SpeedTestReport(SpeedTestMode.DOWNLOAD, 0, 0, 0, 0, 0, mean, mean.multiply(BigDecimal.valueOf(8)), g);
    }
}
