/*
 * Saves the diary text for the activity's date as a start or end entry, then closes with
 * RESULT_OK.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.model.PhotoItem;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DiaryEditActivity;

public class DiaryEditSaveListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.DiaryEditActivity activity;

    public DiaryEditSaveListener(kr.co.cysaria.myremind.activity.DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        DiaryEditActivity a = activity;
        // flag "E" saves the end entry; anything else saves the start entry ("S"). Each is
        // inserted when its index is 0 and updated otherwise.
        if (ReminderUtils.nvl(a.flag).equals("E")) {
            // When inserting, the record gets "DIARY" and "DAILY_DIARY" in data1 and data2 so it
            // is stored as a daily diary row. When updating, only idx, the S/E marker, the text
            // and the date are filled in, and idx picks the row.
            if (a.endIndex == 0) {
                PhotoItem pi = new PhotoItem();
                pi.data1 = "DIARY";
                pi.data2 = "DAILY_DIARY";
                pi.data3 = "E";
                pi.data4 = a.diaryEditText.getText().toString();
                pi.data5 = a.date;
                a.dbHelper.setMultiInfo(pi);
            } else {
                PhotoItem pi2 = new PhotoItem();
                // Example: flag "E" with endIndex 5 calls updateDiaryInfo with idx 5, data3 "E",
                // and the current editor text.
                pi2.idx = a.endIndex;
                pi2.data3 = "E";
                pi2.data4 = a.diaryEditText.getText().toString();
                pi2.data5 = a.date;
                a.dbHelper.updateDiaryInfo(pi2);
            }
        } else {
            if (a.startIndex == 0) {
                PhotoItem pi3 = new PhotoItem();
                pi3.data1 = "DIARY";
                pi3.data2 = "DAILY_DIARY";
                pi3.data3 = "S";
                pi3.data4 = a.diaryEditText.getText().toString();
                pi3.data5 = a.date;
                a.dbHelper.setMultiInfo(pi3);
            } else {
                PhotoItem pi4 = new PhotoItem();
                pi4.idx = a.startIndex;
                pi4.data3 = "S";
                pi4.data4 = a.diaryEditText.getText().toString();
                pi4.data5 = a.date;
                a.dbHelper.updateDiaryInfo(pi4);
            }
        }

        // The returned intent has no extras; RESULT_OK (-1) alone tells the launching activity
        // that a save happened.
        Intent returnIntent = new Intent();
        a.setResult(-1, returnIntent);
        a.finish();
        a.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
