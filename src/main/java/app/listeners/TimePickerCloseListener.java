/*
 * Closes the time picker activity on click without setting a result, so the caller sees its
 * default result, and replaces the exit animation with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimePickerActivity;

public class TimePickerCloseListener
		implements View.OnClickListener
{
	public final TimePickerActivity activity;
	public TimePickerCloseListener( TimePickerActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		activity.finish();
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
