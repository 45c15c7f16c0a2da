/*
 * Opens CustomPhotoSelectActivity for a result with an isWidget flag set to true, using a fade
 * transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;
import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;

public class DdayWidgetPhotoSelectListener implements View.OnClickListener {

    public final DdayWidgetSettingActivity activity;

    public DdayWidgetPhotoSelectListener(DdayWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        Intent iPhotoSelect = new Intent(activity, CustomPhotoSelectActivity.class);
        iPhotoSelect.putExtra("isWidget", true);
        // The chosen photo comes back to the activity's onActivityResult with request code 200, so
        // that handler must check for the same number.
        activity.startActivityForResult(iPhotoSelect, 200);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
