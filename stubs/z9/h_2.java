// Stands in for Apache HttpClient's BasicNameValuePair (short name z9.h_2).
package z9;

public class h_2 {
    public final String name, value;

    /**
     * A null name is kept here, whereas BasicNameValuePair throws IllegalArgumentException for it.
     */
    public h_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
