/*
 * Back click handler for the diary editor. It compares the editor's current text with the original
 * content passed through nvl. If they differ it shows the exit dialog; otherwise it finishes with
 * a fade.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DiaryEditActivity;

/** DiaryEditActivity: guard unsaved changes, else finish. */
public class DiaryEditBackListener2 implements View.OnClickListener {
    public final DiaryEditActivity activity;

    public DiaryEditBackListener2(DiaryEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Any difference in the text, even whitespace, routes to showExitDialog, and the return
        // skips the finish below.
        if (!LogUtil.textOf(activity.diaryEditText).equals(ReminderUtils.nvl(activity.originalContent))) {
            activity.showExitDialog();
            return;
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
