/*
 * Handles the tag_color14 cell of the widget settings color dialog. It dismisses colorDialog and
 * forwards mode and the resolved color int to WidgetSettingActivity.applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 다이얼로그에서 tag_color14 색상 클릭 처리.
 */
public class WidgetSettingColorListener2 implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    /**
     * mode is passed through unchanged, and its meaning lies in applyWidgetColor.
     */
    public final int mode;

    public WidgetSettingColorListener2(WidgetSettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, mode,
                StringUtil.getColor(activity, R.color.tag_color14));
    }
}
