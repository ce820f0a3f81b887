// Stands in for JSpeedTest's ISpeedTestListener under the names the files use: onTestFinished is
// onCompletion, onProgressUpdate is onProgress and onUploadComplete is onError.
package speedlistener;

import speedreport.SpeedReport;

public interface SpeedTestListener {
    void onTestFinished(SpeedReport report);

    void onUploadComplete();

    void onProgressUpdate(SpeedReport report);
}
