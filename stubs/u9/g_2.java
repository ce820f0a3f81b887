// Stands in for Apache HttpClient's DefaultHttpClient (short name u9.g_2): hands the request on to
// the JDK's HttpURLConnection, with the connect and socket timeouts of aa.b_2.
package u9;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class g_2 implements b_2 {
    private final aa.b_2 params;

    public g_2() {
        this(new aa.b_2());
    }

    public g_2(aa.b_2 params) {
        this.params = params;
    }

    @Override
    public Response g(i9.b_2 request) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.uri).openConnection();
        c.setRequestMethod(request.method);
        Object connect = params.values.get("http.connection.timeout");
        Object read = params.values.get("http.socket.timeout");
        if (connect != null) c.setConnectTimeout((Integer) connect);
        if (read != null) c.setReadTimeout((Integer) read);
        if (request.u != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(request.u.content);
            }
        }
        c.getResponseCode();
        return new Response(c);
    }

    public static final class Response {
        private final HttpURLConnection connection;

        Response(HttpURLConnection connection) {
            this.connection = connection;
        }

        public Entity a() {
            return new Entity(connection);
        }
    }

    public static final class Entity {
        private final HttpURLConnection connection;

        Entity(HttpURLConnection connection) {
            this.connection = connection;
        }

        /**
         * For a 4xx or 5xx status this throws, because HttpURLConnection gives no input stream
         * then; HttpClient instead returns the error response with its entity.
         */
        public InputStream g() throws IOException {
            return connection.getInputStream();
        }
    }
}
