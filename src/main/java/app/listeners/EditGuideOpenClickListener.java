/*
 * Opens the edit guide activity from the main screen when clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.EditGuideActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class EditGuideOpenClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public EditGuideOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, EditGuideActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a guide instance already in the task, clearing
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
