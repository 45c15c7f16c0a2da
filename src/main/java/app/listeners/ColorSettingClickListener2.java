/*
 * Click handler that forwards every click to the activity's static openPhotoSelect, passing the
 * activity it was built with.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingClickListener2 implements View.OnClickListener {

	public final ColorSettingActivity activity;

	public ColorSettingClickListener2(ColorSettingActivity act){
		activity = act;
	}

	@Override
	public void onClick(View view) {
		ColorSettingActivity.openPhotoSelect(activity);
	}

}
