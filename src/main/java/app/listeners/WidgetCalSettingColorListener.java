/*
 * Handles the tag_color14 cell of the calendar widget color dialog. It dismisses colorDialog and
 * passes mode and the resolved color int to WidgetCalSettingActivity.applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 다이얼로그에서 tag_color14 색상 클릭 처리.
 */
public class WidgetCalSettingColorListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    /**
     * mode is only forwarded, and applyWidgetColor decides what it selects.
     */
    public final int mode;

    public WidgetCalSettingColorListener(WidgetCalSettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, mode,
                StringUtil.getColor(activity, R.color.tag_color14));
    }
}
