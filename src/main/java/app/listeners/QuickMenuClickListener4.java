/*
 * Opens the quick menu screen from the settings screen when the bound view is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.QuickMenuActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class QuickMenuClickListener4 implements View.OnClickListener {

    public final SettingActivity activity;

    public QuickMenuClickListener4(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, QuickMenuActivity.class);
        // 603979776 is FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP (0x20000000 |
        // 0x04000000), so an existing quick-menu instance is brought forward and reused.
        intent.setFlags(603979776);
        this.activity.startActivity(intent);
    }
}
