/*
 * Back handler for settings: when the screen came from a notification, it starts MainActivity with
 * "isNotiHome" set and then finishes; otherwise it only finishes, returning to the screen below.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingBackListener implements View.OnClickListener {
	public final SettingActivity activity;

	public SettingBackListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fromNotification) {
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("isNotiHome", true);
			activity.startActivity(intent);
			activity.finish();
			// 애니메이션 없이 즉시 전환
			activity.overridePendingTransition(0, 0);
		} else {
			activity.finish();
		}
	}}
