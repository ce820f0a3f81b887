// Stands in for JSpeedTest's SpeedTestTask, the field h of y7.g_2: u is its report-interval flag,
// o(url, size) starts an upload of size bytes.
package y7;

public final class Task {
    public boolean u;
    private final g_2 socket;

    Task(g_2 socket) {
        this.socket = socket;
    }

    public void o(String url, int size) {
        if (u) {
            socket.startUpload(url, size, socket.reportInterval);
        } else {
            socket.startUpload(url, size);
        }
    }
}
