// Stands in for Play Billing's pending-purchases parameters (also androidx.activity.b0_2); the
// argument selects that role in the merged class.
package support;

public final class ClientConfig {
    public ClientConfig(int kind) {
    }
}
