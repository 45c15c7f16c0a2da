package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerDetailSaveListener implements View.OnClickListener {

    public final LedgerDetailEditActivity activity;

    public LedgerDetailSaveListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // 반복되는 타입들 미리 정보 가져오기
        ArrayList<Integer> detailArr = activity.ledgerDb.getLedgerRepeatIdxArr(activity.groupIdx);
        // 기존 그룹에 따른 인덱스 리스트 삭제
        activity.ledgerDb.ledgerDetailAllDelete(activity.groupIdx);

        // Photo paths are added to photoItems before the repeat insert so the new entries carry
        // them.
        for(int i = 0 ; i < activity.photoPaths.size() ; i++){
            PhotoItem2 item = new PhotoItem2();
            item.photo = activity.photoPaths.get(i);
            activity.photoItems.add(item);
        }

        //--------------------- 반복 등록 처리
        LedgerDetailEditActivity.insertRepeatingEntries(activity, activity.startDate, true);

        // 데이터 업데이트 완료 후에 반복처리 전에 가져왔던 정보들 삭제 처리
        for(int i = 0 ; i < detailArr.size() ; i++){
            // 삭제할 사진들 정보 생성
            ArrayList<PhotoItem> photoItems2 = activity.ledgerDb.getLedgerPhotoList(detailArr.get(i));
            // 기존의 사진 정보는 모두 삭제
            for(int j = 0 ; j < photoItems2.size() ; j++){
                // The row is deleted before counting, so it does not count itself as a remaining
                // use.
                activity.ledgerDb.deleteLedgerPhoto(photoItems2.get(j).idx);
                // 전체 사진 카운팅하여 사용여부 판단 후 사진 제거
                int photoRepeat = activity.ledgerDb.getUseLedgerPhotoCount(photoItems2.get(j).data4);
                // The file is removed only when no ledger photo row still refers to it.
                if(photoRepeat == 0){
                    StringUtil.fileDelete(photoItems2.get(j).data4);
                }
            }
        }

        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

        // 가계부 위젯 업데이트
        activity.widgetUpdate();

        activity.exitDialog.dismiss();

        Intent returnIntent = new Intent();
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
