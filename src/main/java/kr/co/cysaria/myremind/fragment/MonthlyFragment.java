/*
 * Shows a swipeable month calendar. The fragment picks its starting year and month from arguments
 * or today, reads display options from the stored calendar settings and preferences, and hands a
 * CalendarPagerAdapter to the ViewPager. The adapter maps a fixed range of pager positions to
 * months around a base year and month. For each page it loads that month's reminders, splits
 * multi-day SECTION events into per-week boxes, attaches shape data and D-day rows, and fills one
 * of five reused MonthlyCalendarView objects. Swipes report the new month through
 * OnMonthChangeListener, and a cell touch reports its date.
 */
package kr.co.cysaria.myremind.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.calendar.view.MonthlyCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarPopMenuActivity;
import kr.co.cysaria.myremind.util.ExtendedViewPager;

/**
 * Acts as the touch listener for every month view the adapter creates. So taps, long presses and
 * reload requests from any page come back through the three callbacks below.
 */
public class MonthlyFragment extends Fragment implements MonthlyCalendarView.CalendarTouchListener {
    /**
     * Both stay -1 until onCreate fills them from the arguments or from the current date. The
     * month is zero-based, as Calendar.MONTH is.
     */
    public int currentYear = -1, currentMonth = -1;
    public RemindDao scheduleDb;
    /**
     * Working list shared by all pages. instantiateItem clears and refills it for each page it
     * builds.
     */
    public ArrayList<ScheduleEvent> eventItems = new ArrayList<>();
    public ArrayList<PhotoItem> calShapes = new ArrayList<>();
    // 페이저 위치 계산의 기준이 되는 연/월
    public int baseYear = 0;
    /**
     * Must be set before a CalendarPagerAdapter is constructed, because its constructor reads
     * these fields, not its own year and month parameters.
     */
    public int baseMonth = 0;

    /**
     * Set to 1 when setting data20 is "Y", otherwise 0, then passed unchanged to each month view.
     */
    public int extraInfoMode = 0;
    public boolean extraInfoFlag = false;
    public PhotoItem calendarSetting = null;
    public boolean startOnMonday = false;
    public int filterIdx = 0;

    public boolean showEventText = false;

    /**
     * Read from the "isNextPrevCal" preference, default true. It chooses which of the two
     * section-splitting loops instantiateItem runs.
     */
    public boolean nextPrevCalendar = false;

    public ViewPager viewPager;

    public CalendarPagerAdapter calendarAdapter;
    /**
     * Starts as a no-op implementation, so callbacks can always be invoked without a null check,
     * even with no caller listener set.
     */
    public OnMonthChangeListener monthChangeListener, defaultListener = new OnMonthChangeListener() {
        @Override
        public void onChange(int year, int month) {

        }
        @Override
        public void onTouch(String date) {
        }
    };

    // 사용자 배경
    public int backgroundColor = 0;

