package kr.co.cysaria.myremind.activity;

import static app.util.ReminderUtils.nvl;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import common.util.LogUtil;
import app.listeners.BaseActivity;
import app.like.LikeStateListener;
import app.model.CheckItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.MessageDialog;
import app.util.LoadingDialog;
import app.util.ReminderUtils;
import java.util.ArrayList;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.like.LikeButton;
import kr.co.cysaria.myremind.util.BackPressEditText;

public class RemindEditActivity extends BaseActivity {

    public MyRemindApplication app;

    public int groupIdx = 0;
    public int groupIdx2 = 0;
    public int groupIdx3 = 0;

    public String editType = "REMIND";
    public String currentDate = "";

    public ScheduleEvent remindItem;
    public boolean hasPhotoChange = false;

    public LinearLayout mainLayout;

    public int menuMode = 0;


    public ArrayList<String> copiedPhotoPaths = new ArrayList<>();

    public ArrayList<String> checkItemList = new ArrayList<>();
    public BackPressEditText contentEdit;
    public LinearLayout checkBoxSection;
    public LinearLayout checkListLayout;
    public TextView addButton;
    public RelativeLayout addCheckButton;
    public LinearLayout checkBoxContainer, checkItemContainer;
    public int checkBoxCount = 0;
    public int checkItemCount = 0;
    public String checkItemsText = "";

    public int textColor = 0, hintColor = 0, accentColor = 0;
    public int bgIconType = 0;

    public boolean checkBoxChanged = false;
    public LinearLayout alarmLayout3;

    public PopupWindow popupWindow;

    public boolean groupChanged = false;
    public boolean photoChanged = false;
    public ArrayList<String> photoPaths = new ArrayList<>();
    public ArrayList<PhotoItem2> photoItems = new ArrayList<>();

    public PieChart pieChart;

    public LinearLayout bottomLayout;

    public MessageDialog confirmDialog;

    public String content = "";
    public String comment = "";
    public LinearLayout commentLayout, statusLayout;

    public RelativeLayout timeTrackerLayout;
    public RelativeLayout titleLayout, menuLayout;

    public EditText commentEdit;
    public TextView statusText;

    public RemindDao dbHelper;

    public LoadingDialog deleteDialog;

    public boolean showSaveToast;
    public boolean habitStatusChanged, skipHabitReload;
    public boolean isPaid = false;

    public boolean isCheckUpdated;

    public ArrayList<String> pendingItems;
    public boolean checkListVisible;


