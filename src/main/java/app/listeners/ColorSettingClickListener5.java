/*
 * Forwards a tap to the static ColorSettingActivity.openDotSelect with the owning activity, so the
 * dot selection flow stays in one place that other controls can share.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

/**
 * 컬러 설정 클릭 리스너
 */
public class ColorSettingClickListener5 implements View.OnClickListener {
    private final ColorSettingActivity activity;

    public ColorSettingClickListener5(ColorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ColorSettingActivity.openDotSelect(activity);
    }
}
