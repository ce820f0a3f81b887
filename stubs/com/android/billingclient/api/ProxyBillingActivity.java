// Stands in for Play Billing's ProxyBillingActivity, which a buy intent would be handed to.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
