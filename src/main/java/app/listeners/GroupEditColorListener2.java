/*
 * Applies a fixed tag color to a group from the group edit color dialog. The click closes
 * colorDialog, turns tag_color10 into a hex string, and passes it to applyColors with the title
 * and groupId captured at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

/**
 * 태그 색상을 그룹에 적용하는 클릭 리스너
 */
public class GroupEditColorListener2 implements View.OnClickListener {

    public final GroupEditActivity activity;
    public final int position;
    public final String title;
    public final int groupId;

    public GroupEditColorListener2(GroupEditActivity activity, int position, String title, int groupId) {
        this.activity = activity;
        this.position = position;
        this.title = title;
        this.groupId = groupId;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss(); // 색상 설정 창 닫기
        int resourceColor = StringUtil.getColor(activity, R.color.tag_color10);
        // Masking with 0x00ffffff drops the alpha byte. For example, an opaque 0xFF3366CC becomes
        // 0x3366CC and is formatted as #3366CC.
        int intColor = resourceColor & 0x00ffffff;
        String color =  String.format("#%06X", (0xFFFFFF & intColor));
        activity.applyColors(color, title, groupId);
    }
}
