/*
 * Returns the diary editor to its start mode on tap. It toggles the diary lines, shows the first
 * start line, hides the second and resets the editor text to startContent.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DiaryEditActivity;

public class DiaryEditModeListener implements View.OnClickListener {
    public final DiaryEditActivity activity;

    public DiaryEditModeListener(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        int defaultIndex = DiaryEditActivity.DEFAULT_INDEX;
        activity.toggleDiaryLines();
        activity.diaryStartLine.setVisibility(View.VISIBLE);
        activity.diaryStartLine2.setVisibility(View.GONE);
        activity.diaryEditText.setText(activity.startContent);
        // Sets flag to "S" after diaryStartLine is shown and diaryStartLine2 hidden.
        activity.flag = "S";
    }
}
