package kr.co.cysaria.myremind;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import app.common.LogUtil;
import app.model.PhotoItem;
import app.util.RemindDao;
import app.util.StringUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.cysaria.myremind.activity.WidgetLineDummyActivity;

/**
 * 주 단위 선 위젯.
 *
 * <p>이전/다음 주로 이동하며 한 주씩 보여준다.</p>
 */

public class WidgetProviderWeekLine extends AppWidgetProvider {

    /**
     * Holds a RemindDao; no method shown here reads it.
     */
    public RemindDao renderer;

    /**
     * getWeek and getWeekLastDate read this. When true they set Monday as the first day of the
     * week. When false they keep the Calendar default for the device locale.
     */
    public boolean mondayFirst = true; // 주시작날짜

    /**
     * getCalendarBgColor fills dayColor1..dayColor7. Each one is reset to transparent at the start
     * of every call.
     */
    public int dayColor1;
    public int dayColor2;
    public int dayColor3;
    public int dayColor4;
    public int dayColor5;
    public int dayColor6;
    public int dayColor7;

    /**
     * Stays 0 until updateColumnWidth runs. setItemLine skips the section padding while this is 0
     * or negative.
     */
    public int columnWidth = 0; //위젯 폭, updateColumnWidth()에서 계산
    /**
     * dp1Px and dp5Px start at 0, which adds nothing to the section padding in setItemLine until
     * they are set.
     */
    public int dp1Px = 0;
    public int dp5Px = 0;
    public boolean markerEnabled = false; //취소 항목 취소선 표시 여부

