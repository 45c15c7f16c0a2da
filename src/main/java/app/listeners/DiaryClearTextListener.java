/*
 * Clears the diary edit screen's text field on click by setting it to an empty string. Nothing is
 * saved or reset beyond the visible text.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DiaryEditActivity;

// 입력 텍스트 지우기 리스너
public class DiaryClearTextListener implements View.OnClickListener {

    public final DiaryEditActivity activity;

    public DiaryClearTextListener(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.diaryEditText.setText("");
    }
}
