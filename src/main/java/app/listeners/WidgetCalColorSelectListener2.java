/*
 * Handles picking the tag_color16 entry in the calendar widget color dialog. It dismisses
 * colorDialog, resolves the color and passes it to applyWidgetColor together with the colorIndex
 * given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorSelectListener2 implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    /**
     * colorIndex is fixed for each instance, so each dialog entry that needs a different index
     * needs its own listener.
     */
    public final int colorIndex;

    public WidgetCalColorSelectListener2(WidgetCalSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        // 다이얼로그 닫기
        activity.colorDialog.dismiss();

        int color = StringUtil.getColor(activity, R.color.tag_color16);
        WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, color);
    }
}
