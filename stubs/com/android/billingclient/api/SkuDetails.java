// Stands in for Play Billing's SkuDetails; no flow here carries one.
package com.android.billingclient.api;

public final class SkuDetails {
}
