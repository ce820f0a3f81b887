// Stands in for the remote speed-test server: an HTTP server on loopback that serves a download
// of the size its path names (1M.iso, 256K, 1000) and takes an upload, each at a set pace.
// Requests may name any host (proxy form), as the code's host names do.
package speedserver;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A daemon thread accepts connections and hands each to a daemon worker, which reads the headers,
 * answers one request and closes. A POST body is read up to its Content-Length and answered with
 * an empty 200; any other request gets a filler body sized from the digits in the last path
 * segment, so 256K gives 262144 bytes. Each transfer sleeps whenever bytes run ahead of the rate.
 */
public final class SpeedTestServer implements Closeable {
    private static final Pattern SIZE = Pattern.compile("(\\d+)([KM]?)[^/]*$");
    private final ServerSocket server;
    private final int downRate, upRate;

    /** Rates in bytes per second. */
    public SpeedTestServer(int downRate, int upRate) throws IOException {
        this.downRate = downRate;
        this.upRate = upRate;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread worker = new Thread(() -> serve(s));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] request = readLine(in).split(" ");
            long length = 0;
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                if (h.toLowerCase().startsWith("content-length:")) {
                    length = Long.parseLong(h.substring(15).trim());
                }
            }
            OutputStream out = socket.getOutputStream();
            byte[] chunk = new byte[8192];
            if (request[0].equals("POST")) {
                long start = System.nanoTime();
                for (long got = 0; got < length; ) {
                    int n = in.read(chunk, 0, (int) Math.min(chunk.length, length - got));
                    if (n < 0) return;
                    got += n;
                    pace(start, got, upRate);
                }
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                out.flush();
                return;
            }
            Matcher m = SIZE.matcher(request[1]);
            long size = 0;
            if (m.find()) {
                size = Long.parseLong(m.group(1)) * (m.group(2).equals("M") ? 1048576 : m.group(2).equals("K") ? 1024 : 1);
            }
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + size
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            for (int i = 0; i < chunk.length; i++) {
                chunk[i] = (byte) (i == chunk.length - 1 ? '\n' : 'a' + i % 26);
            }
            long start = System.nanoTime();
            for (long sent = 0; sent < size; ) {
                int n = (int) Math.min(chunk.length, size - sent);
                out.write(chunk, 0, n);
                sent += n;
                pace(start, sent, downRate);
            }
            out.flush();
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    private static void pace(long start, long bytes, int rate) throws InterruptedException {
        long ahead = bytes * 1000 / rate - (System.nanoTime() - start) / 1000000;
        if (ahead > 0) Thread.sleep(ahead);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("closed");
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }
}
