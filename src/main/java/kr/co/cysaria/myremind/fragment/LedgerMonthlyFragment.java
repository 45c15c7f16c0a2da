/*
 * Shows ledger data on a month calendar that the user swipes through page by page. The fragment
 * takes its starting year and month from its arguments or from the clock, loads or creates a
 * stored calendar setting, and hosts an adapter that turns each pager position into a month. For
 * each page, the adapter builds a list of ledger items for that month from the database, shaped by
 * filterIdx, and hands the list to one of five reused calendar views. Month changes while
 * scrolling, and taps on a date, go to a listener that can be replaced. Pages appear only after
 * gotoYearMonth installs an adapter, and gotoYearMonth needs the pager that onCreateView creates.
 */
package kr.co.cysaria.myremind.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.calendar.view.MonthCalendarView;
import app.model.PhotoItem;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.LogUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.ExtendedViewPager;

public class LedgerMonthlyFragment extends Fragment implements app.calendar.view.MonthCalendarView.CalendarEventListener{
    public ViewPager viewPager;
    public ArrayList<PhotoItem> ledgerItems = new ArrayList<>();
    public MonthPagerAdapter monthAdapter;
    public RemindDao ledgerDb;
    /**
     * The month placed at pager position 2500. The adapter's baseCalendar and getPosition both
     * read these fields, so they must be set before an adapter is built.
     */
    public int baseYear = 0;
    public int baseMonth = 0;
    /**
     * Stored calendar setting, loaded in onCreateView and passed to every page's calendar view.
     */
    public PhotoItem ledgerSetting = null;
    /**
     * Selects how pages load items: 0 gives in/out totals per date, -100 gives rows per group,
     * -200 gives all items, and any other value is passed to the database as a filter.
     */
    public int filterIdx = 0;

    /**
     * The month is zero-based, like Calendar.MONTH.
     */
    public class YearMonth {
        public int year;
        public int month;

        public YearMonth(int year, int month) {
            this.year = year;
            this.month = month;
        }
    }

    /**
     * No-op listener, so monthChangeListener is never null and callbacks need no null check.
     */
    public OnMonthChangeListener defaultListener = new OnMonthChangeListener() {
        @Override
        public void onChange(int year, int month) {
        }

        public void onTouch(String date) {

        }
    };
    public OnMonthChangeListener monthChangeListener = defaultListener;

    public interface OnMonthChangeListener {
        void onChange(int year, int month);

        void onTouch(String date);
    }

    public static LedgerMonthlyFragment newInstance(int year, int month, boolean isMain){
        LedgerMonthlyFragment fragment = new LedgerMonthlyFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putBoolean("isMain", isMain);
        fragment.setArguments(args);
        return fragment;
    }

    public LedgerMonthlyFragment() {
        new Handler(Looper.getMainLooper());
    }


    @Override
    public void calendarTouch(String date) {
        monthChangeListener.onTouch(date);
    }

    @Override
    public void calendarLongTouch(String date) {
    }

    public int getMonth() {
        return currentMonth;
    }

    public int getYear() {
        return currentYear;
    }

