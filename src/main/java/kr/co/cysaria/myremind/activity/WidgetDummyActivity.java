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

/**
 * Trampoline started from a widget. It reads the "action" extra and forwards to the matching
 * screen. It then shows the unlock screen if a lock is set, and finishes without an exit
 * animation.
 */
public class WidgetDummyActivity extends BaseActivity {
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
        // idx defaults to 0 when the extra is absent. Only the EDIT and TIME_TRACKER branches read
        // it.
        int idx = intent.getIntExtra("idx", 0);

        Intent intent2 = null;

        remindDao = new RemindDao(WidgetDummyActivity.this);
        if (application != null) {
            // Called before any startActivity below, so actStackClear always runs ahead of the
            // forwarded screen being started.
            application.actStackClear();
        }

        // The caller must always supply "action", and must supply "flag" when action is EDIT,
        // because both are dereferenced with equals.
        if (action.equals("EDIT")) {
            if (flag.equals("REMIND")) {
                ScheduleEvent remindInfo = remindDao.getRemind(idx, 0, "", "");
                // If no remind row matches idx, nothing is started; only the lock check and finish
                // run.
                if (remindInfo != null) {
                    intent2 = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.putExtra("actName", "REMIND");
                    intent2.putExtra("menu", "REMIND");
                    intent2.putExtra("currentDate", ReminderUtils.nvl(remindInfo.eventStartDate));
                    intent2.putExtra("remindItem", remindInfo);
                    intent2.putExtra("insertFlag", 1);
                    intent2.putExtra("isNoti", true);
                    startActivity(intent2);
                }
            }  else if (flag.equals("DDAY")) {
                // DDAY and MEMO both load through getMemo. They open on today's date rather than
                // the item's start date, and unlike REMIND they carry no insertFlag.
                ScheduleEvent remindInfo = remindDao.getMemo(idx, "");
                if (remindInfo != null) {
                    intent2 = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.putExtra("actName", "DDAY");
                    intent2.putExtra("menu", "DDAY");
                    intent2.putExtra("currentDate", StringUtil.currentDate());
                    intent2.putExtra("remindItem", remindInfo);
                    intent2.putExtra("isNoti", true);
                    startActivity(intent2);
                }
            }  else if (flag.equals("MEMO")) {
                ScheduleEvent remindInfo = remindDao.getMemo(idx, "");
                if (remindInfo != null) {
                    intent2 = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.putExtra("actName", "MEMO");
                    intent2.putExtra("menu", "MEMO");
                    intent2.putExtra("currentDate", StringUtil.currentDate());
                    intent2.putExtra("remindItem", remindInfo);
                    intent2.putExtra("isNoti", true);
                    startActivity(intent2);
                }
            }
        } else if (action.equals("PHOTO")) {
            // The photo list and position are passed through as received; this branch never
            // touches the DAO.
            ArrayList photoItemArr = (ArrayList) intent.getSerializableExtra("photoItemArr");
            int pos = intent.getIntExtra("pos", 0);

            intent2 = new Intent(WidgetDummyActivity.this, PhotoDetailActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent2.putExtra("photoItemArr", photoItemArr);
            intent2.putExtra("pos", pos);
            intent2.putExtra("isNoti", true);
            startActivity(intent2);
        } else if (action.equals("DATE")) {
            String date = intent.getStringExtra("date");

            intent2 = new Intent(WidgetDummyActivity.this, MainActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent2.putExtra("date", date);
            startActivity(intent2);
        } else if (action.equals("ADD")) {
            String date = intent.getStringExtra("date");
            // Started without CLEAR_TOP or SINGLE_TOP, unlike the EDIT paths.
            intent2 = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
            intent2.putExtra("actName", "REMIND");
            intent2.putExtra("menu", "REMIND");
            intent2.putExtra("currentDate", date);
            intent2.putExtra("insertFlag", 1);
            intent2.putExtra("isNoti", true);
            startActivity(intent2);
        }  else if (action.equals("LOCATION")) {
            String lat = intent.getStringExtra("lat");
            String lon = intent.getStringExtra("lon");
            String location = intent.getStringExtra("location");
            intent2 = new Intent(WidgetDummyActivity.this, LocationSearchActivity.class);
            intent2.putExtra("lat", lat);
            intent2.putExtra("lon", lon);
            intent2.putExtra("location", location);
            intent2.putExtra("isNoti", true);
            startActivity(intent2);
        } else if (action.equals("LINK")) {
            String url = intent.getStringExtra("url");
            try {
                intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(ReminderUtils.nvl(url)));
                startActivity(intent2);
            }
            catch (Exception e) {
                intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(LogUtil.builderOf("http://").append(ReminderUtils.nvl(url)).toString()));
                startActivity(intent2);
            }
            // LINK finishes and returns here, so the lock check below never runs for links.
            finish();
            overridePendingTransition(0, 0);
            return;
        } else if (action.equals("TIME_TRACKER")) {
            // Opens the same screen with the same extras as EDIT with flag REMIND.
            ScheduleEvent remindInfo = remindDao.getRemind(idx, 0, "", "");
            if (remindInfo != null) {
                intent2 = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent2.putExtra("actName", "REMIND");
                intent2.putExtra("menu", "REMIND");
                intent2.putExtra("currentDate", ReminderUtils.nvl(remindInfo.eventStartDate));
                intent2.putExtra("remindItem", remindInfo);
                intent2.putExtra("insertFlag", 1);
                intent2.putExtra("isNoti", true);
                startActivity(intent2);
            }
        } else if (action.equals("MEMO_ADD")) {
            intent2 = new Intent(WidgetDummyActivity.this, RemindEditActivity.class);
            intent2.putExtra("actName", "MEMO");
            intent2.putExtra("menu", "MEMO");
            intent2.putExtra("insertFlag", 1);
            intent2.putExtra("isNoti", true);
            startActivity(intent2);
        } else if (action.equals("MEMO_LIST")) {
            intent2 = new Intent(WidgetDummyActivity.this, MemoListActivity.class);
            intent2.putExtra("isNoti", true);
            startActivity(intent2);
        }

        // 잠금이 설정되어 있으면 잠금 해제 화면을 띄운다.
        String unLock = "";
        // A lock counts as set when data3 of the lock record, after nvl, is not the empty string.
        // A missing record or any DAO exception is treated as no lock.
        try {
            PhotoItem lockInfo = new RemindDao(WidgetDummyActivity.this).getLockInfo();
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
                // Started after the target screen, so the unlock screen is the one that ends up in
                // front.
                Intent hideIntent = new Intent(WidgetDummyActivity.this, UnLockActivity.class);
                hideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                WidgetDummyActivity.this.startActivity(hideIntent);
            }
        } catch (Exception e) {

        }

        // finish with overridePendingTransition(0, 0) keeps this pass-through activity from
        // showing a transition.
        finish();
        overridePendingTransition(0, 0);
    }
}
