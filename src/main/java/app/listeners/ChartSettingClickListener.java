/*
 * Opens the chart settings screen from the general settings screen on click. No extras are passed,
 * so the target gets an empty intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.ChartSettingActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class ChartSettingClickListener
		implements View.OnClickListener
{
	public final SettingActivity activity;
	public ChartSettingClickListener( SettingActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		Intent i = new Intent(activity, ChartSettingActivity.class);
		// With CLEAR_TOP plus SINGLE_TOP, a ChartSettingActivity already in the task is brought
		// forward and reused, and the activities above it are closed, instead of a new copy being
		// stacked.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(i);
	}
}
