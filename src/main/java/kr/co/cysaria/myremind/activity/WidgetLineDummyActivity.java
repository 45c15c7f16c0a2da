/*
 * Relays a tap on the line widget. onCreate sets isWidgetTouch on the application, reads the
 * "flag" and "date" extras and passes them to openScreen. openScreen starts the calendar,
 * MainActivity or the REMIND editor, then starts the unlock screen when a lock value is stored,
 * and finishes without animation.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.os.Bundle;

import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class WidgetLineDummyActivity extends BaseActivity {
    public MyRemindApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dummy);

        application = (MyRemindApplication) getApplication();
        if (this.application != null) {
            // Set on the shared application object before openScreen runs, so the value is still
            // there after this activity finishes.
            this.application.isWidgetTouch = true;
        }
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        String date = intent.getStringExtra("date");
        intent.getIntExtra("idx", 0);

        openScreen(flag, date);
    }

    /**
     * flag is matched case-sensitively against "calendar", "selectDate" and "ADD". Any other
     * value, including a missing one, opens nothing but still reaches the lock check and finish.
     */
    public final void openScreen(String flag, String currentDate) {
        Intent screenIntent;
        if (ReminderUtils.nvl(flag).equals("calendar")) {
            screenIntent = new Intent(WidgetLineDummyActivity.this, CalendarViewActivity.class);
            screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            screenIntent.putExtra("date", currentDate);
            screenIntent.putExtra("isNoti", true);
            startActivity(screenIntent);
        } else if (ReminderUtils.nvl(flag).equals("selectDate")) {
            screenIntent = new Intent(WidgetLineDummyActivity.this, MainActivity.class);
            // selectDate uses CLEAR_TOP alone, while calendar adds SINGLE_TOP, so the two paths
            // hand their intent to an existing instance in different ways.
            screenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            screenIntent.putExtra("date", currentDate);
            startActivity(screenIntent);
        } else if (ReminderUtils.nvl(flag).equals("ADD")) {
            screenIntent = new Intent(WidgetLineDummyActivity.this, RemindEditActivity.class);
            screenIntent.putExtra("actName", "REMIND");
            screenIntent.putExtra("menu", "REMIND");
            screenIntent.putExtra("currentDate", currentDate);
            // insertFlag 1 and the widget's date match the ADD action in WidgetDummyActivity.
            screenIntent.putExtra("insertFlag", 1);
            screenIntent.putExtra("isNoti", true);
            startActivity(screenIntent);
        }

        // 잠금이 설정되어 있으면 잠금 해제 화면을 띄운다.
        String unLock = "";
        try {
            // An exception, a null record or a null data3 all count as "no lock".
            PhotoItem lockInfo = new RemindDao(WidgetLineDummyActivity.this).getLockInfo();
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
                Intent hideIntent = new Intent(WidgetLineDummyActivity.this, UnLockActivity.class);
                hideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                WidgetLineDummyActivity.this.startActivity(hideIntent);
            }
        } catch (Exception e) {

        }

        finish();
        overridePendingTransition(0, 0);
    }
}
