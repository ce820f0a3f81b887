// Stand-in for the consent SDK's info-update success listener.
package callback;

public interface StatusListener {
}
