/*
 * On click, closes the activity's color dialog and passes the tag_color21 resource color, resolved
 * through StringUtil.getColor, to WidgetCalSettingActivity.applyWidgetColor for this listener's
 * index.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * 위젯 색상 선택 클릭 리스너
 */
public class WidgetCalColorClickListener5 implements View.OnClickListener {

    private final WidgetCalSettingActivity activity;
    /**
     * Set once at construction and forwarded unchanged to applyWidgetColor on each click.
     */
    private final int index;

    public WidgetCalColorClickListener5(WidgetCalSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, index, StringUtil.getColor(activity, R.color.tag_color21));
    }
}
