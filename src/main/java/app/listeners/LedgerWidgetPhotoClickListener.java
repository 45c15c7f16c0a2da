/*
 * Opens CustomPhotoSelectActivity for a result with isWidget set to true, then plays a fade
 * transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;
import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;

public class LedgerWidgetPhotoClickListener implements View.OnClickListener {
    private final LedgerWidgetSettingActivity activity;

    public LedgerWidgetPhotoClickListener(LedgerWidgetSettingActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent photoIntent = new Intent(activity, CustomPhotoSelectActivity.class);
        photoIntent.putExtra("isWidget", true);
        // The reply arrives in this activity's onActivityResult with request code 200. The fade is
        // set right after the launch, so it applies to the picker opening.
        activity.startActivityForResult(photoIntent, 200);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
