/*
 * Save handler for a location name. An empty field shows the empty-text notice, and a name over
 * 100 characters gets a toast; in both cases the screen stays open. Any other name is returned to
 * the caller as "location" with an isDirect extra, and the activity closes with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.LogUtil;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LocationNameEditActivity;

public class LocationNameSaveListener implements View.OnClickListener {
    public final LocationNameEditActivity activity;

    public LocationNameSaveListener(LocationNameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (LogUtil.textEquals(activity.nameEdit, "")) {
            activity.emptyText.setVisibility(View.VISIBLE);
        } else if (activity.nameEdit.getText().toString().length() > 100) {
            StringUtil.showToast(activity, activity.getString(R.string.limit_100_msg), Toast.LENGTH_SHORT);
        } else {
            // Both branches return the same name and differ only in the isDirect extra, which
            // always matches the activity's own isDirect flag.
            if (!activity.isDirect) {
                Intent intent = new Intent();
                intent.putExtra("location", activity.nameEdit.getText().toString());
                intent.putExtra("isDirect", false);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                Intent intent = new Intent();
                intent.putExtra("location", activity.nameEdit.getText().toString());
                intent.putExtra("isDirect", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }
}
