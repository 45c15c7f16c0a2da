/*
 * Ad listener for the time table screen. When an ad fails to load, it logs the error code under
 * the myLog tag. When an ad loads, it defers to the base class.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableAdListener extends AdListener {

    public TimeTableAdListener(TimeTableActivity act) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        Log.d("myLog", "onAdFailedToLoad :: errorCode = " + errorCode.getCode());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
