// Stands in for Play Billing's event records (also k2.p_2): a line for StoreClient.logEvent.
package billing;

public final class EventLogs {
    public static String build(int reason, int operation, StoreResult result) {
        return "reason " + reason + ", operation " + operation + ", code " + result.a + ": " + result.b;
    }

    public static String b(int operation) {
        return "operation " + operation;
    }
}
