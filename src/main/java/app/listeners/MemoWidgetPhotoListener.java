/*
 * Opens CustomPhotoSelectActivity for a result, with a fade transition, so a photo can be picked
 * for the memo widget.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;
import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;

/** MemoWidgetSettingActivity 사진 선택 리스너 */
public class MemoWidgetPhotoListener implements View.OnClickListener {
    public final MemoWidgetSettingActivity activity;

    public MemoWidgetPhotoListener(MemoWidgetSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent photoIntent = new Intent(activity, CustomPhotoSelectActivity.class);
        // The isWidget extra is set to true for the picker to read.
        photoIntent.putExtra("isWidget", true);
        // The picked result comes back to the activity's onActivityResult under request code 200,
        // which that handler must match.
        activity.startActivityForResult(photoIntent, 200);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
