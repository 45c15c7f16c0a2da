/*
 * Relays a memo widget tap after a payment check. If ReminderUtils.paymentCheck fails, a dialog
 * offers PaymentActivity and nothing else is routed. Otherwise four cases are tried in order:
 * isSetting opens the memo widget settings, isDetail opens the memo editor for idx, a positive idx
 * opens the memo list when it has memos, and anything else opens the list with isAdd. Each of the
 * four cases except the zero-count exit runs the same lock lookup through the RemindDao from
 * onCreate and finishes without animation.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.RemindDao;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class WidgetMemoDummyActivity extends BaseActivity {
    public RemindDao remindDao;

    /**
     * Stays 0 until a routing branch copies the local idx into it, so it remains 0 on the
     * payment-failure path.
     */
    public int idx = 0;
    /**
     * Defaults to INVALID_APPWIDGET_ID. Forwarded to the settings screen and to the isAdd list
     * path.
     */
    public int appWidgetId = 0;
    public MyRemindApplication application;

    @Override
    public void onBackPressed() {
        // Finishes without an exit animation after the default back handling.
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because Android rejects window feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀 안보이게
        setContentView(R.layout.activity_memo_dummy);

        application = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // This local idx shadows the field. It defaults to 0, which leads to the final isAdd case
        // when neither boolean is set.
        int idx = intent.getIntExtra("idx", 0);
        appWidgetId = intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
        boolean isSetting = intent.getBooleanExtra("isSetting", false);
        boolean isDetail = intent.getBooleanExtra("isDetail", false);
        remindDao = new RemindDao(WidgetMemoDummyActivity.this);

        // Checked before any routing, so when it fails no memo screen and no lock check is reached
        // from the widget.
        if(!ReminderUtils.paymentCheck(WidgetMemoDummyActivity.this)) {
            // show() does not block. onCreate returns right away, and the relay stays open until a
            // button press or a dismissal finishes it.
            AlertDialog alertDialog = new AlertDialog.Builder(WidgetMemoDummyActivity.this, R.style.AppDialog)
                    .setMessage(getString(R.string.premium_payment_msg))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // AlertDialog buttons dismiss the dialog, so after PaymentActivity
                            // starts, the dismiss listener finishes this relay.
                            Intent intent = new Intent(WidgetMemoDummyActivity.this, PaymentActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface arg0) {
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    })
                    .show();
            return;
        }

        // isSetting is checked first and wins over both isDetail and idx.
        if (isSetting) {
            this.idx = idx;
            if (this.application != null && this.application.isMainAct) {
                try {
                    Intent intent1 = new Intent(WidgetMemoDummyActivity.this, MemoWidgetSettingActivity.class);
                    intent1.putExtra("idx", this.idx);
                    intent1.putExtra("isNoti", true);
                    intent1.putExtra("appWidgetId", appWidgetId);
                    startActivity(intent1);
                } catch (Exception e) {
                    Intent intent1 = new Intent(WidgetMemoDummyActivity.this, MemoWidgetSettingActivity.class);
                    intent1.putExtra("idx", this.idx);
                    intent1.putExtra("isNoti", true);
                    intent1.putExtra("appWidgetId", appWidgetId);
                    startActivity(intent1);
                }
            } else {
                Intent intent1 = new Intent(WidgetMemoDummyActivity.this, MemoWidgetSettingActivity.class);
                intent1.putExtra("idx", this.idx);
                intent1.putExtra("isNoti", true);
                intent1.putExtra("appWidgetId", appWidgetId);
                startActivity(intent1);
            }

            // 잠금이 설정되어 있으면 잠금 해제 화면을 띄운다.
            String unLock = "";
            try {
                PhotoItem lockInfo = remindDao.getLockInfo();
                if (lockInfo != null) {
                    unLock = ReminderUtils.nvl(lockInfo.data3);
                }
                else {
                    unLock = "";
                }
            } catch (Exception e) {
                unLock = "";
            }

            try {
                if(!ReminderUtils.nvl(unLock).equals("")) {
                    Intent hideIntent = new Intent(WidgetMemoDummyActivity.this, UnLockActivity.class);
                    hideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    WidgetMemoDummyActivity.this.startActivity(hideIntent);
                }
            } catch (Exception e) {

            }

            finish();
            overridePendingTransition(0, 0);
        } else if (isDetail) {
            this.idx = idx;
            // The record is passed as remindItem exactly as getMemo returned it. Unlike the memo
            // edits in WidgetDummyActivity, no currentDate is sent.
            ScheduleEvent remindInfo = remindDao.getMemo(this.idx, "");
            if (this.application != null && this.application.isMainAct) {
                try {
                    Intent intent1 = new Intent(WidgetMemoDummyActivity.this, RemindEditActivity.class);
                    intent1.putExtra("isNoti", true);
                    intent1.putExtra("actName", "MEMO");
                    intent1.putExtra("menu", "MEMO");
                    intent1.putExtra("remindItem", remindInfo);
                    startActivity(intent1);
                } catch (Exception e) {
                    Intent intent1 = new Intent(WidgetMemoDummyActivity.this, RemindEditActivity.class);
                    intent1.putExtra("isNoti", true);
                    intent1.putExtra("actName", "MEMO");
                    intent1.putExtra("menu", "MEMO");
                    intent1.putExtra("remindItem", remindInfo);
                    startActivity(intent1);
                }
            } else {
                Intent intent1 = new Intent(WidgetMemoDummyActivity.this, RemindEditActivity.class);
                intent1.putExtra("isNoti", true);
                intent1.putExtra("actName", "MEMO");
                intent1.putExtra("menu", "MEMO");
                intent1.putExtra("remindItem", remindInfo);
                startActivity(intent1);
            }

            // 잠금이 설정되어 있으면 잠금 해제 화면을 띄운다.
            String unLock = "";
            try {
                PhotoItem lockInfo = remindDao.getLockInfo();
                if (lockInfo != null) {
                    unLock = ReminderUtils.nvl(lockInfo.data3);
                }
                else {
                    unLock = "";
                }
            } catch (Exception e) {
                unLock = "";
            }

            try {
                if(!ReminderUtils.nvl(unLock).equals("")) {
                    Intent hideIntent = new Intent(WidgetMemoDummyActivity.this, UnLockActivity.class);
                    hideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    WidgetMemoDummyActivity.this.startActivity(hideIntent);
                }
            } catch (Exception e) {

            }

            finish();
            overridePendingTransition(0, 0);
        } else if(idx > 0) {
            this.idx = idx;

            // If the count is zero or less, onCreate finishes here without starting a screen
            // or checking the lock.
            int cntMemo = remindDao.getMemoCount(this.idx);
            if (cntMemo <= 0) {
                finish();
                overridePendingTransition(0, 0);
                return;
            }
            if (this.application != null && this.application.isMainAct) {
                try {
                    Intent intent1 = new Intent(WidgetMemoDummyActivity.this, MemoListActivity.class);
                    intent1.putExtra("idx", this.idx);
                    intent1.putExtra("isWidget", true);
                    // This first attempt sends idx and isWidget only. The catch retry and the
                    // non-main branch also send isNoti true.
                    startActivity(intent1);
                } catch (Exception e) {
                    Intent intent1 = new Intent(WidgetMemoDummyActivity.this, MemoListActivity.class);
                    intent1.putExtra("idx", this.idx);
                    intent1.putExtra("isNoti", true);
                    intent1.putExtra("isWidget", true);
                    startActivity(intent1);
                }
            } else {
                Intent intent1 = new Intent(WidgetMemoDummyActivity.this, MemoListActivity.class);
                intent1.putExtra("idx", this.idx);
                intent1.putExtra("isNoti", true);
                intent1.putExtra("isWidget", true);
                startActivity(intent1);
            }

            // 잠금이 설정되어 있으면 잠금 해제 화면을 띄운다.
            String unLock = "";
            try {
                PhotoItem lockInfo = remindDao.getLockInfo();
                if (lockInfo != null) {
                    unLock = ReminderUtils.nvl(lockInfo.data3);
                }
                else {
                    unLock = "";
                }
            } catch (Exception e) {
                unLock = "";
            }

            try {
                if(!ReminderUtils.nvl(unLock).equals("")) {
                    Intent hideIntent = new Intent(WidgetMemoDummyActivity.this, UnLockActivity.class);
                    hideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    WidgetMemoDummyActivity.this.startActivity(hideIntent);
                }
            } catch (Exception e) {

            }

            finish();
            overridePendingTransition(0, 0);
        } else {
            // Taken when idx is 0 or negative and neither isSetting nor isDetail is set. This path
            // also checks the lock.
            Intent intent1 = new Intent(WidgetMemoDummyActivity.this, MemoListActivity.class);
            // CLEAR_TOP returns to a MemoListActivity already in the task, if there is one. isAdd
            // true and the widget id travel with the intent.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.putExtra("isAdd", true);
            intent1.putExtra("isNoti", true);
            intent1.putExtra("appWidgetId", appWidgetId);
            startActivity(intent1);

            // Shows the unlock screen when a lock is set.
            String unLock = "";
            try {
                PhotoItem lockInfo = remindDao.getLockInfo();
                if (lockInfo != null) {
                    unLock = ReminderUtils.nvl(lockInfo.data3);
                }
                else {
                    unLock = "";
                }
            } catch (Exception e) {
                unLock = "";
            }

            try {
                // Started after the memo list, so it lands above it. SINGLE_TOP prevents a
                // duplicate when the unlock screen is already on top.
                if(!ReminderUtils.nvl(unLock).equals("")) {
                    Intent hideIntent = new Intent(WidgetMemoDummyActivity.this, UnLockActivity.class);
                    hideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    WidgetMemoDummyActivity.this.startActivity(hideIntent);
                }
            } catch (Exception e) {

            }

            // The finish here is the same exit used by every other routed case.
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
