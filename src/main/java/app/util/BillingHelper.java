/*
 * Wraps a Play Billing client in a process-wide singleton that looks up in-app products, launches
 * their purchase flows, acknowledges completed purchases and answers whether a product is owned.
 * Callers configure the shared instance through chained setters (callback, activity, SKU list,
 * purchase type), call start, and later call purchase to query product details; the details
 * listener then opens a billing flow per returned product. Purchase results come back through
 * purchasesUpdatedListener, which acknowledges them and reports through acknowledgeListener. The
 * client and the last title, order id and token live in public fields shared by every user of the
 * instance.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import app.model.PaymentInfo;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class BillingHelper {
    public Activity activity;
    public List<String> skuList;

    public BillingClient billingClient;
    /**
     * purchasesUpdatedListener branches on this value and throws for anything other than INAPP or
     * SUBS; product lookups in purchase always use INAPP regardless.
     */
    public String purchaseType = BillingClient.SkuType.INAPP;

    public static BillingHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder defers creating the singleton until getInstance first touches it, and JVM class
     * initialization creates it exactly once.
     */
    public static class InstanceHolder {
        public static final BillingHelper instance = new BillingHelper();
    }

    public BillingCallback callback;
    /**
     * productTitle is set while launching flows and orderId and purchaseToken in handlePurchase;
     * acknowledgeListener reads all three.
     */
    public String productTitle = "";
    public String purchaseToken = "";
    public String orderId = "";

    public BillingHelper setBillingModuleCallback(BillingCallback funcName) {
        callback = funcName;
        return this;
    }

    public BillingHelper whereToUse(Activity inst) {
        activity = inst;
        return this;
    }

    //sku 상품 리스트 설정.
    public BillingHelper setContentsList(List<String> list) {
        skuList = list;
        return this;
    }

    public BillingHelper setPurchaseType(String type) {
        purchaseType = type;
        return this;
    }

    /**
     * Throws IllegalArgumentException without an activity or with a null or empty SKU list. The
     * client is built only on the first call, so a later whereToUse does not change its context;
     * each call still starts a new connection.
     */
    public BillingHelper start() {

        if (activity == null)
            throw new IllegalArgumentException("activity must be 'Not Null'");

        if (skuList == null)
            throw new IllegalArgumentException("sku product list must be 'not Null'");

        if (skuList.size() == 0)
            throw new IllegalArgumentException("sku product list size greater than '0'");

        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
        }

        billingClient.startConnection(new BillingSetupListener(this));

        return this;
    }

    /*
    * 상품 정보 요청.
    * sku 상품 리스트가 not null or empty 체크.
    */
    public void purchase() {

        // A null or empty list silently does nothing here instead of throwing as start does;
        // billingClient must already exist from start or isPurchased.
        if (skuList == null || skuList.size() == 0)
            return;

        SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
        skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(skuDetailsParams.build(), skuDetailsListener);
    }

    /**
     * Needs no activity: a missing client is built from the given context, and the connection is
     * started with a BillingPurchaseListener carrying the sku.
     */
    public BillingHelper isPurchased(Context context, final String sku) {

        if (skuList == null)
            throw new IllegalArgumentException("sku product list must be 'not Null'");

        if (skuList.size() == 0)
            throw new IllegalArgumentException("sku product list size greater than '0'");

        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
        }

        billingClient.startConnection(new BillingPurchaseListener(this, sku));
        return this;
    }

    /*
    * sku 상품 정보를 요청.
    * skuDetailsResponseListener 요청결과 리스너.
    * */
    public SkuDetailsResponseListener skuDetailsResponseListener = new SkuDetailsResponseListener() {
        @Override
        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            // Reports the lookup without launching any flow: a non-OK response gives
            // CONNECTION_FAIL, an OK null list PRODUCT_NULL, an empty list PRODUCT_EMPTY,
            // otherwise PRODUCT_GET with the details.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList == null) {
                    if (callback != null)
                        callback.onCheckProductFail(BillingHelper.this, BillingCallback.PRODUCT_NULL);
                } else {
                    if (skuDetailsList.size() == 0) {
                        if (callback != null)
                            callback.onCheckProductFail(BillingHelper.this, BillingCallback.PRODUCT_EMPTY);
                    } else {
                        if (callback != null)
                            callback.onCheckProductSuccess(BillingHelper.this, BillingCallback.PRODUCT_GET, skuDetailsList);
                    }
                }
            } else {
                if (callback != null)
                    callback.onCheckProductFail(BillingHelper.this, BillingCallback.CONNECTION_FAIL);
            }
        }
    };

    /**
     * Used by purchase; classifies results like skuDetailsResponseListener, then after PRODUCT_GET
     * launches a billing flow for every returned product.
     */
    public SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener() {
        @Override
        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList == null) {
                    if (callback != null)
                        callback.onCheckProductFail(BillingHelper.this, BillingCallback.PRODUCT_NULL);
                } else {
                    if (skuDetailsList.size() == 0) {
                        if (callback != null)
                            callback.onCheckProductFail(BillingHelper.this, BillingCallback.PRODUCT_EMPTY);
                    } else {
                        if (callback != null)
                            callback.onCheckProductSuccess(BillingHelper.this, BillingCallback.PRODUCT_GET, skuDetailsList);
                        // Each iteration overwrites productTitle, so after the loop it holds the
                        // last product's title, which acknowledgeListener reports for whichever
                        // purchase it acknowledges.
                        for (SkuDetails skuDetails : skuDetailsList) {
                            productTitle = skuDetails.getTitle();

                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();

                            // Needs the Activity from whereToUse; the returned result is not
                            // checked, so outcomes are seen only through purchasesUpdatedListener.
                            billingClient.launchBillingFlow(activity, billingFlowParams);
                        }
                    }
                }
            } else {
                if (callback != null)
                    callback.onCheckProductFail(BillingHelper.this, BillingCallback.CONNECTION_FAIL);
            }
        }
    };

    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // An OK response with a null list skips this branch and ends in the final else,
            // reported as PURCHASE_FAIL.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    // Every purchase in the batch is handled by the single configured
                    // purchaseType, not by the purchase's own kind.
                    switch (purchaseType) {
                        case BillingClient.SkuType.INAPP:
                            handlePurchase(purchase);
                            break;
                        case BillingClient.SkuType.SUBS:
                            // Subscriptions are acknowledged without updating orderId or
                            // purchaseToken and without any callback.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                if (!purchase.isAcknowledged()) {
                                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, silentAcknowledgeListener);
                                }
                            }
                            break;
                        default:
                            throw new IllegalArgumentException("Undefined purchase type!");
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                if (callback != null)
                    callback.onProductPurchaseCancel(BillingCallback.PURCHASE_CANCEL);
            } else {
                if (callback != null)
                    callback.onProductPurchaseFail(BillingCallback.PURCHASE_FAIL);
            }
        }
    };

    public final void handlePurchase(Purchase purchase) {
        // orderId and purchaseToken are recorded before the state check, so a pending or already
        // acknowledged purchase still overwrites them while triggering no acknowledgement or
        // callback.
        orderId = purchase.getOrderId();
        purchaseToken = purchase.getPurchaseToken();
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // onProductPurchased fires later from acknowledgeListener, and only if this
            // acknowledgement succeeds.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
            }
        }
    }

    public final boolean isPurchaseCompleted(Purchase purchase) {
        // A purchased but still unacknowledged purchase returns false.
        return (purchase.isAcknowledged() && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED);
    }

    /**
     * Acknowledges INAPP purchases that are purchased but unacknowledged; queryPurchases answers
     * synchronously on the caller's thread, and billingClient must already exist.
     */
    public void confirmPurchase() {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        List<Purchase> purchaseList = result.getPurchasesList();
        for (int i = 0; i < purchaseList.size(); i++) {
            // handlePurchase repeats this test; filtering here also keeps orderId and
            // purchaseToken from being overwritten by purchases that need no acknowledgement.
            if (!purchaseList.get(i).isAcknowledged() && purchaseList.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                handlePurchase(purchaseList.get(i));
            }
        }
    }

    public AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            // A failed acknowledgement produces no callback; the title comes from
            // skuDetailsListener, the order id and token from the latest handlePurchase call.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && callback != null)
                callback.onProductPurchased(ReminderUtils.nvl(productTitle), ReminderUtils.nvl(orderId), ReminderUtils.nvl(purchaseToken));
        }
    };

    // The acknowledgement result of a subscription is ignored.
    public AcknowledgePurchaseResponseListener silentAcknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            billingResult.getResponseCode();
        }
    };


    /**
     * Returns 1 if any completed INAPP purchase has a SKU equal to the argument, 0 if none, and
     * PRODUCT_CALCEL (-100) when the client is not ready; billingClient must exist. Example:
     * argument "a" with an acknowledged PURCHASED purchase for "a" gives 1; if it is
     * unacknowledged, 0.
     */
    public int purchaseCheck(String token) {
        int ret = 0;

        if (!billingClient.isReady()) {
            ret = BillingCallback.PRODUCT_CALCEL;
        } else {
            Purchase.PurchasesResult queryPurchaseResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> purchases = queryPurchaseResult.getPurchasesList();
            for (int i = 0; i < purchases.size(); i++) {
                if (ReminderUtils.nvl(purchases.get(i).getSku()).equals(token)
                        && isPurchaseCompleted(purchases.get(i))) {
                    ret = 1;
                }
            }
        }
        return ret;
    }

    /**
     * Returns the order id and token of a completed INAPP purchase whose SKU equals the argument,
     * or null when the client is not ready or nothing matches.
     */
    public PaymentInfo purchaseRestore(String token) {
        if (!billingClient.isReady()) {
            return null;
        } else {
            PaymentInfo info = null;
            Purchase.PurchasesResult queryPurchaseResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> purchases = queryPurchaseResult.getPurchasesList();
            // The loop does not stop at a match, so when several purchases match, the last one in
            // the list supplies the result.
            for (int i = 0; i < purchases.size(); i++) {
                if (ReminderUtils.nvl(purchases.get(i).getSku()).equals(token)
                        && isPurchaseCompleted(purchases.get(i))) {
                    info = new PaymentInfo();
                    info.orderId = ReminderUtils.nvl(purchases.get(i).getOrderId());
                    info.token = ReminderUtils.nvl(purchases.get(i).getPurchaseToken());
                }
            }
            return info;
        }
    }
}
