/*
 * Lets the user pick one stored item for a status bar slot and hands it back to the calling
 * screen. onCreate reads the "idx" extra, binds the views, loads the "REMIND" items from RemindDao
 * into a RemindAdapter2, shows either the list or an empty message, and paints every menu
 * underline with the top bar color from AppSettings. A row tap puts the chosen ScheduleEvent and
 * the unchanged idx into a RESULT_OK intent and closes with a fade. The header and the four menu
 * tabs get listener objects built with this activity. switchMenuLines is a static helper that
 * changes which underline set is visible on a given instance.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.util.LogUtil;

import app.listeners.StatusBarRemindClickListener;
import app.listeners.StatusBarNotiAddMemoListener;
import app.listeners.StatusBarDdayRefreshListener;
import app.listeners.AddNotiMenuClickListener;
import app.listeners.BaseActivity;
import app.listeners.StatusBarNotiAddCloseListener;
import app.listeners.StatusBarNotiCloseListener;
import app.listeners.StatusBarNotiAddCloseListener2;
import app.ledger.adapter.RemindAdapter2;
import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class StatusBarNotiAddActivity extends BaseActivity {

    public LinearLayout topLayout, topBackground, topContainer, remindMenu, memoMenu, ddayMenu, otherMenu, remindMenuLine, memoMenuLine, ddayMenuLine, otherMenuLine, remindMenuLine2, memoMenuLine2, ddayMenuLine2, otherMenuLine2;
    public ListView infoList;
    public TextView emptyText, remindMenuLabel, memoMenuLabel, ddayMenuLabel, otherMenuLabel;

    public RemindDao database;
    /**
     * Starts empty and is replaced in onCreate by the DAO result. The adapter and the row click
     * listener both read this same list object, so a ListView position indexes straight into it.
     */
    public ArrayList<ScheduleEvent> items = new ArrayList<>();
    public RemindAdapter2 adapter;

    /**
     * Kept as a field, unlike the other theme colors parsed in onCreate, so it can still be read
     * after onCreate has returned.
     */
    public int barColor = 0;

    /**
     * Slot number from the "idx" extra, or 0 when the extra is missing. Nothing here changes it,
     * and it is sent back under "idx" with the picked item.
     */
    public int index = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_status_bar_noti_add);

        index = getIntent().getIntExtra("idx", 0);


        MyRemindApplication applicationClass = (MyRemindApplication)getApplication();

        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        topBackground = (LinearLayout) findViewById(R.id.ll_top);
        topContainer = (LinearLayout) findViewById(R.id.ll_top);
        infoList = (ListView) findViewById(R.id.lv_info);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        remindMenu = (LinearLayout) findViewById(R.id.ll_remind_menu);
        memoMenu = (LinearLayout) findViewById(R.id.ll_memo_menu);
        ddayMenu = (LinearLayout) findViewById(R.id.ll_dday_menu);
        otherMenu = (LinearLayout) findViewById(R.id.ll_other_menu);
        remindMenuLine = (LinearLayout) findViewById(R.id.ll_remind_menu_line);
        memoMenuLine = (LinearLayout) findViewById(R.id.ll_memo_menu_line);
        ddayMenuLine = (LinearLayout) findViewById(R.id.ll_dday_menu_line);
        otherMenuLine = (LinearLayout) findViewById(R.id.ll_other_menu_line);
        remindMenuLine2 = (LinearLayout) findViewById(R.id.ll_remind_menu_line2);
        memoMenuLine2 = (LinearLayout) findViewById(R.id.ll_memo_menu_line2);
        ddayMenuLine2 = (LinearLayout) findViewById(R.id.ll_dday_menu_line2);
        otherMenuLine2 = (LinearLayout) findViewById(R.id.ll_other_menu_line2);
        remindMenuLabel = (TextView) findViewById(R.id.tv_remind_menu);
        memoMenuLabel = (TextView) findViewById(R.id.tv_memo_menu);
        ddayMenuLabel = (TextView) findViewById(R.id.tv_dday_menu);
        otherMenuLabel = (TextView) findViewById(R.id.tv_other_menu);

        database = new RemindDao(StatusBarNotiAddActivity.this);
        // The "REMIND" items are the ones shown first. This same object goes to the adapter next,
        // so adapter rows and items indices stay aligned as long as neither is replaced on its
        // own.
        items = database.getStatusBarAddItem("REMIND");

        adapter = new RemindAdapter2(StatusBarNotiAddActivity.this, items, handler);

        infoList.setAdapter(adapter);
        infoList.setOnItemClickListener(itemClickListener);


            // Exactly one of the list and the empty text is visible. With 0 items the ListView is
            // removed from layout and R.string.list_empty is shown; otherwise the text is hidden.
            if(items.size() == 0){
                infoList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(R.string.list_empty);
            }else{
                infoList.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            }

        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a few color names, and throws
        // IllegalArgumentException for anything else. Nothing here catches it, so a malformed
        // setting ends onCreate with an exception.
        barColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int barFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int bgFontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        LogUtil.parseColor(AppSettings.getInstance().titleLineColor);
        ReminderUtils.setFontType(StatusBarNotiAddActivity.this, emptyText);

        // Only the remind label is bold, matching the "REMIND" items loaded above; the other three
        // tab labels use the regular font.
        ReminderUtils.setFontTypeBold(StatusBarNotiAddActivity.this, remindMenuLabel);
        ReminderUtils.setFontType(StatusBarNotiAddActivity.this, memoMenuLabel);
        ReminderUtils.setFontType(StatusBarNotiAddActivity.this, ddayMenuLabel);
        ReminderUtils.setFontType(StatusBarNotiAddActivity.this, otherMenuLabel);


        // Both underline sets get the same bar color, so switchMenuLines only changes which set is
        // visible, never its color.
        remindMenuLine.setBackgroundColor(barColor);
        memoMenuLine.setBackgroundColor(barColor);
        ddayMenuLine.setBackgroundColor(barColor);
        otherMenuLine.setBackgroundColor(barColor);
        remindMenuLine2.setBackgroundColor(barColor);
        memoMenuLine2.setBackgroundColor(barColor);
        ddayMenuLine2.setBackgroundColor(barColor);
        otherMenuLine2.setBackgroundColor(barColor);

        topLayout.setOnClickListener(new StatusBarNotiAddCloseListener(StatusBarNotiAddActivity.this));
        topBackground.setOnClickListener(new StatusBarNotiCloseListener(StatusBarNotiAddActivity.this));
        topContainer.setOnClickListener(new StatusBarNotiAddCloseListener2(StatusBarNotiAddActivity.this));

        remindMenu.setOnClickListener(new StatusBarRemindClickListener(StatusBarNotiAddActivity.this));
        memoMenu.setOnClickListener(new StatusBarNotiAddMemoListener(StatusBarNotiAddActivity.this));
        ddayMenu.setOnClickListener(new StatusBarDdayRefreshListener(StatusBarNotiAddActivity.this));
        otherMenu.setOnClickListener(new AddNotiMenuClickListener(StatusBarNotiAddActivity.this));
    }

    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

            }
        }
    };


    /**
     * Handles a row tap by building a RESULT_OK result that carries the item at the tapped
     * position and the slot index, then finishing with fade animations.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {

            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            // This putExtra call compiles only because ScheduleEvent matches the Serializable or
            // the Parcelable overload of Intent.putExtra.
            intent.putExtra("item", items.get(pos));
            intent.putExtra("idx", index);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }
    };

    /**
     * The back path sets no result, unlike a row tap. The finish() after super and
     * overridePendingTransition(0, 0) close the screen with no exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides all four first underlines and shows all four second ones on the given instance. It
     * only reads the bound fields, so calling it on an activity whose onCreate has not run would
     * throw a NullPointerException.
     */
    public static void switchMenuLines(StatusBarNotiAddActivity activity) {
        activity.remindMenuLine.setVisibility(View.GONE);
        activity.memoMenuLine.setVisibility(View.GONE);
        activity.ddayMenuLine.setVisibility(View.GONE);
        activity.otherMenuLine.setVisibility(View.GONE);
        activity.remindMenuLine2.setVisibility(View.VISIBLE);
        activity.memoMenuLine2.setVisibility(View.VISIBLE);
        activity.ddayMenuLine2.setVisibility(View.VISIBLE);
        activity.otherMenuLine2.setVisibility(View.VISIBLE);
    }

}
