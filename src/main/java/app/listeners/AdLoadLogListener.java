/*
 * Ad event listener that acts only on failed loads: a failure writes its numeric error code to the
 * debug log under the "myLog" tag, while a successful load just defers to the base class.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util.LogUtil;
import kr.co.cysaria.myremind.activity.DdayListActivity;

public class AdLoadLogListener extends AdListener {

    public AdLoadLogListener(DdayListActivity activity) {
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("myLog", LogUtil.newBuilder("onAdFailedToLoad :: errorCode = ").append(loadAdError.getCode()).toString());
    }
}
