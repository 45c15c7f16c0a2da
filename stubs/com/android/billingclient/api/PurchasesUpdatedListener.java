// Stand-in for Google Play Billing (com.android.billingclient.api, the SkuDetails-era API with
// Purchase.getSku() and queryPurchases), which no served version offers. It answers "unpaid":
// it connects, lists no purchase, and every purchase flow ends cancelled by the user.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
