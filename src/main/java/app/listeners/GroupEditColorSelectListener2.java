/*
 * Applies the fixed tag_color23 palette color to a category being edited. It closes the color
 * dialog first, then passes along the title and idx the listener was built with.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 카테고리 편집 색상 선택 리스너
 */
public class GroupEditColorSelectListener2 implements View.OnClickListener {
    private final GroupEditActivity activity;
    private final int index;
    private final String title;
    private final int idx;

    public GroupEditColorSelectListener2(GroupEditActivity activity, int index, String title, int idx) {
        this.activity = activity;
        this.index = index;
        this.title = title;
        this.idx = idx;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // The mask drops the alpha byte and %06X writes the remaining RGB as six uppercase hex
        // digits. For example, 0xFF12AB34 becomes "#12AB34", and 0xFF0000FF keeps its leading
        // zeros as "#0000FF".
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color23))), title, idx);
    }
}
