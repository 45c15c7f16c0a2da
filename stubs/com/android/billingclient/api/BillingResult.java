// Stand-in for Google Play Billing (com.android.billingclient.api, the SkuDetails-era API with
// Purchase.getSku() and queryPurchases), which no served version offers. It answers "unpaid":
// it connects, lists no purchase, and every purchase flow ends cancelled by the user.
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
