/*
 * Ad callback for the calendar screen: a failed load is logged at debug level with its error code,
 * and a successful load is passed on to the base class.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kr.co.cysaria.myremind.activity.CalendarViewActivity;

public class CalendarAdListener extends AdListener {

    public CalendarAdListener(CalendarViewActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("myLog", "onAdFailedToLoad :: errorCode = " + error.getCode());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
