package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.LoadingDialog;
import app.util.RemindDao;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * Month view of habit reminders. The main-thread handler opens the edit screen or toggles a check
 * mark, and the date picker switches the month shown.
 */
public class HabitDetailHorizontalViewActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public MyRemindApplication app;
    public LoadingDialog loadingDialog;
    public RelativeLayout headLayout;
    public TextView titleText;
    public LinearLayout bodyLayout;
    public ImageView backIcon2;
    public ImageView editIcon;
    public RemindDao habitDataStore;
    public ImageView addIcon;
    public PhotoItem habitTrackerSetting;
    public LinearLayout contentLayout;
    public ScrollView habitTrackerScroll;
    public TextView emptyText;
    public FrameLayout contentFrame;
    public LinearLayout footerLayout;
    public ImageView shareIcon;
    public TextView prevMonthText;
    public LinearLayout prevLayout;
    public ImageView backIcon;
    public TextView todayText;
    public TextView bottomTitleText;
    public RelativeLayout bottomBarLayout;
    public LinearLayout dayRowLayout;
    public RelativeLayout titleBarLayout;
    public ImageView checkIcon;
    public ImageView backIcon3;
    public LinearLayout nextLayout;
    public String habitIndex;
    public String currentDate;
    public int fontColor;
    public String fromTable;
    public int currentYear;
    public int currentMonth;
    public int dayOffset;
    public int topBgColor;
    public int circleColor;
    public String pointColor;
    public String currentDay;
    public int nullColor;
    public int activeStreak;
    public int colorIndex;
    public int dateNotiType;
    public boolean isPaid;
    public int fontColor2;
    public Handler handler;
    public DatePickerDialog.OnDateSetListener dateSetListener;

    public HabitDetailHorizontalViewActivity() {
        new ArrayList<>();
        habitIndex = "";
        currentDate = "";
        new ArrayList<>();
        fontColor = 0;
        fromTable = "";
        currentYear = 0;
        currentMonth = 0;
        dayOffset = 0;
        topBgColor = 0;
        circleColor = 0;
        pointColor = "";
        currentDay = "";
        nullColor = 0;
        activeStreak = 0;
        colorIndex = 0;
        dateNotiType = 0;
        isPaid = false;
        fontColor2 = 0;
        // Bound to the main looper, so every message below is handled on the UI thread and may
        // touch views directly.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                int what = message.what;
                // For 2046 and 2061, arg1 is the remind index, arg2 the item index and obj the
                // date string. An empty or null date does nothing.
                if (what == 2046) {
                    // 습관 항목 편집 화면 열기
                    try {
                        int remindIdx = message.arg1;
                        int itemIdx = message.arg2;
                        String date = (String) message.obj;
                        if (!StringUtil.nvl(date).equals("")) {
                            ScheduleEvent remind;
                            // An item index of 0 means the entry is looked up by remind index plus
                            // date. Otherwise the item index alone selects it.
                            if (itemIdx == 0) {
                                remind = habitDataStore.getRemind(0, remindIdx, date, "");
                            } else {
                                remind = habitDataStore.getRemind(itemIdx, 0, "", "");
                            }
                            if (remind != null) {
                                Intent intent = new Intent(HabitDetailHorizontalViewActivity.this, RemindEditActivity.class);
                                intent.putExtra("actName", "REMIND");
                                intent.putExtra("menu", "REMIND");
                                intent.putExtra("currentDate", date);
                                intent.putExtra("remindItem", remind);
                                intent.putExtra("isHabitDetail", true);
                                // Request code 100 marks a return from the edit screen.
                                startActivityForResult(intent, 100);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } else if (what == 2061) {
                    // 체크 상태 변경 (유료 사용자만 가능)
                    try {
                        int remindIdx = message.arg1;
                        int itemIdx = message.arg2;
                        String date = (String) message.obj;
                        if (!StringUtil.nvl(date).equals("")) {
                            ScheduleEvent remind;
                            if (itemIdx == 0) {
                                remind = habitDataStore.getRemind(0, remindIdx, date, "");
                            } else {
                                remind = habitDataStore.getRemind(itemIdx, 0, "", "");
                            }
                            if (remind != null) {
                                // Unpaid users only get the upgrade prompt. The return comes
                                // before any check state is written.
                                if (!isPaid) {
                                    new AlertDialog.Builder(HabitDetailHorizontalViewActivity.this, R.style.AppDialog)
                                            .setMessage(getString(R.string.habit_quick_premium_msg))
                                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(HabitDetailHorizontalViewActivity.this, PaymentActivity.class);
                                                    // CLEAR_TOP with SINGLE_TOP reuses a PaymentActivity
                                                    // already in the task instead of stacking a second
                                                    // one.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                }
                                            })
                                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .show();
                                    return;
                                }
                                // Only a value of exactly 1 is cleared. Any other checkYn value is
                                // set to 1.
                                if (remind.checkYn == 1) {
                                    habitDataStore.setRemindCheck(remind.idx, 0, StringUtil.dtCurrent());
                                } else {
                                    habitDataStore.setRemindCheck(remind.idx, 1, StringUtil.dtCurrent());
                                }
                                // These flags tell other screens to reload their lists and habit
                                // status after this write.
                                if (app != null) {
                                    app.isRemindListReload = true;
                                    app.isHabitStatusUpdate = true;
                                }
                                StringUtil.showToast(HabitDetailHorizontalViewActivity.this,
                                        getString(R.string.habit_quick_change), 0);
                                // The rows are rebuilt after the change. The scroll offset is
                                // saved first and restored afterwards, so the list stays where the
                                // user was.
                                int scrollY = habitTrackerScroll.getScrollY();
                                populateHabitRows();
                                habitTrackerScroll.setScrollY(scrollY);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month is stored as the picker gives it, and the picked day is ignored.
                currentYear = year;
                currentMonth = month;
                // The date is pinned to the first of the chosen month. For example, year 2024
                // gives "2024-" followed by the formatted month and the formatted day 1.
                currentDate = currentYear + "-" + StringUtil.dateNotiFormat(currentMonth) + "-" + StringUtil.dateNotiFormat(1);
                updateMonthTitles();
                // The rows are repopulated 100 ms after the titles are updated, not in the same
                // pass.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        populateHabitRows();
                    }
                }, 100L);
            }
        };
    }
}
