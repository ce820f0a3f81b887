// Stands in for Apache HttpClient's HttpClient interface (short name u9.b_2).
package u9;

import java.io.IOException;

public interface b_2 {
    g_2.Response g(i9.b_2 request) throws IOException;
}
