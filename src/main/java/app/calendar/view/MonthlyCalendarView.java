/*
 * Builds a scrollable month view: a TableLayout of CalendarDayView cells with a row of weekday
 * labels followed by week rows that also show dimmed days of the neighbouring months.
 * makeCalendardata takes the month, events, theme and display options, loads holidays from the
 * database, works out text sizes and line metrics in pixels, fills the parallel lists dayTexts and
 * dayTypes, and then calls drawCalendar, which clears and rebuilds every row from those lists.
 * While drawing, each day cell gets its events stacked into numbered lines; multi-day SECTION
 * events are kept on one line through the shared sectionEvents list, and each row grows to fit its
 * busiest cell. Taps and long taps report year-month-day strings to the CalendarTouchListener, so
 * setEventTouchListener must be called before the user can touch a cell. The scroll position saved
 * in AppSettings.calendarPosY at that moment is restored after the next rebuild.
 */
package app.calendar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import app.model.ScheduleEvent;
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

public class MonthlyCalendarView extends LinearLayout {
	public ScrollView scrollView;
	public Context context;
	/**
	 * calendar finds the weekday of the 1st of the month; gregorianCalendar gives month lengths
	 * and is moved to the previous month while the leading days are built.
	 */
	public Calendar calendar;
	public GregorianCalendar gregorianCalendar;
	public int year = 0;
	/**
	 * Zero-based month, as Calendar uses it, so January is 0 and December 11; the p and n branches
	 * of drawCalendar wrap around at these ends.
	 */
	public int monthIndex = 0;
	/**
	 * Calendar.DAY_OF_WEEK of the 1st (Sunday 1 to Saturday 7), plus 6 in Monday-first mode; one
	 * less than this value is the number of leading previous-month cells.
	 */
	public int firstDayOffset = 0;
	public int daysInMonth = 0;
	public TableLayout calendarTable;
	public int cellWidth = 0;
	public int cellHeight = 0;
	/**
	 * Index in the current cell array of the selected cell, or -1 when there is none; drawCalendar
	 * points it at the cell matching selectedDate, and the click listener moves it.
	 */
	public int selectedIndex = -1;
	public int dayTextSize = 0;
	public int eventTextSize = 0;

	public int selectedBorder = 0;

	public int actcntTextSize = 0;
	public int calTextTop = 0;
	/**
	 * lineHeight, lineDivider and lineTop are pixel values set in makeCalendardata; drawCalendar
	 * turns a cell's event line count into a row height with them.
	 */
	public int lineHeight = 0;
	public int lineDivider = 0;
	public int lineTop = 0;

	public int lunarTextSize = 0;

	/**
	 * When 1, extraHeight is added to both the minimum row height and the computed row height.
	 */
	public int topMenuMode = 0;

	public boolean showPhoto = false;

	public int extraHeight = 0;

	public CalendarTouchListener eventListener;

	public static final int initialSelected = 0;

	/**
	 * Date string parsed by ReminderUtils.getDateCal to choose the highlighted cell; empty means
	 * today.
	 */
	public String selectedDate = "";
	/**
	 * Date of the last tapped cell, built the same way as the long-click date.
	 */
	public String touchedDate = "";

	/**
	 * Holidays with date and name, loaded by makeCalendardata; current-month holidays are copied
	 * into dayTypes, while adjacent-month cells search this list when showLunar is on.
	 */
	public ArrayList<CodeEntry> holidays = new ArrayList<>();

	public int photoHeight = 0;

	/**
	 * Running cell index during drawCalendar; it equals the position in dayTexts, dayTypes and the
	 * cell array, and becomes each cell's view id.
	 */
	public int cellIndex;

	/**
	 * Taken from themeData.data5 ("Y" means Monday first) whenever themeData is given; otherwise
	 * the previous value stays.
	 */
	public boolean mondayFirst = true; //월요일 캘린더?
	public ArrayList<PhotoItem> themeList = new ArrayList<>();

	public int fontColor = 0;
	public int backgroundColor = 0;
	public int todayColor = 0;
	public int todayFontColor = 0;

	public PhotoItem themeData = null;

	public int sizeLevel = 0;

	/**
	 * Parallel to dayTypes, with one entry per grid cell: the seven weekday labels first, then day
	 * numbers as text.
	 */
	public ArrayList<String> dayTexts;
	/**
	 * Type of each cell: "p" for a previous-month day, "n" for a next-month day, "" for a weekday
	 * label or an ordinary day, or the holiday name for a current-month holiday.
	 */
	public ArrayList<String> dayTypes;
	/**
	 * Per-column background colors handed to every cell; bgColor1 is the leftmost column.
	 */
	public int bgColor1, bgColor2, bgColor3, bgColor4, bgColor5, bgColor6, bgColor7;
	/**
	 * Main-thread handler for the delayed deselect after a tap and for the delayed scroll restore.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	public boolean showDday = false;
	public int bgIconType = 0;
	public int dayMode = 0; //캘린더 일정 표시갯수
	/**
	 * Shown month as year, dash and padded month; passed to calendarReload when handling a tap
	 * fails.
	 */
	public String yyyyMM = "";
	/**
	 * "1" selects the narrower line divider and the smaller extra row padding; any other value
	 * selects the wider ones.
	 */
	public String spacingOption = ""; //간격 조절

	public MonthlyCalendarView(Context context) {
		this(context, null);
	}

	public MonthlyCalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Reads the base colors and icon type from AppSettings, whose color strings must be in a form
	 * Color.parseColor accepts or it throws. It then inflates month_day_item and keeps its table
	 * and scroll view; no cells exist until makeCalendardata runs.
	 */
	public MonthlyCalendarView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.setOrientation(VERTICAL);

		calendar = Calendar.getInstance();
		gregorianCalendar = new GregorianCalendar();

		AppSettings.getInstance();
		backgroundColor = Color.parseColor(AppSettings.bgColor);
		AppSettings.getInstance();
		fontColor = Color.parseColor(AppSettings.fontColor);
		AppSettings.getInstance();
		todayColor = Color.parseColor(AppSettings.calTodayColor);
		AppSettings.getInstance();
		todayFontColor = Color.parseColor(AppSettings.calTodayFontColor);

