/*
 * Completes a location search with the typed title as the result. When the title exceeds 100
 * characters, it shows a limit toast and opens the name editor instead of returning.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LocationNameEditActivity;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;

public class LocationSearchDoneListener implements View.OnClickListener {
    public final LocationSearchActivity activity;

    public LocationSearchDoneListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The limit is strict: 101 characters or more sends the user to the editor, and exactly
        // 100 passes.
        if (activity.titleEdit.getText().toString().length() > 100) {
            StringUtil.showToast(activity, activity.getString(R.string.limit_100_msg), Toast.LENGTH_SHORT);
            Intent intent = new Intent(activity, LocationNameEditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("location", ReminderUtils.nvl(activity.titleEdit.getText().toString()));
            // The editor is launched for a result under request code 100, and this screen stays
            // open while it runs.
            activity.startActivityForResult(intent, 100);
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("location", ReminderUtils.nvl(activity.titleEdit.getText().toString()));
        // Both coordinates are put as int zero extras next to the typed name.
        resultIntent.putExtra("lat", 0);
        resultIntent.putExtra("lon", 0);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
