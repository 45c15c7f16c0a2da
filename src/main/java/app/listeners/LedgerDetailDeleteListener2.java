/*
 * Deletes a ledger entry group from the detail edit screen. It reads the repeat indexes for
 * groupIdx and deletes all detail rows of the group. For each repeat index it then removes the
 * photo rows and deletes a photo file from disk once no row still uses its path. Last, it shows a
 * toast, refreshes widgets, closes exitDialog and finishes with RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 삭제 클릭: 반복 항목 전체와 사진을 DB와 파일에서 삭제 후,
 * 성공 메시지 표시 및 결과 코드와 함께 화면 종료.
 */
public class LedgerDetailDeleteListener2 implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailDeleteListener2(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The index list is read before ledgerDetailAllDelete, so the loop works from what the
        // query returned ahead of the delete.
        ArrayList<Integer> delRepeat = activity.ledgerDb.getLedgerRepeatIdxArr(activity.groupIdx);
        activity.ledgerDb.ledgerDetailAllDelete(activity.groupIdx);
        // 반복 항목별로 사진 연결을 끊고, 사용하지 않는 사진 파일은 디스크에서 제거
        for (int i = 0; i < delRepeat.size(); i++) {
            ArrayList<PhotoItem> photoAll = activity.ledgerDb.getLedgerPhotoList(delRepeat.get(i));
            for (int j = 0; j < photoAll.size(); j++) {
                activity.ledgerDb.deleteLedgerPhoto(photoAll.get(j).idx);
                // The count is taken after this photo's row is removed. A path still used by
                // another row keeps its file: a path shared by two rows is removed only when the
                // second row goes.
                if (activity.ledgerDb.getUseLedgerPhotoCount(photoAll.get(j).data4) == 0) {
                    StringUtil.fileDelete(photoAll.get(j).data4);
                }
            }
        }
        StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
        activity.widgetUpdate();
        activity.exitDialog.dismiss();
        Intent intent = new Intent();
        // The empty intent only carries RESULT_OK back to the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
