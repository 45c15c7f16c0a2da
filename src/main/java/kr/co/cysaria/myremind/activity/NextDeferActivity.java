/*
 * Shows a screen for moving a reminder to a later date, and holds the state its click listeners
 * work with. onCreate reads the incoming date, reminder item and notification type, then advances
 * the date through ReminderUtils.getNextDate. It derives year, month and day from the advanced
 * date and shows it, formatted, in the date text. Each tappable view gets a listener built with
 * this activity, so the listeners can reach the public fields set here. The static updateWidgets
 * sends an update broadcast to each of the three home screen widget providers.
 */
package kr.co.cysaria.myremind.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.NextDeferClickListener;
import app.listeners.NextDeferCloseListener;
import app.listeners.NextDeferCloseListener2;
import app.listeners.NextDeferCloseListener3;
import app.listeners.NextDeferCloseListener4;
import app.listeners.NextDeferCloseListener5;
import app.listeners.NextDeferDatePickerListener;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;

import app.util.LogUtil;
import app.util.StringUtil;

import java.util.Calendar;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

public class NextDeferActivity extends BaseActivity {
    public MyRemindApplication application;

    public LinearLayout topLayout, topLayoutSecond, topLayoutThird, bottomLayout;
    public TextView okText, cancelText;

    public TextView titleText, dateText;

    /**
     * Calendar fields of the advanced date. month is zero-based, as in java.util.Calendar, so
     * January is 0.
     */
    public int year, month, day;

    public String date = "";
    /**
     * Stays 0 when no remindItem extra was passed.
     */
    public int remindIdx = 0;
    /**
     * Keeps the date exactly as received, because date itself is overwritten with the next date
     * during onCreate.
     */
    public String originalDate = "";

    public ScheduleEvent remindItem; //넘어온 일정 Item

    public RemindDao dbManager;

    public String locale = ""; //언어
    public int dateNotiType; // 날짜 표시 방식
    /**
     * Notification type from the schNotiType extra; onCreate replaces an empty value with RECT.
     */
    public String notiType = "";



    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Closes the screen with a fade animation instead of the default transition.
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_next_defer);

        application = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // Copied into originalDate before it is advanced, so both the received and the next date
        // stay available.
        date = intent.getStringExtra("date");

        remindItem = (ScheduleEvent) intent.getSerializableExtra("remindItem");

        notiType = intent.getStringExtra("schNotiType");

        // An empty type, as checked after nvl, falls back to RECT.
        if(ReminderUtils.nvl(notiType).equals("")) notiType = "RECT";

        // Must run before the getNextDate call below, otherwise originalDate would hold the
        // advanced date as well.
        originalDate = date;

        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        topLayoutSecond = (LinearLayout) findViewById(R.id.ll_top);
        topLayoutThird = (LinearLayout) findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        okText = (TextView) findViewById(R.id.tv_ok);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        titleText = (TextView) findViewById(R.id.tv_title);
        dateText = (TextView) findViewById(R.id.tv_date);

        dbManager = new RemindDao(this);

        //다음날짜 설정
        date = ReminderUtils.getNextDate(date);

        // The hour and minute of the advanced date are padded with dateNotiFormat and appended as
        // " HH:mm", so that getDateTimeCal can parse the full string. Year, month and day are then
        // read from that second calendar.
        Calendar cal = ReminderUtils.getDateCal(date);
        String nextDate = date + " " + StringUtil.dateNotiFormat(cal.get(Calendar.HOUR_OF_DAY)) + ":" + StringUtil.dateNotiFormat(cal.get(Calendar.MINUTE));

        Calendar nextCal = ReminderUtils.getDateTimeCal(nextDate);

        year = nextCal.get(Calendar.YEAR);
        month = nextCal.get(Calendar.MONTH);
        day = nextCal.get(Calendar.DAY_OF_MONTH);

        // The first configured locale, turned into a string by LogUtil, together with the user's
        // date display type from AppSettings, decides how displayDate is written.
        locale = LogUtil.localeToString(getApplicationContext().getResources().getConfiguration().getLocales().get(0));
        dateNotiType = AppSettings.getInstance().dateNotiType;
        String displayDate = StringUtil.getTitleDateFormat(this, locale, date, 0, dateNotiType);

        // The date text shows the defer prompt string followed by the formatted next date.
        dateText.setText(getResources().getString(R.string.defer_select_date) + " " + displayDate);

        // Only a passed reminder item supplies an index; otherwise remindIdx keeps its default 0.
        if(remindItem != null) {
            remindIdx = remindItem.idx;
        }

        // Each view gets its own listener instance constructed with this activity, through which
        // the listener can read the public fields set above.
        topLayout.setOnClickListener(new NextDeferCloseListener(this));
        topLayoutSecond.setOnClickListener(new NextDeferCloseListener2(this));
        topLayoutThird.setOnClickListener(new NextDeferCloseListener3(this));
        bottomLayout.setOnClickListener(new NextDeferCloseListener4(this));
        okText.setOnClickListener(new NextDeferClickListener(this));
        cancelText.setOnClickListener(new NextDeferCloseListener5(this));
        dateText.setOnClickListener(new NextDeferDatePickerListener(this));

        ReminderUtils.setFontTypeBold(this, titleText);

        ReminderUtils.setFontType(this, cancelText);
        ReminderUtils.setFontType(this, okText);
        ReminderUtils.setFontType(this, dateText);

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 위젯 업데이트
     */
    public static void updateWidgets(NextDeferActivity context) {
        // Each of the three providers has its own try block, so an exception while updating one
        // widget type is ignored and does not stop the broadcasts to the other two.
        try {
            Intent intent = new Intent(context, WidgetProviderLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The ids of every placed widget of this provider go into EXTRA_APPWIDGET_IDS, so the
            // provider's update handler receives all of its instances at once.
            int [] ids = AppWidgetManager.getInstance(context.getApplication())
                    .getAppWidgetIds(new ComponentName(context.getApplication(), WidgetProviderLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        } catch(Exception e){}

        try {
            Intent intent = new Intent(context, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int [] ids = AppWidgetManager.getInstance(context.getApplication())
                    .getAppWidgetIds(new ComponentName(context.getApplication(), WidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        } catch(Exception e){}

        try {
            Intent intent = new Intent(context, WidgetProviderWeekLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int [] ids = AppWidgetManager.getInstance(context.getApplication())
                    .getAppWidgetIds(new ComponentName(context.getApplication(), WidgetProviderWeekLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        } catch (Exception e){}

    }
}
