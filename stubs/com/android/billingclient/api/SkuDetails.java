// Stand-in for Google Play Billing (com.android.billingclient.api, the SkuDetails-era API with
// Purchase.getSku() and queryPurchases), which no served version offers. It answers "unpaid":
// it connects, lists no purchase, and every purchase flow ends cancelled by the user.
// The store knows no catalogue: a product is described by its id alone, its title is the id and
// its price text is the number that ends the id ("..._3000" gives "3000"), or "" if none does.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return sku;
    }

    public String getPrice() {
        int i = sku.length();
        while (i > 0 && Character.isDigit(sku.charAt(i - 1))) i--;
        return sku.substring(i);
    }
}
