/*
 * Handles the billing connection for BillingHelper. A successful setup reports onStoreConnection
 * with 1 and then requests in-app product details for the helper's skuList. A failed setup reports
 * -1 and a disconnect reports 2, each only when a callback is set.
 */
package app.util;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

public class BillingSetupListener implements BillingClientStateListener {

    public BillingSetupListener( BillingHelper session) {
        this.session = session;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {


        if (result.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

            BillingHelper it;
            if (session.callback != null) {
                // The callback hears about the connection before the details request is issued, so
                // the details response comes after this report.
                session.callback.onStoreConnection(session, 1);
            }

            it = this.session;
            List<String> skuList = it.skuList;
            // Product details are requested only for a non-empty list. Results go to
            // session.skuDetailsResponseListener.
            if (skuList != null  && skuList.size() != 0 ) {
                SkuDetailsParams.Builder builder =  SkuDetailsParams.newBuilder();
                builder.setSkusList(it.skuList).setType(BillingClient.SkuType.INAPP);
                it.billingClient.querySkuDetailsAsync(builder.build(), it.skuDetailsResponseListener);
            }

        }else{
            if (this.session.callback != null)
                this.session.callback.onStoreConnection(this.session, -1);
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
        if (this.session.callback != null)
            this.session.callback.onStoreConnection(this.session, 2);
    }

    public final BillingHelper session;


}
