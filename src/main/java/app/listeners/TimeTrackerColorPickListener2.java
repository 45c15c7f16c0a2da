/*
 * Returns a picked color from the time tracker color pop-up to the caller. Only a final choice
 * counts: onColorChosen stores the hex string, returns it as "bgColor" with RESULT_OK and closes
 * with a fade, while live changes are ignored.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class TimeTrackerColorPickListener2
		implements app.color.ColorListener
{
	public final TimeTrackerColorPopActivity activity;
	public TimeTrackerColorPickListener2( TimeTrackerColorPopActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onColorChosen( int color, String colorName, String colorHex )
	{
		// String.valueOf turns a null hex into the text "null", and that text is what would be
		// returned to the caller.
		activity.selectedColor = String.valueOf(colorHex);

		Intent intent = new Intent();
		intent.putExtra("bgColor", activity.selectedColor);
		activity.setResult( Activity.RESULT_OK, intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void onColorChanged( int color, String colorName, String colorHex )
	{

	}
}
