/*
 * Closes the widget settings color dialog and applies the fixed tag_color1 palette color to the
 * widget color picked by colorType, through the shared static applyWidgetColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 위젯 설정에서 색상 선택 클릭 리스너
 */
public class WidgetSettingColorListener5 implements View.OnClickListener {
    private final WidgetSettingActivity activity;
    /**
     * Selects which widget color this swatch sets; it is passed unchanged to applyWidgetColor.
     */
    private final int colorType;

    public WidgetSettingColorListener5(WidgetSettingActivity activity, int colorType) {
        this.activity = activity;
        this.colorType = colorType;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        WidgetSettingActivity.applyWidgetColor(activity, colorType, StringUtil.getColor(activity, R.color.tag_color1));
    }
}
