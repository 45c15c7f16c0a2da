/*
 * Acts as an invisible relay launched from a widget. onCreate reads the "action" extra, plus
 * "flag" and "idx" for the record-based actions, starts the matching screen, then starts the
 * unlock screen on top when a lock value is stored, and finishes without an exit animation. EDIT
 * and TIME_TRACKER first look the record up through the RemindDao created in onCreate and start
 * nothing when the lookup returns null. LINK opens an external viewer and returns early, so it
 * skips the lock check. actStackClear is called on the application before any routing.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.util.LogUtil;
import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.StringUtil;
import app.util.ReminderUtils;
import app.util.RemindDao;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class WidgetDummyActivity extends BaseActivity {
    /**
     * Created in onCreate. Used for the getRemind and getMemo lookups in the EDIT and TIME_TRACKER
     * branches.
     */
    public RemindDao remindDao;
    public MyRemindApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dummy);

        application = (MyRemindApplication) getApplication();
        Intent intent = getIntent();
        String action = intent.getStringExtra("action");
        String flag = intent.getStringExtra("flag");
        // Defaults to 0 when the extra is absent. Only the EDIT and TIME_TRACKER branches read it.
        int idx = intent.getIntExtra("idx", 0);

        Intent screenIntent = null;

        remindDao = new RemindDao(WidgetDummyActivity.this);
        if (application != null) {
            // Runs before any screen below is started, so whatever it does to the application's
            // state happens ahead of the new screen.
            application.actStackClear();
        }

        // Action strings are compared case-sensitively. An action that matches no branch starts no
        // screen, but it still reaches the lock check and finish at the end.
        if (action.equals("EDIT")) {
            if (flag.equals("REMIND")) {
                // REMIND loads through getRemind, while DDAY and MEMO load through getMemo. When
                // the lookup returns null, this branch starts nothing and control falls through to
                // the lock check.
                ScheduleEvent remindInfo = remindDao.getRemind(idx, 0, "", "");
                if (remindInfo != null) {
                    screenIntent = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
                    // CLEAR_TOP with SINGLE_TOP makes Android reuse an editor already in the task,
                    // clearing the screens above it and delivering this intent to it, instead of
                    // stacking a second editor.
                    screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    screenIntent.putExtra("actName", "REMIND");
                    screenIntent.putExtra("menu", "REMIND");
                    // The REMIND editor opens on the record's own start date. The DDAY and MEMO
                    // branches below pass today's date instead.
                    screenIntent.putExtra("currentDate", ReminderUtils.nvl(remindInfo.eventStartDate));
                    screenIntent.putExtra("remindItem", remindInfo);
                    // insertFlag 1 is sent by the REMIND, ADD and TIME_TRACKER paths. The DDAY and
                    // MEMO edits leave it unset.
                    screenIntent.putExtra("insertFlag", 1);
                    screenIntent.putExtra("isNoti", true);
                    startActivity(screenIntent);
                }
            }  else if (flag.equals("DDAY")) {
                // DDAY and MEMO differ only in the actName and menu values they send. Both carry
                // the record from getMemo and today's date from StringUtil.currentDate.
                ScheduleEvent remindInfo = remindDao.getMemo(idx, "");
                if (remindInfo != null) {
                    screenIntent = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
                    screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    screenIntent.putExtra("actName", "DDAY");
                    screenIntent.putExtra("menu", "DDAY");
                    screenIntent.putExtra("currentDate", StringUtil.currentDate());
                    screenIntent.putExtra("remindItem", remindInfo);
                    screenIntent.putExtra("isNoti", true);
                    startActivity(screenIntent);
                }
            }  else if (flag.equals("MEMO")) {
                ScheduleEvent remindInfo = remindDao.getMemo(idx, "");
                if (remindInfo != null) {
                    screenIntent = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
                    screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    screenIntent.putExtra("actName", "MEMO");
                    screenIntent.putExtra("menu", "MEMO");
                    screenIntent.putExtra("currentDate", StringUtil.currentDate());
                    screenIntent.putExtra("remindItem", remindInfo);
                    screenIntent.putExtra("isNoti", true);
                    startActivity(screenIntent);
                }
            }
        } else if (action.equals("PHOTO")) {
            // The photo list and position are forwarded unchanged to PhotoDetailActivity. pos
            // falls back to 0 when missing.
            ArrayList photoItemArr = (ArrayList) intent.getSerializableExtra("photoItemArr");
            int pos = intent.getIntExtra("pos", 0);

            screenIntent = new Intent(WidgetDummyActivity.this, PhotoDetailActivity.class);
            screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            screenIntent.putExtra("photoItemArr", photoItemArr);
            screenIntent.putExtra("pos", pos);
            screenIntent.putExtra("isNoti", true);
            startActivity(screenIntent);
        } else if (action.equals("DATE")) {
            String date = intent.getStringExtra("date");

            // DATE brings MainActivity forward with the tapped date. Because of CLEAR_TOP with
            // SINGLE_TOP, an existing MainActivity receives it as a new intent rather than a new
            // copy being created.
            screenIntent = new Intent(WidgetDummyActivity.this, MainActivity.class);
            screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            screenIntent.putExtra("date", date);
            startActivity(screenIntent);
        } else if (action.equals("ADD")) {
            String date = intent.getStringExtra("date");
            // ADD and MEMO_ADD set no launch flags, so launch behaviour is left to the editor's
            // own defaults. ADD passes the widget's date as currentDate.
            screenIntent = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
            screenIntent.putExtra("actName", "REMIND");
            screenIntent.putExtra("menu", "REMIND");
            screenIntent.putExtra("currentDate", date);
            screenIntent.putExtra("insertFlag", 1);
            screenIntent.putExtra("isNoti", true);
            startActivity(screenIntent);
        }  else if (action.equals("LOCATION")) {
            String lat = intent.getStringExtra("lat");
            String lon = intent.getStringExtra("lon");
            String location = intent.getStringExtra("location");
            // LOCATION forwards lat, lon and the place text as strings, exactly as received.
            screenIntent = new Intent(WidgetDummyActivity.this, LocationSearchActivity.class);
            screenIntent.putExtra("lat", lat);
            screenIntent.putExtra("lon", lon);
            screenIntent.putExtra("location", location);
            screenIntent.putExtra("isNoti", true);
            startActivity(screenIntent);
        } else if (action.equals("LINK")) {
            String url = intent.getStringExtra("url");
            try {
                screenIntent = new Intent("android.intent.action.VIEW");
                screenIntent.setData(Uri.parse(ReminderUtils.nvl(url)));
                startActivity(screenIntent);
            }
            catch (Exception e) {
                screenIntent = new Intent("android.intent.action.VIEW");
                screenIntent.setData(Uri.parse(LogUtil.builderOf("http://").append(ReminderUtils.nvl(url)).toString()));
                startActivity(screenIntent);
            }
            // LINK finishes and returns here, so opening an external link never starts the unlock
            // screen.
            finish();
            overridePendingTransition(0, 0);
            return;
        } else if (action.equals("TIME_TRACKER")) {
            // TIME_TRACKER builds the same REMIND editor intent as EDIT with flag REMIND,
            // including the record's start date and insertFlag 1.
            ScheduleEvent remindInfo = remindDao.getRemind(idx, 0, "", "");
            if (remindInfo != null) {
                screenIntent = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
                screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                screenIntent.putExtra("actName", "REMIND");
                screenIntent.putExtra("menu", "REMIND");
                screenIntent.putExtra("currentDate", ReminderUtils.nvl(remindInfo.eventStartDate));
                screenIntent.putExtra("remindItem", remindInfo);
                screenIntent.putExtra("insertFlag", 1);
                screenIntent.putExtra("isNoti", true);
                startActivity(screenIntent);
            }
        } else if (action.equals("MEMO_ADD")) {
            // Unlike ADD, MEMO_ADD sends no date extra.
            screenIntent = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
            screenIntent.putExtra("actName", "MEMO");
            screenIntent.putExtra("menu", "MEMO");
            screenIntent.putExtra("insertFlag", 1);
            screenIntent.putExtra("isNoti", true);
            startActivity(screenIntent);
        } else if (action.equals("MEMO_LIST")) {
            screenIntent = new Intent(WidgetDummyActivity.this, MemoListActivity.class);
            screenIntent.putExtra("isNoti", true);
            startActivity(screenIntent);
        }

        // 잠금이 설정되어 있으면 잠금 해제 화면을 띄운다.
        String unLock = "";
        try {
            // The lock lookup uses its own RemindDao instance. An exception here is treated as "no
            // lock".
            PhotoItem lockInfo = new RemindDao(WidgetDummyActivity.this).getLockInfo();
            if (lockInfo != null) {
                // The lock value comes from data3 of the lock record. A null record, a null data3
                // or a thrown exception all leave unLock empty, and then no unlock screen is
                // started.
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
                // Started after the target screen, so it is placed above it. SINGLE_TOP reuses an
                // unlock screen that is already on top instead of opening another. Failures are
                // swallowed so that finish below always runs.
                Intent hideIntent = new Intent(WidgetDummyActivity.this, UnLockActivity.class);
                hideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                WidgetDummyActivity.this.startActivity(hideIntent);
            }
        } catch (Exception e) {

        }

        // finish followed by overridePendingTransition(0, 0) removes the relay with no visible
        // exit animation.
        finish();
        overridePendingTransition(0, 0);
    }
}
