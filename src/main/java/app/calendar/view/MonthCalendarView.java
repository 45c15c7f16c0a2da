/*
 * Builds a scrollable month grid as a table of day cells. makeCalendardata fills two parallel
 * lists: dayLabels holds seven weekday headers and then date numbers, and dayTypes holds one type
 * per cell ('p' for previous-month filler, 'n' for next-month filler, a holiday name, or empty).
 * It then calls drawCalendar. drawCalendar walks both lists seven cells per row, styles each
 * DayCellView by column, month and type, attaches the events whose date matches the cell, marks
 * the reference date, and sizes each row from its tallest cell. Taps on date cells and long taps
 * on current-month cells save the scroll position into AppSettings and report a date string to the
 * CalendarEventListener.
 */
package app.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.core.content.res.ResourcesCompat;

import app.model.CodeEntry;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.DatabaseHelper;
import app.util.HolidayDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 월간 달력 커스텀 뷰 (테이블 레이아웃 사용)
 */
public class MonthCalendarView extends LinearLayout {

    /**
     * Kept for display metrics, fonts, colors, weekday strings and the holiday lookup.
     */
    public Context context;

    /**
     * Year and zero-based month of the shown month, taken from calendar after makeCalendardata
     * sets it to the first day.
     */
    public int currentYear = 0;
    public int currentMonth = 0;

    /**
     * calendar gives the weekday of the 1st. monthCalendar gives day counts; after
     * makeCalendardata it is left on the previous month when leading fillers were needed.
     */
    public Calendar calendar;
    public GregorianCalendar monthCalendar;

    public TableLayout calendarTable;

    /**
     * Calendar.DAY_OF_WEEK of the 1st (Sunday is 1), plus 6 in Monday-first mode; minus one, it is
     * the number of leading filler cells. For a month starting Wednesday (4): Sunday mode gives 3
     * fillers, Monday mode gives 10 - 1 = 9, of which seven form a full filler row.
     */
    public int firstDayOffset = 0;
    public int daysInMonth = 0;
    /**
     * Position in dayLabels of the cell being built; it also becomes that cell's view id, which
     * the click handler uses to find the cell again.
     */
    public int cellIndex;
    public int cellWidth = 0;
    public int cellHeight = 0;
    /**
     * Index into the cell array of the highlighted cell, or -1 for none; reset at the start of
     * every draw.
     */
    public int selectedIndex = -1;

    /**
     * Pixel sizes derived from dp values in makeCalendardata; they must be set before drawCalendar
     * runs, which makeCalendardata guarantees by calling it last.
     */
    public int dayTextSize = 0;
    public int eventTextSize = 0;
    public int selectedRadius = 0;
    public int actTextSize = 0;
    public int calTextTop = 0;
    public int lineHeight = 0;
    public int lineDivider = 0;
    public int lineTop = 0;
    /**
     * Passed to every cell; a value of 1 also adds topOffset to each sized row's height.
     */
    public int displayMode = 0;
    public boolean showPhotos = false;
    public int topOffset = 0;

    public ScrollView scrollView;

    // 날짜
    public String dateText = "";
    /**
     * Date of the last tapped cell, year, month and day joined by dashes, as built in the click
     * handler.
     */
    public String selectedDate = "";

    /**
     * Weekday names in the first seven slots, then day numbers as strings; parallel to dayTypes,
     * index for index.
     */
    public ArrayList<String> dayLabels;
    public ArrayList<String> dayTypes;
    /**
     * Private copy of the caller's event list; each item's data1 must hold a date whose first
     * seven characters are year and month.
     */
    public ArrayList<PhotoItem> events = new ArrayList<PhotoItem>();
    public static final int NONE = 0;

    public CalendarEventListener eventListener;

    /**
     * Height in pixels of three event lines with two dividers between them.
     */
    public int photoHeight = 0;
    public boolean mondayFirst = true;
    public int fontColor = 0;
    public int backgroundColor = 0;
    public int todayColor = 0;
    public int todayFontColor = 0;
    /**
     * Background colors handed to every cell; settings values can replace them in
     * makeCalendardata.
     */
    public int bgColor1, bgColor2, bgColor3, bgColor4, bgColor5, bgColor6, bgColor7;
    /**
     * Settings item read by makeCalendardata: data5 chooses Monday-first weeks, data8 money
     * formatting, data10 the size theme and data11 to data17 cell colors.
     */
    public PhotoItem settings = null;
    public int themeType = 0;
    public int ledgerMode = 0;
    public boolean moneyFormat = false;
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 생성자
     */
    public MonthCalendarView(Context context) {
        // Both short constructors chain to the three-argument one, where all setup happens.
        this(context, null);
    }

    /**
     * 생성자
     */
    public MonthCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        this.setOrientation(LinearLayout.VERTICAL);

        calendar = Calendar.getInstance();
        monthCalendar = new GregorianCalendar();

        // 색상
        backgroundColor = Color.parseColor(AppSettings.getInstance().bgColor);
        // Color.parseColor throws on a malformed string, so bad color settings make construction
        // fail.
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        todayColor = Color.parseColor(AppSettings.getInstance().calTodayColor);
        todayFontColor = Color.parseColor(AppSettings.getInstance().calTodayFontColor);

