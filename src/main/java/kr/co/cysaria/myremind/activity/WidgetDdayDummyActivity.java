/*
 * Opens the right D-day screen for a widget tap and then closes itself without animation. It reads
 * the extras idx, appWidgetId, isSetting and isDetail, and checks them in that order of
 * precedence. It opens the widget settings, the edit screen for memo idx, the list for idx when
 * memos exist, or the list in add mode. After any target starts, a non-empty stored lock password
 * also starts UnLockActivity, so it opens on top of the target. When the idx list has no memos,
 * nothing is started.
 */
package kr.co.cysaria.myremind.activity;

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

public class WidgetDdayDummyActivity extends BaseActivity {
    /**
     * Opened in onCreate and used for the lock info, memo and memo count lookups.
     */
    public RemindDao memoDb;

    public MyRemindApplication application;


    /**
     * dayIndex copies idx in the first three branches. widgetId is 0 when the extra is missing.
     */
    public int dayIndex=0;
    public int widgetId=0;

    /**
     * After super runs, finish() and zero transition ids make sure the close has no animation.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();


        finish();
        overridePendingTransition(0, 0);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView; called afterwards, it throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_dday_dummy);

        application = (MyRemindApplication) getApplication();




        Intent intent = getIntent();

        // Missing extras fall back to idx 0 and false flags, and that case reaches the last,
        // add-mode branch.
        int idx = intent.getIntExtra("idx", 0);

        widgetId = intent.getIntExtra("appWidgetId", 0);

        boolean isSetting = intent.getBooleanExtra("isSetting", false);
        boolean isDetail = intent.getBooleanExtra("isDetail", false);




        memoDb = new RemindDao(WidgetDdayDummyActivity.this);

        // isSetting wins when both flags are true, because isDetail is only checked in the else.
        if( isSetting){

            dayIndex = idx;


            // Both values of isMainAct start the same intent. If the first startActivity throws,
            // the catch builds the same intent and tries once more, and a second failure
            // propagates.
            if(application!=null && application.isMainAct){

                try {
                    Intent myIntent = new Intent(WidgetDdayDummyActivity.this, DdayWidgetSettingActivity.class);
                    myIntent.putExtra("idx", dayIndex);
                    myIntent.putExtra("isNoti", true);
                    myIntent.putExtra("appWidgetId", widgetId);
                    startActivity(myIntent);
                }
                catch(Exception e){

                    Intent myIntent = new Intent(WidgetDdayDummyActivity.this, DdayWidgetSettingActivity.class);
                    myIntent.putExtra("idx", dayIndex);
                    myIntent.putExtra("isNoti", true);
                    myIntent.putExtra("appWidgetId", widgetId);
                    startActivity(myIntent);
                }
            }
            else {


                Intent myIntent = new Intent(WidgetDdayDummyActivity.this, DdayWidgetSettingActivity.class);
                myIntent.putExtra("idx", dayIndex);
                myIntent.putExtra("isNoti", true);
                myIntent.putExtra("appWidgetId", widgetId);
                startActivity(myIntent);

            }

            // Show the unlock screen on top when a lock password is set
            String lockPassword = "";
            try {

                // A failed lookup or a null lock item leaves the password empty, so no lock screen
                // is shown.
                PhotoItem unlockItem = memoDb.getLockInfo();
                if (unlockItem != null) {

                    lockPassword = ReminderUtils.nvl(unlockItem.data3);
                }

            } catch (Exception e) {
            }

            try {
                // FLAG_ACTIVITY_SINGLE_TOP reuses an UnLockActivity that is already at the top of
                // the task instead of stacking a new one.
                if (!ReminderUtils.nvl(lockPassword).equals("")) {
                    Intent myIntent = new Intent(WidgetDdayDummyActivity.this, UnLockActivity.class);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(myIntent);
                }
            } catch (Exception e) {
            }

            // Closes this activity in the same pass, so only the target and any lock screen
            // remain.
            finish();
            overridePendingTransition(0, 0);


        }
        else if( isDetail){



            dayIndex = idx;



            // The memo is fetched with an empty second argument and sent whole as the "remindItem"
            // extra. It goes with actName and menu both set to "DDAY".
            ScheduleEvent memoItem = memoDb.getMemo(idx,"");



            if(application!=null && application.isMainAct){

                try {
                    Intent myIntent = new Intent(WidgetDdayDummyActivity.this, RemindEditActivity.class);
                    myIntent.putExtra("isNoti", true);
                    myIntent.putExtra("actName", "DDAY");
                    myIntent.putExtra("menu", "DDAY");
                    myIntent.putExtra("remindItem", memoItem);
                    startActivity(myIntent);
                }
                catch(Exception e){

                    Intent myIntent = new Intent(WidgetDdayDummyActivity.this, RemindEditActivity.class);
                    myIntent.putExtra("isNoti", true);
                    myIntent.putExtra("actName", "DDAY");
                    myIntent.putExtra("menu", "DDAY");
                    myIntent.putExtra("remindItem", memoItem);
                    startActivity(myIntent);
                }
            }
            else {


                Intent myIntent = new Intent(WidgetDdayDummyActivity.this, RemindEditActivity.class);
                myIntent.putExtra("isNoti", true);
                myIntent.putExtra("actName", "DDAY");
                myIntent.putExtra("menu", "DDAY");
                myIntent.putExtra("remindItem", memoItem);
                startActivity(myIntent);

            }

            String lockPassword = "";
            try {

                PhotoItem unlockItem = memoDb.getLockInfo();
                if (unlockItem != null) {

                    lockPassword = ReminderUtils.nvl(unlockItem.data3);
                }

            } catch (Exception e) {
            }

            try {
                if (!ReminderUtils.nvl(lockPassword).equals("")) {
                    Intent myIntent = new Intent(WidgetDdayDummyActivity.this, UnLockActivity.class);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(myIntent);
                }
            } catch (Exception e) {
            }

            finish();
            overridePendingTransition(0, 0);


        }
        else if( idx>0){


            dayIndex = idx;

            // A count of 0, for example for a deleted D-day, goes to the else below, which closes
            // without opening anything or checking the lock.
            int cnt = memoDb.getMemoCount(idx);

            if(cnt>0){



                // Here the first attempt when isMainAct is true omits "isNoti", while the catch
                // and the else paths both set it to true.
                if(application!=null && application.isMainAct){

                    try {
                        Intent myIntent = new Intent(WidgetDdayDummyActivity.this, DdayListActivity.class);

                        myIntent.putExtra("idx", dayIndex);
                        myIntent.putExtra("isWidget", true);

                        startActivity(myIntent);
                    }
                    catch(Exception e){

                        Intent myIntent = new Intent(WidgetDdayDummyActivity.this, DdayListActivity.class);


                        myIntent.putExtra("idx", dayIndex);
                        myIntent.putExtra("isNoti", true);
                        myIntent.putExtra("isWidget", true);

                        startActivity(myIntent);
                    }
                }
                else {


                    Intent myIntent = new Intent(WidgetDdayDummyActivity.this, DdayListActivity.class);


                    myIntent.putExtra("idx", dayIndex);
                    myIntent.putExtra("isNoti", true);
                    myIntent.putExtra("isWidget", true);

                    startActivity(myIntent);

                }

                String lockPassword = "";
                try {

                    PhotoItem unlockItem = memoDb.getLockInfo();
                    if (unlockItem != null) {

                        lockPassword = ReminderUtils.nvl(unlockItem.data3);
                    }

                } catch (Exception e) {
                }

                try {
                    if (!ReminderUtils.nvl(lockPassword).equals("")) {
                        Intent myIntent = new Intent(WidgetDdayDummyActivity.this, UnLockActivity.class);
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(myIntent);
                    }
                } catch (Exception e) {
                }

                finish();
                overridePendingTransition(0, 0);


            }
            else {
                // Nothing is started, so the user just returns to where they came from.
                finish();
                overridePendingTransition(0, 0);
            }
        }
        else {


            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing DdayListActivity in
            // the task. That screen then opens in add mode with the widget id.
            Intent myIntent = new Intent(WidgetDdayDummyActivity.this, DdayListActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("isAdd", true);
            myIntent.putExtra("isNoti", true);
            myIntent.putExtra("appWidgetId", widgetId);
            startActivity(myIntent);

            String lockPassword = "";
            try {
                PhotoItem unlockItem = memoDb.getLockInfo();
                if (unlockItem != null) {
                    lockPassword = ReminderUtils.nvl(unlockItem.data3);
                }
            } catch (Exception e) {
            }

            try {
                if (!ReminderUtils.nvl(lockPassword).equals("")) {
                    // Same lock check as the other branches, run after the list has started.
                    Intent lockIntent = new Intent(WidgetDdayDummyActivity.this, UnLockActivity.class);
                    lockIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(lockIntent);
                }
            } catch (Exception e) {
            }

            finish();
            overridePendingTransition(0, 0);
        }


    }

}
