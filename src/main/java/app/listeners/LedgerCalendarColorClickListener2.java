package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

// 색상 선택 버튼 클릭 리스너
public class LedgerCalendarColorClickListener2 implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorClickListener2(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The confirm dialog closes before the colour is applied.
        activity.confirmDialog.dismiss();
        // tag_color15 is passed as a full ARGB int, alpha included.
        int resourceColor = StringUtil.getColor(activity, R.color.tag_color15);
        LedgerCalendarSettingActivity.applyPickedColor(activity, resourceColor);
    }
}
