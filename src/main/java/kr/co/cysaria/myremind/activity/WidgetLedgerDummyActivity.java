/*
 * Relays a ledger widget tap to a ledger screen and then closes itself. When the "isSetting" extra
 * is true, it opens the ledger widget settings for the passed widget id. Otherwise the "flag"
 * extra selects either the ledger main screen for a date or the entry editor for the first ledger.
 * Both paths then run the same lock lookup through the RemindDao from onCreate, start the unlock
 * screen if a lock value is set, and finish without animation. In every case, the isMainAct
 * branches build identical intents, so the screen that opens does not depend on that value.
 */
package kr.co.cysaria.myremind.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.util.StringUtil;
import app.util.ReminderUtils;
import app.util.RemindDao;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class WidgetLedgerDummyActivity extends BaseActivity {
    public RemindDao remindDao;

    /**
     * Set from the "appWidgetId" extra, defaulting to INVALID_APPWIDGET_ID. Only the settings path
     * forwards it.
     */
    public int appWidgetId = 0;
    /**
     * Compared after nvl, so a missing flag matches neither LEDGER_MAIN nor LEDGER_ADD.
     */
    public String flag = "";
    /**
     * Read through nvl. Forwarded as "date" to the main screen and as "currentDate" to the entry
     * editor.
     */
    public String date = "";

    public MyRemindApplication application;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀 안보이게
        setContentView(R.layout.activity_memo_dummy);

        application = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        appWidgetId = intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
        boolean isSetting = intent.getBooleanExtra("isSetting", false);
        flag = intent.getStringExtra("flag");
        date = ReminderUtils.nvl(intent.getStringExtra("date"));

        remindDao = new RemindDao(WidgetLedgerDummyActivity.this);

        // isSetting takes precedence: when it is true, the flag extra is ignored entirely.
        if (isSetting) {
            if (this.application != null && this.application.isMainAct) {
                // The catch retries with an identical intent, so a failure in the retry is not
                // caught and propagates out of onCreate.
                try {
                    Intent intent1 = new Intent(WidgetLedgerDummyActivity.this, LedgerWidgetSettingActivity.class);
                    intent1.putExtra("isNoti", true);
                    intent1.putExtra("appWidgetId", appWidgetId);
                    startActivity(intent1);
                } catch (Exception e) {
                    Intent intent1 = new Intent(WidgetLedgerDummyActivity.this, LedgerWidgetSettingActivity.class);
                    intent1.putExtra("isNoti", true);
                    intent1.putExtra("appWidgetId", appWidgetId);
                    startActivity(intent1);
                }
            } else {
                Intent intent1 = new Intent(WidgetLedgerDummyActivity.this, LedgerWidgetSettingActivity.class);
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
                    Intent hideIntent = new Intent(WidgetLedgerDummyActivity.this, UnLockActivity.class);
                    hideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    WidgetLedgerDummyActivity.this.startActivity(hideIntent);
                }
            } catch (Exception e) {

            }

            finish();
            overridePendingTransition(0, 0);
        } else {
            // A flag other than LEDGER_MAIN or LEDGER_ADD starts no screen, but it still runs the
            // lock check and finishes.
            if (ReminderUtils.nvl(flag).equals("LEDGER_MAIN")) {
                if (this.application != null && this.application.isMainAct) {
                    try {
                        Intent intent1 = new Intent(WidgetLedgerDummyActivity.this, LedgerMainActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses a LedgerMainActivity already in the
                        // task and hands it the new date, instead of stacking another one.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent1.putExtra("isNoti", true);
                        intent1.putExtra("date", date);
                        startActivity(intent1);
                    } catch (Exception e) {
                        Intent intent1 = new Intent(WidgetLedgerDummyActivity.this, LedgerMainActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent1.putExtra("isNoti", true);
                        intent1.putExtra("date", date);
                        startActivity(intent1);
                    }
                } else {
                    Intent intent1 = new Intent(WidgetLedgerDummyActivity.this, LedgerMainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent1.putExtra("isNoti", true);
                    intent1.putExtra("date", date);
                    startActivity(intent1);
                }
            } else if (ReminderUtils.nvl(flag).equals("LEDGER_ADD")) {
                // The editor always targets the first ledger in the returned list. For example,
                // with ledgers [A, B] the new entry opens in A, with A's idx as ledgerIdx and A's
                // data3 as ledgerName.
                ArrayList<PhotoItem> ledgers = remindDao.getLedgerList("", false);
                // When there are no ledgers, a long toast is shown instead of opening the editor.
                // The toast stays visible after the relay finishes below.
                if (ledgers.size() > 0) {
                    if (this.application != null && this.application.isMainAct) {
                        try {
                            Intent intent1 = new Intent(WidgetLedgerDummyActivity.this, LedgerDetailEditActivity.class);
                            intent1.putExtra("isNoti", true);
                            intent1.putExtra("currentDate", date);
                            intent1.putExtra("ledgerIdx", ledgers.get(0).idx);
                            intent1.putExtra("ledgerName", ledgers.get(0).data3);
                            // isWidget true is sent only on the entry editor path. The main and
                            // settings screens get isNoti alone.
                            intent1.putExtra("isWidget", true);
                            startActivity(intent1);
                        } catch (Exception e) {
                            Intent intent1 = new Intent(WidgetLedgerDummyActivity.this, LedgerDetailEditActivity.class);
                            intent1.putExtra("isNoti", true);
                            intent1.putExtra("currentDate", date);
                            intent1.putExtra("ledgerIdx", ledgers.get(0).idx);
                            intent1.putExtra("ledgerName", ledgers.get(0).data3);
                            intent1.putExtra("isWidget", true);
                            startActivity(intent1);
                        }
                    } else {
                        Intent intent1 = new Intent(WidgetLedgerDummyActivity.this, LedgerDetailEditActivity.class);
                        intent1.putExtra("isNoti", true);
                        intent1.putExtra("currentDate", date);
                        intent1.putExtra("ledgerIdx", ledgers.get(0).idx);
                        intent1.putExtra("ledgerName", ledgers.get(0).data3);
                        intent1.putExtra("isWidget", true);
                        startActivity(intent1);
                    }
                } else {
                    StringUtil.showToast(WidgetLedgerDummyActivity.this, getResources().getString(R.string.ledger_list_empty),
                            Toast.LENGTH_LONG);
                }
            }

            // 잠금이 설정되어 있으면 잠금 해제 화면을 띄운다.
            String unLock = "";
            try {
                // Uses the same DAO as the ledger lookup. A null record, a null data3 or an
                // exception leaves unLock empty and skips the unlock screen.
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
                    // Started after the ledger screen, so it sits above it. SINGLE_TOP avoids a
                    // second copy when one is already on top.
                    Intent hideIntent = new Intent(WidgetLedgerDummyActivity.this, UnLockActivity.class);
                    hideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    WidgetLedgerDummyActivity.this.startActivity(hideIntent);
                }
            } catch (Exception e) {

            }

            // Both the settings and non-settings paths end in the same way: finish with no exit
            // animation.
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
