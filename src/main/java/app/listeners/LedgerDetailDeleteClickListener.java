/*
 * Deletes a ledger detail entry and its photo rows, removing a photo file from storage only when
 * no remaining row still refers to it. It then shows a success toast, refreshes the widget, closes
 * the confirm dialog and returns RESULT_OK to the caller.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailDeleteClickListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailDeleteClickListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ledgerDb.ledgerDetailDelete(activity.detailIdx);

        // The photo rows are looked up by detailIdx after the detail row itself has already been
        // deleted.
        ArrayList<PhotoItem> photo = activity.ledgerDb.getLedgerPhotoList(activity.detailIdx);
        for (int i = 0; i < photo.size(); i++) {
            activity.ledgerDb.deleteLedgerPhoto(photo.get(i).idx);

            // data4 holds a file path that several rows may share, and the count is taken after
            // this photo row is deleted. A file used by two entries therefore leaves a count of 1
            // and stays on disk.
            int pUseCnt = activity.ledgerDb.getUseLedgerPhotoCount(photo.get(i).data4);
            if (pUseCnt == 0) {
                StringUtil.fileDelete(photo.get(i).data4);
            }
        }
        StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
        activity.widgetUpdate();
        activity.exitDialog.dismiss();
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
