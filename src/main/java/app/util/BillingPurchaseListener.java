/*
 * Checks, once the billing client connects, whether a given sku has been bought. On a successful
 * setup it queries in-app purchases through the session's billingClient and reports the outcome
 * through callback.onPurchaseCheckResult. A failed setup reports onStoreConnection with -1 and a
 * disconnect reports 2, the same codes BillingSetupListener uses.
 */
package app.util;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingPurchaseListener implements BillingClientStateListener {

    @Override
    public void onBillingServiceDisconnected() {
        if (session.callback != null) {
            session.callback.onStoreConnection(session, 2);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {

        if (result.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            if (session.callback != null) {
                // The purchase query runs only when there is a callback to receive its result;
                // with no callback a successful setup does nothing.
                Purchase.PurchasesResult purchasesResult = this.session.billingClient.queryPurchases("inapp");
                List<Purchase> purchases = purchasesResult.getPurchasesList();
                String orderId = "";
                boolean purchased = false;
                String purchaseToken = "";

                // The last completed purchase of this sku wins
                for (int i = 0; i < purchases.size(); i++) {
                    if (ReminderUtils.nvl(purchases.get(i).getSku()).equals(this.sku) && this.session.isPurchaseCompleted(purchases.get(i))) {
                        orderId = ReminderUtils.nvl(purchases.get(i).getOrderId());
                        purchaseToken = ReminderUtils.nvl(purchases.get(i).getPurchaseToken());
                        purchased = true;
                    }
                }

                // With no match the callback gets false with empty orderId and purchaseToken, e.g.
                // an empty purchase list reports (false, "", "").
                session.callback.onPurchaseCheckResult(purchased, orderId, purchaseToken);
            }
        } else if (this.session.callback != null) {
            session.callback.onStoreConnection(session, -1);
        }

    }

    public BillingPurchaseListener( BillingHelper session,  String sku) {
        this.session = session;
        this.sku = sku;
    }

    public final BillingHelper session;

    public final String sku;


}
