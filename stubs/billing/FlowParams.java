// Stands in for Play Billing's BillingFlowParams (also k2.d_2).
package billing;

import com.google.android.gms.internal.play_billing.g_2;

import java.util.ArrayList;

import updates.UpdateParams;

/**
 * Public fields, no builder checks, unlike BillingFlowParams.
 */
public final class FlowParams {
    public boolean packageNameSet;
    public String accountId;
    public String profileId;
    public UpdateParams updateParams;
    public g_2 productParamsList;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;
}
