/*
 * Builds request parameters from the country of the device's first locale and sends them through
 * RetryFormUploader when called. As a Callable, it returns the result of connect() to whoever runs
 * it.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.util.LogUtil;
import app.upload.RetryFormUploader;
import kr.co.cysaria.myremind.activity.PaymentActivity;

// Requests the payment guide for the device's country
public final class PaymentGuideFetcher implements Callable {
    public final PaymentActivity activity;

    public PaymentGuideFetcher(PaymentActivity activity) { this.activity = activity; }

    @Override
    public final Object call() {
        Locale locale = activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        // The country is lowercased, so "KR" gives "kr"; a locale without a country gives "".
        String countryCode = locale.getCountry().toLowerCase();
        locale.getLanguage();
        // The parameters are os and code; the key entry is added to the same map before sending.
        HashMap hashMap = LogUtil.mapOf(new Object[] { "os", "A", "code", countryCode });
        hashMap.put("key", "YOUR_API_KEY");
        return new RetryFormUploader("https://service.example/api/paymentGuide.php", hashMap).connect();
    }
}
