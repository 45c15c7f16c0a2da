/*
 * A Callable that saves an order id and purchase token in the paymentSendInfo preferences and then
 * posts them, with the os value and a key field, to a payment endpoint through RetryFormUploader.
 * It returns whatever connect() returns. The preferences are written before the upload, so the
 * values stay saved whatever the network result.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.upload.RetryFormUploader;
import kr.co.cysaria.myremind.activity.MainActivity;

/**
 * callable for sending payment info to server
 */
public final class PaymentSendTask implements Callable{
    public final MainActivity activity;
    public final String os;
    public final String orderId;
    public final String token;

    @Override
    public final Object call() {
        Activity context = this.activity;
        String os = this.os;
        String orderId = this.orderId;
        String token = this.token;
        // Fails with NullPointerException when no activity was given, before anything is stored or
        // sent.
        Objects.requireNonNull(context);
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("os", os);
        postDataParams.put("orderId", orderId);
        postDataParams.put("token", token);
        postDataParams.put("key", "API_KEY_PLACEHOLDER");
        SharedPreferences pref = context.getSharedPreferences("paymentSendInfo", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("orderId", orderId);
        editor.putString("purchaseToken", token);
        // commit writes synchronously, so both values are persisted before connect() runs.
        editor.commit();
        return (new RetryFormUploader("https://share.service.example/api/payment.php", postDataParams)).connect();
    }

    public PaymentSendTask(MainActivity activity, String os, String orderId, String token) {
        super();
        this.activity = activity;
        this.os = os;
        this.orderId = orderId;
        this.token = token;
    }
}
