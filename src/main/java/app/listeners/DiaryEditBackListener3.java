/*
 * Handles the diary editor's back button by comparing the current text with originalContent before
 * leaving.
 */
package app.listeners;

import android.view.View;

import app.util.LogUtil;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DiaryEditActivity;

/**
 * 뒤로가기: 내용이 바뀌었으면 종료 확인 다이얼로그를, 아니면 화면을 닫는다.
 */
public class DiaryEditBackListener3 implements View.OnClickListener {
    public final DiaryEditActivity activity;

    public DiaryEditBackListener3(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // nvl guards against a null originalContent. Any difference between the two strings, even
        // whitespace only, opens the exit dialog instead of closing.
        if (!LogUtil.textOf(activity.diaryEditText).equals(ReminderUtils.nvl(activity.originalContent))) {
            activity.showExitDialog();
        } else {
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