    @Override
    public void onDestroy() {

        super.onDestroy();

        try {
            if (remindItem != null) {
                // Only a saved reminder (idx > 0) passes the habit change on, through the app flag
                // that onResume of other screens reads; the flag is cleared here so it is handed
                // over once.
                if ((nvl(remindItem.menu).equals("REMIND")) && remindItem.idx > 0) {
                    if (habitStatusChanged) {
                        habitStatusChanged = false;
                        if (app != null) {
                            app.isHabitStatusUpdate = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Copied photo files made while this screen was open are deleted when it is destroyed. An
        // empty list skips the loop.
        if (copiedPhotoPaths.size() > 0) {
            for (int i = 0; i < copiedPhotoPaths.size(); i++) {
                ReminderUtils.fileDelete(copiedPhotoPaths.get(i));
            }
        }
        try {
            // Dialogs still showing at destroy are dismissed. Any failure is ignored so the
            // remaining cleanup still runs.
            if (deleteDialog != null && deleteDialog.isShowing()) {
                dismissProgress();
            }
        } catch (Exception e) {
        }

        try {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // While the checklist editor is open and has rows, Back first triggers addButton
                // to close or commit it. It does not leave the screen in that case.
                if(checkListVisible) {
                    if (checkListLayout.getVisibility() == View.VISIBLE) {
                        if (checkItemContainer != null && checkItemContainer.getChildCount() > 0) {
                            addButton.performClick();
                        } else {
                            confirmExit();
                        }
                    } else {
                        confirmExit();
                    }
                }else{
                    confirmExit();
                }
            } catch (Exception e) {
                // If any view lookup fails, Back falls back to the normal exit check, so the key
                // is never lost.
                confirmExit();
            }

            // Back is always consumed here; leaving the screen happens only through confirmExit.
            return true;
        }
        // The Menu key is swallowed so it has no effect on this screen.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 3000: {
                // The loop assumes permissions and grantResults have the same length. Only the
                // matching permission being granted retries the action; a denial does nothing.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            openGallery();
                        }
                    }
                }
                break;
            }

            case 5000: {
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            capturePhoto();
                        }
                    }
                }
                break;
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The payment state is re-read on every resume, so a purchase made on another screen takes
        // effect on return.
        isPaid = ReminderUtils.paymentCheck(RemindEditActivity.this);
        if (app != null) {

            // This is a one-shot flag set elsewhere. It is cleared before finishing so the next
            // instance of this screen is not closed too.
            if (app.isNextDefer) {
                app.isNextDefer = false;
                finish();
                overridePendingTransition(0, 0);
                return;
            }

            try {
                // This applies only to a saved MEMO with a non-empty data7. If the password check
                // has finished and did not pass, the screen closes without an animation. A null
                // remindItem throws and is ignored.
                if (nvl(remindItem.menu).equals("MEMO") &&
                        !nvl(remindItem.data7).equals("") && remindItem.idx > 0) {
                    if (app.isPwdCheckFinish) {
                        app.isPwdCheckFinish = false;
                        if (!app.isPwdCheckOk) {
                            app.isPwdCheckOk = false;
                            finish();
                            overridePendingTransition(0, 0);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
            }


            try {

                // skipHabitReload suppresses the reload below. Otherwise a pending habit update
                // reloads the reminder by idx; if it no longer exists, the screen closes.
                if (!skipHabitReload) {
                    if (app.isHabitStatusUpdate) {
                        app.isHabitStatusUpdate = false;

                        if (remindItem != null) {
                            if (nvl(remindItem.menu).equals("REMIND")) {
                                Log.d("myLog", "page reload");
                                remindItem = dbHelper.getRemind(remindItem.idx, 0, "", "");
                                if (remindItem != null) {
                                    loadRemind();
                                } else {
                                    finish();
                                    overridePendingTransition(0, 0); //화면전환 효과 없음
                                }

                            }
                        }

                    }
                }
            } catch (Exception e) {
            }

        }

        if (nvl(editType).equals("REMIND")) {
            if (app != null) {
                try {
                    // A habit update for the day shown here (habitRemindUpdateDate equal to
                    // currentDate) reloads the item by schedule index and date instead of by idx.
                    if (remindItem != null && nvl(app.habitRemindUpdateDate).equals(currentDate)) {

                        if (app.habitRemindUpdateSchIdx > 0) {
                            remindItem = dbHelper.getRemind(0, app.habitRemindUpdateSchIdx, currentDate, "");
                            if (remindItem != null) {

                                // These are cleared before loadRemind because addCheckItems
                                // appends to checkItemsText. Without this, the baseline used by
                                // confirmExit would hold the texts twice.
                                photoPaths.clear();
                                photoItems.clear();
                                checkItemsText = "";

                                loadRemind();
                            }
                        }
                    }

                } catch (Exception e) {
                }

                // Both fields are reset even when nothing was reloaded, so each update is consumed
                // once.
                app.habitRemindUpdateSchIdx = 0;
                app.habitRemindUpdateDate = "";
            }
        }
    }

    /**
     * Rebuilds the checkbox rows from items. checkBoxCount and checkItemsText record the starting
     * state that confirmExit compares against. An empty list leaves the section hidden.
     */
    public final void addCheckItems(ArrayList<CheckItem> items) {

        checkBoxContainer.removeAllViews();
        checkBoxCount = items.size();

        for (int i = 0; i < items.size(); i++) {
            // Texts are joined without a separator, e.g. "milk" and "eggs" give "milkeggs". The
            // comparison therefore sees only the joined string, not the row boundaries.
            checkItemsText += items.get(i).text;

            try {

                View checkBoxItem = getLayoutInflater().inflate(R.layout.checkbox_item, null);

                final RelativeLayout layout = checkBoxItem.findViewById(R.id.rl_check);
                final LikeButton likeButton = checkBoxItem.findViewById(R.id.iv_check);
                final EditText editText = checkBoxItem.findViewById(R.id.et_check);

                final RelativeLayout deleteLayout = checkBoxItem.findViewById(R.id.rl_del);
                final ImageView deleteIcon = checkBoxItem.findViewById(R.id.iv_del);

                likeButton.setCircleStartColorInt(accentColor);
                likeButton.setCircleEndColorInt(accentColor);
                likeButton.setExplodingDotColorsInt(accentColor, accentColor);

                editText.setTextColor(textColor);
                editText.setHintTextColor(hintColor);
                ReminderUtils.setFontType(RemindEditActivity.this, editText);

                if (bgIconType == 0) {
                    likeButton.setLikeDrawableRes(R.drawable.check_on_w);
                    likeButton.setUnlikeDrawableRes(R.drawable.check_off_w);
                    deleteIcon.setImageResource(R.drawable.delete2_w);
                } else {
                    likeButton.setLikeDrawableRes(R.drawable.check_on);
                    likeButton.setUnlikeDrawableRes(R.drawable.check_off);
                    deleteIcon.setImageResource(R.drawable.delete2);
                }

                // SECTION items are keyed by schIdx, all others by idx. The key is kept as a
                // string tag and parsed back with Integer.parseInt when the box is toggled.
                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                    editText.setTag("" + items.get(i).schIdx);
                } else {
                    editText.setTag("" + items.get(i).idx);
                }

                likeButton.setOnLikeListener(new LikeStateListener() {
                    @Override
                    public void liked(LikeButton button) {
                        // A row without a key skips the database write but still updates the icon
                        // and strike-through. A toggle is written immediately, not on save.
                        if (editText.getTag() != null && !editText.getTag().toString().equals("")) {

                            if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                dbHelper.setSectionCheckBoxYn(Integer.parseInt(editText.getTag().toString()), editText.getText().toString(), "1", nvl(remindItem.eventStartDate), nvl(remindItem.oriEventEndDate));
                            } else {
                                dbHelper.setCheckBoxYn(Integer.parseInt(editText.getTag().toString()), "1");
                            }
                            widgetUpdate();

                        }
                        likeButton.setTag("1");
                        likeButton.setLiked(Boolean.TRUE);

                        // Marks that stored data changed even if the form is unchanged.
                        // confirmExit then refreshes the widget and flags the lists for reload.
                        isCheckUpdated = true;
                        applyStrikeThrough("1", editText);

                    }

                    @Override
                    public void unLiked(LikeButton button) {
                        if (editText.getTag() != null && !editText.getTag().toString().equals("")) {

                            if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                dbHelper.setSectionCheckBoxYn(Integer.parseInt(editText.getTag().toString()), editText.getText().toString(), "0", nvl(remindItem.eventStartDate), nvl(remindItem.oriEventEndDate));
                            } else {
                                dbHelper.setCheckBoxYn(Integer.parseInt(editText.getTag().toString()), "0");
                            }
                            widgetUpdate();

                        }
                        likeButton.setTag("0");
                        likeButton.setLiked(Boolean.FALSE);

                        isCheckUpdated = true;
                        applyStrikeThrough("0", editText);
                    }
                });

                editText.setText(nvl(items.get(i).text));

                // The tag is the row's position at insertion, taken before addView. Tags are
                // unique within one call because the container was cleared first.
                deleteLayout.setTag("" + checkBoxContainer.getChildCount());

                // A checkYn other than "0" or "1" leaves the button in its default state with no
                // tag.
                if (nvl(items.get(i).checkYn).equals("0")) {
                    likeButton.setTag("0");
                    likeButton.setLiked(Boolean.FALSE);
                    applyStrikeThrough(items.get(i).checkYn, editText);
                } else if (nvl(items.get(i).checkYn).equals("1")) {
                    likeButton.setTag("1");
                    likeButton.setLiked(Boolean.TRUE);
                    applyStrikeThrough(items.get(i).checkYn, editText);
                }


                deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (deleteLayout.getTag() != null && !deleteLayout.getTag().toString().equals("")) {

                            String deleteTag = deleteLayout.getTag().toString();

                            // Rows are found by tag rather than by position, because positions
                            // shift after earlier removals. Only the view is removed here; the
                            // database is not touched.
                            for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                View checkBoxItem = checkBoxContainer.getChildAt(i);
                                RelativeLayout delLayout = checkBoxItem.findViewById(R.id.rl_del);
                                if (delLayout.getTag() != null && !delLayout.getTag().toString().equals("")) {
                                    if (nvl(deleteTag).equals(nvl(delLayout.getTag().toString()))) {
                                        checkBoxContainer.removeViewAt(i);
                                        break;
                                    }
                                }
                            }
                        }

                        // Removing the last row hides the checkbox section and its related layout.
                        if (checkBoxContainer.getChildCount() == 0) {
                            checkBoxSection.setVisibility(View.GONE);
                            alarmLayout3.setVisibility(View.GONE);
                        }
                    }
                });

                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        if (!LogUtil.textEquals(editText, "")) {

                            // the edited item itself is one match, so more than one means a duplicate name
                            int count = 0;
                            for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                View cBoxItem = checkBoxContainer.getChildAt(i);
                                final EditText eText = cBoxItem.findViewById(R.id.et_check);
                                if (LogUtil.textOf(eText).equals(editText.getText().toString())) {
                                    count++;
                                }
                            }

                            // A duplicate name only shows a toast. A unique, non-empty name moves
                            // on to adding the next row.
                            if (count > 1) {
                                ReminderUtils.showToast(RemindEditActivity.this, getResources().getString(R.string.check_already_use_name), 0);
                            } else {
                                addCheckButton.performClick();
                            }
                            return true;
                        } else {
                            // Empty text turns the hint red instead of adding a row. The action is
                            // consumed either way.
                            editText.setHint(R.string.checkbox_hint);
                            editText.setHintTextColor(ReminderUtils.getColor(RemindEditActivity.this, R.color.errorNotiColor));
                            return true;
                        }
                    }
                });

                editText.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                // Records the 1-based position of the touched row, e.g. the third
                                // row gives 3. With duplicate texts, the first match wins.
                                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                    View cBoxItem = checkBoxContainer.getChildAt(i);
                                    final EditText eText = cBoxItem.findViewById(R.id.et_check);
                                    if (LogUtil.textOf(editText).equals(nvl(eText.getText().toString()))) {
                                        checkItemCount = i + 1;
                                        break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        // Returning false lets the EditText still handle the touch for focus and
                        // cursor placement.
                        return false;
                    }
                });

                checkBoxContainer.addView(checkBoxItem);


            } catch (Exception e) {
            }
        }

        if (checkBoxContainer.getChildCount() > 0) {
            checkBoxSection.setVisibility(View.VISIBLE);
            alarmLayout3.setVisibility(View.VISIBLE);
        }
    }


    public final void showLoadingDialog() {
        try {
            String message = getResources().getString(R.string.habit_extension_loading_msg);
            // This is stored in confirmDialog so that onDestroy dismisses it. It cannot be
            // cancelled by the user.
            confirmDialog = new MessageDialog(this, message);
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        } catch (Exception e) {
        }
    }

    public final void confirmExit() {

        try {
            // If a popup is open, Back only closes it.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
        } catch (Exception e) {
        }

        // menuMode 0 is a new entry: any non-empty input, or any change, counts as unsaved.
        // Otherwise each value is compared with the one loaded at start.
        if (menuMode == 0) {
            boolean goBack = true;
            if (hasPhotoChange) {
                goBack = false;
            }

            if (!nvl(contentEdit.getText().toString()).equals("")) {
                goBack = false;
            }

            if (!LogUtil.textEquals(commentEdit, "")) {
                goBack = false;
            }
            if (groupChanged) {
                goBack = false;
            }
            if (groupIdx != groupIdx2) {
                goBack = false;
            }

            if (checkBoxCount != checkBoxContainer.getChildCount()) {
                goBack = false;
            }

            if (photoChanged) {
                goBack = false;
            }
            if (goBack) {
                // Nothing to save, but checkbox toggles were already written. The widget and the
                // other lists are refreshed before leaving.
                if (isCheckUpdated) {
                    widgetUpdate();
                    if (app != null) {
                        app.isRemindListReload = true;
                        app.isSearchUpdate = true;
                        app.isMemoListReload = true;
                        app.isHabitStatusUpdate = true;
                    }
                }

                finish();
            } else {
                // OK discards the edits and leaves; Cancel keeps the user on the screen.
                new android.app.AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog)
                        .setMessage(R.string.edit_back_msg)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }

        } else {

            boolean goBack = true;

            if (hasPhotoChange) {
                goBack = false;
            }

            if (!nvl(contentEdit.getText().toString()).equals(nvl(content))) {
                goBack = false;
            }
            if (!LogUtil.textOf(commentEdit).equals(nvl(comment))) {
                goBack = false;
            }
            if (groupChanged) {
                goBack = false;
            }
            if (groupIdx != groupIdx3) {
                goBack = false;
            }
            if (checkBoxCount != checkBoxContainer.getChildCount()) {
                goBack = false;
            }

            if (photoChanged) {
                goBack = false;
            }


            try {
                String cbItems = "";
                // Empty rows are left out of the joined text, matching how a new blank row is
                // treated.
                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                    View checkBoxItem = checkBoxContainer.getChildAt(i);
                    final EditText editText = checkBoxItem.findViewById(R.id.et_check);
                    if (!nvl(editText.getText().toString()).equals("")) {
                        cbItems += editText.getText().toString();
                    }
                }
                if (!nvl(checkItemsText).equals(cbItems)) {
                    goBack = false;
                }

            } catch (Exception e) {
            }


            if (checkBoxChanged) {
                goBack = false;
            }

            if (goBack) {
                if (isCheckUpdated) {
                    widgetUpdate();
                    if (app != null) {
                        app.isRemindListReload = true;
                        app.isSearchUpdate = true;
                        app.isMemoListReload = true;
                        app.isHabitStatusUpdate = true;
                    }
                }

                finish();
            } else {
                new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog)
                        .setMessage(R.string.edit_back_msg)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        }
    }

    public final ArrayList<String> cleanupPhotos() {
        boolean deleteOn = true;

        ArrayList<String> useItems = new ArrayList<>();
        ArrayList<Integer> deleteOldItemIdx = new ArrayList<>();
        ArrayList<String> deleteOldItemPath = new ArrayList<>();
        ArrayList<String> needRemoveItems = new ArrayList<>();
        ArrayList<String> deleteNowItemPath = new ArrayList<>();


        // Sorts photos into kept, removed and unused, e.g. photoPaths [A,B,C], saved [A,D], copied
        // [C,E] gives kept [B,C], removed [D], deleted now [E]. Exceptions are swallowed, so
        // cleanup may stop partway through.
        try {
            // 리스트 이미지 남을 것 아이템 담기, 새로 추가된 이미지만 ture
            for (int i = 0; i < photoPaths.size(); i++) {
                deleteOn = true;
                for (int k = 0; k < photoItems.size(); k++) {
                    if (photoPaths.get(i).equals(photoItems.get(k).photo)) {
                        deleteOn = false;
                        break;
                    }
                }
                if (deleteOn) {
                    useItems.add(photoPaths.get(i));
                }
            }

            // Saved photos whose paths are no longer listed are queued for removal, with both
            // their row idx and their path.
            for (int i = 0; i < photoItems.size(); i++) {
                deleteOn = false;
                for (int k = 0; k < photoPaths.size(); k++) {
                    if (photoItems.get(i).photo.equals(photoPaths.get(k))) {
                        deleteOn = true;
                        break;
                    }

                }
                if (!deleteOn) {
                    deleteOldItemIdx.add(photoItems.get(i).idx);
                    deleteOldItemPath.add(photoItems.get(i).photo);
                }
            }

            for (int index = 0; index < copiedPhotoPaths.size(); index++) {
                boolean exist = false;
                for (int k = 0; k < useItems.size(); k++) {
                    if (copiedPhotoPaths.get(index).equals(useItems.get(k))) {
                        exist = true;
                        break;
                    }

                }
                // 사용되지 않는 새로 추가된 아이템 삭제 목록
                if (!exist) {
                    deleteNowItemPath.add(copiedPhotoPaths.get(index));
                }
            }

            for (int index = 0; index < deleteOldItemIdx.size(); index++) {
                // The reference count is read before deletePhoto removes this row. A count of 1
                // means only this record uses the file, so the file can go; shared files are kept.
                if (dbHelper.getUsePhotoCount(deleteOldItemPath.get(index)) == 1) {
                    ReminderUtils.fileDelete(deleteOldItemPath.get(index));
                }
                dbHelper.deletePhoto(deleteOldItemIdx.get(index));
            }

            for (int index = 0; index < deleteNowItemPath.size(); index++) {
                ReminderUtils.fileDelete(deleteNowItemPath.get(index));

            }


            // 한 곳에서만 쓰이는 체크아이템 이미지 삭제
            for (int index = 0; index < checkItemList.size(); index++) {

                // Check-item images are deleted only when a single record still uses them.
                if (dbHelper.getUsePhotoCount(checkItemList.get(index)) == 1) {
                    ReminderUtils.fileDelete(checkItemList.get(index));
                }
            }
        } catch (Exception e) { }


        // pendingItems must already be non-null. It is replaced with the kept new paths even when
        // cleanup failed partway.
        pendingItems.clear();
        pendingItems.addAll(useItems);



        return useItems;

    }
}
