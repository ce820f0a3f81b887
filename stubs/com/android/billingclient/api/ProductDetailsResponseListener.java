// Stands in for Play Billing's ProductDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

import billing.StoreResult;

public interface ProductDetailsResponseListener {
    void a(StoreResult billingResult, List productDetails);
}
