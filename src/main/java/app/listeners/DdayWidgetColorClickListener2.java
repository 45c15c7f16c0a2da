/*
 * Handles picking widget color item "3". Unpaid users get a premium dialog whose OK opens
 * PaymentActivity and whose Cancel does nothing. Paid users return the item code "3" to the caller
 * with RESULT_OK, and the screen closes with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

public class DdayWidgetColorClickListener2 implements View.OnClickListener {

	public final DdayWidgetColorActivity activity;

	public DdayWidgetColorClickListener2(DdayWidgetColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.paid) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);

			builder.setMessage(activity.getString(R.string.widget_color_premium_msg)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					final Intent paymentIntent = new Intent(activity, PaymentActivity.class);
					paymentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(paymentIntent);
				}
			}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
			// Returning here keeps an unpaid user's pick from being sent back as a result.
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("item", "3");
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		// Called after finish, this replaces the default exit animation with a fade in and out.
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