    /**
     * Sets both the current and the base month to the target, so the target lands on position
     * 2500. For any year and month, getPosition then returns 2500 + 0 + 0.
     */
    public void gotoYearMonth(int year, int month) {
        currentYear = year;
        currentMonth = month;
        baseYear = year;
        baseMonth = month;
        try {
            if (monthAdapter != null) {
                // The old adapter is unregistered before it is replaced. Otherwise it would keep
                // reporting onChange from its own, stale base month.
                viewPager.removeOnPageChangeListener(monthAdapter);
            }
        } catch (Exception e) {
        }

        monthAdapter = new MonthPagerAdapter(getActivity(), currentYear, currentMonth);
        viewPager.setAdapter(monthAdapter);
        viewPager.addOnPageChangeListener(monthAdapter);
        viewPager.setCurrentItem(monthAdapter.getPosition(currentYear, currentMonth));
        // Keeps the current page plus one page on each side. Those three positions, and the next
        // one built while swiping, never share a slot in the five-slot view array.
        viewPager.setOffscreenPageLimit(1);
        // Because getItemPosition returns POSITION_NONE, this rebuilds every live page.
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * These stay at -1 until onCreate runs.
     */
    public int currentYear = -1;
    public int currentMonth = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            currentYear = getArguments().getInt("year");
            currentMonth = getArguments().getInt("month");
            getArguments().getBoolean("isMain");
        } else {
            final Calendar calendar = Calendar.getInstance();
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);
        }
        // Before any navigation, the base month equals the starting month.
        baseYear = currentYear;
        baseMonth = currentMonth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_monthly, container, false);
        // The pager in the layout must be an ExtendedViewPager for this cast to succeed.
        viewPager = (ExtendedViewPager) layout.findViewById(R.id.vviewPager);
        LinearLayout ll_add_photo_size = layout.findViewById(R.id.ll_add_photo_size);

        ledgerDb = new RemindDao(getActivity());

        ledgerSetting = ledgerDb.getLedgerCalendarSetting();
        // If no setting is stored, a default one is built and saved through setMultiInfo4, so the
        // next load finds it.
        if(ledgerSetting == null) {
            // no stored setting yet: save the defaults
            ledgerSetting = new PhotoItem();
            ledgerSetting.data1 = "LEDGER_CALENDAR";
            ledgerSetting.data2 = "LEDGER_CALENDAR_SETTING";
            ledgerSetting.data3 = "N";
            ledgerSetting.data4 = "N";
            ledgerSetting.data5 = "N";
            ledgerSetting.data6 = "Y";
            ledgerSetting.data7 = "N";
            ledgerSetting.data8 = "Y";
            ledgerSetting.data9 = "Y";
            ledgerSetting.data10 = "0";
            ledgerSetting.data11 = "";
            ledgerSetting.data12 = "";
            ledgerSetting.data13 = "";
            ledgerSetting.data14 = "";
            ledgerSetting.data15 = "";
            ledgerSetting.data16 = "";
            ledgerSetting.data17 = "";
            ledgerDb.setMultiInfo4(ledgerSetting);

        }
        if(ledgerSetting != null) {
            ReminderUtils.nvl(ledgerSetting.data5).equals("Y");
        }


        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Drops the caller's listener and restores the no-op one, so the detached fragment stops
        // calling back into the caller.
        setOnMonthChangeListener(null);
        super.onDetach();
    }

    /**
     * Builds 5000 month pages with the base month at the center, about 208 years on each side. The
     * adapter also listens to page changes so it can report the visible month.
     */
    public class MonthPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * Five views are reused across all positions, and each position uses the slot position %
         * 5.
         */
        public MonthCalendarView pageViews[];
        public final Calendar baseCalendar;

        /**
         * The last position reported to the listener, used to suppress repeat onChange calls.
         */
        public int lastPage;

        /**
         * Builds its month from the fragment's baseYear and baseMonth, not from its parameters.
         * Day 1 is used so that adding months never overflows from a long month into the next one.
         */
        public MonthPagerAdapter(Context context, int year, int month) {
            baseCalendar = Calendar.getInstance();
            baseCalendar.set(baseYear, baseMonth, 1);
            pageViews = new MonthCalendarView[5];
            for (int i = 0; i < 5; i++) {
                pageViews[i] = new MonthCalendarView(getActivity());
                pageViews[i].setEventTouchListener(LedgerMonthlyFragment.this);
            }
        }

        // 5000 month pages; the base month sits at position 2500
        @Override
        public int getCount() {
            return 5000;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A clone is used so the base stays fixed. For example, position 2499 with a January
            // base rolls back to December of the year before.
            final Calendar calendar = (Calendar) baseCalendar.clone();
            calendar.add(Calendar.MONTH, position - 2500);

            int pos = position % 5;
            container.addView(pageViews[pos]);

            // Key for the database queries: the year, a dash, and the 1-based month formatted by
            // StringUtil.dateNotiFormat.
            String yyyyMM = calendar.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(calendar.get(Calendar.MONTH) + 1);

            // One fragment-wide list is cleared and refilled for each page as it is built.
            ledgerItems.clear();
            // Merges totals by their data1 key. Each IN entry gives a row with its amount in
            // data2. An OUT entry with a matching key fills that row's data3; otherwise it is
            // appended with an empty data2. For example, IN {A} and OUT {A, B} give A with both
            // amounts and B with the out amount only.
            if(filterIdx == 0) {
                HashMap<String, ArrayList<PhotoItem>> data = ledgerDb.getCalLedgerTotal(yyyyMM);
                ArrayList<PhotoItem> in_list = data.get("IN");
                ArrayList<PhotoItem> out_list = data.get("OUT");
                for (int k = 0; k < in_list.size(); k++) {
                    PhotoItem item = new PhotoItem();
                    item.data1 = in_list.get(k).data1;
                    item.data2 = in_list.get(k).data3;
                    item.data3 = "";
                    ledgerItems.add(item);
                }
                for (int k = 0; k < out_list.size(); k++) {
                    boolean exist_flag = false;
                    for(int l = 0; l < ledgerItems.size(); l++) {
                        if(ReminderUtils.nvl(ledgerItems.get(l).data1).equals(out_list.get(k).data1)){
                            ledgerItems.get(l).data3 = out_list.get(k).data3;
                            exist_flag = true;
                            break;
                        }
                    }
                    if(!exist_flag) {
                        PhotoItem item = new PhotoItem();
                        item.data1 = out_list.get(k).data1;
                        item.data2 = "";
                        item.data3 = out_list.get(k).data3;
                        ledgerItems.add(item);
                    }
                }
            } else if(filterIdx == -100) {  //항목, 그룹별
                HashMap<String, ArrayList<PhotoItem>> data = ledgerDb.getCalLedgerItemTotal(yyyyMM);
                ArrayList<PhotoItem> in_list = data.get("IN");
                ArrayList<PhotoItem> out_list = data.get("OUT");
                ArrayList<PhotoItem> group_list = data.get("GROUP");
                ArrayList<PhotoItem> date_list = data.get("DATE");
                for(int k = 0; k < date_list.size(); k++){
                    for(int l= 0; l < group_list.size(); l++){
                        String item_idx = "";
                        String in_item = "";
                        String in_price = "";
                        String out_item = "";
                        String out_price = "";
                        String memo = "";
                        boolean exist_item = false;
                        for(int m = 0; m < in_list.size(); m++){
                            if(ReminderUtils.nvl(date_list.get(k).data1).equals(ReminderUtils.nvl(in_list.get(m).data1)) && Integer.toString(group_list.get(l).idx).equals(ReminderUtils.nvl(in_list.get(m).data3))) {
                                item_idx = in_list.get(m).data1;
                                in_item = in_list.get(m).data2;
                                in_price = in_list.get(m).data4;
                                memo = in_list.get(m).data5;
                                exist_item = true;
                                break;
                            }
                        }
                        for(int m = 0; m < out_list.size(); m++){
                            if(ReminderUtils.nvl(date_list.get(k).data1).equals(ReminderUtils.nvl(out_list.get(m).data1)) && Integer.toString(group_list.get(l).idx).equals(ReminderUtils.nvl(out_list.get(m).data3))) {
                                item_idx = out_list.get(m).data1;
                                out_item = out_list.get(m).data2;
                                out_price = out_list.get(m).data4;
                                memo = out_list.get(m).data5;
                                exist_item = true;
                                break;
                            }
                        }
                        if(exist_item == true) {
                            
                            PhotoItem memo_item = new PhotoItem();
                            memo_item.data1 = item_idx;
                            memo_item.data2 = memo;
                            memo_item.data3 = group_list.get(l).data1;
                            memo_item.data4 = "LEDGER";
                            ledgerItems.add(memo_item);

                            if(!ReminderUtils.nvl(in_price).equals("")) {
                                PhotoItem item = new PhotoItem();
                                item.data1 = item_idx;
                                item.data2 = in_price;
                                // Masks off the alpha byte and writes six hex digits, so
                                // 0xFF112233 becomes "#112233".
                                item.data3 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(getActivity(), R.color.ledger_in_color)));
                                item.data4 = in_item;
                                ledgerItems.add(item);
                            }

                            if(!ReminderUtils.nvl(out_price).equals("")) {
                                PhotoItem item = new PhotoItem();
                                item.data1 = item_idx;
                                item.data2 = out_price;
                                item.data3 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(getActivity(), R.color.ledger_out_color)));
                                item.data4 = out_item;
                                ledgerItems.add(item);
                            }
                        }
                    }
                }
            } else if (filterIdx == -200) {
                ArrayList<PhotoItem> data = ledgerDb.getCalLedgerItemAll(yyyyMM);
                for (int k = 0; k < data.size(); k++) {
                    PhotoItem i = new PhotoItem();
                    i.data1 = data.get(k).data1;
                    i.data2 = data.get(k).data4;
                    i.data3 = data.get(k).data5;
                    i.data4 = "LEDGER";
                    PhotoItem item = LogUtil.findOrAdd(ledgerItems, i);
                    item.data1 = data.get(k).data1;
                    item.data2 = data.get(k).data3;

                    if(ReminderUtils.nvl(data.get(k).data2).equals("IN")) {
                        item.data3 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(getActivity(), R.color.ledger_in_color)));
                        item.data4 = "IN";
                    } else if(ReminderUtils.nvl(data.get(k).data2).equals("OUT")) {
                        item.data3 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(getActivity(), R.color.ledger_out_color)));
                        item.data4 = "OUT";
                    }
                    ledgerItems.add(item);
                }
            } else {
                ArrayList<PhotoItem> data = ledgerDb.getCalLedgerItem(yyyyMM, filterIdx);
                for (int k = 0; k < data.size(); k++) {
                    PhotoItem i = new PhotoItem();
                    i.data1 = data.get(k).data1;
                    i.data2 = data.get(k).data4;
                    i.data3 = data.get(k).data5;
                    i.data4 = "LEDGER";
                    PhotoItem item = LogUtil.findOrAdd(ledgerItems, i);
                    item.data1 = data.get(k).data1;
                    item.data2 = data.get(k).data3;

                    if(ReminderUtils.nvl(data.get(k).data2).equals("IN")) {
                        item.data3 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(getActivity(), R.color.ledger_in_color)));
                        item.data4 = "IN";
                    } else if(ReminderUtils.nvl(data.get(k).data2).equals("OUT")) {
                        item.data3 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(getActivity(), R.color.ledger_out_color)));
                        item.data4 = "OUT";
                    }
                    ledgerItems.add(item);
                }
            }

            // Passes a zero-based month, matching Calendar.MONTH.
            pageViews[pos].makeCalendardata(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), ledgerItems, 0, false, ledgerSetting, filterIdx);

            return pageViews[pos];
        }

        /**
         * Inverse of getPosition: applies the same offset from position 2500 that instantiateItem
         * uses.
         */
        public YearMonth getYearMonth(int pos) {
            Calendar calendar = (Calendar) baseCalendar.clone();
            calendar.add(Calendar.MONTH, pos - 2500);
            return new YearMonth(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH)));
        }

        // page index of the given month, relative to the base month at 2500
        public int getPosition(int year, int month) {
            // Setting the date and reading it back normalizes an out-of-range month. For example,
            // month 12 of year Y becomes month 0 of Y+1, which gives 2500 + 12*(Y+1-baseYear) -
            // baseMonth.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, 1);
            int normalizedYear = calendar.get(Calendar.YEAR);
            int normalizedMonth = calendar.get(Calendar.MONTH);
            return 2500 + ((normalizedYear - baseYear) * 12) + (normalizedMonth - baseMonth);
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be rebuilt on notifyDataSetChanged, so a new filter or new data
            // shows up.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Detaching the view lets a later instantiateItem add the same MonthCalendarView to
            // the container again.
            container.removeView((View) view);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            int position = pos;
            // Once a drag passes halfway, the next page counts. For example, pos 2500 with offset
            // 0.6 reports 2501, while offset 0.4 stays at 2500.
            if (Math.round(positionOffset) > 0)
                position += Math.round(positionOffset);

            try {
                // Reports only when the position changes. Exceptions from the month lookup or the
                // listener are swallowed so scrolling continues.
                if (lastPage != position) {
                    lastPage = position;
                    YearMonth ym = getYearMonth(position);
                    monthChangeListener.onChange(ym.year, ym.month);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ExtendedViewPager.SCROLL_STATE_DRAGGING) {
                // Resets lastPage when a drag starts, so the drag reports a change only when it
                // crosses into another month.
                lastPage = viewPager.getCurrentItem();
            }
        }

    }

    public void setCallFlag(boolean flag) {

    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        // Passing null restores the no-op listener.
        if (listener == null) {
            monthChangeListener = defaultListener;
        } else {
            monthChangeListener = listener;
        }
    }

    public void setFilterIdx(int idx) {
        // Only stored here. Pages already built keep their items until they are instantiated again
        // or rebuilt by notifyDataSetChanged or gotoYearMonth.
        filterIdx = idx;
    }
}
