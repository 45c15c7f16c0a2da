/*
 * Handles picking the tag_color15 entry in the widget settings color dialog. It dismisses
 * colorDialog, resolves the color and passes it with the constructor's colorIndex to the static
 * applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingColorSelectListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;
    public final int colorIndex;

    public WidgetSettingColorSelectListener(WidgetSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        // 다이얼로그 닫기
        activity.colorDialog.dismiss();

        // The activity is passed as the context, so the color is resolved against its resources.
        int color = StringUtil.getColor(activity, R.color.tag_color15);
        WidgetSettingActivity.applyWidgetColor(activity, colorIndex, color);
    }
}
