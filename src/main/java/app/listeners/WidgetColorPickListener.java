/*
 * On a tap, the colour dialog is closed first. Then WidgetSettingActivity.applyWidgetColor
 * receives the activity, this listener's colorIndex and the tag_color13 colour resolved through
 * StringUtil.getColor.
 */
package app.listeners;

import android.view.View;

import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

// 색상 선택 버튼 클릭 리스너 (tag_color13)
public class WidgetColorPickListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetColorPickListener(WidgetSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before applyWidgetColor runs, so the dialog is already gone when the colour is
        // applied.
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color13));
    }
}