		AppSettings.getInstance();
		bgIconType = AppSettings.bgIcon;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.month_day_item, null);
		calendarTable = (TableLayout) view
				.findViewById(R.id.tl_calendar_monthly);
		scrollView = view.findViewById(R.id.sv_scroll);
		this.addView(view);
	}

	/**
	 * Needs dayTexts and dayTypes already filled by makeCalendardata, because the cell array and
	 * the row count come from their size; every call removes all rows and builds them again.
	 */
	public final void drawCalendar() {
		CalendarDayView[] dayView;
		dayView = new CalendarDayView[dayTexts.size()];

		//기본 테이블 설정
		Calendar selCal = Calendar.getInstance();
		// A null or empty selectedDate leaves selCal at today, so today's cell is the one
		// highlighted.
		if (!"".equals(ReminderUtils.nvl(selectedDate))){
			selCal = ReminderUtils.getDateCal(selectedDate);
		}

		calendarTable.removeAllViews(); // 테이블뷰 초기화

		cellIndex = 0;
		// Reset so that only a cell matched in this pass can be marked selected.
		selectedIndex = -1;
		int totalWeek = 6;
		// makeCalendardata supplies seven labels plus whole weeks, so 42 entries mean a label row
		// and five weeks, while more entries start from seven rows.
		if (dayTexts.size()>42) {
			totalWeek = 7;
		}

		// A Monday-first list can begin with a week made only of previous-month days, which the
		// drawing loop drops with continue; each such week is counted here and added to totalWeek
		// so the loop still gets a pass for every remaining row.
		if (mondayFirst) {
			int lastDayNum = dayTexts.size() - 1;
			int idxVal = 0;
			int repeatCnt = 0;
			for (int w = 1; w <= totalWeek; w++) {
				int erasepCnt = 0;
				for (int i = 1; i <= 7; i++) {
					if (dayTypes.get(idxVal).equals("p")) {
						erasepCnt += 1;
					}
					// erasepCnt can reach 7 only on the seventh cell of a week, so each all-"p"
					// week is counted once.
					if (erasepCnt == 7) {
						repeatCnt += 1;
					}
					// idxVal walks dayTypes across weeks without resetting and stops on the last
					// index, so any later passes keep reading that same entry.
					if (lastDayNum != idxVal) {
						idxVal++;
					} else {
						break;
					}
				}
			}
			totalWeek += repeatCnt;
		}

		//셀 크기 설정
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		cellWidth = metrics.widthPixels;
		cellHeight = metrics.heightPixels;

		cellWidth = cellWidth / 7;
		// Cells are as wide as a seventh of the screen and 1.2 times as tall: a 1080-pixel screen
		// gives 154 wide and (int)(154 + 30.8) = 184 high.
		cellHeight = (int)(cellWidth + (cellWidth / 5.0f));
		// Lowest height a row with any event line can get: room for two lines, their dividers and
		// the top offset.
		minRowHeight = lineHeight * 2 + (lineDivider * 2) + lineTop; //최소 row 사이즈

		if (topMenuMode == 1) {
			minRowHeight = minRowHeight + extraHeight;
		}

		photoHeight = cellWidth;

		//Bitmap
		int tempId = R.drawable.dday_w;
		// The white d-day icon is used when bgIconType is 0; the chosen icon is scaled to
		// eventTextSize and shared by every cell.
		if (bgIconType != 0){
			tempId = R.drawable.dday;
		}
		Bitmap ddayIcon = BitmapFactory.decodeResource(context.getResources(), tempId);
		ddayIcon = ReminderUtils.resizeBitmap(ddayIcon, eventTextSize);

		//Font
		Typeface typeMedium = null;
		Typeface typeBold = null;

		try {
			// fontType 2 to 5 select bundled medium and bold fonts; any other value, or any
			// exception while loading, falls back to the platform defaults.
			if (AppSettings.getInstance().fontType == 2) {
				typeMedium = ResourcesCompat.getFont(context, R.font.font_medium); // 중간 텍스트
				if (typeMedium == null) typeMedium = null;
				typeBold = ResourcesCompat.getFont(context, R.font.font_bold);
				if (typeBold == null) typeBold = null;
			} else if (AppSettings.getInstance().fontType == 3) {
				typeMedium = ResourcesCompat.getFont(context, R.font.font_medium_ja); // 중간 텍스트
				if (typeMedium == null) typeMedium = null;
				typeBold = ResourcesCompat.getFont(context, R.font.font_bold_ja);
				if (typeBold == null) typeBold = null;
			} else if (AppSettings.getInstance().fontType == 4) {
				typeMedium = ResourcesCompat.getFont(context, R.font.font_medium_ko2); // 중간 텍스트
				if (typeMedium == null) typeMedium = null;
				typeBold = ResourcesCompat.getFont(context, R.font.font_bold_ko2);
				if (typeBold == null) typeBold = null;
			} else if (AppSettings.getInstance().fontType == 5) {
				typeMedium = ResourcesCompat.getFont(context, R.font.font_medium_ja2); // 중간 텍스트
				if (typeMedium == null) typeMedium = null;
				typeBold = ResourcesCompat.getFont(context, R.font.font_bold_ja2);
				if (typeBold == null) typeBold = null;
			} else {
				typeMedium = Typeface.DEFAULT;
				typeBold = Typeface.DEFAULT_BOLD;
			}
		} catch (Exception e) {
			typeMedium = Typeface.DEFAULT;
			typeBold = Typeface.DEFAULT_BOLD;
		}

		int disableOpa = 0;
		try {
			//테마 컬러에 따른 색상값
			String colorOrg = AppSettings.getInstance().fontColor; //원본 색
			// Prefixes alpha 0x75 to the theme font color to dim other-month days, so "#333333"
			// becomes "#75333333". A color that already carries alpha makes a ten-digit string
			// that parseColor rejects, and the resource color is used instead.
			disableOpa = Color.parseColor("#75" + colorOrg.substring(1, AppSettings.getInstance().fontColor.length())); //알파값 0x75 적용
		}catch (Exception e){
			disableOpa = StringUtil.getColor(context, R.color.disableTextColor);
		}
		//기본생성 끝

		sectionEvents.clear();

		// Text of the previous cell, used in Monday-first mode to stop a row once the last cell
		// has already been drawn.
		String compDate = "";

		// Index of the last cell; reaching it ends the inner loop without advancing cellIndex.
		int dayCnt = dayTexts.size() - 1;

		for (int i = 1; i <= totalWeek; i++) {
			TableRow tableRow = new TableRow(context);
			tableRow.setLayoutParams(new TableLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// Counts the row's previous- and next-month cells; seven means the row holds no
			// current-month day, and in Monday-first mode such a row is left out of the table.
			int todayChk = 0;

			for (int j = 1; j <= 7; j++) {
				if (mondayFirst) {
					// After the last cell is built, cellIndex stays put, so an extra row pass
					// finds compDate equal to that cell's text and stops before building the cell
					// again.
					if (ReminderUtils.nvl(compDate).equals(dayTexts.get(cellIndex).toString())) {
						break;
					}
				}

				//셀 기본 설정
				dayView[cellIndex] = new CalendarDayView(context, cellWidth, cellWidth, topMenuMode, showPhoto, typeMedium, backgroundColor, fontColor, todayColor, themeData, ddayIcon, typeBold, showLunar, dayMode);

				// Copied into each cell so it can paint its column background.
				dayView[cellIndex].bgColor1 = bgColor1;
				dayView[cellIndex].bgColor2 = bgColor2;
				dayView[cellIndex].bgColor3 = bgColor3;
				dayView[cellIndex].bgColor4 = bgColor4;
				dayView[cellIndex].bgColor5 = bgColor5;
				dayView[cellIndex].bgColor6 = bgColor6;
				dayView[cellIndex].bgColor7 = bgColor7;

				// The column is cellIndex % 7 because the label row fills the first seven indices:
				// Saturday and Sunday are columns 5 and 6 in Monday-first order, and columns 6 and
				// 0 otherwise.
				if (mondayFirst) {
					if (cellIndex % 7 == 5) { // 토요일
						dayView[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.satColor));
					} else if (cellIndex % 7 == 6) { // 일요일
						dayView[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
					} else {
						dayView[cellIndex].setTextDayColor(fontColor);
					}
				} else {
					if (cellIndex % 7 == 0) { // 일요일
						dayView[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
					} else if (cellIndex % 7 == 6) { // 토요일
						dayView[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.satColor));
					} else {
						dayView[cellIndex].setTextDayColor(fontColor);
					}
				}

				// The first seven cells are weekday labels at half height, with no day number, no
				// events and no click listener.
				if (cellIndex >= 0 && cellIndex < 7) { //요일 갯수(첫번째 줄만 disable)

					dayView[cellIndex].setTextDayTopPadding(8);

					if (mondayFirst) {
						if (cellIndex == 5) { // 토요일
							dayView[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.satColor));
						} else if (cellIndex == 6) { // 일요일
							dayView[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
						} else {
							dayView[cellIndex].setTextDayColor(fontColor);
						}
					} else {
						if (cellIndex == 0) { // 일요일
							dayView[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
						} else if (cellIndex == 6) { // 토요일
							dayView[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.satColor));
						} else {
							dayView[cellIndex].setTextDayColor(fontColor);
						}
					}

					dayView[cellIndex].setTextDaySize(dayTextSize);
					dayView[cellIndex].setEventTextSize(eventTextSize);

					dayView[cellIndex].setLayoutParams(new TableRow.LayoutParams(
							cellWidth, cellHeight / 2)); // 비활성화된 요일
					dayView[cellIndex].setTopMenu(true);
					dayView[cellIndex].setCalTextTop(calTextTop);

					//포토 사용 안함(요일 넣기만함)
					dayView[cellIndex].isToday = false;
				} else {
					dayView[cellIndex].isToday = false;
					dayView[cellIndex].setDayOfWeek(cellIndex % 7 + 1);
					// Every cell past the first seven holds a day number as text, so
					// Integer.valueOf parses it; the day of week is its column plus one.
					dayView[cellIndex].setDay(Integer.valueOf(dayTexts.get(cellIndex)));

					//일자
					dayView[cellIndex].setTextActcntSize(0);
					dayView[cellIndex].setCalTextTop(calTextTop);

					//사이즈
					dayView[cellIndex].setLayoutParams(new TableRow.LayoutParams(
							cellWidth, cellHeight));

					//줄 라인 높이 셋팅
					dayView[cellIndex].setLineHeight(lineHeight);

					//줄간격 셋팅
					dayView[cellIndex].setLineDivid(lineDivider);

					//줄라인 top 마진 셋팅
					dayView[cellIndex].setLineTop(lineTop);

					//이전 달 날짜일경우
					if (dayTypes.get(cellIndex).equals("p")) {
						// Leading cell from the month before; it is shown dimmed and counted in
						// todayChk.
						todayChk = todayChk + 1;

						dayView[cellIndex].setTextDaySize(dayTextSize);
						dayView[cellIndex].setEventTextSize(eventTextSize);
						dayView[cellIndex].setTextDayTopPadding(-4);
						dayView[cellIndex].setTextDayColor(disableOpa);
						dayView[cellIndex].photoHeight = photoHeight;
						dayView[cellIndex].setCurrentMonth(false);

						dayView[cellIndex].setTextActcntSize(actcntTextSize);

						// For January (monthIndex 0) the previous month is 11 in year - 1.
						if (monthIndex - 1 < 0){
							dayView[cellIndex].setMonth(11);
							dayView[cellIndex].setYear(year - 1);
						}else{
							dayView[cellIndex].setMonth(monthIndex - 1);
							dayView[cellIndex].setYear(year);
						}

						//그려야할 데이터 있는지 확인
						if (showLunar){
							// Adjacent-month cells get lunar text, events and a long-click only
							// when showLunar is on.
							final ArrayList<ScheduleEvent> userColorsarr = new ArrayList<>();
							final String dateStr = dayView[cellIndex].getYear()+"-"+StringUtil.dateNotiFormat(dayView[cellIndex].getMonth()+1)+"-"+ StringUtil.dateNotiFormat(dayView[cellIndex].getDay());

							//lunar set
							dayView[cellIndex].setLunar(StringUtil.converSolarToLunar(dayView[cellIndex].getYear(), dayView[cellIndex].getMonth()+1, dayView[cellIndex].getDay()), lunarTextSize);

							int evtRowCnt = 0;
							int lastRowCnt = 0;

							for (int k=0; k<events.size(); k++) {
								// Picks the events whose eventStartDate equals this cell's date;
								// the prefix test also compares the first seven characters with
								// this cell's year and month.
								if ((dayView[cellIndex].getYear()+"-"+StringUtil.dateNotiFormat((dayView[cellIndex].getMonth()+1))).equals(events.get(k).eventStartDate.substring(0, 7)) && events.get(k).eventStartDate.equals(dateStr)) {

									//이벤트일경우
									int eventRowCnt = 0;

									// A SECTION event is one piece of a multi-day span sharing
									// schIdx; continuation pieces reuse the line their start piece
									// took, so the span stays level across days.
									if (events.get(k).eventFlag.equals("SECTION")) {

										int sectvalheight = 0;

										for (int idx = 0; idx < sectionEvents.size(); idx++) {


											// For a continuation (not startItem and sectionIndex
											// not 0) the stored sectionY is read; a start piece
											// instead clears sectionY on earlier records with the
											// same schIdx.
											if (events.get(k).schIdx == sectionEvents.get(idx).schIdx) {
												if (!events.get(k).startItem && events.get(k).sectionIndex != 0) {
													sectvalheight = sectionEvents.get(idx).sectionY;

												} else {
													sectionEvents.get(idx).sectionY
															= 0;
													sectvalheight = 0;
												}
											}

										}

										// With no stored line, the event takes the next free line:
										// 1 for the cell's first event, otherwise one past the
										// line of the previous event.
										if (sectvalheight > 0) {
											eventRowCnt = sectvalheight;
										} else {

											//줄 시작 소스
											if (evtRowCnt == 0) {
												eventRowCnt = 1;
											} else {
												eventRowCnt = lastRowCnt + 1;
											}

										}

										// Start pieces record their line and join sectionEvents,
										// so continuations in cells later in grid order can find
										// it; a continuation drawn before its start finds nothing.
										if (events.get(k).startItem || events.get(k).sectionIndex == 0) {

											events.get(k).sectionY = eventRowCnt;

											sectionEvents.add(events.get(k));

										}

										//라인 카운트 저장
										events.get(k).lineCount = eventRowCnt;

									} else {

										//현재 행 카운트
										if (evtRowCnt == 0) {
											eventRowCnt = 1;
										} else {
											eventRowCnt = lastRowCnt + 1;
										}

										//라인 카운트 저장
										events.get(k).lineCount = eventRowCnt;

									}

									lastRowCnt = events.get(k).lineCount;
									userColorsarr.add(events.get(k));

									//evnt 카운트 추가
									evtRowCnt++;
									lastRowCnt = eventRowCnt;
								}
							}

							dayView[cellIndex].setUserColor(userColorsarr);

							//row높이
							dayView[cellIndex].setLineCount(lastRowCnt);

							//롱 터치
							dayView[cellIndex].setOnLongClickListener(new OnLongClickListener() {


								@Override
								public boolean onLongClick(View v) {

									dispatchLongTouch(MonthlyCalendarView.this, dateStr);

									return true;
								}

							});

						}

					} else if (dayTypes.get(cellIndex).equals("n")) {

						// Trailing cell from the next month; for December (monthIndex 11) the next
						// month is 0 in year + 1.
						todayChk = todayChk + 1;

						dayView[cellIndex].setTextDaySize(dayTextSize);
						dayView[cellIndex].setEventTextSize(eventTextSize);
						dayView[cellIndex].setTextDayTopPadding(-4);
						dayView[cellIndex].setTextDayColor(disableOpa);
						dayView[cellIndex].photoHeight = photoHeight;
						dayView[cellIndex].setCurrentMonth(false);

						dayView[cellIndex].setTextActcntSize(actcntTextSize);

						if (monthIndex + 1 > 11){
							dayView[cellIndex].setMonth(0);
							dayView[cellIndex].setYear(year + 1);
						}else{
							dayView[cellIndex].setMonth(monthIndex + 1);
							dayView[cellIndex].setYear(year);
						}

						//그려야할 데이터 있는지 확인
						if (showLunar){
							final ArrayList<ScheduleEvent> userColorsarr = new ArrayList<>();
							final String dateStr = dayView[cellIndex].getYear()+"-"+StringUtil.dateNotiFormat(dayView[cellIndex].getMonth()+1)+"-"+ StringUtil.dateNotiFormat(dayView[cellIndex].getDay());

							//lunar set
							dayView[cellIndex].setLunar(StringUtil.converSolarToLunar(dayView[cellIndex].getYear(), dayView[cellIndex].getMonth()+1, dayView[cellIndex].getDay()), lunarTextSize);

							int evtRowCnt = 0;
							int lastRowCnt = 0;

							for (int k=0; k<events.size(); k++) {
								if ((dayView[cellIndex].getYear()+"-"+StringUtil.dateNotiFormat((dayView[cellIndex].getMonth()+1))).equals(events.get(k).eventStartDate.substring(0, 7)) && events.get(k).eventStartDate.equals(dateStr)) {

									//이벤트일경우
									int eventRowCnt = 0;

									if (events.get(k).eventFlag.equals("SECTION")) {

										int sectvalheight = 0;

										for (int idx = 0; idx < sectionEvents.size(); idx++) {


											if (events.get(k).schIdx == sectionEvents.get(idx).schIdx) {
												if (!events.get(k).startItem && events.get(k).sectionIndex != 0) {
													sectvalheight = sectionEvents.get(idx).sectionY;

												} else {
													sectionEvents.get(idx).sectionY
															= 0;
													sectvalheight = 0;
												}
											}

										}

										if (sectvalheight > 0) {
											eventRowCnt = sectvalheight;
										} else {

											//줄 시작 소스
											if (evtRowCnt == 0) {
												eventRowCnt = 1;
											} else {
												eventRowCnt = lastRowCnt + 1;
											}

										}

										if (events.get(k).startItem || events.get(k).sectionIndex == 0) {

											events.get(k).sectionY = eventRowCnt;

											sectionEvents.add(events.get(k));

										}

										//라인 카운트 저장
										events.get(k).lineCount = eventRowCnt;

									} else {

										//현재 행 카운트
										if (evtRowCnt == 0) {
											eventRowCnt = 1;
										} else {
											eventRowCnt = lastRowCnt + 1;
										}

										//라인 카운트 저장
										events.get(k).lineCount = eventRowCnt;

									}

									lastRowCnt = events.get(k).lineCount;
									userColorsarr.add(events.get(k));

									//evnt 카운트 추가
									evtRowCnt++;
									lastRowCnt = eventRowCnt;
								}
							}

							dayView[cellIndex].setUserColor(userColorsarr);

							//row높이
							dayView[cellIndex].setLineCount(lastRowCnt);

							//롱 터치
							dayView[cellIndex].setOnLongClickListener(new OnLongClickListener() {


								@Override
								public boolean onLongClick(View v) {

									dispatchLongTouch(MonthlyCalendarView.this, dateStr);

									return true;
								}

							});

						}

					} else {
						//기타일경우
						dayView[cellIndex].setTextDaySize(dayTextSize);
						dayView[cellIndex].setEventTextSize(eventTextSize);
						// Current-month day: it carries the shown month and year, is the only kind
						// of cell that can become selected, and always gets events, lunar text,
						// d-days and a long-click.
						dayView[cellIndex].setYear(year);
						dayView[cellIndex].setMonth(monthIndex);
						dayView[cellIndex].oriTextDayColor = fontColor;
						dayView[cellIndex].setTextActcntSize(actcntTextSize);
						dayView[cellIndex].photoHeight = photoHeight;
						dayView[cellIndex].setCurrentMonth(true);
						//오늘 셋팅

						if (dayView[cellIndex].getDay() == selCal.get(Calendar.DAY_OF_MONTH)
							&& dayView[cellIndex].getMonth() == selCal.get(Calendar.MONTH)
							&& dayView[cellIndex].getYear() == selCal.get(Calendar.YEAR)) {

								// selectedIndex is reset at the start of each draw. Any exception
								// is ignored so drawing goes on.
								try {
									if (selectedIndex != -1){
										//기존에 선택된 것을 취소
										dayView[selectedIndex].setSelected(false, dayTextSize);
										dayView[selectedIndex].invalidate();
										dayView[selectedIndex].setTextDayColor(fontColor);
									}
								}catch (Exception e){
								}

							//선택된 날짜로 설정
							dayView[cellIndex].isToday = true;
							// The cell matching selCal gets the border and todayFontColor and
							// becomes selectedIndex; isToday also keeps taps elsewhere from
							// clearing its border.
							dayView[cellIndex].setSelected(true, selectedBorder);
							dayView[cellIndex].setTextDayColor(todayFontColor);
							dayView[cellIndex].invalidate();
							selectedIndex = cellIndex;

						}

						// A non-empty type here is a holiday name, so the day number takes the
						// Sunday color, overriding the selection color set just above.
						if (!"".equals(ReminderUtils.nvl(dayTypes.get(cellIndex).toString()))){
							dayView[cellIndex].setTextDayColor(StringUtil.getColor(context, R.color.sunColor));
						}

						//그려야할 데이터 있는지 확인
						final ArrayList<ScheduleEvent> userColorsarr = new ArrayList<>();
						final String dateStr = dayView[cellIndex].getYear()+"-"+StringUtil.dateNotiFormat(dayView[cellIndex].getMonth()+1)+"-"+ StringUtil.dateNotiFormat(dayView[cellIndex].getDay());

						//lunar set
						dayView[cellIndex].setLunar(StringUtil.converSolarToLunar(dayView[cellIndex].getYear(), dayView[cellIndex].getMonth()+1, dayView[cellIndex].getDay()), lunarTextSize);

						int evtRowCnt = 0;
						int lastRowCnt = 0;

						// Same line assignment as in the adjacent-month branches, but it runs
						// whatever showLunar is.
						for (int k=0; k<events.size(); k++) {

							if ((dayView[cellIndex].getYear()+"-"+StringUtil.dateNotiFormat((dayView[cellIndex].getMonth()+1))).equals(events.get(k).eventStartDate.substring(0, 7)) && events.get(k).eventStartDate.equals(dateStr)) {

								//이벤트일경우
								int eventRowCnt = 0;

								if (events.get(k).eventFlag.equals("SECTION")) {

									int sectvalheight = 0;

									for (int idx = 0; idx < sectionEvents.size(); idx++) {


										if (events.get(k).schIdx == sectionEvents.get(idx).schIdx) {
											if (!events.get(k).startItem && events.get(k).sectionIndex != 0) {
												sectvalheight = sectionEvents.get(idx).sectionY;

											} else {
												sectionEvents.get(idx).sectionY
														= 0;
												sectvalheight = 0;
											}
										}

									}

									if (sectvalheight > 0) {
										eventRowCnt = sectvalheight;
									} else {

										//줄 시작 소스
										if (evtRowCnt == 0) {
											eventRowCnt = 1;
										} else {
											eventRowCnt = lastRowCnt + 1;
										}

									}

									if (events.get(k).startItem || events.get(k).sectionIndex == 0) {

										events.get(k).sectionY = eventRowCnt;

										sectionEvents.add(events.get(k));

									}

									//라인 카운트 저장
									events.get(k).lineCount = eventRowCnt;

								} else {

									//현재 행 카운트
									if (evtRowCnt == 0) {
										eventRowCnt = 1;
									} else {
										eventRowCnt = lastRowCnt + 1;
									}

									//라인 카운트 저장
									events.get(k).lineCount = eventRowCnt;

								}

								lastRowCnt = events.get(k).lineCount;
								userColorsarr.add(events.get(k));

								//evnt 카운트 추가
								evtRowCnt++;
								lastRowCnt = eventRowCnt;
							}
						}

						//디데이 정보
						final ArrayList<ScheduleEvent> holderddayList = new ArrayList<>();
						int ddayCnt = 0;
						// D-day entries match by exact date text and are counted so that the row
						// height can add one line per entry.
						if (showDday){

							for (int k=0; k<ddayEvents.size(); k++) {
								if (ddayEvents.get(k).dday.equals(dateStr)) {
									ddayCnt = ddayCnt + 1;
									holderddayList.add(ddayEvents.get(k));
								}
							}

						}

						dayView[cellIndex].setUserColor(userColorsarr);

						//row높이
						dayView[cellIndex].setLineCount(lastRowCnt);

						//디데이 추가
						dayView[cellIndex].setDdayArr(holderddayList);
						dayView[cellIndex].setDdayCount(ddayCnt);

						//롱 터치
						dayView[cellIndex].setOnLongClickListener(new OnLongClickListener() {


							@Override
							public boolean onLongClick(View v) {

								dispatchLongTouch(MonthlyCalendarView.this, dateStr);

								return true;
							}

						});
					}



					// Final alias of the array so the click listener can reach any cell by index.
					final CalendarDayView[] cellArr = dayView;
					//버튼클릭리스너
					dayView[cellIndex].setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							try {
								// v.getId() is the cell's index, set by setId below, so it picks
								// the tapped cell out of cellArr.
								if (cellArr[v.getId()].getTextDay() != "") {

									//기존 선택 해제
									if (selectedIndex != -1 && !cellArr[selectedIndex].isToday) { //오늘날짜가 아닐때만
										// The previous selection loses its border unless it is the
										// highlighted date.
										cellArr[selectedIndex].setSelected(false, dayTextSize);
										cellArr[selectedIndex].invalidate();
									}

									int orTextDayColor = cellArr[v.getId()].getTextDayColor();

									cellArr[v.getId()].setSelected(true, selectedBorder);
									cellArr[v.getId()].setTextDayColor(orTextDayColor); // 텍스트색 변경
									cellArr[v.getId()].invalidate();

									//클릭한 곳에 포커스 설정
									selectedIndex = v.getId();
									// Year-month-day of the tapped cell, with the zero-based month
									// shifted up by one.
									touchedDate = cellArr[selectedIndex].getYear()
											+ "-"
											+ StringUtil
													.dateNotiFormat((cellArr[selectedIndex]
															.getMonth() + 1))
											+ "-"
											+ StringUtil
													.dateNotiFormat(cellArr[selectedIndex]
															.getDay());

									try {
										// Selection on tap is only a brief flash: after 500 ms the
										// tapped cell loses its border again unless it is the
										// highlighted date.
										handler.postDelayed(new Runnable(){
										    public void run(){
										    	if (!cellArr[v.getId()].isToday) {
										    		cellArr[v.getId()].setSelected(false, dayTextSize);
										    		cellArr[v.getId()].invalidate();
												}
										    }
										}, 500);
									} catch (Exception e) {
									}


									//이벤트 호출
									try{
										// The scroll position is saved before the listener runs,
										// so a following makeCalendardata call scrolls back to it.
										AppSettings.getInstance().calendarPosY = scrollView.getScrollY();
									}catch (Exception e){}

									eventListener.calendarTouch(touchedDate);
								}
							}catch (Exception e) {
								//에러시 리로딩
								try{
									AppSettings.getInstance().calendarPosY = scrollView.getScrollY();
								}catch (Exception e2){}

								// Any exception while handling the tap saves the scroll position
								// and asks the listener to reload the shown month.
								eventListener.calendarReload(yyyyMM);
							}


						}
					});
				}

				compDate = dayTexts.get(cellIndex).toString();

				//일자
				dayView[cellIndex].setTextAct("");

				//아래 글 표시 - 공휴일 표시
				if (!ReminderUtils.nvl(dayTypes.get(cellIndex).toString()).equals("p") && !ReminderUtils.nvl(dayTypes.get(cellIndex).toString()).equals("n")) {
					// Labels and current-month days show their type here: a holiday name or empty
					// text.
					dayView[cellIndex].setTextAct(dayTypes.get(cellIndex)
							.toString());
				} else {

					//날아래 정보 표시(공휴일)
					if (showLunar){

						try {
							dayView[cellIndex].setTextAct("");

							String dateStr = dayView[cellIndex].getYear()+"-"+StringUtil.dateNotiFormat(dayView[cellIndex].getMonth()+1)+"-"+ StringUtil.dateNotiFormat(dayView[cellIndex].getDay());

							// Adjacent-month days look up holiday names in the loaded list; the
							// first match wins.
							for (int k=0; k<holidays.size(); k++) {
								if (ReminderUtils.nvl(holidays.get(k).date).equals(dateStr)) {
									dayView[cellIndex].setTextAct(holidays.get(k).name);
									break;
								}
							}
						} catch (Exception e) {
							dayView[cellIndex].setTextAct("");
						}

					}else{
						dayView[cellIndex].setTextAct("");
					}

				}

				dayView[cellIndex].setTextDay(dayTexts.get(cellIndex)
						.toString());
				// The id doubles as the array index the click listener reads.
				dayView[cellIndex].setId(cellIndex);

				dayView[cellIndex].invalidate();

				tableRow.addView(dayView[cellIndex]);
				if (dayCnt == cellIndex) {
					break;
				} else {
					cellIndex++;
				}

			}
			// In Monday-first mode a row made only of other-month days is dropped; its cells were
			// still built and cellIndex has already moved past them.
			if (mondayFirst && todayChk == 7) {
				continue;
			}

			int topcnt = 0;
			boolean photoCheck = false;
			// The tallest content in the row decides its height: each cell's line count, plus its
			// d-day count when d-days are shown.
			for (int k = 0; k < tableRow.getChildCount(); k++) {

				final CalendarDayView cDay = (CalendarDayView) tableRow.getChildAt(k);

				int cellValue = cDay.getLineCount();

				if (cDay.isPhoto) {
					photoCheck = true;
				}

				//디데이 건수 추가
				if (showDday && cDay.getDdayCount() > 0){
					cellValue = cellValue + cDay.getDdayCount();
				}

				if (topcnt < cellValue) {
					topcnt = cellValue;
				}

			}
			// Any photo cell in the row reserves two more lines.
			if (photoCheck){
				//라인카운드 추가
				topcnt = topcnt + 2;
			}

			if (topcnt > 0) {

				// With lineHeight 60, lineDivider 18, lineTop 96 pixels and topcnt 3: 3*18 + 3*60
				// + 96 = 330, above the minimum 2*60 + 2*18 + 96 = 252. Adding 3*18 and then
				// another 3*18 for the default spacing gives 438.
				int realRowHeight = topcnt * lineDivider + (lineHeight * topcnt) + lineTop;

				if (topMenuMode == 1) {
					realRowHeight = realRowHeight + extraHeight;
				}

				if (minRowHeight >= realRowHeight) {
					realRowHeight = minRowHeight;
				}
				realRowHeight = realRowHeight + 3 * lineDivider;
				if (ReminderUtils.nvl(spacingOption).equals("1")) {
					realRowHeight = realRowHeight + (2 * lineDivider);
				} else {
					realRowHeight = realRowHeight + (3 * lineDivider);
				}

				// Every cell in the row gets the same height so the row stays even; rows with
				// topcnt 0 keep the heights their cells were given when built.
				for (int k = 0; k < tableRow.getChildCount(); k++) {
					CalendarDayView cDay = (CalendarDayView) tableRow.getChildAt(k);
					cDay.setLayoutParams(new TableRow.LayoutParams(
							cellWidth, realRowHeight));
				}
			}
			calendarTable.addView(tableRow, new TableLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Shared by all long-click listeners: it saves the scroll position, then reports the date, so
	 * eventListener must already be set.
	 */
	public static void dispatchLongTouch(MonthlyCalendarView calendarView, String day) {
		try{
			AppSettings.getInstance().calendarPosY = calendarView.scrollView.getScrollY();
		}catch (Exception e){}

		calendarView.eventListener.calendarLongTouch(day);
	}

	/**
	 * The caller's events for the shown month, refilled on each makeCalendardata call;
	 * drawCalendar writes line numbers onto them.
	 */
	public ArrayList<ScheduleEvent> events = new ArrayList<>();
	/**
	 * Start pieces of SECTION events seen in the current drawCalendar pass, cleared when the pass
	 * starts; continuations read their sectionY.
	 */
	public ArrayList<ScheduleEvent> sectionEvents = new ArrayList<>();

	/**
	 * Replaced by the caller's list in makeCalendardata rather than filled from it.
	 */
	public ArrayList<ScheduleEvent> ddayEvents = new ArrayList<>();
	/**
	 * Set in drawCalendar from lineHeight, lineDivider and lineTop.
	 */
	public int minRowHeight = 0;
	/**
	 * Also gates holiday names and events on adjacent-month cells.
	 */
	public boolean showLunar = false;

	/**
	 * Set calendar data
	 * @param year 				Year
	 * @param month				Month
	 * @param arrEventData		Event data arrayList
	 */
	public void makeCalendardata(int year, int month, ArrayList<ScheduleEvent> arrEventData, int topMenuMode, boolean showPhoto, ArrayList<PhotoItem> themeList, PhotoItem themeData, ArrayList<ScheduleEvent> ddayEvents, boolean showDday, boolean showLunar, int dayMode){

		// Calendar is lenient, so an out-of-range month rolls over (month 12 becomes January of
		// the next year), and the normalized year and month are read back.
		calendar.set(year, month, 1);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);

		int monthNum = month + 1;
		yyyyMM = year+"-"+StringUtil.dateNotiFormat(monthNum);

		//제목 더보기 모드 적용
		this.topMenuMode = topMenuMode;

		//포토 기능 사용함
		this.showPhoto = showPhoto;

		//날짜 정보 및 휴일 표시
		this.showLunar = showLunar;

		//캘린더 일정 표시갯수
		this.dayMode = dayMode;

		//데이터 초기화
		events.clear();
		this.themeList.clear();

		// addAll copies references, so the lineCount and sectionY written later land on the
		// caller's objects.
		events.addAll(arrEventData);
		this.themeList.addAll(themeList);
		this.themeData = themeData;

		//디데이 저장
		this.ddayEvents = ddayEvents;
		this.showDday = showDday;

		//공휴일 정보 갖고오기
		holidays.clear();
		try{

			// Holidays are loaded only when the database file exists; any exception leaves the
			// list empty.
			File tempFile = new File(DatabaseHelper.path(context));
			if (tempFile.isFile()){
				//공휴일 정보 디비에서 갖고오기
				HolidayDao holidayDao = new HolidayDao(context);
				String calenderDate = year + "-" + StringUtil.dateNotiFormat(monthNum);
				// Start and end come from StringUtil helpers applied to the 15th of the shown
				// month; the adjacent-month cells look up holiday names in this same list.
				String startDate = StringUtil.getPrevMonthDate(calenderDate + "-15");
				String endDate = StringUtil.getNextMonthDate(calenderDate + "-15");
				holidays = holidayDao.getHolidayDateRange(startDate, endDate);
			}
		}catch (Exception e){}


		//월요일 포함 여부 저장
		if (themeData != null){
			if (ReminderUtils.nvl(themeData.data5).equals("Y")){
				this.mondayFirst = true;
			}else{
				this.mondayFirst = false;
			}
		}

		calendar.set(year, month, 1);
		gregorianCalendar.set(year, month, 1);
		// Monday-first month starting on a Wednesday: DAY_OF_WEEK 4 gives 10, so nine leading days
		// are added, the first seven filling a row that drawCalendar drops and two preceding the
		// 1st. Starting on a Sunday gives 7 and six leading days; in Sunday-first mode a Wednesday
		// gives 4 and three leading days.
		if (mondayFirst){
			firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) + 6;
		}else{
			firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK);
		}

		this.year = calendar.get(Calendar.YEAR);
		monthIndex = calendar.get(Calendar.MONTH);
		daysInMonth = gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		// 날짜 목록 초기화
		if (dayTexts == null) {
			dayTexts = new ArrayList<>();
		}
		dayTexts.clear();

		if (dayTypes == null) {
			dayTypes = new ArrayList<>();
		}
		dayTypes.clear();

		try{
			//배경설정
			if (themeData != null){
				// data11 to data17 are read as Monday-to-Sunday colors and stored in column order,
				// so in Sunday-first mode data17 becomes column 1. An empty field keeps the old
				// color, and an unparsable one ends the block with the remaining colors unchanged.
				if (!mondayFirst){
					if (!ReminderUtils.nvl(themeData.data11).equals("")){
						bgColor2 = Color.parseColor(themeData.data11);
					}
					if (!ReminderUtils.nvl(themeData.data12).equals("")){
						bgColor3 = Color.parseColor(themeData.data12);
					}
					if (!ReminderUtils.nvl(themeData.data13).equals("")){
						bgColor4 = Color.parseColor(themeData.data13);
					}
					if (!ReminderUtils.nvl(themeData.data14).equals("")){
						bgColor5 = Color.parseColor(themeData.data14);
					}
					if (!ReminderUtils.nvl(themeData.data15).equals("")){
						bgColor6 = Color.parseColor(themeData.data15);
					}
					if (!ReminderUtils.nvl(themeData.data16).equals("")){
						bgColor7 = Color.parseColor(themeData.data16);
					}
					if (!ReminderUtils.nvl(themeData.data17).equals("")){
						bgColor1 = Color.parseColor(themeData.data17);
					}
				}else{
					if (!ReminderUtils.nvl(themeData.data11).equals("")){
						bgColor1 = Color.parseColor(themeData.data11);
					}
					if (!ReminderUtils.nvl(themeData.data12).equals("")){
						bgColor2 = Color.parseColor(themeData.data12);
					}
					if (!ReminderUtils.nvl(themeData.data13).equals("")){
						bgColor3 = Color.parseColor(themeData.data13);
					}
					if (!ReminderUtils.nvl(themeData.data14).equals("")){
						bgColor4 = Color.parseColor(themeData.data14);
					}
					if (!ReminderUtils.nvl(themeData.data15).equals("")){
						bgColor5 = Color.parseColor(themeData.data15);
					}
					if (!ReminderUtils.nvl(themeData.data16).equals("")){
						bgColor6 = Color.parseColor(themeData.data16);
					}
					if (!ReminderUtils.nvl(themeData.data17).equals("")){
						bgColor7 = Color.parseColor(themeData.data17);
					}

				}
			}

		}catch (Exception e){}

		//글자크기
		try{
			if (themeData != null){
				if (!ReminderUtils.nvl(themeData.data10).equals("")){
					// sizeLevel and spacingOption keep their previous values when themeData is
					// null; a non-numeric data10 throws and also skips reading spacingOption.
					sizeLevel = Integer.parseInt(themeData.data10);
				}
				spacingOption = ReminderUtils.nvl(themeData.data22);
			}
		}catch (Exception e){
			// 옵션 오류
		}

		int lineSize = 18;
		int eventTemp = 8;
		int extraSize = 7;

		// Levels 1 and 2 give the small and the large line sizes; any other value, including the
		// initial 0, gives the middle set.
		if (sizeLevel == 1) {
			lineSize = 18;
			eventTemp = 8;
			extraSize = 7;
		} else if (sizeLevel == 2) {
			lineSize = 22;
			eventTemp = 12;
			extraSize = 11;
		} else {
			lineSize = 20;
			eventTemp = 10;
			extraSize = 9;
		}

		//글자 공통
		dayTextSize = (int) StringUtil.convertDpToPixel(14, context);
		// Every dp value is converted to pixels for the current screen density.
		eventTextSize = (int) StringUtil.convertDpToPixel(eventTemp, context);
		lunarTextSize = (int) StringUtil.convertDpToPixel(extraSize, context);
		actcntTextSize = (int) StringUtil.convertDpToPixel(extraSize, context);

		selectedBorder = (int) StringUtil.convertDpToPixel(17, context);
		calTextTop = (int) StringUtil.convertDpToPixel(25, context);
		lineHeight = (int) StringUtil.convertDpToPixel(lineSize, context);
		lineTop = (int) StringUtil.convertDpToPixel(32, context);
		extraHeight = (int) StringUtil.convertDpToPixel(18, context);

		//줄간격 더 좁게
		if (ReminderUtils.nvl(spacingOption).equals("1")){
			lineDivider = (int) StringUtil.convertDpToPixel(3, context);
		}else{
			lineDivider = (int) StringUtil.convertDpToPixel(6, context);
		}

		// Weekday label cells, always the first seven entries, each with an empty type.
		if(mondayFirst){
			dayTexts.add(context.getString(R.string.mon));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.tue));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.wed));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.thu));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.fri));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.sat));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.sun));
			dayTypes.add("");
		}else{
			dayTexts.add(context.getString(R.string.sun));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.mon));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.tue));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.wed));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.thu));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.fri));
			dayTypes.add("");
			dayTexts.add(context.getString(R.string.sat));
			dayTypes.add("");
		}


		//만약 달의 시작이 일요일(1일)아니면
		if (firstDayOffset != 1) {
			//전달의 갯수를초기화 해준다
			gregorianCalendar.set(year, month-1, 1);
			// i counts down from firstDayOffset to 2, so tempDate - i runs from the last day minus
			// (firstDayOffset - 2) up to the last day: a 30-day previous month with offset 4 gives
			// 28, 29, 30. For January, month - 1 is -1, and lenient normalization gives December
			// of the previous year.
			int tempDate = gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)+2;
			for (int i = firstDayOffset; i > 1; i--) {
				dayTexts.add(Integer.toString(tempDate - i));
				dayTypes.add("p");
			}
		}
		//이번달의 날짜저장
		for (int i = 1; i <= daysInMonth; i++) {
			dayTexts.add(Integer.toString(i));
			//해당 일의 공휴일 세팅
			String act_date = year + "-" + StringUtil.dateNotiFormat(monthNum)+ "-" + StringUtil.dateNotiFormat(i);
			// A day matching a holiday date gets the holiday name as its type; otherwise its type
			// is "".
			boolean hasValue = false;
			for (int j=0; j<holidays.size(); j++) {
				if (act_date.equals(holidays.get(j).date)) {
					hasValue = true;
					dayTypes.add(holidays.get(j).name);
					break;
				}

			}

			//날짜를 추가해준다
			if (!hasValue) {
				dayTypes.add("");
			}
		}

		//다음달의 길이를 구해서 그만큼 카운트해준다 ex )28일까지면 1일부터

		int tempCount = 0;
		if (mondayFirst){
			// tempCount is the number of leading cells, minus seven in Monday-first mode, plus the
			// days of the month; stopCnt is taken from it below.
			tempCount = firstDayOffset - 8;
		}else{
			tempCount = firstDayOffset - 1;
		}
		tempCount = tempCount + daysInMonth;

		int stopCnt = 0;
		// Pads the grid to 35 or 42 counted cells: a Sunday-first month starting on a Saturday
		// with 31 days gives 6 + 31 = 37, above 35, so 5 next-month days bring it to 42.
		if (tempCount > 35) {
			stopCnt = 42 - tempCount;
		} else {
			stopCnt = 35 - tempCount;
		}

		//만약 길이가 0보다 크면 그만큼 카운트해준다 1 ~ ex) 31이면 1~ 3까지
		if (stopCnt != 0) {
			// A stopCnt of 0 means the month already ends a row, so no next-month cells are added.
			for (int i = 1; i <= stopCnt; i++) {
				dayTexts.add(Integer.toString(i));
				dayTypes.add("n");
			}
		}
		drawCalendar();

		try{
			// A saved scroll position is applied once, 50 ms later on the main thread, and then
			// cleared so later rebuilds do not apply it again.
			if (AppSettings.getInstance().calendarPosY > 0){
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						scrollView.scrollTo(0, AppSettings.getInstance().calendarPosY);
						AppSettings.getInstance().calendarPosY = 0;
					}
				}, 50);
			}

		}catch (Exception e){}
	}

	/**
	 * The values reach the cells only when drawCalendar next runs, and colors supplied by the
	 * theme in makeCalendardata replace the ones set here.
	 */
	public void setCalendarBgColor(int bgColor1, int bgColor2, int bgColor3, int bgColor4, int bgColor5, int bgColor6, int bgColor7){
		this.bgColor1 = bgColor1;
		this.bgColor2 = bgColor2;
		this.bgColor3 = bgColor3;
		this.bgColor4 = bgColor4;
		this.bgColor5 = bgColor5;
		this.bgColor6 = bgColor6;
		this.bgColor7 = bgColor7;
	}

	/**
	 * Must be set before any tap or long tap, since the handlers call it without a null check.
	 */
	public void setEventTouchListener(CalendarTouchListener eventListener) {
		this.eventListener = eventListener;
	}

	/**
	 * calendarTouch receives a tapped date, calendarLongTouch a long-pressed date, and
	 * calendarReload the shown month after handling a tap fails.
	 */
	public interface CalendarTouchListener {
		void calendarTouch(String date);
		void calendarLongTouch(String date);
		void calendarReload(String yyyyMM);
	}
}
