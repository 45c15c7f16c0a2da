/*
 * Back handler for location search. If the screen was opened from a notification, it starts
 * MainActivity with isNotiHome=true and finishes without animation. Otherwise it only finishes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LocationSearchActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class LocationSearchBackClickListener implements View.OnClickListener {
    private final LocationSearchActivity activity;

    public LocationSearchBackClickListener(LocationSearchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.fromNotification) {
            // MainActivity is started before finish, so another screen is shown once this one
            // closes.
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isNotiHome", true);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        } else {
            activity.finish();
        }
    }
}
