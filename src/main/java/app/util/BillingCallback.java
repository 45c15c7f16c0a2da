/*
 * Status codes and callback methods through which BillingHelper reports connection, product
 * lookup, purchase and purchase-check results; negative codes mark failures or cancellations.
 */
package app.util;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface BillingCallback {
    int CONNECTION_FAIL = -1;
    int CONNECTION_OK = 1;
    int CONNECTION_CANCEL = 2;

    int PRODUCT_GET = 100;
    int PRODUCT_NULL = 200;
    int PRODUCT_EMPTY = 300;

    /**
     * BillingHelper.purchaseCheck returns PRODUCT_CALCEL directly, as a return value rather than
     * through a callback, when the client is not ready.
     */
    int PRODUCT_CALCEL = -100;
    int PURCHASE_FAIL = -200;
    int PURCHASE_CANCEL = -300;

    void onStoreConnection(BillingHelper hel, int status);

    void onCheckProductSuccess(BillingHelper hel, int status, List<SkuDetails> detailsList);

    void onCheckProductFail(BillingHelper hel, int status);

    void onProductPurchased(String productTitle, String orderId, String PurchaseToken);

    void onProductPurchaseCancel(int status);

    void onProductPurchaseFail(int status);

    void onPurchaseCheckResult(boolean status, String productName, String PurchaseToken);
}
