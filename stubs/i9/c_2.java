// Stands in for Apache HttpClient's HttpGet (short name i9.c_2).
package i9;

public class c_2 extends b_2 {
    public c_2(int unused) {
        super("GET");
    }
}
