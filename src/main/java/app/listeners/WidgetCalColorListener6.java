/*
 * Closes the color dialog and applies tag_color22 to the widget color slot given by index.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * tag_color22 색상 선택
 * 
 */
public class WidgetCalColorListener6 implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;
    public final int index;

    @Override
    public void onClick(View v) {

        activity.colorDialog.dismiss();

        // The resolved int color, alpha included, is passed as is together with the slot index.
        int colorSelection = StringUtil.getColor(activity, R.color.tag_color22);
        WidgetCalSettingActivity.applyWidgetColor(activity, index, colorSelection);
    }

    public WidgetCalColorListener6(WidgetCalSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
