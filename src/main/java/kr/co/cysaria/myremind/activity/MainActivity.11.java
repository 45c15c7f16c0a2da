package kr.co.cysaria.myremind.activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.PagerAdapter;
import app.listeners.BaseUserActivity;
import app.drag.DragStartListener;
import app.model.CodeEntry;
import app.model.ScheduleEvent;
import app.model.CountRecord;
import app.calendar.view.WeekView;
import app.util.BackPressExitHelper;
import app.util.DropListener;
import app.util.ActivityCallback;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.HolidayDao;
import common.util.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;

public class MainActivity extends BaseUserActivity implements BackPressExitHelper.BackFinishListener, ActivityCallback, DragStartListener, DropListener {
    public ImageView IV_banner;
    public LinearLayout LL_memo;
    public LinearLayout LL_checkList;
    public LinearLayout LL_bottomBtnLayout;

    public String selDate = "";
    public String searchKey = "";

    public HashMap<Integer, String> hm_date = new HashMap<>();

    public int remindMode = 0;
    public WeekView[] weekViews;

    public RemindDao dataManager;

    public int firstDayOfWeek;

    public class WeekPagerAdapter extends PagerAdapter {
        public final Calendar calendar;
        public Context context;

        public WeekPagerAdapter(Context context, Calendar calendar) {
            this.context = context;

            // This shifts the caller's calendar in place to the week start. A Wednesday (4) moves
            // by 2 - 4 = -2 days to Monday, but a Sunday (1) moves by +1 to the following Monday.
            if (remindMode == 0) {
                // 월요일부터
                calendar.add(Calendar.DATE, Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK));
            } else {
                // 일요일부터
                calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
            }

            this.calendar = calendar;
            // Five views are reused by position % 5, so no more than five pages may be attached at
            // once. A sixth page would add a view that still has a parent, which addView rejects.
            weekViews = new WeekView[5];
            for (int i = 0; i < 5; i++) {
                WeekView weekView = new WeekView(MainActivity.this);
                weekView.setMyEventListener(MainActivity.this);
                weekViews[i] = weekView;
            }
        }

        @Override
        public int getCount() {
            // Paging starts at the middle, 7500, which leaves about 7500 weeks (roughly 143 years)
            // to swipe in each direction.
            return 15000;
        }

        public int getPosition() {
            return getCount() / 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE; // Trigger redraw
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page 7500 is the anchor week, and each page away from it adds or subtracts seven
            // days.
            int week = position - getPosition();

            // With a Sunday start the whole range moves back one week.
            if (firstDayOfWeek == 1) {
                week = week - 1;
            }

            Calendar offset = (Calendar) calendar.clone();
            offset.add(Calendar.DATE, week * 7);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String sun = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String mon = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String tue = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String wed = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String thu = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String fri = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String sat = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);

            String date = "";

            // A firstDayOfWeek outside 1..7 leaves date empty.
            if (firstDayOfWeek == Calendar.SUNDAY) {
                date = sun;
            } else if (firstDayOfWeek == Calendar.MONDAY) {
                date = mon;
            } else if (firstDayOfWeek == Calendar.TUESDAY) {
                date = tue;
            } else if (firstDayOfWeek == Calendar.WEDNESDAY) {
                date = wed;
            } else if (firstDayOfWeek == Calendar.THURSDAY) {
                date = thu;
            } else if (firstDayOfWeek == Calendar.FRIDAY) {
                date = fri;
            } else if (firstDayOfWeek == Calendar.SATURDAY) {
                date = sat;
            }

            // The key is the view slot, so this entry is overwritten whenever the slot is reused.
            hm_date.put(position % 5, date);

            WeekView weekView = weekViews[position % 5];
            container.addView(weekView);

            ArrayList<CountRecord> countRecords = dataManager.getRemindEvent(sun, sat);

            // 기준 날짜 전후 한 달 범위의 공휴일
            ArrayList<CodeEntry> holidayArrayList = new ArrayList<CodeEntry>();
            try {
                File file = new File("/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");
                // If the holiday file is missing or reading it fails, the week is drawn with an
                // empty holiday list.
                if (file.isFile()) {
                    HolidayDao holidayDao = new HolidayDao(context);
                    holidayArrayList = holidayDao.getHolidayDateRange(StringUtil.getPrevMonthDate(date), StringUtil.getNextMonthDate(date));
                }
            } catch (Exception e) {
                // 공휴일을 읽지 못하면 공휴일 없이 표시
            }

            weekViews[position % 5].make(sun, mon, tue, wed, thu, fri, sat, firstDayOfWeek, selDate, searchKey, countRecords, holidayArrayList, remindMode);
            return weekView;
        }
    }

    public static class CheckDateComparator implements Comparator<ScheduleEvent> {
        @Override
        public int compare(ScheduleEvent e1, ScheduleEvent e2) {
            // A null checkDate on the first event throws here.
            return e1.checkDate.compareTo(e2.checkDate);
        }
    }

    public class EventStartComparator implements Comparator<ScheduleEvent> {
        @Override
        public int compare(ScheduleEvent e1, ScheduleEvent e2) {
            // Comparison is lexicographic, so start times sort in time order only when they share
            // one fixed-width format, e.g. "09:00" before "13:30".
            String st1 = StringUtil.nvl(e1.eventStartTime);
            String st2 = StringUtil.nvl(e2.eventStartTime);
            return st1.compareTo(st2);
        }
    }

}
