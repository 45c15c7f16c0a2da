/*
 * Confirms the button choice on a picker screen and hands it back to the caller. On click it
 * returns RESULT_OK with "type" fixed to "W" and "color" set to the activity's selectedColor, then
 * finishes the screen with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnSelectConfirmListener
		implements View.OnClickListener
{
	public final AddBtnSelectActivity activity;
	public AddBtnSelectConfirmListener( AddBtnSelectActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		Intent intent = new Intent();
		intent.putExtra("type", "W");
		intent.putExtra("color", activity.selectedColor);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		// The fade pair is set after finish() so it replaces the default animation for closing
		// this activity.
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
