/*
 * Closes the calendar widget color dialog and applies the fixed tag_color24 palette color to the
 * widget color slot given by index, through the shared static applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 캘린더 위젯 컬러 설정에서 색상 팔레트 클릭 리스너
 */
public class WidgetCalColorPickListener3  implements View.OnClickListener {
    private final WidgetCalSettingActivity activity;
    /**
     * The widget color slot this swatch writes to, fixed when the listener is created and passed
     * unchanged.
     */
    private final int index;

    public WidgetCalColorPickListener3(WidgetCalSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, index, StringUtil.getColor(activity, R.color.tag_color24));
    }
}
