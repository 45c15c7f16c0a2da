/*
 * Handles taps on the app's notifications without showing a screen of its own: it reads the flag
 * extra, starts the matching screen and finishes at once with no animation. Flag values 0, 40, 50,
 * 60, 70, 80 and 10 choose the new reminder editor, calendar, main, ledger, ledger entry editor,
 * settings, or an existing item's editor. Any other value falls back to the main screen. For flag
 * 10 the idx and menu extras choose which stored reminder, memo or D-day item RemindDao loads.
 * After routing, a non-empty stored lock value also starts the unlock screen on top of the
 * destination.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.os.Bundle;

import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class NotiDummyActivity extends BaseActivity {
    public RemindDao dbManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);

        MyRemindApplication application = (MyRemindApplication) getApplication();

        // 알림에서 넘어온 값
        Intent intent = getIntent();
        // flag picks the destination; idx and menu are read only in the flag 10 branch.
        String flag = intent.getStringExtra("flag");
        String idx = intent.getStringExtra("idx");
        String pwd = intent.getStringExtra("pwd");
        String hint = intent.getStringExtra("hint");
        String memo = intent.getStringExtra("memo");
        String menu = intent.getStringExtra("menu");

        dbManager = new RemindDao(this);

        //일정 등록 화면으로 이동 처리
        if(ReminderUtils.nvl(flag).equals("0")) {
            // Flag 0 opens the reminder editor with insertFlag 1, the REMIND menu and today's date
            // from StringUtil.currentDate.
            Intent editIntent = new Intent(this, RemindEditActivity.class);
            editIntent.putExtra("actName", "REMIND");
            editIntent.putExtra("menu", "REMIND");
            editIntent.putExtra("currentDate", StringUtil.currentDate());
            editIntent.putExtra("insertFlag", 1);
            editIntent.putExtra("isNoti", true);
            startActivity(editIntent);

        //달력 화면으로 이동 처리
        } else if(ReminderUtils.nvl(flag).equals("40")) {
            Intent calendarIntent = new Intent(this, CalendarViewActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a calendar screen already in the task and removes
            // the activities above it, instead of stacking a new copy.
            calendarIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            calendarIntent.putExtra("date", StringUtil.currentDate());
            calendarIntent.putExtra("isNoti", true);
            startActivity(calendarIntent);

        //메인 화면으로 이동 처리
        } else if(ReminderUtils.nvl(flag).equals("50")) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            // Unlike the calendar, ledger and settings branches, SINGLE_TOP is not set here;
            // CLEAR_TOP alone still removes the activities above an existing MainActivity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.putExtra("date", StringUtil.currentDate());
            startActivity(mainIntent);

        //가계부 화면으로 이동 처리
        } else if(ReminderUtils.nvl(flag).equals("60")) {
            Intent ledgerIntent = new Intent(this, LedgerMainActivity.class);
            ledgerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ledgerIntent.putExtra("isNoti", true);
            startActivity(ledgerIntent);

        //가계부 내역 입력 화면으로 이동 처리
        } else if(ReminderUtils.nvl(flag).equals("70")) {
            // The first ledger returned by getLedgerList is the one opened, with its idx and data3
            // passed as ledgerIdx and ledgerName.
            ArrayList<PhotoItem> ledgerList = dbManager.getLedgerList("", false);

            if(ledgerList.size() > 0) {
                Intent ledgerIntent = new Intent(this, LedgerDetailEditActivity.class);
                ledgerIntent.putExtra("currentDate", StringUtil.currentDate());
                ledgerIntent.putExtra("ledgerIdx", ledgerList.get(0).idx);
                ledgerIntent.putExtra("ledgerName", ledgerList.get(0).data3);
                ledgerIntent.putExtra("isNoti", true);
                startActivity(ledgerIntent);

            } else {
                // With no ledgers only a toast is shown; the lock check and finish below still
                // run.
                StringUtil.showToast(this, getResources().getString(R.string.ledger_list_empty), 1);
            }

        //설정 화면으로 이동
        } else if(ReminderUtils.nvl(flag).equals("80")) {
            Intent settingIntent = new Intent(this, SettingActivity.class);
            settingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            settingIntent.putExtra("isNoti", true);

            startActivity(settingIntent);


            //일정 화면 상세보기
        } else if(ReminderUtils.nvl(flag).equals("10")) {

            // A missing or non-numeric idx leaves remindIdx at 0, and then nothing is opened for
            // flag 10.
            int remindIdx = 0;
            try {
                if(!ReminderUtils.nvl(idx).equals(""))
                    remindIdx = Integer.parseInt(idx);
            } catch(Exception e) {
                remindIdx = 0;
            }

            if(remindIdx > 0) {
                // menu chooses REMIND, MEMO or DDAY; any other menu value opens nothing and the
                // activity simply finishes.
                if(ReminderUtils.nvl(menu).equals("REMIND")) {
                    // Chooses which occurrence to open. It first takes the entry whose
                    // eventStartDate equals today, then the first entry for which
                    // dateCompare(today, start) returns 1, and otherwise the last entry. Example:
                    // for entries with idx 5, 6 and 7, where none is today and no comparison
                    // returns 1, the third loop leaves cntIdx at 7.
                    ArrayList<ScheduleEvent> remindTemp = dbManager.getRemindDate(remindIdx);
                    int cntIdx = 0;

                    for(int i=0; i <remindTemp.size(); i++) {
                        if(StringUtil.currentDate().equals(ReminderUtils.nvl(remindTemp.get(i).eventStartDate))) {
                            cntIdx = remindTemp.get(i).idx;
                            break;
                        }
                    }

                    //오늘 날짜가 없으면
                    if(cntIdx == 0) {
                        for (int i = 0; i < remindTemp.size(); i++) {
                            if(StringUtil.dateCompare(StringUtil.currentDate(), ReminderUtils.nvl(remindTemp.get(i).eventStartDate)) == 1) {
                                cntIdx = remindTemp.get(i).idx;
                                break;
                            }
                        }
                    }

                    //그래도 idx가 없으면 마지막 날짜 가져오기
                    if(cntIdx == 0) {
                        // Walks the whole list so cntIdx ends on the last element; with an empty
                        // list cntIdx stays 0 and getRemind is called with 0.
                        for (int i = 0; i < remindTemp.size(); i++) {
                            cntIdx = remindTemp.get(i).idx;
                        }
                    }

                    // A null result shows the noti_delete_msg toast instead of opening the editor.
                    ScheduleEvent remindItem = dbManager.getRemind(cntIdx, 0, "","");

                    if(remindItem != null) {
                        Intent remindIntent = new Intent(this, RemindEditActivity.class);
                        remindIntent.putExtra("actName", "REMIND");
                        remindIntent.putExtra("menu", "REMIND");
                        // The editor opens on the chosen occurrence's start date, not necessarily
                        // today.
                        remindIntent.putExtra("currentDate", remindItem.eventStartDate);
                        remindIntent.putExtra("remindItem", remindItem);
                        remindIntent.putExtra("isNoti", true);

                        startActivity(remindIntent);
                    } else {
                        StringUtil.showToast(this, getResources().getString(R.string.noti_delete_msg), 1);
                    }

                } else if(ReminderUtils.nvl(menu).equals("MEMO")) {
                    // Memo items are loaded by remindIdx directly, with no occurrence lookup.
                    ScheduleEvent remindItem = dbManager.getMemo(remindIdx, "");
                    if(remindItem != null) {
                        Intent remindIntent = new Intent(this, RemindEditActivity.class);
                        remindIntent.putExtra("actName", "MEMO");
                        remindIntent.putExtra("menu", "MEMO");
                        remindIntent.putExtra("currentDate", remindItem.eventStartDate);
                        remindIntent.putExtra("remindItem", remindItem);
                        remindIntent.putExtra("isNoti", true);

                        startActivity(remindIntent);
                    } else {
                        StringUtil.showToast(this, getResources().getString(R.string.noti_delete_msg), 1);
                    }

                } else if(ReminderUtils.nvl(menu).equals("DDAY")) {
                    // D-day items use the same getMemo call as memos; only actName and menu
                    // differ.
                    ScheduleEvent remindItem = dbManager.getMemo(remindIdx, "");
                    if(remindItem != null) {
                        Intent remindIntent = new Intent(this, RemindEditActivity.class);
                        remindIntent.putExtra("actName", "DDAY");
                        remindIntent.putExtra("menu", "DDAY");
                        remindIntent.putExtra("currentDate", remindItem.eventStartDate);
                        remindIntent.putExtra("remindItem", remindItem);
                        remindIntent.putExtra("isNoti", true);

                        startActivity(remindIntent);
                    } else {
                        StringUtil.showToast(this, getResources().getString(R.string.noti_delete_msg), 1);
                    }
                }
            }

        //메인 화면으로 이동 처리
        } else {
            // Unknown or missing flags lead to the main screen on today's date.
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.putExtra("date", StringUtil.currentDate());
            startActivity(mainIntent);

        }

        String lockStr = "";

        //패스워드 설정 확인 부분
        try {
            // Lock info is read after routing. Any exception here leaves lockStr empty, so no
            // unlock screen is shown.
            RemindDao dbManager = new RemindDao(this);
            PhotoItem photoItem = dbManager.getLockInfo();

            if (photoItem != null)
                lockStr = ReminderUtils.nvl(photoItem.data3); //lock 유무

        } catch (Exception e) {
        }

        //잠김 창으로 Intent 처리
        try {
            // Started after the destination, so the unlock screen lies above it; SINGLE_TOP avoids
            // a second copy if it is already on top.
            if(!ReminderUtils.nvl(lockStr).equals("")) {
                Intent intentLock = new Intent(this, UnLockActivity.class);
                intentLock.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentLock);
            }
        } catch(Exception e) {
        }

        // Finishes within the same onCreate pass, and the zero transition keeps this activity from
        // being seen.
        finish();

        overridePendingTransition(0, 0);

    }

}
