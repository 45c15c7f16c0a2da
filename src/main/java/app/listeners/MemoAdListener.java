/*
 * Ad callbacks for the memo list. A failed load logs its error code under the myLog tag; a
 * successful load only runs the base AdListener behaviour.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kr.co.cysaria.myremind.activity.MemoListActivity;

public class MemoAdListener extends AdListener {

    /**
     * The activity argument is neither stored nor used.
     */
    public MemoAdListener(MemoListActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Code to be executed when an ad request fails.
        Log.d("myLog", new StringBuilder("onAdFailedToLoad :: errorCode = ").append(adError.getCode()).toString());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
