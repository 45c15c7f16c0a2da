/*
 * Shows the budget entries of one ledger, whose index comes from the launching intent, in a list
 * and handles deleting them. onCreate loads the entries through RemindDao and hands them, with the
 * activity's main-thread handler, to a BudgetListAdapter. A message with what 2054 and the entry
 * index in arg1 opens a confirm dialog. On OK the entry is deleted, the list is reloaded into the
 * adapter, update flags are set on the shared application object, and the screen closes once no
 * entries remain.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.LogUtil;
import app.listeners.BaseActivity;
import app.listeners.LedgerBudgetCloseListener;
import app.listeners.LedgerBudgetCloseListener2;
import app.ledger.adapter.BudgetListAdapter;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * The top and bottom bars get separate close listeners, and back navigation ends with a fade.
 */
public class LedgerBudgetListActivity extends BaseActivity {

    public TextView titleView;

    public LinearLayout topLayout;
    public LinearLayout bottomLayout;

    public ListView infoListView;
    public BudgetListAdapter adapter;
    public MyRemindApplication app;
    public RemindDao budgetHelper;
    /**
     * Starts empty and is replaced, not edited, on each load, so it always holds the latest result
     * of getBudgetList for ledgerIdx.
     */
    public ArrayList<PhotoItem> budgetList = new ArrayList<PhotoItem>();

    /**
     * Stays 0 when the intent carries no "ledgerIdx" extra, and every query in this class is made
     * against that ledger.
     */
    public int ledgerIdx = 0;

