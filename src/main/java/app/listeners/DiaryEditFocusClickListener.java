/*
 * Forwards a tap on its view to the diary text field, giving the field focus and then running the
 * field's own click handling.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DiaryEditActivity;

public class DiaryEditFocusClickListener implements View.OnClickListener {

    public final DiaryEditActivity activity;

    public DiaryEditFocusClickListener(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.diaryEditText.requestFocus();
        activity.diaryEditText.performClick();
    }
}
