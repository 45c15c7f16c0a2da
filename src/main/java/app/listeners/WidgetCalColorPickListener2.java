/*
 * On a tap, the colour dialog is closed first. Then applyWidgetColor receives the activity, this
 * listener's colorIndex and the tag_color13 colour resolved through StringUtil.getColor.
 */
package app.listeners;

import android.view.View;

import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

// 색상 선택 버튼 클릭 리스너 (tag_color13)
public class WidgetCalColorPickListener2 implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;
    public final int colorIndex;

    public WidgetCalColorPickListener2(WidgetCalSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before applyWidgetColor runs, so the dialog is already gone when the colour is
        // applied.
        activity.colorDialog.dismiss();
        WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, StringUtil.getColor(activity, R.color.tag_color13));
    }
}
