// Stands in for Apache HttpClient's request base (short name i9.b_2): the files give their requests
// no address, so they go to the speed-test server that the speedtest.server property names.
package i9;

public abstract class b_2 {
    public final String method;
    /**
     * The address is always the speedtest.server property and never one given to the request,
     * unlike HttpClient's requests, which go to the URI they are built with.
     */
    public final String uri = System.getProperty("speedtest.server");
    public h9.a_2 u;

    protected b_2(String method) {
        this.method = method;
    }
}
