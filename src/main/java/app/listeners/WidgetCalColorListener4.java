/*
 * Applies the tag_color12 resource color to the calendar widget setting picked by colorIndex. The
 * click closes colorDialog, then applyWidgetColor receives the index captured at construction and
 * the int color.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

// 색상 선택 버튼 클릭 리스너
public class WidgetCalColorListener4 implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    public final int colorIndex;

    public WidgetCalColorListener4(WidgetCalSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // The same resource color is used whatever colorIndex is; only the target setting differs.
        int resourceColor = StringUtil.getColor(activity, R.color.tag_color12);
        WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, resourceColor);
    }
}
