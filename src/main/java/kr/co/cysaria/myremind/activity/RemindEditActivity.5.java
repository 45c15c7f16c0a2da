package kr.co.cysaria.myremind.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.ReminderUtils;
import common.LogUtil;
import java.util.ArrayList;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.BackPressEditText;

/**
 * Screen for one reminder (remindItem). It shows the repeat, time and alarm summary, the
 * habit-tracker title and a plan/tracker pie chart. Views and settings are public fields that must
 * be assigned before the refresh methods run, because the null checks only happen inside the try
 * blocks.
 */
public class RemindEditActivity extends BaseActivity {

    public BackPressEditText contentEdit;
// ========================== DTO ==========================//
    public ScheduleEvent remindItem;

// ========================== 공통 ==========================//
    public LinearLayout commentLayout;

    public int alarmIdx = 0;
    public int selectedIndex = 0;
    public String dateFormatType = "";
    public boolean showSaveToast = false;

    public int textColor = 0;

    public PopupWindow popupWindow;
    public RelativeLayout optionLayout;

    // ===== 반복 ===== //
    public LinearLayout repeatLayout, timeLayout, alarmDetailLayout, alarmLayout2,
            alarmSectionLayout;

    public LinearLayout habitLayout;
    public TextView repeatText, startTimeText, dashText, endTimeText, alarmText;

    public boolean isRepeat = false;

    // ================= HABIT_TRACKER ======================//
    public LinearLayout habitCheckLayout;
    public String currentDate = "";

    public ImageView habitIcon;
    public TextView habitText;

    public boolean isEdited;
    public boolean isLoaded;

    public LinearLayout pieChartLayout;
    public PieChart pieChart;
    public TextView dateText;
    public TextView statusText;
    public EditText commentEdit;
    public TextView pieCenterText;
    public TextView pieSummaryText;
    public boolean isHabitViewDetail;

    public int chartMode;
    public int planSum = 0;
    public int planCount = 0;

    public int dateFormatStyle, timeFormatStyle;

    public RelativeLayout dateRangeLayout;

