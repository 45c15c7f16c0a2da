package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kr.co.cysaria.myremind.activity.NoticeActivity;
import app.util.LogUtil;

/** NoticeActivity 마켓 이동 리스너 */
public class NoticeMarketListener implements View.OnClickListener {
    public final NoticeActivity activity;
    public NoticeMarketListener(NoticeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The package name is read from the activity at runtime, so the link always follows the
        // installed package id.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(LogUtil.newStringBuilder("market://details?id=").append(activity.getPackageName()).toString())));
    }
}