    /**
     * Picks a column count from the widget's current minimum width in dp. It multiplies that count
     * by a fixed pixel width plus the passed dp5px (the parameter, not the dp5Px field).
     */
    public final void updateColumnWidth(Context context, int appWidgetId, int dp5px) {

        float cnt = 0;
        float px = 0;
        int minWidth = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId).minWidth;
        Bundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);


        int minWidthInAdjustedDP = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidthInAdjustedDP = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeightInAdjustingDP = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeightInAdjustingDP = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

        // Integer division already floors, so Math.floor changes nothing. Example: a min width of
        // 320 gives (320 - 30) / 70 = 4. A min width of 400 gives 370 / 70 = 5.
        int w = (int) Math.floor((minWidthInAdjustedDP - 30) / 70);

        // Widths of 5 columns or more are capped at 5. Example: cnt 5, px 257.5, dp5px 10 gives 5
        // * 267.5 = 1337.5, stored as 1337.
        if (w >= 5) {
            cnt = 5;
            px = 257.5F;
        } else if (w == 4) {
            cnt = 4;
            px = 258;
        } else {
            // Below 4 columns px stays 0, so columnWidth becomes w * dp5px. A min width under 30
            // makes w, and so columnWidth, zero or negative.
            cnt = w;
        }
        columnWidth = (int) (cnt * (px + dp5px));
    }

    /**
     * Re-renders every placed instance of this provider after a week change.
     */
    public final void refreshAllWidgets(Context context) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);

        ComponentName cn = new ComponentName(context, WidgetProviderWeekLine.class);

        int[] ids = mgr.getAppWidgetIds(cn);

        for (int appWidgetId : ids) {
            // Each widget is caught on its own, so one failing instance does not stop the others
            // from updating.
            try {
                updateWidget(context, appWidgetId);
            } catch (Exception e) {

            }
        }

    }

    /**
     * The firstDay flag decides how data11..data17 map onto the seven day colours. With firstDay
     * true every value moves one slot: data11 goes to dayColor7 and data12 to dayColor1.
     */
    public void getCalendarBgColor(Context context, PhotoItem vo, boolean firstDay) {

        // Resetting to transparent first keeps colours from an earlier call from leaking into a
        // day that now has none.
        dayColor7 = Color.parseColor("#00000000");
        dayColor1 = Color.parseColor("#00000000");
        dayColor2 = Color.parseColor("#00000000");
        dayColor3 = Color.parseColor("#00000000");
        dayColor4 = Color.parseColor("#00000000");
        dayColor5 = Color.parseColor("#00000000");
        dayColor6 = Color.parseColor("#00000000");

        // Color.parseColor throws on an unrecognised string. The catch then leaves the colours
        // assigned so far in place and the rest transparent.
        try {

            if (vo != null) {
                if (!firstDay) { //월요일 시작

                    if (!StringUtil.nvl(vo.data11).equals("")) {
                        dayColor1 = Color.parseColor(vo.data11);
                    }
                    if (!StringUtil.nvl(vo.data12).equals("")) {
                        dayColor2 = Color.parseColor(vo.data12);
                    }

                    if (!StringUtil.nvl(vo.data13).equals("")) {
                        dayColor3 = Color.parseColor(vo.data13);
                    }

                    if (!StringUtil.nvl(vo.data14).equals("")) {
                        dayColor4 = Color.parseColor(vo.data14);
                    }

                    if (!StringUtil.nvl(vo.data15).equals("")) {
                        dayColor5 = Color.parseColor(vo.data15);
                    }

                    if (!StringUtil.nvl(vo.data16).equals("")) {
                        dayColor6 = Color.parseColor(vo.data16);
                    }

                    if (!StringUtil.nvl(vo.data17).equals("")) {
                        dayColor7 = Color.parseColor(vo.data17);
                    }

                } else { //일요일시작 // 밀려서 한칸임.

                    if (!StringUtil.nvl(vo.data11).equals("")) {
                        dayColor7 = Color.parseColor(vo.data11);
                    }
                    if (!StringUtil.nvl(vo.data12).equals("")) {
                        dayColor1 = Color.parseColor(vo.data12);
                    }

                    if (!StringUtil.nvl(vo.data13).equals("")) {
                        dayColor2 = Color.parseColor(vo.data13);
                    }

                    if (!StringUtil.nvl(vo.data14).equals("")) {
                        dayColor3 = Color.parseColor(vo.data14);
                    }

                    if (!StringUtil.nvl(vo.data15).equals("")) {
                        dayColor4 = Color.parseColor(vo.data15);
                    }

                    if (!StringUtil.nvl(vo.data16).equals("")) {
                        dayColor5 = Color.parseColor(vo.data16);
                    }

                    if (!StringUtil.nvl(vo.data17).equals("")) {
                        dayColor6 = Color.parseColor(vo.data17);
                    }

                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * Strikes through the whole string. A null title throws here, and both callers catch that and
     * fall back to plain text.
     */
    public SpannableStringBuilder getCancelContent(String s) {

        SpannableStringBuilder sb = new SpannableStringBuilder(s);
        StrikethroughSpan sss = new StrikethroughSpan();
        sb.setSpan(sss, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;

    }

    /**
     * 지정된 날짜로 부터 주 계산  (한 달의 주)
     *
     * @param yyyyMMdd 날짜
     * @return 해당일의 주
     */
    public int getWeek(String yyyyMMdd) {
        String getForamt = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(getForamt, Locale.getDefault());
        Calendar c1 = Calendar.getInstance();
        int weeks = 0;
        try {
            // Expects yyyy-MM-dd. On a ParseException the method returns 0.
            Date d = sdf.parse(yyyyMMdd);
            c1.setTime(d);
            // The first day of the week is set after setTime. That is still in effect because
            // WEEK_OF_MONTH is only computed on the following get.
            if (mondayFirst) {
                c1.setFirstDayOfWeek(Calendar.MONDAY);
            }

            weeks = c1.get(Calendar.WEEK_OF_MONTH); //한 달 중 몇주

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return weeks;
    }


    /**
     * 해당일 주중 마지막일
     *
     * @param yyyyMMdd 날짜
     * @return 해당일이 속한 주의 마지막 날짜
     */
    public String getWeekLastDate(String yyyyMMdd) {
        String result = "";
        String getForamt = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(getForamt, Locale.getDefault());
        Calendar c1 = Calendar.getInstance();

        try {
            Date d = sdf.parse(yyyyMMdd);
            c1.setTime(d);
            // Moves to the last day of the same week: Sunday when Monday starts the week. The
            // result can fall in the next month when the week crosses a month end.
            if (mondayFirst) {
                c1.setFirstDayOfWeek(Calendar.MONDAY);
                c1.set(Calendar.WEEK_OF_MONTH, getWeek(yyyyMMdd));
                c1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); //해당주 일요일
            } else {
                c1.set(Calendar.WEEK_OF_MONTH, getWeek(yyyyMMdd));
                c1.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY); //해당주 토요일
            }

            // Calendar.MONTH is 0-based, hence the + 1. Returns "" if parsing failed.
            result = c1.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(c1.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(c1.get(Calendar.DAY_OF_MONTH));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A resize changes the option bundle that updateColumnWidth reads, so the widget is
        // redrawn. Unlike onUpdate, exceptions are not caught here.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        updateWidget(context, appWidgetId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The super call keeps the standard widget broadcasts dispatching to onUpdate and
        // onAppWidgetOptionsChanged.
        super.onReceive(context, intent);

        // Every exception from these actions is swallowed. A bad date or a failed activity start
        // leaves the widget unchanged.
        try {
            String action = intent.getAction();
            if ("kr.co.cysaria.myremind.action.PREVIOUS_MONTH_WEEK_LINE".equals(action)) {

                SharedPreferences defPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                Calendar cal = Calendar.getInstance();
                // The stored month is the 0-based Calendar.MONTH value. Each field falls back to
                // today when missing.
                int month = defPreferences.getInt("month_week_line", cal.get(Calendar.MONTH));
                int year = defPreferences.getInt("year_week_line", cal.get(Calendar.YEAR));
                int day = defPreferences.getInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH));

                // The calendar is lenient, so subtracting 7 days rolls across month and year
                // boundaries. Example: stored 0-based month 0, day 3 becomes month 11, day 27 of
                // the previous year.
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);
                cal.add(Calendar.DATE, -7);

                // Two stores track the shown week: the int fields in the default preferences and
                // the "date" string in "widgetWeekLineInfo". Both are updated together so
                // navigation and display agree.
                defPreferences.edit().putInt("month_week_line", cal.get(Calendar.MONTH)).putInt("year_week_line", cal.get(Calendar.YEAR)).putInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH)).apply();

                SharedPreferences preferences = context.getSharedPreferences("widgetWeekLineInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor weekLineEdit = preferences.edit();

                weekLineEdit.putString("date", cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH)));
                // commit() writes synchronously, so the new date is saved before refreshAllWidgets
                // runs.
                weekLineEdit.commit();

                refreshAllWidgets(context);

            } else if ("kr.co.cysaria.myremind.action.NEXT_MONTH_WEEK_LINE".equals(action)) {

                SharedPreferences defPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                Calendar cal = Calendar.getInstance();

                int month = defPreferences.getInt("month_week_line", cal.get(Calendar.MONTH));
                int year = defPreferences.getInt("year_week_line", cal.get(Calendar.YEAR));
                int day = defPreferences.getInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH));

                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);
                // Same as the previous-week branch, but moving forward 7 days.
                cal.add(Calendar.DATE, 7);

                defPreferences.edit().putInt("month_week_line", cal.get(Calendar.MONTH)).putInt("year_week_line", cal.get(Calendar.YEAR)).putInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH)).apply();

                SharedPreferences preferences = context.getSharedPreferences("widgetWeekLineInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor weekLineEdit = preferences.edit();

                weekLineEdit.putString("date", cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH)));
                weekLineEdit.commit();

                refreshAllWidgets(context);

            } else if ("kr.co.cysaria.myremind.action.RESET_MONTH_WEEK_LINE".equals(action)) {

                //현재달로 !

                SharedPreferences defPreferences = PreferenceManager.getDefaultSharedPreferences(context);

                // The keys are removed and then rewritten with today's date, so the widget returns
                // to the current week.
                defPreferences.edit().remove("month_week_line").remove("year_week_line").remove("day_week_line").apply();

                Calendar cal = StringUtil.getDateCal(StringUtil.currentDate());

                defPreferences.edit().putInt("month_week_line", cal.get(Calendar.MONTH)).putInt("year_week_line", cal.get(Calendar.YEAR)).putInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH)).apply();

                SharedPreferences preferences = context.getSharedPreferences("widgetWeekLineInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor weekLineEdit = preferences.edit();
                weekLineEdit.putString("date", StringUtil.currentDate());

                weekLineEdit.commit();

                refreshAllWidgets(context);

            } else if ("kr.co.cysaria.myremind.action.DAY_TOUCH_WEEK_LINE".equals(action)) {

                // The extra is stored as given. A missing extra puts null into "date".
                String date = intent.getStringExtra("date");
                SharedPreferences preferences = context.getSharedPreferences("widgetWeekLineInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor weekLineEdit = preferences.edit();

                weekLineEdit.putString("date", date);
                weekLineEdit.commit();

                Intent mainIntent = new Intent(context, WidgetLineDummyActivity.class);
                // Starting an activity from a receiver context needs FLAG_ACTIVITY_NEW_TASK.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //새로운태스크로 열게해준다.
                mainIntent.putExtra("flag", "selectDate");
                mainIntent.putExtra("date", date);
                context.startActivity(mainIntent);
            } else if ("kr.co.cysaria.myremind.action.MONTH_TOUCH_WEEK_LINE".equals(action)) {

                // The year-month value is passed on under the "date" key, like the other touch
                // actions.
                String yearMonth = intent.getStringExtra("yearMonth");

                Intent mainIntent = new Intent(context, WidgetLineDummyActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //새로운태스크로 열게해준다.
                mainIntent.putExtra("flag", "calendar");
                mainIntent.putExtra("date", yearMonth);
                context.startActivity(mainIntent);

            } else if ("kr.co.cysaria.myremind.action.EVENT_ADD_TOUCH_WEEK_LINE".equals(action)) {

                Intent mainIntent = new Intent(context, WidgetLineDummyActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //새로운태스크로 열게해준다.
                mainIntent.putExtra("flag", "ADD");
                mainIntent.putExtra("date", StringUtil.currentDate());
                context.startActivity(mainIntent);

            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each widget id is rendered inside its own try, so one failure does not skip the rest.
        for (int n : appWidgetIds) {
            try {
                updateWidget(context, n); //actual render
            } catch (Exception e) {
            }
        }
    }

    /**
     * 구역영역 레이아웃 설정
     * <p/>
     * 구역시작,중간,구역끝 에따라 해당구역 레이아웃 설정.
     */
    public void setItemLine(Context context, RemoteViews rv, int layoutTv1, int layoutTv2, int layoutLine1, int layoutLine2, int lineLayout, int round, int lineChild,
                            int layoutRect, int rectLayout, float fontSize, String strColorS, String sectionColor, String strTitle, boolean todayYn, int status, String itemType,
                            boolean sectionStart, boolean sectionEnd, boolean sectionMiddle, int sectionMiddleCnt, boolean useSectionColor, boolean useTagColor, String textColor, String shapeType, int currentDateType) {

        // An empty or null shape type is drawn as RECT.
        if (StringUtil.nvl(shapeType).equals("")) {
            shapeType = "RECT";
        }

        rv.setTextViewTextSize(layoutTv1, TypedValue.COMPLEX_UNIT_DIP, fontSize);
        rv.setTextViewTextSize(layoutTv2, TypedValue.COMPLEX_UNIT_DIP, fontSize);

        // The strikethrough applies only when markerEnabled is on and status is 1. Otherwise the
        // title is plain.
        if (markerEnabled) {
            if (status == 1) { //취소
                try {
                    rv.setTextViewText(layoutTv1, getCancelContent(strTitle)); //취소선
                    rv.setTextViewText(layoutTv2, getCancelContent(strTitle));
                } catch (Exception e) {
                    rv.setTextViewText(layoutTv1, strTitle);
                    rv.setTextViewText(layoutTv2, strTitle);
                }
            } else {
                rv.setTextViewText(layoutTv1, strTitle);
                rv.setTextViewText(layoutTv2, strTitle);
            }
        } else {
            rv.setTextViewText(layoutTv1, strTitle);
            rv.setTextViewText(layoutTv2, strTitle);

        }

        if (StringUtil.nvl(itemType).equals("SECTION")) { //구역
            rv.setTextColor(layoutTv1, Color.parseColor(sectionColor));

            if (sectionStart) { //구역시작

                rv.setViewVisibility(layoutLine1, View.VISIBLE);
                rv.setViewVisibility(layoutLine2, View.VISIBLE);

            } else {
                // A middle cell after the first one (sectionMiddleCnt > 0) clears the title and
                // hides layoutLine1, so the section title shows only once.
                if (sectionMiddle) {

                    if (sectionMiddleCnt > 0) { //구역시작이 아닌 중간은.
                        rv.setTextViewText(layoutTv1, ""); // 구역내용 지우기
                        rv.setViewVisibility(layoutLine1, View.GONE);
                    }
                } else {
                    rv.setViewVisibility(layoutLine1, View.GONE);
                    rv.setViewVisibility(layoutLine2, View.GONE);

                    // The expression reduces to -(columnWidth / 7) * sectionMiddleCnt plus the dp
                    // offsets. That shifts the text left by one seventh of columnWidth per counted
                    // cell. Example: columnWidth 1400 and a count of 2 give -400 + dp1Px + dp5Px.
                    if (columnWidth > 0) {
                        // RECT_L adds two more dp1Px to clear its start rectangle.
                        if (StringUtil.nvl(shapeType).equals("RECT_L")) {
                            rv.setViewPadding(layoutTv1, ((columnWidth / 7) - (columnWidth / 7) * 2) * sectionMiddleCnt + dp1Px + dp5Px + dp1Px + dp1Px, 0, 0, 0);
                        } else {
                            rv.setViewPadding(layoutTv1, ((columnWidth / 7) - (columnWidth / 7) * 2) * sectionMiddleCnt + dp1Px + dp5Px, 0, 0, 0);
                        }
                    }

                }
            }

            rv.setViewVisibility(layoutTv2, View.GONE); //하루내용숨기기
        } else { //일반내용
            rv.setViewVisibility(layoutLine2, View.GONE);
            if (useSectionColor) {
                LogUtil.setTextColors(sectionColor, rv, layoutTv1, sectionColor, layoutTv2);
            } else if (useTagColor) {
                LogUtil.setTextColors(strColorS, rv, layoutTv1, strColorS, layoutTv2);
            } else {
                LogUtil.setTextColors(textColor, rv, layoutTv1, textColor, layoutTv2);
            }

            // Exactly one of the two text views stays visible: layoutTv2 for today, layoutTv1 for
            // any other day.
            if (todayYn) {

                rv.setViewVisibility(layoutTv1, View.GONE); //하루내용숨기기

            } else {
                rv.setViewVisibility(layoutTv2, View.GONE); //오늘아닌경우 안보이게 한다.
            }
        }

        // The shape branches run after the text colours above. LINE, RECT_L, HIGH_LIGHTER, TEXT
        // and TEXT_TAG overwrite those colours.
        if (useSectionColor) {
            if (StringUtil.nvl(shapeType).equals("ROUND")) { //라신둥근타입

                rv.setViewVisibility(lineLayout, View.VISIBLE); //감싸는 사각형영역보이게

                if (StringUtil.nvl(itemType).equals("SECTION")) {

                    int rgn = 0; // 0중간 1시작 2끝

                    if (sectionStart) {
                        rgn = 1;
                    }
                    // sectionEnd is checked after sectionStart. A section that both starts and
                    // ends in this cell therefore gets the right-rounded background.
                    if (sectionEnd) {
                        rgn = 2;
                    }

                    if (rgn == 1) {
                        rv.setImageViewResource(lineLayout, R.drawable.widget_round_left_bg);
                    } else if (rgn == 2) {
                        rv.setImageViewResource(lineLayout, R.drawable.widget_round_right_bg);
                    } else {
                        rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                    }

                    rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                    rv.setInt(lineLayout, "setAlpha", 255); //알파0~255

                } else {

                    rv.setImageViewResource(lineLayout, R.drawable.widget_round_bg);
                    rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                    rv.setInt(lineLayout, "setAlpha", 255); //알파0~255
                }


            } else if (StringUtil.nvl(shapeType).equals("RECT")) { //각진타입

                rv.setViewVisibility(lineLayout, View.VISIBLE);

                rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다

            } else if (StringUtil.nvl(shapeType).equals("LINE")) { //라인(선)

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                rv.setViewVisibility(lineChild, View.VISIBLE);
                rv.setViewVisibility(round, View.VISIBLE);
                rv.setInt(round, "setBackgroundColor", Color.parseColor(strColorS));

            } else if (StringUtil.nvl(shapeType).equals("RECT_L")) {

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                rv.setViewVisibility(layoutLine2, View.GONE);
                rv.setViewVisibility(layoutTv2, View.GONE);
                rv.setViewVisibility(layoutTv1, View.VISIBLE);

                if (StringUtil.nvl(itemType).equals("SECTION")) { //구역

                    int rgn = 0; // 0중간 1시작 2끝

                    if (sectionStart) {
                        rgn = 1;
                    }
                    if (sectionEnd) {
                        rgn = 2;
                    }


                    // Only the start cell of a section gets the RECT_L rectangle. Middle and end
                    // cells get none.
                    if (rgn == 1) {
                        rv.setViewVisibility(rectLayout, View.VISIBLE);
                        rv.setInt(rectLayout, "setBackgroundColor", Color.parseColor(strColorS)); //색칠한다

                    }

                } else {
                    rv.setViewVisibility(rectLayout, View.VISIBLE);
                    rv.setInt(rectLayout, "setBackgroundColor", Color.parseColor(strColorS)); //색칠한다
                }

            } else if (StringUtil.nvl(shapeType).equals("LINE_A")) { //아래라인(선)
                // 여기서는 따로 그리지 않는다.

            } else if (StringUtil.nvl(shapeType).equals("HIGH_LIGHTER")) { //형광팬

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                rv.setViewVisibility(lineChild, View.VISIBLE);

                if (StringUtil.nvl(itemType).equals("SECTION")) {

                    rv.setImageViewResource(layoutRect, R.drawable.widget_round_rect_bg);
                    rv.setInt(layoutRect, "setColorFilter", Color.parseColor(strColorS));
                    // 120 out of 255 leaves the highlighter about half transparent, against 255
                    // for the solid shapes.
                    rv.setInt(layoutRect, "setAlpha", 120); //알파0~255

                } else {

                    rv.setImageViewResource(layoutRect, R.drawable.widget_round_rect_bg);
                    rv.setInt(layoutRect, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                    rv.setInt(layoutRect, "setAlpha", 120); //알파0~255
                }

            } else if (StringUtil.nvl(shapeType).equals("TEXT")) { // 글자

                LogUtil.setTextColors(textColor, rv, layoutTv1, textColor, layoutTv2);

            } else if (StringUtil.nvl(shapeType).equals("TEXT_TAG")) { // 글자

                LogUtil.setTextColors(strColorS, rv, layoutTv1, strColorS, layoutTv2);

            }
        } else {

            // Without the section colour, only SECTION items get a background, always the
            // rectangle, whatever the shape type.
            if (StringUtil.nvl(itemType).equals("SECTION")) {

                rv.setViewVisibility(lineLayout, View.VISIBLE); //감싸는 사각형영역보이게
                rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
            }
        }
    }

    /**
     * Single-cell version of setItemLine with no start, middle or end handling: every shape is
     * drawn whole. An empty shape type is also treated as RECT.
     */
    public void setOneItemLine(Context context, RemoteViews rv, int layoutTv1, int layoutTv2, int layoutLine1, int layoutLine2, int lineLayout, int round, int lineChild,
                               int layoutRect, int rectLayout, float fontSize, String strColorS, String sectionColorS, String strTitle, boolean todayYn, int status, String itemType,
                               boolean sectionStart, boolean sectionEnd, boolean sectionMiddle, int sectionMiddleCnt, boolean useSectionColor, boolean useTagColor, String textColor, String shapeType, int currentDateType) {


        rv.setTextViewTextSize(layoutTv1, TypedValue.COMPLEX_UNIT_DIP, fontSize);
        rv.setTextViewTextSize(layoutTv2, TypedValue.COMPLEX_UNIT_DIP, fontSize);

        if (markerEnabled) {
            if (status == 1) { //취소

                try {
                    rv.setTextViewText(layoutTv1, getCancelContent(strTitle)); //취소선
                    rv.setTextViewText(layoutTv2, getCancelContent(strTitle));
                } catch (Exception e) {
                    rv.setTextViewText(layoutTv1, strTitle);
                    rv.setTextViewText(layoutTv2, strTitle);
                }
            } else {
                rv.setTextViewText(layoutTv1, strTitle);
                rv.setTextViewText(layoutTv2, strTitle);
            }
        } else {
            rv.setTextViewText(layoutTv1, strTitle);
            rv.setTextViewText(layoutTv2, strTitle);

        }

        // The shape branches below can overwrite these text colours.
        if (useSectionColor) {
            LogUtil.setTextColors(sectionColorS, rv, layoutTv1, sectionColorS, layoutTv2);
        } else if (useTagColor) {
            LogUtil.setTextColors(strColorS, rv, layoutTv1, strColorS, layoutTv2);
        } else {
            LogUtil.setTextColors(textColor, rv, layoutTv1, textColor, layoutTv2);
        }

        if (todayYn) {
            rv.setViewVisibility(layoutTv1, View.GONE); //하루내용숨기기
        } else {
            rv.setViewVisibility(layoutTv2, View.GONE); //오늘아닌경우 안보이게 한다.
        }

        String type = StringUtil.nvl(shapeType).equals("") ? "RECT" : shapeType;

        if (useSectionColor) {
            if (StringUtil.nvl(type).equals("ROUND")) { //라신둥근타입

                rv.setViewVisibility(lineLayout, View.VISIBLE);
                rv.setImageViewResource(lineLayout, R.drawable.widget_round_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                rv.setInt(lineLayout, "setAlpha", 255); //알파0~255


            } else if (StringUtil.nvl(type).equals("RECT")) { //각진타입

                rv.setViewVisibility(lineLayout, View.VISIBLE); //감싸는 사각형영역보이게
                rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다

            } else if (StringUtil.nvl(type).equals("LINE")) { //라인(선)

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                rv.setInt(round, "setBackgroundColor", Color.parseColor(strColorS));

            } else if (StringUtil.nvl(type).equals("RECT_L")) {

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                rv.setViewVisibility(layoutLine2, View.GONE);
                rv.setViewVisibility(layoutTv2, View.GONE);
                rv.setViewVisibility(layoutTv1, View.VISIBLE);

                rv.setViewVisibility(rectLayout, View.VISIBLE);
                rv.setInt(rectLayout, "setBackgroundColor", Color.parseColor(strColorS)); //색칠한다

            } else if (StringUtil.nvl(type).equals("LINE_A")) { //아래라인(선)
                // 여기서는 따로 그리지 않는다.

            } else if (StringUtil.nvl(type).equals("HIGH_LIGHTER")) { //형광팬

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                rv.setViewVisibility(lineChild, View.VISIBLE);

                rv.setImageViewResource(layoutRect, R.drawable.widget_round_rect_bg);
                rv.setInt(layoutRect, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                rv.setInt(layoutRect, "setAlpha", 120); //알파0~255

            } else if (StringUtil.nvl(type).equals("TEXT")) { // 글자

                LogUtil.setTextColors(textColor, rv, layoutTv1, textColor, layoutTv2);
            } else if (StringUtil.nvl(type).equals("TEXT_TAG")) { // 글자

                LogUtil.setTextColors(strColorS, rv, layoutTv1, strColorS, layoutTv2);
            }
        } else {

            // When the section colour is off, SECTION items also override the text colour chosen
            // above with sectionColorS.
            if (StringUtil.nvl(itemType).equals("SECTION")) {

                rv.setTextColor(layoutTv1, Color.parseColor(sectionColorS));
                rv.setTextColor(layoutTv2, Color.parseColor(sectionColorS));

                rv.setViewVisibility(lineLayout, View.VISIBLE);
                rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
            }
        }

    }


}