    /**
     * The fade transition is set after finish(), which is where overridePendingTransition must be
     * called to apply to this exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_budget_list);
        app = (MyRemindApplication) this.getApplication();

        Intent intent = getIntent();

        ledgerIdx = intent.getIntExtra("ledgerIdx",0);

        titleView = (TextView) findViewById(R.id.tv_title);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rl_body);
        infoListView = (ListView) findViewById(R.id.lv_info);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        budgetHelper = new RemindDao(this);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // malformed theme color in AppSettings stops onCreate here.
        int iTopBgColor     = Color.parseColor(AppSettings.getInstance().topBgColor);
        int iTopFontColor   = Color.parseColor(AppSettings.getInstance().topFontColor);
        int iBgColor        = Color.parseColor(AppSettings.getInstance().bgColor);
        int iFontColor      = Color.parseColor(AppSettings.getInstance().fontColor);
        int iPointColor     = Color.parseColor(AppSettings.getInstance().pointColor);
        int iLineColor      = Color.parseColor(AppSettings.getInstance().lineColor);

        LogUtil.parseColor(AppSettings.getInstance().titleLineColor);

        ReminderUtils.setFontTypeBold(this, titleView);

        budgetList = budgetHelper.getBudgetList(ledgerIdx);

        // The adapter gets the handler below, which is the path by which delete messages reach
        // this activity.
        adapter = new BudgetListAdapter(this, budgetList, handler);
        infoListView.setAdapter(adapter);

        topLayout.setOnClickListener(new LedgerBudgetCloseListener(this));
        bottomLayout.setOnClickListener(new LedgerBudgetCloseListener2(this));

    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread where the dialogs and
     * adapter updates must happen.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // arg1 of this message is taken as the index of the budget entry to delete, and any
            // other what value is ignored.
            if (msg.what == 2054) {

                final int deleteIdx = msg.arg1;

                final int lastIdx = budgetHelper.ledgerBudgetLastIdx(ledgerIdx);

                PhotoItem item = budgetHelper.getBudgetInfo(lastIdx);

                if(item == null) {
                    return;
                }

                // Two checks pick the path. If the newest entry's data10 is "Y" and it is the
                // entry being deleted, the repeat-delete path runs. Otherwise the plain path runs.
                // Example: the newest index is 15 with data10 "Y". Deleting 15 shows the repeat
                // message and clears the ledger's repeat setting. Deleting 12 shows only del_msg.
                if(ReminderUtils.nvl(item.data10).equals("Y")) {
                    if(lastIdx == deleteIdx) {
                        new AlertDialog.Builder(LedgerBudgetListActivity.this, R.style.AppDialog)
                                .setMessage(R.string.ledger_budget_repeat_delete_msg)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The repeat setting is cleared before the entry is
                                        // deleted, and it is keyed by the ledger index passed as a
                                        // string.
                                        budgetHelper.setBudgetRepeatClear(ledgerIdx + "");

                                        budgetHelper.budgetDelete(deleteIdx);
                                        StringUtil.showToast(LedgerBudgetListActivity.this, LedgerBudgetListActivity.this.getString(R.string.del_success), Toast.LENGTH_SHORT);

                                        // The list is read again from the database rather than
                                        // having the removed row taken out in memory, so the
                                        // adapter always matches what is stored.
                                        budgetList = budgetHelper.getBudgetList(ledgerIdx);
                                        adapter.setMultiItemArr(budgetList);
                                        adapter.notifyDataSetChanged();

                                        // These flags and the deleted index are left on the
                                        // application object for other screens to read. They are
                                        // skipped only if the application cast gave null.
                                        if (app != null) {
                                            app.isLedgerMonthUpdate = true;
                                            app.ledgerBudgetDeleteIdx = deleteIdx;

                                            app.isLedgerListUpdate = true;
                                        }

                                        // With no entries left the screen closes with no
                                        // animation, so it never shows an empty list.
                                        if (budgetList.size() == 0) {
                                            finish();
                                            overridePendingTransition(0,0);
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    // Cancel does nothing more, and the dialog closes with nothing
                                    // deleted.
                                    public void onClick(DialogInterface dialog, int which) {
                                        //아무 작업 하지 않음

                                    }
                                })
                                .show();
                    } else {
                        // Reached when the newest entry repeats but a different entry is chosen,
                        // so the repeat setting is kept and only the entry is removed.
                        new AlertDialog.Builder(LedgerBudgetListActivity.this, R.style.AppDialog)
                                .setMessage(R.string.del_msg)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK 버튼을 클릭 시 동작
                                        budgetHelper.budgetDelete(deleteIdx);
                                        StringUtil.showToast(LedgerBudgetListActivity.this, LedgerBudgetListActivity.this.getString(R.string.del_success), Toast.LENGTH_SHORT);

                                        budgetList = budgetHelper.getBudgetList(ledgerIdx);
                                        adapter.setMultiItemArr(budgetList);
                                        adapter.notifyDataSetChanged();

                                        // The same update flags are set as in the repeat path, so
                                        // other screens see either kind of deletion the same way.
                                        if (app != null) {
                                            app.isLedgerMonthUpdate = true;
                                            app.ledgerBudgetDeleteIdx = deleteIdx;

                                            app.isLedgerListUpdate = true;
                                        }

                                        if (budgetList.size() == 0) {
                                            finish();
                                            overridePendingTransition(0,0);
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        //아무 작업 하지 않음

                                    }
                                })
                                .show();
                    }
                } else {
                    // Reached when the newest entry does not have data10 "Y". Deletion then never
                    // touches the repeat setting, whichever entry is chosen.
                    new AlertDialog.Builder(LedgerBudgetListActivity.this, R.style.AppDialog)
                            .setMessage(R.string.del_msg)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK 버튼을 클릭 시 동작
                                    budgetHelper.budgetDelete(deleteIdx);
                                    StringUtil.showToast(LedgerBudgetListActivity.this, LedgerBudgetListActivity.this.getString(R.string.del_success), Toast.LENGTH_SHORT);

                                    budgetList = budgetHelper.getBudgetList(ledgerIdx);
                                    adapter.setMultiItemArr(budgetList);
                                    adapter.notifyDataSetChanged();

                                    if (app != null) {
                                        app.isLedgerMonthUpdate = true;
                                        app.ledgerBudgetDeleteIdx = deleteIdx;

                                        app.isLedgerListUpdate = true;
                                    }

                                    // An empty list after deletion closes the screen at once, as
                                    // in the other two paths.
                                    if (budgetList.size() == 0) {
                                        finish();
                                        overridePendingTransition(0,0);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //아무 작업 하지 않음

                                }
                            })
                            .show();
                }
            }
        }
    };

    /**
     * Adds nothing to the base teardown, and pending handler messages are not removed here.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * The list is not reloaded on resume, so it changes only through onCreate and the delete
     * handlers.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
