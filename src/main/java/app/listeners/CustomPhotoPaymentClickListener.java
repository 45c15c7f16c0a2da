/*
 * Dialog button handler on the custom photo screen that opens PaymentActivity. CLEAR_TOP with
 * SINGLE_TOP brings an existing payment screen forward instead of stacking another, and the photo
 * screen is not finished, so back returns to it.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

public class CustomPhotoPaymentClickListener implements DialogInterface.OnClickListener {
    public final CustomPhotoSelectActivity activity;

    public CustomPhotoPaymentClickListener(CustomPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
