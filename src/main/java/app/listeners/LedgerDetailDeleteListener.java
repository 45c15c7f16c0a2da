/*
 * Deletes the ledger detail that the edit screen shows, along with its photo rows and any photo
 * files that no other entry still uses. It then reports success, refreshes the widget and closes
 * the screen with result code -1.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailDeleteListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailDeleteListener(LedgerDetailEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.ledgerDb.ledgerDetailDelete(activity.detailIdx);
        // Photos are read by detailIdx after the detail row is already deleted; an empty list
        // skips the loop.
        ArrayList<PhotoItem> arrayList = activity.ledgerDb.getLedgerPhotoList(activity.detailIdx);
        for (int i = 0; i < arrayList.size(); i++) {
            // The photo row is deleted before the use count below is taken, so a count of 0 means
            // no remaining row refers to the file in data4.
            activity.ledgerDb.deleteLedgerPhoto(arrayList.get(i).idx);
            // Remove the file only when no other entry still uses it
            if (activity.ledgerDb.getUseLedgerPhotoCount(arrayList.get(i).data4) == 0)
                StringUtil.fileDelete(arrayList.get(i).data4);
        }
        StringUtil.showToast(activity, activity.getString(R.string.del_success), 0);
        activity.widgetUpdate();
        activity.exitDialog.dismiss();
        Intent intent = new Intent();
        // The caller gets result code -1 and an intent with no extras.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
