/*
 * Confirm handler for the D-day auto edit screen. It requires a start date and a day count, then
 * returns them as extras with RESULT_OK and closes the screen with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.LogUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;

public class DdayAutoEditConfirmListener implements View.OnClickListener {

    public final DdayAutoEditActivity activity;

    public DdayAutoEditConfirmListener(DdayAutoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 시작날짜 체크
        if (ReminderUtils.nvl(this.activity.ddayStartDate).equals("")) {
            StringUtil.showToast(this.activity, this.activity.getString(R.string.dday_start_date_msg), Toast.LENGTH_SHORT);
            // Simulates a tap on calLayout so its own click handler runs, steering the user to the
            // missing start date.
            this.activity.calLayout.performClick();
            return;
        }

        // 일수 미입력시
        if (LogUtil.isTextEqual(this.activity.countInput, "")) {
            // Only the hint turns the error color. No toast is shown and no result is set.
            this.activity.countInput.setHintTextColor(StringUtil.getColor(this.activity, R.color.errorNotiColor));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("ddayStartFlag", this.activity.ddayStartFlag);
        intent.putExtra("ddayStartDate", this.activity.ddayStartDate);
        // The count is passed as raw text, not parsed, so the receiving screen must convert it.
        intent.putExtra("dayCount", this.activity.countInput.getText().toString());
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
