/*
 * Click handler that forwards every click to the static ColorSettingActivity.openDotSelect,
 * passing the activity given at construction. The clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

/** ColorSettingActivity 클릭 리스너 */
public class ColorSettingClickListener6 implements View.OnClickListener {
    public final ColorSettingActivity activity;

    public ColorSettingClickListener6(ColorSettingActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) { ColorSettingActivity.openDotSelect(activity); }
}
