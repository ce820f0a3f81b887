// Stands in for Apache HttpClient's UrlEncodedFormEntity (short name h9.a_2).
package h9;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class a_2 {
    public final byte[] content;

    public a_2(List<z9.h_2> params) {
        StringBuilder sb = new StringBuilder();
        for (z9.h_2 p : params) {
            if (sb.length() > 0) sb.append('&');
            // Always UTF-8; HttpClient's UrlEncodedFormEntity(List) defaults to ISO-8859-1.
            sb.append(URLEncoder.encode(p.name, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(p.value, StandardCharsets.UTF_8));
        }
        content = sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
