/*
 * Switches the diary editor to its "E" mode on click: after toggleDiaryLines it shows the first
 * end line, hides the second and loads endContent into the edit text.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DiaryEditActivity;

public class DiaryEditModeListener2 implements View.OnClickListener {
    private final DiaryEditActivity activity;
    public DiaryEditModeListener2(DiaryEditActivity a) { this.activity = a; }
    @Override public void onClick(View v) {
        activity.toggleDiaryLines();
        activity.diaryEndLine.setVisibility(View.VISIBLE);
        activity.diaryEndLine2.setVisibility(View.GONE);
        activity.diaryEditText.setText(activity.endContent);
        activity.flag = "E";
    }
}
