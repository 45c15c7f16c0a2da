/*
 * Applies tag_color12 from the group edit color popup. It dismisses colorDialog, turns the color
 * int into a "#RRGGBB" string and passes it to applyColors with the currentFilledColor and
 * selectedColorIndex captured at construction.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 팝업에서 tag_color12 색상 클릭 처리.
 */
public class GroupEditColorListener3 implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final int mode, selectedColorIndex;
    public final String currentFilledColor;

    public GroupEditColorListener3(GroupEditActivity activity, int mode, String currentFilledColor, int selectedColorIndex) {
        this.activity = activity;
        this.mode = mode;
        this.currentFilledColor = currentFilledColor;
        this.selectedColorIndex = selectedColorIndex;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color12);
        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six uppercase hex digits, so
        // 0xFF00A1B2 becomes "#00A1B2".
        String colorString = "#" + String.format("%06X", (0xFFFFFF & color));
        activity.applyColors(colorString, currentFilledColor, selectedColorIndex);
    }
}
