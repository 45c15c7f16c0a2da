/*
 * Background task for the splash screen that posts a version check form. It sends the OS name and
 * code given at construction, the stored order id and purchase token, the app user id and a key,
 * and returns whatever FormUploader.connect yields.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.upload.FormUploader;
import app.util.AppSettings;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.SplashActivity;

public final class VersionCheckCallable implements Callable {
    public final SplashActivity activity;
    public final String osName;
    public final String code;

    public VersionCheckCallable(SplashActivity splashActivity, String str, String str2) {
        this.activity = splashActivity;
        this.osName = str;
        this.code = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        final SharedPreferences prefs = activity.getSharedPreferences("orderInfo", Context.MODE_PRIVATE);
        // Missing preference entries default to empty strings, so a device without a purchase
        // still sends both keys.
        final String orderedId = prefs.getString("orderId", "");
        final String token = prefs.getString("purchaseToken", "");
        HashMap params = new HashMap();
        params.put("os", osName);
        params.put("code", code);
        params.put("orderId", ReminderUtils.nvl(orderedId));
        params.put("token", ReminderUtils.nvl(token));
        params.put("uid", ReminderUtils.nvl(AppSettings.getInstance().uid));
        params.put("key", "YOUR_API_KEY");
        return new FormUploader("https://service.example/api/version.php", params).connect();
    }
}
