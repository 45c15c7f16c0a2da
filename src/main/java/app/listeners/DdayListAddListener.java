/*
 * Add button on the D-day list, which opens the reminder edit screen with both actName and menu
 * set to DDAY.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.DdayListActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class DdayListAddListener implements View.OnClickListener {
    public final DdayListActivity activity;

    public DdayListAddListener(DdayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent editIntent = new Intent(activity, RemindEditActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an edit screen that is already in the back
        // stack and clears anything above it, instead of stacking a second copy.
        editIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        editIntent.putExtra("actName", "DDAY");
        editIntent.putExtra("menu", "DDAY");

        // The edit screen's result comes back to the list activity's onActivityResult under
        // request code 100.
        activity.startActivityForResult(editIntent, 100);
    }
}