    public MonthlyFragment() {
        new Handler(Looper.getMainLooper());
        monthChangeListener = defaultListener;
    }
    /**
     * Stores year, zero-based month and the isMain flag in the arguments bundle so that they
     * survive fragment re-creation. onCreate reads them back.
     */
    public static MonthlyFragment newInstance(int year, int month, boolean isMain) {
        MonthlyFragment fragment = new MonthlyFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putBoolean("isMain", isMain);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFilterIdx(int idx)
    {
        filterIdx = idx;
    }

    public void setCallFlag(boolean isMain)
    {
    }
    /**
     * Opens the pop-up menu activity for the long-pressed date, passing it as the "date" extra.
     */
    @Override
    public void calendarLongTouch(String paramDate) {
        Intent intent = new Intent(getActivity() , CalendarPopMenuActivity.class);
        intent.putExtra("date" , paramDate );
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(0, 0); //애니메이션 없애기

    }

    /**
     * paramDate is expected as a year-month string. "-01" is appended so ReminderUtils.getDateCal
     * can parse a full date, and the pager is then rebuilt around that month.
     */
    @Override
    public void calendarReload(String paramDate) {
        Calendar cal = ReminderUtils.getDateCal(paramDate + "-01");
        gotoYearMonth(cal.get(Calendar.YEAR) , cal.get(Calendar.MONTH) );
    }

    @Override
    public void calendarTouch(String paramDate) {
        monthChangeListener.onTouch(paramDate);
    }

    /**
     * Returns the week of the month for a yyyy-MM-dd date, counting from Monday when startOnMonday
     * is set. On a parse failure it returns 0.
     */
    public int getWeek(String paramDate)
    {
        int week = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();

        try {
            cal.setTime(sdf.parse(paramDate));
            if(startOnMonday)
                cal.setFirstDayOfWeek(Calendar.MONDAY);        // 월요일 시작

            week = cal.get(Calendar.WEEK_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

    //선택날짜가 속한 일주일의 마지막날짜 가져오기
    public String getWeekLastDate(String paramDate)
    {
        String result = "";
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        try
        {
            cal.setTime(sdf.parse(paramDate));
            // Keeps the same week of the month, then moves to that week's last day: Sunday for
            // Monday-start weeks, Saturday otherwise. A parse failure returns the empty string.
            if(startOnMonday) {
                cal.setFirstDayOfWeek(Calendar.MONDAY);       // 월요일 시작
                cal.set(Calendar.WEEK_OF_MONTH, getWeek(paramDate) );
                cal.set(Calendar.DAY_OF_WEEK , Calendar.SUNDAY);
            } else {
                cal.set(Calendar.WEEK_OF_MONTH, getWeek(paramDate) );
                cal.set(Calendar.DAY_OF_WEEK , Calendar.SATURDAY);
            }

            // Calendar.MONTH is zero-based, so 1 is added before formatting. Month and day each go
            // through StringUtil.dateNotiFormat.
            result = cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat((cal.get(Calendar.MONTH))+1 ) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.DATE))  ;
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getYear(){
        return currentYear;
    }
    public int getMonth(){
        return currentMonth;
    }

    /**
     * Resets both the current month and the base month to the target, so the target always lands
     * at the centre position 2500. It then builds a fresh adapter.
     */
    public void gotoYearMonth(int year, int month) {
        currentYear = year;
        currentMonth = month;
        baseYear = year;
        baseMonth = month;

        try {
            if(calendarAdapter != null )
            {
                // Detaches the old adapter's page listener so it cannot keep sending onChange
                // calls alongside the new one. Any exception here is ignored.
                viewPager.removeOnPageChangeListener(calendarAdapter) ;
            }
        } catch(Exception e){}
        calendarAdapter = new CalendarPagerAdapter(getActivity() , currentYear, currentMonth);
        viewPager.setAdapter(calendarAdapter);
        viewPager.addOnPageChangeListener(calendarAdapter) ;

        // With the base equal to the target, getPosition yields 2500. The offscreen limit of 1
        // keeps only the neighbouring months alive.
        int position = calendarAdapter.getPosition(currentYear, currentMonth);
        viewPager.setCurrentItem(position);
        viewPager.setOffscreenPageLimit(1);
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * A null listener restores the no-op default rather than storing null.
     */
    public void setOnMonthChangeListener(OnMonthChangeListener l) {
        if (l == null) {
            monthChangeListener = defaultListener;
        } else {
            monthChangeListener = l;
        }
    }
    public interface OnMonthChangeListener {
        void onChange(int year, int month);
        void onTouch(String paramDate);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentYear = getArguments().getInt("year");
            currentMonth = getArguments().getInt("month");
            getArguments().getBoolean("isMain");
        } else {
            Calendar cal = Calendar.getInstance();
            currentYear = cal.get(Calendar.YEAR);
            currentMonth = cal.get(Calendar.MONTH);
        }

        // Without this, a newly created fragment's pager would be centred on the month in field
        // defaults, not the one it was asked to show.
        baseYear = currentYear;
        baseMonth = currentMonth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monthly , container, false);

        viewPager = (ExtendedViewPager) view.findViewById(R.id.vviewPager);
        LinearLayout llAddPhotoSize = (LinearLayout) view.findViewById(R.id.ll_add_photo_size);

        scheduleDb = new RemindDao(getActivity());
        calendarSetting = scheduleDb.getCalendarSetting();

        if(calendarSetting == null) //기본설정으로 동작하도록 1번 세팅해놓음
        {
            // Default record used when the database has no calendar settings yet. It is written
            // back with setMultiInfo, so later loads find a stored row.
            calendarSetting = new PhotoItem();
            calendarSetting.data1 = "CALENDAR";
            calendarSetting.data2 = "CALENDAR_SETTING";
            calendarSetting.data3 = "N";
            calendarSetting.data4 = "N";
            calendarSetting.data5 = "N";
            calendarSetting.data6 = "Y";
            calendarSetting.data7 = "N";
            calendarSetting.data8 = "Y";
            calendarSetting.data9 = "Y";
            calendarSetting.data10 = "0";

            calendarSetting.data11 = "";
            calendarSetting.data12 = "";
            calendarSetting.data13 = "";
            calendarSetting.data14 = "";
            calendarSetting.data15 = "";
            calendarSetting.data16 = "";
            calendarSetting.data17 = "";

            scheduleDb.setMultiInfo(calendarSetting);
        }

        // Each display flag is on only when its setting field reads "Y" after ReminderUtils.nvl.
        // Any other value leaves the flag off.
        if(calendarSetting != null && ReminderUtils.nvl(calendarSetting.data5).equals("Y"))
            startOnMonday = true;

        if(calendarSetting != null && ReminderUtils.nvl(calendarSetting.data19).equals("Y"))
            showEventText = true;

        if(calendarSetting != null)
        {
            if(ReminderUtils.nvl(calendarSetting.data20).equals("Y"))
                extraInfoMode = 1;
            else
                extraInfoMode = 0;
        }

        if(calendarSetting != null)
        {
            if(ReminderUtils.nvl(calendarSetting.data21).equals("Y"))
                extraInfoFlag = true;
            else
                extraInfoFlag = false;
        }

        SharedPreferences pref = getActivity().getSharedPreferences("optionData", 0);

        // Falls back to true when the preference was never written.
        nextPrevCalendar = pref.getBoolean("isNextPrevCal",true);

        // 환경설정 데이터 불러오기
        if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
            ReminderUtils.loadUserData( getActivity() );

        try {
            // Starts from the user's background colour. When a font colour exists, it is replaced
            // by that colour with an alpha prefix: "08" on a white background, "10" otherwise. For
            // example, font "#336699" on a dark background gives "#10336699". Parse errors are
            // swallowed, leaving the previous value.
            backgroundColor = Color.parseColor(AppSettings.getInstance().bgColor);
            if(!ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
                backgroundColor = Color.parseColor( "#" + (!ReminderUtils.nvl(AppSettings.getInstance().bgColor).equals("#ffffff") && !ReminderUtils.nvl(AppSettings.getInstance().bgColor).equals("#FFFFFF") ? "10" : "08") +AppSettings.getInstance().fontColor.replaceAll("#","") );

        }catch(Exception e){}

        return view;
    }

    /**
     * Swaps the caller's listener back to the no-op default, so the detached host is no longer
     * called or referenced.
     */
    @Override
    public void onDetach() {
        setOnMonthChangeListener(null);
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves an effectively unbounded month strip from 5000 positions with 2500 as the base month.
     * That allows about 208 years each way. It also watches scrolling to announce month changes.
     */
    public class CalendarPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        public final Calendar baseCalendar;
        public MonthlyCalendarView[] monthViews;
        public int lastPage;

        public CalendarPagerAdapter(Context context, int year, int month){
            baseCalendar = Calendar.getInstance();
            // Fixes the base on day 1 of baseYear/baseMonth, so month arithmetic in getYearMonth
            // and instantiateItem never overflows a short month.
            baseCalendar.set(baseYear, baseMonth, 1);

            // Five views are recycled by position modulo 5. With one offscreen page each side, the
            // visible page and its neighbours always use different slots.
            monthViews = new MonthlyCalendarView[5];
            for( int i = 0; i  < monthViews.length; i++ )
            {
                monthViews[i]   = new MonthlyCalendarView( getActivity());
                monthViews[i].setEventTouchListener( MonthlyFragment.this);
            }
        }

        public int getCount(){
            return  5000;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged discard and re-instantiate every page, so
         * reused views get redrawn with fresh data.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inverse of getYearMonth. If the base is month 11 of year Y and the target is month 1 of
         * Y+1, y is 12, m is -10, and the result is 2502.
         */
        public int getPosition(int year, int month){
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, 1);
            int y = (cal.get(Calendar.YEAR) - baseYear) * 12;
            int m = cal.get(Calendar.MONTH) - baseMonth;
            return y + m + (5000 / 2);
        }

        /**
         * Clones the base so the shared calendar is never shifted. It then adds position minus
         * 2500 months; for example, 2502 gives two months after the base.
         */
        public YearMonth getYearMonth(int position){
            Calendar calendar = (Calendar) baseCalendar.clone();
            calendar.add(Calendar.MONTH, position - (5000 / 2));
            YearMonth ym = new YearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
            return ym;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Records the page a drag begins on, so onPageScrolled reports only a real change away
         * from it.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
             if(state == ViewPager.SCROLL_STATE_DRAGGING){
                lastPage = viewPager.getCurrentItem();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // Rounds to the page that covers most of the screen. For example, position 2500 with
            // offset 0.6 counts as 2501, so the month changes mid-swipe, not only when the scroll
            // settles.
            position = position + Math.round(positionOffset);

            try{
                // Fires onChange once per page crossing, not on every scroll frame. Listener
                // exceptions are swallowed.
                if(lastPage != position){
                    lastPage = position;
                    YearMonth ym = getYearMonth(position);
                    monthChangeListener.onChange(ym.year, ym.month);
                }
            }catch(Exception e){}

            try {
                // Clears the stored calendarPosY on every scroll callback.
                AppSettings.getInstance().calendarPosY = 0;
            }catch(Exception e){}
        }

        @Override
        public void onPageSelected(int position) {
        }

        /**
         * Builds one month page: it computes that page's month, loads its reminders, marks week
         * segments, attaches shapes and D-days, and fills the recycled view for this slot.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, int position) {

            Calendar calendar = (Calendar) baseCalendar.clone();
            calendar.add(Calendar.MONTH, position - (5000/2));
            // The same slot's view is reused for positions five apart.
            int itemposition = position % 5;
            container.addView(monthViews[itemposition]);
            // Year and one-based month as a yyyy-MM key, used for both reminder and D-day queries.
            String paramScheduleDate = calendar.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat((calendar.get(Calendar.MONTH))+1);
            eventItems.clear();
            ArrayList<ScheduleEvent> remindItems = new ArrayList<ScheduleEvent> ();
            remindItems = scheduleDb.getRemindCalArr( paramScheduleDate , filterIdx );
            int eventBxeIndex = 0;
            String startItemDate = "";
            String endItemDate = "";

            // The running eventBxeIndex carries over from row to row. Segments number correctly
            // only when rows of one section arrive consecutively in date order.
            if(nextPrevCalendar){

                //기존 sechdule에서 달력정보를 불러와서 section 나눔
                for( int i = 0; i < remindItems.size(); i++){
                    endItemDate = "";

                    //달력노출여부
                    if( remindItems.get(i).calYn == 0 ){
                        // Rows hidden from the calendar are skipped and reset the running box
                        // index to 0.
                        eventBxeIndex = 0;
                    }else if( remindItems.get(i).eventFlag.equals("SECTION")){
                        remindItems.get(i).oneEvent = false;
                        // A row whose idx equals its schIdx starts a section, so it opens a new
                        // box.
                        if( remindItems.get(i).idx == remindItems.get(i).schIdx ) {
                            eventBxeIndex = -1;
                            remindItems.get(i).startItem = true;
                        }

                        // 한 주의 마지막 요일이면 박스 인덱스를 새로 시작(eventIndex -1)
                        int this_last_day = startOnMonday ? 1 : 7;
                        // getDateDay is compared with 1 for Monday-start weeks and 7 otherwise.
                        if( ReminderUtils.getDateDay(remindItems.get(i).eventStartDate) == this_last_day ){
                            eventBxeIndex = -1;
                        }
                        // After a reset, startItemDate records where the current box begins. Each
                        // following day of the box keeps that value.
                        if(eventBxeIndex == -1)
                            startItemDate = remindItems.get(i).eventStartDate;
                        // Moves the index from -1 to 0 at a box start, so three consecutive days
                        // in one box get 0, 1 and 2.
                        eventBxeIndex++;

                        try{
                            // The box ends at the week's last day. That is replaced by the event's
                            // own end date when dateCompare does not return 1 for the week end
                            // against it.
                            if( startOnMonday == true){
                                endItemDate = ReminderUtils.getCurSunday( remindItems.get(i).eventStartDate   );
                            }else{
                                endItemDate = ReminderUtils.getCurSaturday( remindItems.get(i).eventStartDate );
                            }
                            //위의 endItemDate 와 실제 end디 비교 하여 다른 달Cal에 안나오도록 설정
                            if( StringUtil.dateCompare( endItemDate , remindItems.get(i).oriEventEndDate ) != 1 ) //달력에 표시될 마지막날
                                endItemDate = remindItems.get(i).oriEventEndDate ;
                        }catch (Exception e ) {

                        }

                        remindItems.get(i).sectionIndex = eventBxeIndex;
                        remindItems.get(i).startItemDate = startItemDate;
                        remindItems.get(i).endItemDate = endItemDate;
                        eventItems.add( remindItems.get(i) );
                    }else{
                        // Non-section rows are single boxes and are always flagged as starts.
                        remindItems.get(i).startItem = true;
                        eventItems.add( remindItems.get(i) );
                    }
                }
            }else{

                //기존 sechdule에서 달력정보를 불러와서 section 나눔
                for( int i = 0; i < remindItems.size(); i++){
                    endItemDate = "";

                    //달력노출여부
                    if( remindItems.get(i).calYn == 0 ){
                        // In this loop, boxes are also cut at month edges, so no box runs into
                        // another month.
                        eventBxeIndex = 0;
                    }else if( remindItems.get(i).eventFlag.equals("SECTION")){
                        remindItems.get(i).oneEvent = false;
                        if( remindItems.get(i).idx == remindItems.get(i).schIdx ) {
                            eventBxeIndex = -1;
                            remindItems.get(i).startItem = true;
                        }
                        String this_date = "";

                        // 한 주의 마지막 요일이면 박스 인덱스를 새로 시작(eventIndex -1)
                        int this_last_day = startOnMonday ? 1 : 7;
                        if( ReminderUtils.getDateDay(remindItems.get(i).eventStartDate) == this_last_day ){
                            eventBxeIndex = -1;
                        }

                        //월의 시작은 무조건 박스시작으로 간주 -1고정
                        try {
                            // Day 1 of a month always opens a box, even mid-week or mid-section. A
                            // malformed date simply skips this check.
                            this_date = remindItems.get(i).eventStartDate.split("-")[2];
                            if (Integer.parseInt(this_date) == 1) {
                                remindItems.get(i).startItem = true;
                                eventBxeIndex = -1;
                            }
                        }catch(Exception e){}

                        if(eventBxeIndex == -1)
                            startItemDate = remindItems.get(i).eventStartDate;
                        eventBxeIndex++;

                        try{
                            if( startOnMonday == true){
                                endItemDate = ReminderUtils.getCurSunday( remindItems.get(i).eventStartDate   );
                            }else{
                                endItemDate = ReminderUtils.getCurSaturday( remindItems.get(i).eventStartDate );
                            }

                            //위의 endItemDate 와 실제 end디 비교 하여 다른 달Cal에 안나오도록 설정
                            String check_endDate = remindItems.get(i).eventStartDate.substring(0,7);
                            // Compares yyyy-MM prefixes to see whether the week end falls in
                            // another month.
                            String this_endDate = endItemDate.substring(0,7);
                            // When the week end falls in another month, the box is clipped to this
                            // month's last day.
                            if( !check_endDate.equals(this_endDate) ){
                                endItemDate = check_endDate + "-" + StringUtil.dateNotiFormat( ReminderUtils.getMonthLastDay(check_endDate) );
                            }
                            // The event's real end date wins when dateCompare does not return 1,
                            // so a box never extends past the event.
                            if( StringUtil.dateCompare( endItemDate , remindItems.get(i).oriEventEndDate ) != 1 ) //달력에 표시될 마지막날
                                endItemDate = remindItems.get(i).oriEventEndDate ;

                            //달력에 끝으로 표시될 날에 대해 처리
                            if( StringUtil.dateNotiFormat(remindItems.get(i).eventStartDate).equals( check_endDate + "-" + ReminderUtils.getMonthLastDay(check_endDate)  ) )
                                remindItems.get(i).endItem = true;
                            else
                                remindItems.get(i).endItem = false;


                        }catch (Exception e ) {

                        }


                        // Any exception in the date steps leaves endItemDate as it stood, which
                        // can still be the empty string set at the loop top.
                        remindItems.get(i).sectionIndex = eventBxeIndex;
                        remindItems.get(i).startItemDate = startItemDate;
                        remindItems.get(i).endItemDate = endItemDate;
                        eventItems.add( remindItems.get(i) );
                    }else{
                        remindItems.get(i).startItem = true;
                        eventItems.add( remindItems.get(i) );
                    }
                }
            }
            // Builds a comma-separated list of distinct schIdx values for getCalShape. With no
            // events it stays the empty string.
            String pagerSchIdx = "";
            ArrayList idxArr = new ArrayList();
            //현재 페이지의 달력에 나타나는 sche_idx값들을 리스트형태로 뽑아내기 위해 선언
            for( int i = 0 ; i < eventItems.size() ; i ++ )
            {
                idxArr.add(eventItems.get(i).schIdx) ;
            }

            //중복 제거
            HashSet hs = new HashSet(idxArr);
            // Going through a HashSet removes duplicates, since every day row of a section shares
            // one schIdx. The join order is unspecified.
            ArrayList al = new ArrayList(hs);

            for( int i = 0 ; i < al.size() ; i ++ )
            {
                if( !pagerSchIdx.equals("") ){
                    pagerSchIdx += ",";
                }
                pagerSchIdx += al.get(i) + "";
            }

            // Each event takes data4 from the first shape whose data3 text equals its schIdx.
            // Events without a match keep their existing schNotiType.
            ArrayList<PhotoItem> calShapeArr = scheduleDb.getCalShape(pagerSchIdx);
            for( int i = 0 ; i < eventItems.size() ; i ++ ){
                for(int shapeCnt = 0 ; shapeCnt < calShapeArr.size() ; shapeCnt++ ){
                    if( ReminderUtils.nvl( calShapeArr.get(shapeCnt).data3 ).equals( eventItems.get(i).schIdx +"" ) )
                    {
                        eventItems.get(i).schNotiType = ReminderUtils.nvl( calShapeArr.get(shapeCnt).data4 );
                        break;
                    }
                }
            }

            //해당월의 전체 디데이 정보 가져오기
            ArrayList<ScheduleEvent> ddayDateArr = scheduleDb.getDdayDateArr( paramScheduleDate );

            ((MonthlyCalendarView) monthViews[itemposition]).makeCalendardata(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) , eventItems , extraInfoMode , extraInfoFlag  , calShapes , calendarSetting ,ddayDateArr , showEventText, nextPrevCalendar , backgroundColor );
            // The adapter returns the view itself as the page key, which is what isViewFromObject
            // compares against.
            return monthViews[itemposition];
        }
    }

    /**
     * Plain pair returned by getYearMonth. The month is zero-based, as from Calendar.
     */
    public class YearMonth {
        public int year;
        public int month;
        public YearMonth(int year, int month){
            this.year = year;
            this.month = month;
        }
    }


}
