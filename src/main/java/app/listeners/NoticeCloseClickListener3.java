/*
 * Saves the activity's noticeIdx under the key noticeIdx in the noticeInfo preferences, then
 * finishes the notice screen with no transition animation.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import kr.co.cysaria.myremind.activity.NoticeActivity;

public class NoticeCloseClickListener3 implements View.OnClickListener {
    public final NoticeActivity activity;

    public NoticeCloseClickListener3(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences noticeInfo = activity.getSharedPreferences("noticeInfo", 0);
        SharedPreferences.Editor editor = noticeInfo.edit();
        editor.putInt("noticeIdx", activity.noticeIdx);
        // commit writes synchronously, so the index is stored before the activity closes.
        editor.commit();

        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
