/*
 * Runs after the UMP consent information has been refreshed. If a consent form is available, the
 * activity loads it; otherwise the listener logs "U1" and initializes ads directly.
 */
package app.listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

import kr.co.cysaria.myremind.activity.MainActivity;

public class MainConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public MainConsentUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onConsentInfoUpdateSuccess() {
        if (activity.consentInfo.isConsentFormAvailable()) {
            activity.loadForm();
        } else {
            Log.d("myLog", "U1");
            activity.initAds();
        }
    }
}
