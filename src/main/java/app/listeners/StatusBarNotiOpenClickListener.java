/*
 * Opens StatusBarNotiActivity from SettingActivity when its view is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.StatusBarNotiActivity;

public class StatusBarNotiOpenClickListener implements View.OnClickListener
{

    private final SettingActivity activity;

    public StatusBarNotiOpenClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, StatusBarNotiActivity.class);
        // The raw flag value is combined with FLAG_ACTIVITY_SINGLE_TOP. An instance already at the
        // top of the task then receives the intent instead of a new one being created.
        intent.setFlags(67108864
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
