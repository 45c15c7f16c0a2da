/*
 * Handles the diary editor's close button by comparing the current text of diaryEditText with
 * originalContent. Any difference shows the activity's exit dialog, and identical text closes the
 * screen at once with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DiaryEditActivity;
import app.util.LogUtil;
import app.util.ReminderUtils;

/**
 * 닫기 클릭 처리.
 * 내용이 변경되었으면 확인 다이얼로그를 표시하고,
 * 변경되지 않았으면 Activity를 종료합니다.
 */
public class DiaryEditBackListener implements View.OnClickListener {
    public final DiaryEditActivity activity;

    public DiaryEditBackListener(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String changeContent = LogUtil.textOf(activity.diaryEditText);
        // The check is an exact equals, so even one added space counts as a change and brings up
        // the dialog.
        if (!changeContent.equals(ReminderUtils.nvl(activity.originalContent))) {
            activity.showExitDialog();
        }else{
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
