// Stands in for Play Billing's PurchasesUpdatedListener; purchases is null on a failed launch.
package com.android.billingclient.api;

import java.util.List;

import billing.StoreResult;

public interface PurchasesUpdatedListener {
    void a(StoreResult billingResult, List purchases);
}
