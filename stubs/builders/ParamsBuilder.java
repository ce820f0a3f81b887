// Stands in for Play Billing's QueryPurchasesParams builder; the argument selects that role in
// the merged class.
package builders;

public final class ParamsBuilder {
    public String productType;

    public ParamsBuilder(int kind) {
    }
}
