// Stand-in for Google Play Billing (com.android.billingclient.api, the SkuDetails-era API with
// Purchase.getSku() and queryPurchases), which no served version offers. It answers "unpaid":
// it connects, lists no purchase, and every purchase flow ends cancelled by the user.
// Results reach the listeners on the main thread, as the real client's do.
// The one exception is queuePurchaseForNextFlowForTest, for tests only: no app code calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    /** Purchases the device holds, shared by every client of the process; empty unless a test queued one. */
    private static final List<Purchase> OWNED = new ArrayList<>();
    private static Purchase queuedForTest;

    /**
     * Test hook: the next purchase flow ends as bought, with the given order id and token, for
     * the product the flow offers (unacknowledged, as a fresh purchase is). Purchases of earlier
     * tests are forgotten: each test is a device that has bought nothing yet.
     */
    public static synchronized void queuePurchaseForNextFlowForTest(String orderId, String purchaseToken) {
        OWNED.clear();
        queuedForTest = new Purchase(null, orderId, purchaseToken, Purchase.PurchaseState.PURCHASED);
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code) {
        return new BillingResult(code);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    /** Every product asked for is described (see SkuDetails), none is owned. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        if (params.skusList != null) {
            for (String sku : params.skusList) {
                details.add(new SkuDetails(sku));
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
                } else {
                    listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
                }
            }
        });
    }

    /** The flow opens and ends with the user cancelling, unless a test queued a purchase for it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        final Purchase bought;
        synchronized (BillingClient.class) {
            if (queuedForTest != null && params.skuDetails != null) {
                bought = new Purchase(params.skuDetails.getSku(), queuedForTest.getOrderId(),
                        queuedForTest.getPurchaseToken(), Purchase.PurchaseState.PURCHASED);
                queuedForTest = null;
                OWNED.add(bought);
            } else {
                bought = null;
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bought != null) {
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(bought);
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                }
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase p : OWNED) {
                if (p.getPurchaseToken() != null && p.getPurchaseToken().equals(params.purchaseToken)) {
                    p.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        final BillingResult answer = result(code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(answer);
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<Purchase>());
        }
        List<Purchase> list = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            synchronized (BillingClient.class) {
                list.addAll(OWNED);
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), list);
    }
}
