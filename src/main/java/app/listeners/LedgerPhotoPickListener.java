/*
 * Click handler that opens the gallery to add a photo to a ledger detail entry. Once three photos
 * are attached, it refuses with a toast instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.Gallery.GalleryActivity;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** LedgerDetailEditActivity: opens the gallery for a ledger photo, at most 3 photos. */
public class LedgerPhotoPickListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerPhotoPickListener(LedgerDetailEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The size check runs before checkPermission, so a full list never reaches the permission
        // check. For example, with 3 paths the toast shows and nothing else happens.
        if (activity.photoPaths.size() >= 3) {
            StringUtil.showToast(activity,
                    activity.getString(R.string.ledger_photo_max_msg), Toast.LENGTH_SHORT);
            return;
        }
        LedgerDetailEditActivity editActivity = activity;
        if (editActivity.checkPermission()) {
            // The keyboard is hidden before leaving the screen for the gallery.
            editActivity.hideKeyboard();
            Intent intent = new Intent(editActivity, GalleryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("cropType", "diary");
            intent.putExtra("isLedger", true);
            // The gallery is given crop type "diary" and the isLedger flag, and its result comes
            // back under request code 300.
            editActivity.startActivityForResult(intent, 300);
        }
    }
}
