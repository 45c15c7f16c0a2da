/*
 * Ad load callbacks for the ledger calendar screen: a failed load is only logged with its error
 * code under the "myLog" tag, and a successful load falls through to the AdListener default.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util.LogUtil;
import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;

public class LedgerCalendarAdListener extends AdListener {
    public LedgerCalendarAdListener(LedgerCalendarViewActivity activity) { super(); }
    @Override public void onAdFailedToLoad(LoadAdError adError) { Log.d("myLog", LogUtil.builder("onAdFailedToLoad :: errorCode = ").append(adError.getCode()).toString()); }
    @Override public void onAdLoaded() { super.onAdLoaded(); }
}
