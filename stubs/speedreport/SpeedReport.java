// Stands in for JSpeedTest's SpeedTestReport under the name the files use: the transfer rate in
// bytes per second.
package speedreport;

import java.math.BigDecimal;

public class SpeedReport {
    public final BigDecimal transferRate;

    public SpeedReport(BigDecimal transferRate) {
        this.transferRate = transferRate;
    }
}
