// Stands in for Apache HttpClient's BasicHttpParams (short name aa.b_2): value first, then name.
package aa;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final Map<String, Object> values = new HashMap<>();

    public void a(Object value, String name) {
        values.put(name, value);
    }
}
