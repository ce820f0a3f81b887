// Stands in for JSpeedTest's IRepeatListener: the report listener of a repeated download.
package speedlistener;

import speedreport.SpeedReport;

public interface RepeatListener {
    void onCompletion(SpeedReport report);

    void onReport(SpeedReport report);
}
