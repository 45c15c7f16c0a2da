/*
 * When the consent information update fails, logs the form error message under "myLog" and still
 * calls initAds, so ad setup goes ahead without the consent update.
 */
package app.listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.util.LogUtil;
import kr.co.cysaria.myremind.activity.MainActivity;

public class MainConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final MainActivity activity;
    public MainConsentFailureListener(MainActivity a) { this.activity = a; }
    @Override public void onConsentInfoUpdateFailure(FormError formError) {
        String message = formError.getMessage();
        Log.d("myLog", LogUtil.builder("U2->").append(message).toString());
        activity.initAds();
    }
}
