/*
 * Callable that posts a purchase's OS name, order ID and token to the payment server as a form
 * upload through RetryFormUploader and returns connect's result. It first stores the order ID and
 * token under paymentSendInfo.
 */
package app.listeners;

import android.content.SharedPreferences;

import app.upload.RetryFormUploader;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kr.co.cysaria.myremind.activity.PaymentActivity;

public final class PaymentRequestCallable implements Callable{
   private final PaymentActivity activity;
   private final String osName;
   private final String orderId;
   private final String purchaseToken;

   public PaymentRequestCallable(PaymentActivity activity, String osName, String orderId, String purchaseToken) {
       this.activity = activity;
       this.osName = osName;
       this.orderId = orderId;
       this.purchaseToken = purchaseToken;
   }

   @Override
   public final Object call() {
      // The form fields are os, orderId, token and key.
      HashMap<String, String> item = new HashMap<String, String>();
      item.put("os", osName);
      item.put("orderId", orderId);
      item.put("token", purchaseToken);
      item.put("key", "YOUR_PAYMENT_API_KEY");

      // remember the order so it can be resent later
      SharedPreferences spfPaymentInfo = activity.getSharedPreferences("paymentSendInfo", 0);
      SharedPreferences.Editor editor = spfPaymentInfo.edit();
      editor.putString("orderId", orderId);
      editor.putString("purchaseToken", purchaseToken);
      // commit writes synchronously, so the order is stored before the network call starts and is
      // kept if that call fails.
      editor.commit();

      return new RetryFormUploader("https://payments.example/api/payment.php", item).connect();
   }
}
