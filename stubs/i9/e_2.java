// Stands in for Apache HttpClient's HttpPost (short name i9.e_2).
package i9;

public class e_2 extends b_2 {
    public e_2() {
        super("POST");
    }
}
