/*
 * Cancels the password edit screen on click. The result code is RESULT_OK even here; the cancel is
 * carried only by the intent that LogUtil.createIntent builds from "setting" and "cancel". The
 * screen then closes with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdEditActivity;

public class PwdEditCancelListener implements View.OnClickListener {
    public final PwdEditActivity activity;

    public PwdEditCancelListener(PwdEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent verifyIntent = LogUtil.createIntent("setting", "cancel");
        activity.setResult(Activity.RESULT_OK, verifyIntent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
