/*
 * Confirm handler for deleting a ledger detail entry. It reads the entry's photo rows, deletes the
 * entry, adds the activity's current photo paths to its photo items, and inserts repeating entries
 * for the current date. Next it removes the old photo rows, deleting each file from disk once no
 * ledger row still uses it. Finally it shows a success toast, updates widgets and finishes with
 * RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerDetailDeleteConfirmListener2 implements DialogInterface.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailDeleteConfirmListener2(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The photo rows are read before the entry is deleted, so their indexes and file paths are
        // still available for the cleanup below.
        ArrayList<PhotoItem> photoList = activity.ledgerDb.getLedgerPhotoList(activity.detailIdx);
        activity.ledgerDb.ledgerDetailDelete(activity.detailIdx);

        // Each path in photoPaths becomes a PhotoItem2 and is appended to photoItems after any
        // items already there. This happens before insertRepeatingEntries is called.
        for (int j = 0; j < activity.photoPaths.size(); j++) {
            PhotoItem2 item = new PhotoItem2();
            item.photo = activity.photoPaths.get(j);
            activity.photoItems.add(item);
        }
        LedgerDetailEditActivity.insertRepeatingEntries(activity, activity.currentDate, true);

        for (int k = 0; k < photoList.size(); k++) {
            activity.ledgerDb.deleteLedgerPhoto(photoList.get(k).idx);
            // A file is deleted only when its use count reaches zero, so a photo shared with
            // another ledger entry stays on disk.
            if (activity.ledgerDb.getUseLedgerPhotoCount(photoList.get(k).data4) == 0) {
                StringUtil.fileDelete(photoList.get(k).data4);
            }
        }

        StringUtil.showToast(
                activity,
                activity.getString(R.string.save_success),
                Toast.LENGTH_SHORT
        );
        activity.widgetUpdate();

        Intent result = new Intent();
        // The result intent carries no extras; the caller receives only the OK code.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