        // 레이아웃 설정
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added to this vertical layout; the table and scroll
        // view found in it are what drawCalendar and the scroll save and restore use.
        View v = inflater.inflate(R.layout.month_day_item, null);

        calendarTable = (TableLayout) v.findViewById(R.id.tl_calendar_monthly);
        scrollView = (ScrollView) v.findViewById(R.id.sv_scroll);
        this.addView(v);
    }

    /**
     * 달력을 그리기위한 하나의 메소드
     */
    public final void drawCalendar() {
        // One slot per label, so every cellIndex reached below is in bounds; cells are recreated
        // on each draw.
        DayCellView[] dayCell = new DayCellView[dayLabels.size()];
        // 현재 사용자가 선홱한 날짜를 구하고 없을시 오늘날짜를 구한다.
        Calendar nowCalendar = Calendar.getInstance();

        // A non-empty dateText replaces today as the date that gets the highlight.
        if (!ReminderUtils.nvl(dateText).equals("")) {
            nowCalendar = ReminderUtils.getDateCal(dateText);
        }

        // 달력을 화면에 그려주기위해 기존 남아있던 잔재를 삭제한다.
        calendarTable.removeAllViews();
        // Both counters restart so ids and the selection match the cells built in this pass.
        cellIndex = 0;
        selectedIndex = -1;

        // Counts the header row too: 42 labels give 6 rows (header plus five weeks), 49 give 7. In
        // Sunday-first mode the list always holds 42 or 49 labels.
        int tableRowSize = dayLabels.size() > (6 * 7) ? 6 + 1 : 6;

        // 월요일 처음 달력 일 경우 주 전체가 빈 날인 줄은 그려지지 않으므로 그만큼 줄 수를 늘린다.
        if (mondayFirst) {
            int count = 0;
            int number = 0;
            int cellLength = dayLabels.size() - 1;

            for (int i = 1; i <= tableRowSize; i++) {
                int newline = 0;
                for (int j = 1; j <= 7; j++) {

                    // 월의 처음 주에 빈날인지 아닌지 판단하고 카운트한다.
                    if (dayTypes.get(count).equals("p")) {
                        newline++;
                    }

                    // 빈날의 카운트가 7일 경우 일주일전체가 빈날이므로 카운트
                    if (newline == 7) {
                        number++;
                    }

                    if (cellLength == count)
                        break;

                    count++;
                }
            }

            // A row whose seven types are all "p" is built but never added to the table. dayLabels
            // already holds that row, so the row count follows its size, rounded up to whole weeks.
            tableRowSize = (dayLabels.size() + 6) / 7;
        }

        // 달력의 기본 셀(박스) 사이즈를 구한다.
        int screenWidth;
        int screenHeight;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        cellWidth = screenWidth;
        cellHeight = screenHeight;

        // 높이는 너비가 7등분 되고 7등분된 사이즈에 5등분한 사이즈를 넣고 또한 그 값에 7등분된 사이즈를 넣는다.
        cellWidth = cellWidth / 7;
        // Cells are a seventh of the screen width and 1.2 times as tall; on a 1080 px wide screen,
        // 1080 / 7 = 154 and 154 / 5.0 + 154 = 184.8, truncated to 184.
        cellHeight = (int) (cellWidth / 5.0F + cellWidth);

        // 날짜 셀의 기본 Row높이
        int resultCellHeight = cellHeight;

        // 일정표시 rowheight
        photoHeight = ((lineHeight + lineDivider) * 3) - lineDivider;

        // 폰트 설정
        Typeface font = Typeface.DEFAULT;
        Typeface bFont = Typeface.DEFAULT_BOLD;
        try {

            // fontType 2 to 5 pick a regular and bold resource pair; any other value, or any
            // failure while loading, leaves the platform default and default bold.
            if (AppSettings.getInstance().fontType == 2) {
                font = ResourcesCompat.getFont(context, R.font.font_medium);

                bFont = ResourcesCompat.getFont(context, R.font.font_bold);
            } else if (AppSettings.getInstance().fontType == 3) {
                // 일본어 전용 폰트
                font = ResourcesCompat.getFont(context, R.font.font_medium_ja);

                bFont = ResourcesCompat.getFont(context, R.font.font_bold_ja);
            } else if (AppSettings.getInstance().fontType == 4) {
                // 한글 전용 폰트
                font = ResourcesCompat.getFont(context, R.font.font_medium_ko2);

                bFont = ResourcesCompat.getFont(context, R.font.font_bold_ko2);
            } else if (AppSettings.getInstance().fontType == 5) {
                // 일본어 전용 폰트
                font = ResourcesCompat.getFont(context, R.font.font_medium_ja2);

                bFont = ResourcesCompat.getFont(context, R.font.font_bold_ja2);
            } else {
                font = Typeface.DEFAULT;
                bFont = Typeface.DEFAULT_BOLD;
            }

        } catch (Exception e) {

            font = Typeface.DEFAULT;
            bFont = Typeface.DEFAULT_BOLD;
        }

        // 이전/다음 달 날짜용 연한 글꼴 색상.
        int holyfontColor;
        try {

            // Puts 75 as the alpha byte in front of the six hex digits of the setting (its leading
            // '#' removed), giving a see-through version of the font color; if the string does not
            // parse that way, the disabled text color is used.
            holyfontColor = Color.parseColor("#75" + AppSettings.getInstance().fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {

            holyfontColor = StringUtil.getColor(context, R.color.disableTextColor);
        }

        // 테이블로우를 생성하고 텍스트뷰를 이용하며 각셀에 달력텍스트및 이벤트. 날짜 토요일 일요일색상
        // 등을 지정해준다.

        int cTextColor = fontColor;
        // Index of the last label; the inner loop stops there so no row reads past the list.
        int cellLength = dayLabels.size() - 1;
        // Label of the previous cell, compared in Monday-first mode before each cell is added.
        String preText = "";
        // Largest per-cell count of LEDGER items in the current row, used for that row's extra
        // margin and cleared after each added row.
        int maxLedgerCnt = 0;

        for (int i = 1; i <= tableRowSize; i++) {

            TableRow row = new TableRow(context);
            row.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // Counts both 'p' and 'n' cells; seven of them in Monday-first mode means the row is
            // not added.
            int rowAllBlankCount = 0;

            for (int j = 1; j <= 7; j++) {

                // Each cell gets the same fonts, colors, settings and display flags; the seven
                // background colors are copied next.
                dayCell[cellIndex] = new DayCellView(context, cellWidth, cellWidth, displayMode, showPhotos, font, backgroundColor, fontColor, todayColor, settings, bFont);

                dayCell[cellIndex].bgColor1 = bgColor1;
                dayCell[cellIndex].bgColor2 = bgColor2;
                dayCell[cellIndex].bgColor3 = bgColor3;
                dayCell[cellIndex].bgColor4 = bgColor4;
                dayCell[cellIndex].bgColor5 = bgColor5;
                dayCell[cellIndex].bgColor6 = bgColor6;
                dayCell[cellIndex].bgColor7 = bgColor7;

                // The seven header cells occupy indices 0 to 6, so index % 7 gives the column:
                // Monday-first puts Saturday at 5 and Sunday at 6, Sunday-first puts Sunday at 0
                // and Saturday at 6.
                if (mondayFirst) {
                    if (cellIndex % 7 == 5) {
                        // 토요일
                        dayCell[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.satColor));
                    } else if (cellIndex % 7 == 6) {
                        // 일요일
                        dayCell[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
                    } else {
                        dayCell[cellIndex].setTextDayColor(cTextColor);
                    }
                } else {
                    if (cellIndex % 7 == 0) {
                        // 일요일
                        dayCell[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
                    } else if (cellIndex % 7 == 6) {
                        // 토요일
                        dayCell[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.satColor));
                    } else {
                        dayCell[cellIndex].setTextDayColor(cTextColor);
                    }
                }

                // Header cells are half height, hold only a weekday name and get no click or
                // long-click listener.
                if (cellIndex >= 0 && cellIndex < 7) {
                    dayCell[cellIndex].setTextDayTopPadding(8);
                    if (mondayFirst) {
                        if (cellIndex == 5) {
                            // 토요일
                            dayCell[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.satColor));
                        } else if (cellIndex == 6) {
                            // 일요일
                            dayCell[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
                        } else {
                            dayCell[cellIndex].setTextDayColor(fontColor);
                        }
                    } else {
                        if (cellIndex == 0) {
                            // 일요일
                            dayCell[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
                        } else if (cellIndex == 6) {
                            // 토요일
                            dayCell[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.satColor));
                        } else {
                            dayCell[cellIndex].setTextDayColor(fontColor);
                        }
                    }

                    dayCell[cellIndex].setTextDaySize(dayTextSize);
                    dayCell[cellIndex].setEventTextSize(eventTextSize);
                    dayCell[cellIndex].setLayoutParams(new TableRow.LayoutParams(cellWidth, cellHeight / 2));
                    dayCell[cellIndex].setTopMenu(true);
                    dayCell[cellIndex].setCalTextTop(calTextTop);
                    dayCell[cellIndex].isToday = false;
                } else {

                    dayCell[cellIndex].isToday = false;

                    // Column number from 1 to 7, so in Monday-first mode 1 is the Monday column.
                    dayCell[cellIndex].setDayOfWeek((cellIndex % 7) + 1); // 몇요일
                    // Date cells carry numeric labels only; the header names never reach this
                    // parse because of the branch above.
                    dayCell[cellIndex].setDay(Integer.valueOf(dayLabels.get(cellIndex))); // 몇일
                    dayCell[cellIndex].setTextActcntSize(0);
                    dayCell[cellIndex].setCalTextTop(calTextTop); // 세로 시작위치 지정

                    dayCell[cellIndex].setLayoutParams(new TableRow.LayoutParams(cellWidth, resultCellHeight));

                    // 일정표시
                    dayCell[cellIndex].setLineHeight(lineHeight);
                    dayCell[cellIndex].setLineDivid(lineDivider);
                    dayCell[cellIndex].setLineTop(lineTop);

                    // Leading filler from the previous month: drawn in the faded color with no
                    // events, and no today check.
                    if (dayTypes.get(cellIndex).equals("p")) {

                        rowAllBlankCount++;

                        // 전
                        // 사이즈 설정.
                        dayCell[cellIndex].setTextDaySize(dayTextSize);
                        dayCell[cellIndex].setEventTextSize(eventTextSize);
                        // Blanking the type makes setTextAct below show nothing for this cell; it
                        // also changes dayTypes, so another draw needs the lists rebuilt by
                        // makeCalendardata.
                        dayTypes.set(cellIndex, "");
                        dayCell[cellIndex].setTextDayTopPadding(-4);

                        dayCell[cellIndex].setTextDayColor(holyfontColor);

                        // 전달의 마지막달일 경우.
                        if ((currentMonth - 1) < 0) {
                            dayCell[cellIndex].setMonth(11);
                            dayCell[cellIndex].setYear(currentYear - 1);
                        } else {
                            dayCell[cellIndex].setMonth(currentMonth - 1);
                            dayCell[cellIndex].setYear(currentYear);
                        }
                    } else if (dayTypes.get(cellIndex).equals("n")) {

                        rowAllBlankCount++;

                        // 다음
                        // 사이즈 설정.
                        dayCell[cellIndex].setTextDaySize(dayTextSize);
                        dayCell[cellIndex].setEventTextSize(eventTextSize);
                        dayTypes.set(cellIndex, "");
                        dayCell[cellIndex].setTextDayTopPadding(-4);

                        dayCell[cellIndex].setTextDayColor(holyfontColor);

                        // 다음달의 첫달일 경우.
                        if ((currentMonth + 1) > 11) {
                            dayCell[cellIndex].setMonth(0);
                            dayCell[cellIndex].setYear(currentYear + 1);
                        } else {
                            dayCell[cellIndex].setMonth(currentMonth + 1);
                            dayCell[cellIndex].setYear(currentYear);
                        }
                    } else {

                        // 사이즈 설정.
                        dayCell[cellIndex].setTextDaySize(dayTextSize);
                        dayCell[cellIndex].setEventTextSize(eventTextSize);
                        // Current-month cell: this branch alone checks for today, gets events and
                        // gets a long-click listener.
                        dayCell[cellIndex].setYear(currentYear);
                        dayCell[cellIndex].setMonth(currentMonth);
                        dayCell[cellIndex].oriTextDayColor = cTextColor;
                        dayCell[cellIndex].setTextActcntSize(actTextSize);

                        dayCell[cellIndex].photoHeight = photoHeight;

                        // 칸의 데이와 오늘날짜가 같은지 비교하여 같으면 오늘날짜로 표시한다.
                        if (dayCell[cellIndex].getDay() == nowCalendar.get(Calendar.DATE) && dayCell[cellIndex].getMonth() == nowCalendar.get(Calendar.MONTH) && dayCell[cellIndex].getYear() == nowCalendar.get(Calendar.YEAR)) {

                            // selectedIndex is reset at the start of each draw. The catch absorbs
                            // any exception from clearing the earlier selection.
                            try {
                                if (selectedIndex != -1) {

                                    dayCell[selectedIndex].setSelected(false, dayTextSize);
                                    dayCell[selectedIndex].invalidate();
                                    dayCell[selectedIndex].setTextDayColor(cTextColor);
                                }
                            } catch (Exception e) {

                            }

                            // isToday keeps this highlight from being cleared by later taps and by
                            // the delayed un-highlight in the click handler.
                            dayCell[cellIndex].isToday = true;
                            dayCell[cellIndex].setSelected(true, selectedRadius);
                            dayCell[cellIndex].setTextDayColor(todayFontColor);
                            dayCell[cellIndex].invalidate();
                            selectedIndex = cellIndex;
                        }

                        // Holiday
                        if (!ReminderUtils.nvl(dayTypes.get(cellIndex).toString()).equals("")) {
                            dayCell[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
                        }

                        // 선택한 달의 이벤트 정보 등록 및 화면 보여주기
                        ArrayList<PhotoItem> eventItemArr = new ArrayList<PhotoItem>();
                        // Key in the same year-month-day form as the holiday keys; events match
                        // when data1 equals it, and long taps report it.
                        String nn = dayCell[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(dayCell[cellIndex].getMonth() + 1) + "-" + StringUtil.dateNotiFormat(dayCell[cellIndex].getDay());

                        int lidx = 0;
                        // Default mode: an event with non-empty data2 yields an income line and
                        // non-empty data3 an expense line. With both, income gets idx 1, lidx
                        // moves to 2, expense gets idx 2 and the line count is 2; with income only
                        // the count is also 2; with expense only it is 1.
                        if (ledgerMode == 0) {
                            lidx = 1;
                            for (int k = 0; k < events.size(); k++) {

                                String np = dayCell[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(dayCell[cellIndex].getMonth() + 1);
                                // The first seven characters of data1 are taken, so any event with
                                // a shorter data1 throws here.
                                if (np.equals(events.get(k).data1.substring(0, 7))) {

                                    if (events.get(k).data1.equals(nn)) {

                                        if (!ReminderUtils.nvl(events.get(k).data2).equals("")) {

                                            PhotoItem pi = new PhotoItem();

                                            pi.data1 = events.get(k).data1;

                                            // 통화 형태로 변경
                                            if (moneyFormat) {
                                                pi.data2 = StringUtil.toMoneyFormat(events.get(k).data2);
                                            } else {
                                                pi.data2 = events.get(k).data2;
                                            }

                                            int colorID = StringUtil.getColor(context, R.color.ledger_in_color);
                                            // Keeps only the red, green and blue bytes of the
                                            // resource color, written as six hex digits after '#'.
                                            pi.data3 = String.format("#%06X", (0xFFFFFF & colorID));
                                            pi.idx = lidx;
                                            // Only the income line is tagged SUM.
                                            pi.data30 = "SUM";

                                            eventItemArr.add(pi);
                                            lidx += 1;
                                        }

                                        if (!ReminderUtils.nvl(events.get(k).data3).equals("")) {

                                            PhotoItem pi = new PhotoItem();

                                            pi.data1 = events.get(k).data1;

                                            // 통화 형태로 변경
                                            if (moneyFormat) {
                                                pi.data2 = StringUtil.toMoneyFormat(events.get(k).data3);
                                            } else {
                                                pi.data2 = events.get(k).data3;
                                            }

                                            int colorID = StringUtil.getColor(context, R.color.ledger_out_color);
                                            pi.data3 = String.format("#%06X", (0xFFFFFF & colorID));
                                            // The expense line takes the current lidx without
                                            // advancing it.
                                            pi.idx = lidx;

                                            eventItemArr.add(pi);
                                        }
                                    }
                                }
                            }

                            dayCell[cellIndex].setLedgerItemArr(eventItemArr);
                            dayCell[cellIndex].setLineCount(lidx);
                        } else {

                            // Ledger mode: every event on this date becomes one line with its own
                            // color (data3) and kind (data4), numbered from 1.
                            lidx = 1;
                            int pCouont = 0;
                            for (int k = 0; k < events.size(); k++) {

                                String np = dayCell[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(dayCell[cellIndex].getMonth() + 1);
                                if (np.equals(events.get(k).data1.substring(0, 7))) {

                                    if (events.get(k).data1.equals(nn)) {

                                        PhotoItem pi = new PhotoItem();

                                        pi.data1 = events.get(k).data1;

                                        // LEDGER items keep data2 as given and are counted; other
                                        // items get money formatting when it is on.
                                        if (ReminderUtils.nvl(events.get(k).data4).equals("LEDGER")) {

                                            pi.data2 = events.get(k).data2;
                                            pCouont += 1;
                                        } else {

                                            // 통화 형태로 변경
                                            if (moneyFormat) {
                                                pi.data2 = StringUtil.toMoneyFormat(events.get(k).data2);
                                            } else {
                                                pi.data2 = events.get(k).data2;
                                            }
                                        }

                                        pi.data3 = events.get(k).data3;
                                        pi.data4 = events.get(k).data4;

                                        pi.idx = lidx;

                                        eventItemArr.add(pi);
                                        lidx += 1;
                                    }
                                }
                            }

                            dayCell[cellIndex].setLedgerItemArr(eventItemArr);
                            // lidx started at 1 and rose once per line, so the count is the number
                            // of lines plus one; two events give 3.
                            dayCell[cellIndex].setLineCount(lidx);

                            // Keeps the row's largest LEDGER count for the extra margin added when
                            // the row is sized.
                            if (pCouont > maxLedgerCnt) {
                                maxLedgerCnt = pCouont;
                            }
                        }

                        // Long press saves the scroll offset so the next rebuild can restore it,
                        // then reports this cell's date key.
                        dayCell[cellIndex].setOnLongClickListener(new OnLongClickListener() {

                            @Override
                            public boolean onLongClick(View arg0) {

                                // 스크롤값 저장
                                try {

                                    AppSettings.getInstance().calendarPosY = scrollView.getScrollY();
                                } catch (Exception e) {
                                }

                                // Requires setEventTouchListener to have been called before any
                                // long press.
                                eventListener.calendarLongTouch(nn);

                                return true;
                            }
                        });
                    }

                    // Added to every date cell, fillers included; header cells do not get it.
                    dayCell[cellIndex].setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The view id was set to the cell's index, so it leads back to the
                            // same array slot.
                            if (dayCell[v.getId()].getTextDay() != "") {

                                // The earlier highlight is cleared unless it marks the reference
                                // date.
                                if (selectedIndex != -1 && !dayCell[selectedIndex].isToday) {
                                    dayCell[selectedIndex].setSelected(false, dayTextSize);
                                    dayCell[selectedIndex].invalidate();
                                }

                                // The color is read before setSelected and set again after it, so
                                // the day keeps its weekday, holiday or faded color.
                                int tColor = dayCell[v.getId()].getTextDayColor();
                                dayCell[v.getId()].setSelected(true, selectedRadius);
                                dayCell[v.getId()].setTextDayColor(tColor);
                                dayCell[v.getId()].invalidate();
                                selectedIndex = v.getId();
                                selectedDate = dayCell[selectedIndex].getYear() + "-" + StringUtil.dateNotiFormat(dayCell[selectedIndex].getMonth() + 1) + "-" + StringUtil.dateNotiFormat(dayCell[selectedIndex].getDay());

                                try {
                                    // The highlight lasts 500 ms and is then removed, unless the
                                    // cell is the reference date.
                                    mainHandler.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {

                                            if (!dayCell[v.getId()].isToday) {
                                                dayCell[v.getId()].setSelected(false, dayTextSize);
                                                dayCell[v.getId()].invalidate();
                                            }
                                        }
                                    }, 500);

                                } catch (Exception e) {
                                }
                                String selDate = selectedDate;

                                // 스크롤값 저장
                                try {

                                    AppSettings.getInstance().calendarPosY = scrollView.getScrollY();
                                } catch (Exception e) {
                                }

                                // Requires a listener to be set; the date string passed to it is
                                // the one in selectedDate.
                                eventListener.calendarTouch(selDate);
                            }
                        }
                    });
                }

                // 월요일 달력 제외 중복. 마지막 월이 말일때
                if (mondayFirst && (ReminderUtils.nvl(preText).equals(dayLabels.get(cellIndex).toString()))) {
                    break;
                }

                preText = dayLabels.get(cellIndex).toString();

                // 텍스트뷰에 이벤트를 추가한다
                dayCell[cellIndex].setTextDay(dayLabels.get(cellIndex).toString());
                // Holiday name for current-month cells, empty for headers, fillers and ordinary
                // days.
                dayCell[cellIndex].setTextAct(dayTypes.get(cellIndex).toString());

                // This id is what the click handler reads to find the cell again.
                dayCell[cellIndex].setId(cellIndex); // id를 달아준다

                dayCell[cellIndex].invalidate();
                row.addView(dayCell[cellIndex]); // 행에 생성된 뷰를 추가

                // The last label ends the loop without advancing cellIndex; tableRowSize is sized
                // so this happens in the final row.
                if (cellLength == cellIndex)
                    break;

                cellIndex++;
            }

            // 월요일 달력에서 일주일 전체가 빈날인 줄은 추가하지 않는다.
            if (!(mondayFirst && rowAllBlankCount == 7)) {

                // 행의 셀 중 가장 큰 라인카운트로 행 높이를 계산한다. 사진이 있으면 3을 더해준다.
                int lineMax = 0;
                int rowHegiht = 0;
                int photoCnt = 0;

                for (int k = 0; k < row.getChildCount(); k++) {
                    DayCellView tv = (DayCellView) row.getChildAt(k);

                    int lCount = tv.getLineCount();
                    if (tv.isPhoto) {
                        photoCnt = 1;
                    }

                    if (lineMax < lCount) {
                        lineMax = lCount;
                    }
                }

                if (photoCnt == 1) {
                    lineMax = lineMax + 3;
                }

                if (lineMax > 0) {

                    // Half the base height plus one line step per line. With cellHeight 184, a 39
                    // px line, a 12 px divider and a line count of 3: 92 + 51 * 3 = 245.
                    rowHegiht = (cellHeight / 2) + ((lineHeight + lineDivider) * lineMax);

                    // 표시 모드 1일 경우 한칸씩 내린다.
                    if (displayMode == 1) {
                        rowHegiht = rowHegiht + topOffset;
                    }

                    // 기본 셀 높이보다 작으면 기본 셀 높이를 사용한다.
                    if (cellHeight > rowHegiht) {
                        rowHegiht = cellHeight;
                    }

                    // Default extra margin is three dividers, 36 px when the divider is 12 px.
                    int margin_choice = lineDivider * 3;

                    // 가계부 모드인 경우
                    if (ledgerMode != 0) {
                        if (maxLedgerCnt > 0) {
                            // Ledger rows with LEDGER items use half a line per item beyond the
                            // first instead; a 39 px line and 3 items give 39 / 2 * 2 = 38 px.
                            margin_choice = lineHeight / 2 * (maxLedgerCnt - 1);
                        }
                    }

                    rowHegiht = rowHegiht + margin_choice;

                    for (int k = 0; k < row.getChildCount(); k++) {
                        DayCellView tv = (DayCellView) row.getChildAt(k);
                        // Every cell in the row, header cells included, gets the same height so
                        // the row lines up.
                        tv.setLayoutParams(new TableRow.LayoutParams(cellWidth, rowHegiht));
                    }
                }

                // Reset for the next row so one row's ledger count does not widen another.
                maxLedgerCnt = 0;

                // Only rows that pass the filler check above are added to the table.
                calendarTable.addView(row, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * 셀 배경색상 변경
     */
    public void setCalendarBgColor(int bgColor1, int bgColor2, int bgColor3, int bgColor4, int bgColor5, int bgColor6, int bgColor7) {
        // Values stored here are read when drawCalendar next builds the cells; a later
        // makeCalendardata replaces any slot whose settings string is non-empty and then redraws.
        this.bgColor1 = bgColor1;
        this.bgColor2 = bgColor2;
        this.bgColor3 = bgColor3;
        this.bgColor4 = bgColor4;
        this.bgColor5 = bgColor5;
        this.bgColor6 = bgColor6;
        this.bgColor7 = bgColor7;
    }

    public void setEventTouchListener(CalendarEventListener eventListener) {
        // Must be set before the user taps or long-presses a date cell, since both handlers call
        // it without a check.
        this.eventListener = eventListener;
    }

    /**
     * 달력 데이터 셋팅
     */
    public void makeCalendardata(int year, int month, ArrayList<PhotoItem> events, int displayMode, boolean showPhotos, PhotoItem settings, int ledgerMode) {

        // Month is zero-based, as in Calendar; each call rebuilds the label and type lists, then
        // redraws.
        this.displayMode = displayMode;
        this.showPhotos = showPhotos;

        this.events.clear();
        // The caller's list is copied into this view's own list, so later changes to that list are
        // not seen until the next call.
        this.events.addAll(events);
        this.settings = settings;
        this.ledgerMode = ledgerMode;

        ArrayList<CodeEntry> holidays = new ArrayList<CodeEntry>();
        try {

            // Holidays are looked up only when the database file exists; any failure leaves the
            // list empty, and then no day is marked as a holiday.
            File dbFile = new File(DatabaseHelper.path(context));

            if (dbFile.isFile()) {
                // Lookup key is year and one-based month joined by a dash; the per-day keys below
                // extend it with the day.
                holidays = new HolidayDao(context).getHoliday(year + "-" + StringUtil.dateNotiFormat(month + 1));
            }
        } catch (Exception e) {

        }

        // 월요일 처음로 달력 셋팅
        if (settings != null) {
            if (ReminderUtils.nvl(settings.data5).equals("Y")) {
                mondayFirst = true;
            } else {
                mondayFirst = false;
            }

            // 통화 형태 표시
            if (ReminderUtils.nvl(settings.data8).equals("Y")) {
                moneyFormat = true;
            } else {
                moneyFormat = false;
            }
        }

        // The settings must be read before this point, because mondayFirst decides the offset
        // computed next.
        calendar.set(year, month, 1);
        monthCalendar.set(year, month, 1);

        // 1일의 요일을 구한다.
        if (mondayFirst) {
            // Monday-first example: Monday (2) gives 8, so seven leading fillers form one whole
            // row; Sunday (1) gives 7, six fillers for Monday to Saturday.
            firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) + 6;
        } else {
            firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK);
        }

        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        // Measured on monthCalendar while it still holds the shown month; the filler step below
        // moves it to the previous month.
        daysInMonth = monthCalendar.getActualMaximum(Calendar.DATE);

        // Both lists are created once and then cleared and refilled on each call.
        if (dayLabels == null) {
            dayLabels = new ArrayList<String>();
        }

        dayLabels.clear();

        if (dayTypes == null) {
            dayTypes = new ArrayList<String>();
        }

        dayTypes.clear();

        // 설정의 배경 색상 적용
        if (settings != null) {
            try {

                // Sunday-first weeks put data17 in slot 1 and data11 to data16 in slots 2 to 7;
                // Monday-first weeks put data11 to data17 in slots 1 to 7. A value that does not
                // parse stops the assignments after it; slots set before it keep their new color.
                if (!mondayFirst) {
                    if (!ReminderUtils.nvl(settings.data11).equals("")) {
                        bgColor2 = Color.parseColor(settings.data11);
                    }

                    if (!ReminderUtils.nvl(settings.data12).equals("")) {
                        bgColor3 = Color.parseColor(settings.data12);
                    }

                    if (!ReminderUtils.nvl(settings.data13).equals("")) {
                        bgColor4 = Color.parseColor(settings.data13);
                    }

                    if (!ReminderUtils.nvl(settings.data14).equals("")) {
                        bgColor5 = Color.parseColor(settings.data14);
                    }

                    if (!ReminderUtils.nvl(settings.data15).equals("")) {
                        bgColor6 = Color.parseColor(settings.data15);
                    }

                    if (!ReminderUtils.nvl(settings.data16).equals("")) {
                        bgColor7 = Color.parseColor(settings.data16);
                    }

                    if (!ReminderUtils.nvl(settings.data17).equals("")) {
                        bgColor1 = Color.parseColor(settings.data17);
                    }

                } else {
                    if (!ReminderUtils.nvl(settings.data11).equals("")) {
                        bgColor1 = Color.parseColor(settings.data11);
                    }

                    if (!ReminderUtils.nvl(settings.data12).equals("")) {
                        bgColor2 = Color.parseColor(settings.data12);
                    }

                    if (!ReminderUtils.nvl(settings.data13).equals("")) {
                        bgColor3 = Color.parseColor(settings.data13);
                    }

                    if (!ReminderUtils.nvl(settings.data14).equals("")) {
                        bgColor4 = Color.parseColor(settings.data14);
                    }

                    if (!ReminderUtils.nvl(settings.data15).equals("")) {
                        bgColor5 = Color.parseColor(settings.data15);
                    }

                    if (!ReminderUtils.nvl(settings.data16).equals("")) {
                        bgColor6 = Color.parseColor(settings.data16);
                    }

                    if (!ReminderUtils.nvl(settings.data17).equals("")) {
                        bgColor7 = Color.parseColor(settings.data17);
                    }
                }
            } catch (Exception e) {
            }
        }

        try {

            if (settings != null && !ReminderUtils.nvl(settings.data10).equals("")) {
                // A non-numeric value is ignored and themeType keeps its previous value.
                themeType = Integer.parseInt(settings.data10);
            }
        } catch (Exception e) {

        }

        // 사이즈 처리.
        int hcnt = 0;
        int rowHeight = 0;
        // Theme 1 uses 8 dp text and 11 dp lines, theme 2 uses 12 dp and 15 dp, and any other
        // value uses 10 dp and 13 dp.
        if (themeType == 1) {
            hcnt = 8;
            rowHeight = 11;
        } else if (themeType == 2) {
            hcnt = 12;
            rowHeight = 15;
        } else { // 기본
            hcnt = 10;
            rowHeight = 13;
        }

        // 사이즈 설정.
        dayTextSize = (int) StringUtil.convertDpToPixel(15, context);
        eventTextSize = (int) StringUtil.convertDpToPixel(hcnt, context);
        StringUtil.convertDpToPixel(11, context);
        actTextSize = (int) StringUtil.convertDpToPixel(hcnt, context);
        selectedRadius = (int) StringUtil.convertDpToPixel(20, context);
        calTextTop = (int) StringUtil.convertDpToPixel(25, context);
        lineHeight = (int) StringUtil.convertDpToPixel(rowHeight, context);
        lineDivider = (int) StringUtil.convertDpToPixel(4, context);
        lineTop = (int) StringUtil.convertDpToPixel(32, context);
        topOffset = (int) StringUtil.convertDpToPixel(18, context);

        // 월요일 달력 월요일 시작
        if (mondayFirst) {
            dayLabels.add(context.getString(R.string.mon));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.tue));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.wed));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.thu));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.fri));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.sat));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.sun));
            dayTypes.add("");
        } else {
            dayLabels.add(context.getString(R.string.sun));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.mon));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.tue));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.wed));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.thu));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.fri));
            dayTypes.add("");
            dayLabels.add(context.getString(R.string.sat));
            dayTypes.add("");
        }

        // An offset of 1 means the 1st falls in the first column, so no leading fillers are added.
        if (firstDayOffset != 1) {

            // For January, month - 1 is -1; GregorianCalendar is lenient by default and rolls it
            // to December of the year before.
            monthCalendar.set(year, month - 1, 1); // 전달의 1일 구한다.
            // The loop counts i down to 2, so labels end at the previous month's last day. For a
            // 31-day month, lastDate is 33 and an offset of 3 adds 30 and 31.
            int lastDate = monthCalendar.getActualMaximum(Calendar.DATE) + 2;

            for (int i = firstDayOffset; i > 1; i--) {

                dayLabels.add(Integer.toString(lastDate - i));
                dayTypes.add("p");
            }
        }

        for (int i = 1; i <= daysInMonth; i++) {

            dayLabels.add(Integer.toString(i));

            boolean isH = false;
            String nn = year + "-" + StringUtil.dateNotiFormat(month + 1) + "-" + StringUtil.dateNotiFormat(i);

            // The first holiday with a matching date supplies the type; if none matches, the type
            // is empty.
            for (int k = 0; k < holidays.size(); k++) {
                if (nn.equals(holidays.get(k).date)) {
                    dayTypes.add(holidays.get(k).name);
                    isH = true;
                    break;
                }
            }

            if (!isH) {
                dayTypes.add("");
            }
        }

        // 7일로 나누어 떨어지지 않는경우 마지막 주의 빈날에 대한 셋팅을 한다.
        int cnt = firstDayOffset - 1 + daysInMonth;
        int twRowLength = cnt > 35 ? (42 - cnt) : (35 - cnt);

        if (twRowLength != 0) {
            for (int i = 1; i <= twRowLength; i++) {
                dayLabels.add(Integer.toString(i));
                dayTypes.add("n");
            }
        }

        // Drawn only after both lists and all sizes are set, since drawCalendar reads them all.
        drawCalendar();

        try {

            // Posted with a short delay on the main looper rather than run directly, so the scroll
            // runs after this call and the table rebuild have finished.
            if (AppSettings.getInstance().calendarPosY > 0) {

                mainHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        scrollView.scrollTo(0, AppSettings.getInstance().calendarPosY);
                    }
                }, 50);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both callbacks get a date as year, month and day joined by dashes; calendarLongTouch fires
     * only for current-month cells, calendarTouch for any date cell.
     */
    public interface CalendarEventListener {
        void calendarLongTouch(String date);

        void calendarTouch(String date);
    }
}
