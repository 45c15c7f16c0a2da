/*
 * Handles the add-photo popup item with a cap of three photos. At the cap a short toast appears,
 * and below it the gallery opens.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** RemindEditActivity 사진 추가 리스너 (최대 3장) */
public class RemindEditPhotoListener implements View.OnClickListener {
    public final RemindEditActivity activity;
    public RemindEditPhotoListener(RemindEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // A size of 3 or more blocks the add, while 2 photos still allow one more.
        if (activity.photoPaths.size() >= 3) {
            StringUtil.showToast(activity, activity.getString(R.string.photo_max_msg), Toast.LENGTH_SHORT);
        } else {
            activity.openGallery();
        }
        // The popup closes in both branches.
        activity.popupWindow.dismiss();
    }
}
