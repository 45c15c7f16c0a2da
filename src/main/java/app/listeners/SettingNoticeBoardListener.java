/*
 * Opens the notice board list from the settings screen on click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.NoticeBoardListActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

/** SettingActivity 공지 게시판 이동 리스너 */
public class SettingNoticeBoardListener implements View.OnClickListener {
    public final SettingActivity activity;
    public SettingNoticeBoardListener(SettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NoticeBoardListActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing NoticeBoardListActivity forward and clears
        // the activities above it, rather than stacking another one. Settings is not finished, so
        // it stays beneath.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
