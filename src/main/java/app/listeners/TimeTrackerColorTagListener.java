/*
 * Returns a fixed tag color from the time tracker color popup. The click closes alertDialog,
 * converts tag_color3 to a #RRGGBB string and hands it to finishWithColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

/**
 * TimeTracker 컬러 태그 등록 화면에서 선택된 컬러 태그를 반환하는 클릭 리스너
 */
public class TimeTrackerColorTagListener implements View.OnClickListener {

    public final TimeTrackerColorPopActivity activity;
    public final int colorIndex;
    public final String tagName;

    public TimeTrackerColorTagListener(TimeTrackerColorPopActivity activity, String groupName, int color_num) {
        this.activity = activity;
        this.tagName = groupName;
        this.colorIndex = color_num;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        // 해당 컬러 헥사코드 리턴
        int resourceColor = StringUtil.getColor(activity, R.color.tag_color3);
        // Alpha is masked off so the string always has exactly six hex digits. For example,
        // 0x80FF0000 becomes #FF0000.
        int intColor = resourceColor & 0x00ffffff;
        activity.finishWithColor(String.format("#%06X", (0xFFFFFF & intColor)));
    }
}
