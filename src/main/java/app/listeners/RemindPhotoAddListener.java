/*
 * Adds a photo to the reminder being edited, capped at three. When photoPaths already holds three
 * or more, a limit toast is shown instead of calling capturePhoto.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindPhotoAddListener implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindPhotoAddListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.photoPaths.size() >= 3) {
            StringUtil.showToast(activity, activity.getString(R.string.photo_max_msg), Toast.LENGTH_SHORT);
        } else {
            activity.capturePhoto();
        }
        // The popup window is dismissed in both branches, after the toast or the capture call.
        activity.popupWindow.dismiss();
    }
}
