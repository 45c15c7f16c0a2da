/*
 * Dialog button handler that opens PaymentActivity from the color board detail screen, whichever
 * button fired.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import kr.co.cysaria.myremind.activity.ColorBoardDetailActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

public class ColorBoardPaymentClickListener implements DialogInterface.OnClickListener {

	public final ColorBoardDetailActivity activity;

	public ColorBoardPaymentClickListener(ColorBoardDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent paymentIntent = new Intent(activity, PaymentActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing PaymentActivity in the task and clears the
		// activities above it, instead of stacking another copy.
		paymentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(paymentIntent);
	}
}
