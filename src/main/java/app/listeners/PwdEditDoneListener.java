/*
 * Checks the password screen and returns its input. An empty password shows emptyView and keeps
 * the screen open. Otherwise the password and hint go back as an OK result, and the screen closes
 * with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdEditActivity;
import app.util.ReminderUtils;
import app.util.LogUtil;

/** PwdEditActivity 완료 리스너 */
public class PwdEditDoneListener implements View.OnClickListener {
    public final PwdEditActivity activity;

    public PwdEditDoneListener(PwdEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (LogUtil.textEquals(activity.pwdInput, "")) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            // The setting extra carries the literal value setting.
            Intent returnIntent = LogUtil.newIntentWithExtra("setting", "setting");
            // The password is sent as typed, and only the hint passes through nvl.
            returnIntent.putExtra("pwd", activity.pwdInput.getText().toString());
            returnIntent.putExtra("hint", ReminderUtils.nvl(activity.hintInput.getText().toString()));
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