    public final void applyStrikeThrough(String completedYn, EditText targetEdit) {
        /**
         * 리마인드 리스트 마감 취소선 여부
         */
        updateCheckCount();
        try {
            if (AppSettings.getInstance().remindCheckBoxCancel == 0)
                return;
            if (ReminderUtils.nvl(completedYn).equals("1")) {
                targetEdit.setPaintFlags(targetEdit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                try {
                    targetEdit.setPaintFlags(targetEdit.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } catch (Exception e2) {
                    targetEdit.setPaintFlags(0);
                }
            }
        } catch (Exception e1) {
        }
    }


    public final void refreshDetailViews() {

        // set once a repeat title is shown; also makes the alarm section visible
        boolean rep = false;
        try {
            repeatLayout.setVisibility(View.VISIBLE);

            if (ReminderUtils.nvl(remindItem.eventFlag).equals("WEEK")) {
                repeatText.setText(getResources().getString(R.string.repeat_title1) + " - " + ReminderUtils.geWeekRepeatDate(this, remindItem.eventWeek));
                rep = true;
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("DAY")) {
                repeatText.setText(getResources().getString(R.string.repeat_title2) + " - " + ReminderUtils.getMonthRepeatDate(this, remindItem.oriEventStartDate, dateFormatType));
                rep = true;
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("DAY_YEAR")) {
                repeatText.setText(getResources().getString(R.string.repeat_title3) + " - " + ReminderUtils.getYearRepeatDate(this, remindItem.oriEventStartDate, dateFormatStyle, dateFormatType));
                rep = true;
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("SECTION")) {
                String plusStr = ReminderUtils.getTitleDateFormat(this, dateFormatType, remindItem.oriEventStartDate, 0, dateFormatStyle) + "~" + ReminderUtils.getTitleDateFormat(this, dateFormatType, remindItem.oriEventEndDate, 0, dateFormatStyle);
                repeatText.setText(getResources().getString(R.string.repeat_title4) + " - " + plusStr);
                rep = true;
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("ONE_DAY")) {
                repeatLayout.setVisibility(View.GONE);
            } else if (ReminderUtils.nvl(remindItem.eventFlag).equals("DATE")) {
                String plusStr = ReminderUtils.getTitleDateFormat(this, dateFormatType, remindItem.oriEventStartDate, 0, dateFormatStyle) + "~" + ReminderUtils.getTitleDateFormat(this, dateFormatType, remindItem.oriEventEndDate, 0, dateFormatStyle);
                repeatText.setText(getResources().getString(R.string.repeat_title5) + " - " + plusStr);
                rep = true;
            }

        } catch (Exception ignored) {

        }
        // isRepeat is only ever set to true here, never reset, so it stays true across refreshes.
        // It must be set before the time block below, which reads it to decide whether
        // alarmDetailLayout is shown.
        if (rep) {
            isRepeat = true;
        }
        // Hide the time, alarm and section rows first. Each is shown again below only when its
        // data is present, so a refresh after data was cleared leaves them hidden.
        timeLayout.setVisibility(View.GONE);
        alarmLayout2.setVisibility(View.GONE);

        alarmSectionLayout.setVisibility(View.GONE);
        try {
            // If start and end differ, both are shown with a dash. If they are equal, including
            // both empty, only the start time is shown. An end time alone still shows the dash
            // with no start.
            if (!ReminderUtils.nvl(remindItem.eventStartTime).equals(ReminderUtils.nvl(remindItem.eventEndTime))) {
                if (!ReminderUtils.nvl(remindItem.eventStartTime).equals("")) {
                    // counts even when the time cannot be parsed
                    rep = true;
                    timeLayout.setVisibility(View.VISIBLE);
                    startTimeText.setVisibility(View.VISIBLE);
                    // Times are expected as "H:mm". A missing part or a non-number throws, and the
                    // catch below leaves the row visible with its previous text.
                    String[] arrayStartTime = remindItem.eventStartTime.split(":");
                    String startTime = ReminderUtils.getNotiTime(this, Integer.parseInt(arrayStartTime[0]), Integer.parseInt(arrayStartTime[1]), timeFormatStyle);
                    startTimeText.setText(startTime);

                    if (isRepeat == false) {
                        alarmDetailLayout.setVisibility(View.GONE);
                    } else {
                        alarmDetailLayout.setVisibility(View.VISIBLE);
                    }
                }

                if (!ReminderUtils.nvl(remindItem.eventEndTime).equals("")) {
                    rep = true;
                    timeLayout.setVisibility(View.VISIBLE);
                    endTimeText.setVisibility(View.VISIBLE);
                    dashText.setVisibility(View.VISIBLE);
                    String[] arrayEndTime = remindItem.eventEndTime.split(":");
                    String endTime = ReminderUtils.getNotiTime(this, Integer.parseInt(arrayEndTime[0]), Integer.parseInt(arrayEndTime[1]), timeFormatStyle);
                    endTimeText.setText(endTime);

                    if (isRepeat == false) {
                        alarmDetailLayout.setVisibility(View.GONE);
                    } else {
                        alarmDetailLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!ReminderUtils.nvl(remindItem.eventStartTime).equals("")) {
                    rep = true;
                    timeLayout.setVisibility(View.VISIBLE);
                    startTimeText.setVisibility(View.VISIBLE);
                    String[] arrayTime = remindItem.eventStartTime.split(":");
                    String startTime = ReminderUtils.getNotiTime(this, Integer.parseInt(arrayTime[0]), Integer.parseInt(arrayTime[1]), timeFormatStyle);
                    startTimeText.setText(startTime);

                    if (isRepeat == false) {
                        alarmDetailLayout.setVisibility(View.GONE);
                    } else {
                        alarmDetailLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
        }

        // startAlarmBefore 1 to 6 picks a fixed "before start" label. -100 means a custom time
        // read from data1. Any other value shows the alarm row with empty text. This block sits
        // outside a try, so an unparsable data1 throws out of the method.
        if (remindItem.startAlarmYn > 0) {
            String notiStr = "";
            if (remindItem.startAlarmBefore == 1) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section1);
            } else if (remindItem.startAlarmBefore == 2) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section2);
            } else if (remindItem.startAlarmBefore == 3) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section3);
            } else if (remindItem.startAlarmBefore == 4) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section4);
            } else if (remindItem.startAlarmBefore == 5) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section5);
            } else if (remindItem.startAlarmBefore == 6) {
                notiStr = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section6);
            } else if (remindItem.startAlarmBefore == -100) {
                if (!ReminderUtils.nvl(remindItem.data1).equals("")) {
                    String[] arrayTime = remindItem.data1.split(":");
                    String startTime = ReminderUtils.getNotiTime(this, Integer.parseInt(arrayTime[0]), Integer.parseInt(arrayTime[1]), timeFormatStyle);
                    notiStr = startTime;
                }
            }

            alarmLayout2.setVisibility(View.VISIBLE);
            alarmText.setText(notiStr);
            rep = true;
        }


        // The alarm section appears if any repeat title, time or alarm was found above.
        if (rep == true) {
            alarmSectionLayout.setVisibility(View.VISIBLE);
        }

        // ========= 습관 타이틀 ========== //
        if (ReminderUtils.nvl(remindItem.data4).equals("Y")) { // 습관

            // The check row appears only on the day that matches the event's original end date.
            if (ReminderUtils.nvl(currentDate).equals(ReminderUtils.nvl(remindItem.oriEventEndDate))) {
                habitCheckLayout.setVisibility(View.VISIBLE);
            } else {
                habitCheckLayout.setVisibility(View.GONE);
            }

            // With an empty habitStartDate, habitLayout keeps whatever visibility it already had.
            if (!ReminderUtils.nvl(remindItem.habitStartDate).equals("")) {
                habitLayout.setVisibility(View.VISIBLE);

                // Adds one so the start day counts as day 1: a 0-day difference shows "1", a 6-day
                // difference shows "7".
                long intervalDay = ReminderUtils.calDateBetweenAandB(remindItem.habitStartDate, currentDate) + 1;

                // Fills dateFormatType from the first device locale when it is empty. The value
                // stays in the field for later calls.
                if (ReminderUtils.nvl(dateFormatType).equals(""))
                    dateFormatType = LogUtil.getLanguageCode(getApplicationContext().getResources().getConfiguration().getLocales().get(0));

                try {
                    String startDateStr = ReminderUtils.getTitleDateFormat(this, dateFormatType, ReminderUtils.nvl(remindItem.habitStartDate), 0, dateFormatStyle);

                    // Korean and Japanese append a fixed suffix after the number. Other languages
                    // use a format string, choosing the singular form only when intervalDay is
                    // exactly 1.
                    if (ReminderUtils.nvl(dateFormatType).equals("ko")) {
                        habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + startDateStr + " " + "(" + intervalDay + getResources().getString(R.string.habit_tracker_current) + ")");
                    } else if (ReminderUtils.nvl(dateFormatType).equals("ja")) {
                        habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + startDateStr + " " + "(" + intervalDay + getResources().getString(R.string.habit_tracker_current) + ")");
                    } else {
                        if (intervalDay == 1)
                            habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + startDateStr + " " + "(" + String.format(getResources().getString(R.string.habit_tracker_current2), intervalDay + "") + ")");
                        else
                            habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + startDateStr + " " + "(" + String.format(getResources().getString(R.string.habit_tracker_current3), intervalDay + "") + ")");
                    }
                } catch (Exception error) {
                    // Fallback when date formatting fails: an English date and the bare day count,
                    // with no localized suffix.
                    habitText.setText(getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + ReminderUtils.getDateFormat_ENG(remindItem.habitStartDate, this) + " " + "(" + intervalDay + ")");
                }
            }
        } else {
            // Only habitLayout is hidden for non-habit items. habitCheckLayout keeps its previous
            // visibility.
            habitLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Draws a two-slice pie: the plan slice in photoA's colour and the tracker slice in photoB's
     * colour. chartMode 0 leaves the chart untouched.
     */
    public final void updatePieChart(PhotoItem photoA, PhotoItem photoB) {
        if (chartMode == 0) return;

        // White is used when no matching colour is found.
        String photoAColor = "#ffffff";
        String photoBColor = "#ffffff";

        // an error while reading the first colour also skips the second one
        try {
            // data7 and data6 are parallel lists: groups split by "|", entries split by ",". The
            // colour is the data7 entry at the same position as the data6 entry equal to
            // remindItem.idx. Empty or "0" colours are skipped and the search continues. If data6
            // has fewer entries than data7, the index goes out of range and the catch below stops
            // the search.
            if (!ReminderUtils.nvl(remindItem.data6).equals("") && photoA != null) {
                String[] exceptA = ReminderUtils.nvl(photoA.data7).split("[|]");
                String[] exceptIdx = ReminderUtils.nvl(photoA.data6).split("[|]");
                for (int i = 0; i < exceptA.length; i++) {
                    String[] exceptA_B = exceptA[i].split(",");
                    String[] exceptIdx_B = exceptIdx[i].split(",");

                    boolean check = false;
                    for (int j = 0; j < exceptA_B.length; j++) {
                        if (ReminderUtils.nvl(exceptIdx_B[j]).equals(remindItem.idx + "")) {
                            if (!ReminderUtils.nvl(exceptA_B[j]).equals("") && !ReminderUtils.nvl(exceptA_B[j]).equals("0")) {
                                photoAColor = exceptA_B[j];
                                check = true;
                                break;
                            }
                        }
                    }

                    if (check == true) {
                        break;
                    }
                }
            }

            // ========= B =========== //

            if (!ReminderUtils.nvl(remindItem.data3).equals("") && photoB != null) {
                String[] exceptA = ReminderUtils.nvl(photoB.data7).split("[|]");
                String[] exceptIdx = ReminderUtils.nvl(photoB.data6).split("[|]");
                for (int i = 0; i < exceptA.length; i++) {
                    String[] exceptA_B = exceptA[i].split(",");
                    String[] exceptIdx_B = exceptIdx[i].split(",");
                    boolean check = false;
                    for (int j = 0; j < exceptA_B.length; j++) {
                        if (ReminderUtils.nvl(exceptIdx_B[j]).equals(remindItem.idx + "")) {
                            if (!ReminderUtils.nvl(exceptA_B[j]).equals("") && !ReminderUtils.nvl(exceptA_B[j]).equals("0")) {
                                photoBColor = exceptA_B[j];
                                check = true;
                                break;
                            }
                        }
                    }

                    if (check == true) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        if (planSum == 0 && planCount == 0) {
            pieChartLayout.setVisibility(View.GONE);
            return;
        }

        // The chart is hidden whenever planSum is 0, whatever planCount is.
        if (planSum == 0) {
            pieChartLayout.setVisibility(View.GONE);
            return;
        }
        try {
            // Some of these settings are overridden further down. The final state is a hole radius
            // of 64, no percent values and no tap highlighting.
            pieChart.setUsePercentValues(true);  // 퍼센트 모드
            pieChart.getDescription().setEnabled(false);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(Color.parseColor("#00000000"));
            pieChart.setTransparentCircleColor(Color.parseColor("#00000000"));

            pieChart.setTransparentCircleAlpha(110);
            pieChart.setHoleRadius(58f);
            pieChart.setTransparentCircleRadius(61f);
            pieChart.setDrawCenterText(true);
            pieChart.setRotationEnabled(false);
            pieChart.setHighlightPerTapEnabled(true);
            pieChart.setCenterTextOffset(0, -15);
            pieChart.setHoleRadius(64f);
            pieChart.setCenterTextSize(11f);
            pieChart.setUsePercentValues(false);
            pieChart.setCenterTextColor(textColor);
            pieChart.setHighlightPerTapEnabled(false);

            ArrayList<PieEntry> entries = new ArrayList<>();

            getResources().getString(R.string.time_plan);
            String labelTracker = getResources().getString(R.string.time_tracker);

            int planValue = 0;
            int trackerValue = 0;

            if (planSum > 0 && planCount > 0) {
                // The tracker share is truncated to an int. For example, planSum 3 and planCount 1
                // give 33.3, so 33, and the plan share is 67. If planCount is above planSum, the
                // tracker exceeds 100: 4 over 2 gives 200. The plan share is then clamped to 0,
                // but the tracker is not.
                trackerValue = (int) ((100.0f / planSum) * planCount);
                planValue = 100 - trackerValue;

                if (planValue < 0) planValue = 0;

            } else if (planSum > 0 && planCount == 0) {
                planValue = 100;
                trackerValue = 0;

            } else if (planSum == 0 && planCount > 0) {
                planValue = 0;
                trackerValue = 100;

            } else if (planSum == 0 && planCount == 0) {
                planValue = 0;
                trackerValue = 0;

            }

            pieCenterText.setText("");
            pieCenterText.setVisibility(View.GONE);

            // The summary shows the tracker value unclamped, so it can read above 100%.
            pieSummaryText.setText(labelTracker + ": " + trackerValue + "%");

            // Entry order must match the colour order set below: plan first, tracker second.
            entries.add(new PieEntry(planValue, ""));
            entries.add(new PieEntry(trackerValue, ""));

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawValues(false);

            // Color.parseColor throws on a malformed colour string. The catch then skips the rest,
            // so the layout is not made visible by this call.
            dataSet.setColors(new int[]{
                    Color.parseColor(photoAColor), Color.parseColor(photoBColor)
            });

            PieData data = new PieData(dataSet);
            data.setValueTextSize(10f);
            pieChart.setData(data);
            pieChart.invalidate();
            pieChart.getLegend().setEnabled(false);
            pieChart.setDrawEntryLabels(false);

            pieChartLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }


    }
}
