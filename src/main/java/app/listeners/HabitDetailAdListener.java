/*
 * Ad callback for the habit detail screen. A failed load is logged under the myLog tag with its
 * error code, and a successful load only falls through to the base AdListener.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;

public class HabitDetailAdListener extends AdListener {

    public HabitDetailAdListener(HabitDetailViewActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        Log.d("myLog", "onAdFailedToLoad :: errorCode = "+errorCode.getCode());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
