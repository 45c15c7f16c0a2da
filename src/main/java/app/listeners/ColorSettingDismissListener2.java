/*
 * Dismisses the dialog held in the color settings activity's dialog field on click. That field
 * must already reference a dialog before the click arrives.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

// 색상 설정 다이얼로그 닫기 리스너
public class ColorSettingDismissListener2 implements View.OnClickListener {

    public final ColorSettingActivity activity;

    public ColorSettingDismissListener2(ColorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
