/*
 * Forwards every click to the static ColorSettingActivity.openDotSelect, passing the activity
 * given to the constructor; the listener keeps no other state and ignores the clicked view.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

/**
 * 색상 설정 클릭 핸들러
 */
public class ColorSettingClickListener4 implements View.OnClickListener {

    private final ColorSettingActivity activity;

    public ColorSettingClickListener4(ColorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ColorSettingActivity.openDotSelect(activity);
    }
}
