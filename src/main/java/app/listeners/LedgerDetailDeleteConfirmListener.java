/*
 * Handles confirmation in the ledger detail dialog. It deletes the current group's detail rows,
 * wraps each pending photo path as a PhotoItem2, and writes one entry for startDate through
 * insertSingleEntry. It then removes the photo records of the old repeat entries, shows the save
 * toast, refreshes the widget and finishes with RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailDeleteConfirmListener implements DialogInterface.OnClickListener
{
  public final LedgerDetailEditActivity activity;

  public LedgerDetailDeleteConfirmListener(final LedgerDetailEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface mydialog, int btn)
  {
    // The repeat ids are read before ledgerDetailAllDelete runs, so the photo cleanup loop below
    // still has them afterwards.
    ArrayList<Integer> arr = this.activity.ledgerDb.getLedgerRepeatIdxArr(this.activity.groupIdx);
    this.activity.ledgerDb.ledgerDetailAllDelete(this.activity.groupIdx);

    for (int i = 0; i < this.activity.photoPaths.size(); i++) {
        PhotoItem2 item = new PhotoItem2();
        item.photo = this.activity.photoPaths.get(i);
        this.activity.photoItems.add(item);
    }

    LedgerDetailEditActivity.insertSingleEntry(this.activity, this.activity.startDate, true);

   for (int i = 0; i< arr.size(); i++) {
      ArrayList<PhotoItem> photoItems = this.activity.ledgerDb.getLedgerPhotoList(arr.get(i));
      for(int j = 0; j< photoItems.size(); j++) {
        this.activity.ledgerDb.deleteLedgerPhoto(photoItems.get(j).idx);
        // The use count is checked after this photo row is deleted; the file is removed only when
        // the count is zero, so a path still used by another ledger row stays on disk.
        int checkCount = this.activity.ledgerDb.getUseLedgerPhotoCount(photoItems.get(j).data4);
        if(checkCount == 0)
          StringUtil.fileDelete(photoItems.get(j).data4);
      }

    }
    StringUtil.showToast(this.activity, this.activity.getString(R.string.save_success),
                            0);
    this.activity.widgetUpdate();
    Intent returnIntent = new Intent();
    this.activity.setResult(Activity.RESULT_OK, returnIntent);
    this.activity.finish();
  }
}
