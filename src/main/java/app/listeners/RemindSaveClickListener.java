/*
 * Validates the repeat-edit form and, when it passes, copies the form state into
 * activity.remindItem and returns it to the caller. The checks run in order: end date against
 * start date, a range limit per repeat type based on StringUtil.getNextYear, start against end
 * time on a single day, and a weekday for weekly repeats. The first failing check shows its
 * message and returns without saving. After filling times, repeat flags, alarms and data fields,
 * it may build a time-plan item and, for an edited habit, computes habitChangeStatus. It then
 * finishes with RESULT_OK and a fade transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindSaveClickListener implements View.OnClickListener {

    public final RemindRepeatEditActivity activity;

    public RemindSaveClickListener(RemindRepeatEditActivity remindRepeatEditActivity) {
        this.activity = remindRepeatEditActivity;
    }

    @Override
    public void onClick(View view) {
        // status first serves as a time-error flag (1 means the end time is before the start).
        // Later it becomes the habitChangeStatus sent back in the result.
        int status;
        boolean dateError;
        boolean isChanged = false;
        // The error text is hidden first, so a message from an earlier tap does not linger after a
        // later pass.
        this.activity.tvDateError.setVisibility(View.GONE);
        int dateCompare = StringUtil.dateCompare(this.activity.startDate, this.activity.endDate);
        // The condition reduces to dateCompare != 0, so only a result of 0 from
        // StringUtil.dateCompare shows end_date_over and stops. Every other result continues with
        // status 0 and dateError false.
        if (dateCompare == 1 || dateCompare == 2 || dateCompare != 0) {
            status = 0;
            dateError = false;
        } else {
            this.activity.tvDateError.setText(R.string.end_date_over);
            this.activity.tvDateError.setVisibility(0);
            return;
        }
        // dateError is always false when this point is reached, so the range check below always
        // runs.
        if (!dateError) {
            // The limit is measured from habitEndDate when extending a habit, otherwise from
            // startDate. dateError becomes true when StringUtil.dateCompare(getNextYear(base),
            // endDate) returns 1.
            String baseDate = this.activity.startDate;
            if (this.activity.isHabitExtension) {
                baseDate = this.activity.habitEndDate;
            }
            dateError = StringUtil.dateCompare(StringUtil.getNextYear(baseDate), this.activity.endDate) == 1;
            // An empty, "DATE" or "WEEK" repeat type each shows its own message on dateError and
            // returns. Any other repeat type ignores dateError and continues.
            if (ReminderUtils.nvl(this.activity.repeatType).equals("")) {
                if (dateError) {
                    this.activity.tvDateError.setVisibility(0);
                    this.activity.tvDateError.setText(R.string.repeat_normal_err_comment);
                    return;
                } else {
                    status = 0;
                }
            } else if (ReminderUtils.nvl(this.activity.repeatType).equals("DATE")) {
                if (dateError) {
                    this.activity.tvDateError.setVisibility(0);
                    this.activity.tvDateError.setText(R.string.repeat_date_err_comment);
                    return;
                } else {
                    status = 0;
                }
            } else if (!ReminderUtils.nvl(this.activity.repeatType).equals("WEEK")) {
                status = 0;
            } else if (dateError) {
                this.activity.tvDateError.setVisibility(0);
                this.activity.tvDateError.setText(R.string.repeat_week_err_comment);
                return;
            } else {
                status = 0;
            }
        }
        // status is 0 on every path that reaches this line, so this block always runs.
        if (status != 1) {
            if (this.activity.startDate.equals(this.activity.endDate)) {
                // Times are compared as integers with the colons stripped, so "09:30" gives 930
                // and "14:05" gives 1405. Only a same-day range with a later start shows
                // end_time_over. In that case status stays 1, the save below is skipped, and the
                // screen stays open.
                if (Integer.parseInt(this.activity.startTime.replaceAll(":", "")) > Integer.parseInt(this.activity.endTime.replaceAll(":", ""))) {
                    status = 1;
                } else {
                    status = 0;
                }
                if (status == 1) {
                    StringUtil.showToast(this.activity, this.activity.getString(R.string.end_time_over), 0);
                }
            } else {
                status = 0;
            }
            if (status != 1) {
                // Checked weekdays are joined in Monday-to-Sunday order, with a comma before every
                // entry but the first. For example, Mon, Wed and Sun checked gives "mon,wed,sun",
                // and none checked gives "".
                String week = this.activity.isMon ? "mon" : "";
                if (this.activity.isTue) {
                    if (!week.equals(""))
                        week = week + ",";
                    week = week + "tue";
                }
                if (this.activity.isWed) {
                    if (!week.equals(""))
                        week = week + ",";
                    week = week + "wed";
                }
                if (this.activity.isThu) {
                    if (!week.equals(""))
                        week = week + ",";
                    week = week + "thu";
                }
                if (this.activity.isFri) {
                    if (!week.equals(""))
                        week = week + ",";
                    week = week + "fri";
                }
                if (this.activity.isSat) {
                    if (!week.equals(""))
                        week = week + ",";
                    week = week + "sat";
                }
                if (this.activity.isSun) {
                    if (!week.equals(""))
                        week = week + ",";
                    week = week + "sun";
                }
                // A "WEEK" repeat with no weekday only shows tvWeekEmpty and saves nothing.
                // repeatType is dereferenced without nvl here, so it must be non-null by this
                // point.
                if (this.activity.repeatType.equals("WEEK") && ReminderUtils.nvl(week).equals("")) {
                    this.activity.tvWeekEmpty.setVisibility(0);
                } else {
                    // An all-day item stores empty start and end times instead of the picked ones.
                    if (this.activity.isAllDay) {
                        this.activity.remindItem.eventStartTime = "";
                        this.activity.remindItem.eventEndTime = "";
                    } else {
                        this.activity.remindItem.eventStartTime = this.activity.startTime;
                        this.activity.remindItem.eventEndTime = this.activity.endTime;
                    }
                    this.activity.remindItem.eventWeek = week;
                    // repeatYn is taken from repeatType before the repeat toggles below may blank
                    // it.
                    if (!ReminderUtils.nvl(this.activity.repeatType).equals("")) {
                        this.activity.remindItem.repeatYn = 1;
                    } else {
                        this.activity.remindItem.repeatYn = 0;
                    }
                    this.activity.remindItem.eventStartDate = this.activity.startDate;
                    this.activity.remindItem.eventEndDate = this.activity.endDate;
                    // The ori dates mirror the new dates. The habit check further down compares
                    // them with remindItemCopy to detect a date change.
                    this.activity.remindItem.oriEventStartDate = this.activity.startDate;
                    this.activity.remindItem.oriEventEndDate = this.activity.endDate;
                    // When none of the four repeat toggles is on, repeatType is cleared. eventFlag
                    // then falls back to "ONE_DAY" when the start and end dates are equal, or
                    // "SECTION" otherwise.
                    if (!this.activity.isRepeatDate && !this.activity.isRepeatWeek && !this.activity.isRepeatDay && !this.activity.isRepeatDayYear) {
                        this.activity.repeatType = "";
                    }
                    this.activity.remindItem.eventFlag = this.activity.repeatType;
                    if (this.activity.remindItem.eventFlag.equals("")) {
                        if (this.activity.startDate.equals(this.activity.endDate)) {
                            this.activity.remindItem.eventFlag = "ONE_DAY";
                        } else {
                            this.activity.remindItem.eventFlag = "SECTION";
                        }
                    }
                    // A startAlarmBefore of 0 means no start alarm. Any other value turns the
                    // alarm on and copies that value.
                    if (this.activity.startAlarmBefore == 0) {
                        this.activity.remindItem.startAlarmYn = 0;
                        this.activity.remindItem.startAlarmBefore = 0;
                    } else {
                        this.activity.remindItem.startAlarmYn = 1;
                        this.activity.remindItem.startAlarmBefore = this.activity.startAlarmBefore;
                    }
                    // The repeat minute and count are copied only when the start alarm repeats;
                    // otherwise both are zeroed.
                    if (this.activity.isStartAlarmRepeat) {
                        this.activity.remindItem.startAlarmRepeatYn = 1;
                        this.activity.remindItem.startAlarmRepeatMinute = this.activity.startAlarmRepeatMinute;
                        this.activity.remindItem.startAlarmRepeatCount = this.activity.startAlarmRepeatCount;
                    } else {
                        this.activity.remindItem.startAlarmRepeatYn = 0;
                        this.activity.remindItem.startAlarmRepeatMinute = 0;
                        this.activity.remindItem.startAlarmRepeatCount = 0;
                    }
                    // A startAlarmBefore of -100 depends on startAlarmTime. When that time is
                    // empty, every start-alarm field is zeroed, overriding the two blocks above.
                    if (this.activity.startAlarmBefore == -100 && ReminderUtils.nvl(this.activity.startAlarmTime).equals("")) {
                        this.activity.remindItem.startAlarmYn = 0;
                        this.activity.remindItem.startAlarmBefore = 0;
                        this.activity.remindItem.startAlarmRepeatYn = 0;
                        this.activity.remindItem.startAlarmRepeatMinute = 0;
                        this.activity.remindItem.startAlarmRepeatCount = 0;
                    }
                    // data1 holds startAlarmTime passed through nvl. data4 records isHabitEnabled
                    // as "Y" or "N", and the habit check below reads the same field from
                    // remindItemCopy.
                    this.activity.remindItem.data1 = ReminderUtils.nvl(this.activity.startAlarmTime);
                    if (this.activity.isHabitEnabled) {
                        this.activity.remindItem.data4 = "Y";
                    } else {
                        this.activity.remindItem.data4 = "N";
                    }
                    this.activity.remindItem.data5 = ReminderUtils.nvl(this.activity.habitColor);
                    // planItem stays null unless a time plan is being added and survives all three
                    // checks. Each failing check also sets isTimePlanAdd to false, and that is the
                    // value the result reports.
                    PhotoItem planItem = null;
                    if (this.activity.isTimePlanAdd) {
                        planItem = this.activity.getTimePlanData();
                        // An empty timePlanTotal drops the plan without a toast, even though
                        // getTimePlanData has already been called.
                        if (ReminderUtils.nvl(this.activity.timePlanTotal).equals("")) {
                            this.activity.isTimePlanAdd = false;
                            planItem = null;
                        }
                        // Equal start and end times cannot form a plan, so the plan is dropped
                        // with plan_add_fail.
                        if (ReminderUtils.nvl(this.activity.startTime).equals(ReminderUtils.nvl(this.activity.endTime))) {
                            StringUtil.showToast(this.activity, this.activity.getString(R.string.plan_add_fail), 1);
                            this.activity.isTimePlanAdd = false;
                            planItem = null;
                        }
                        // Parsing both times as "HH:mm" drops the plan when the start is later,
                        // such as "23:00" to "01:00". A parse exception is ignored and leaves
                        // planItem as it was.
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                            Date startTimeDate = simpleDateFormat.parse(this.activity.startTime);
                            Date endTimeDate = simpleDateFormat.parse(this.activity.endTime);
                            if (startTimeDate.getTime() > endTimeDate.getTime()) {
                                StringUtil.showToast(this.activity, this.activity.getString(R.string.plan_add_fail), 1);
                                this.activity.isTimePlanAdd = false;
                                planItem = null;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // data9 stores a positive repeatInterval as text, so 3 becomes "3". A zero or
                    // negative interval stores "".
                    if (this.activity.repeatInterval > 0) {
                        this.activity.remindItem.data9 = this.activity.repeatInterval + "";
                    } else {
                        this.activity.remindItem.data9 = "";
                    }
                    this.activity.remindItem.data11 = ReminderUtils.nvl(this.activity.habitStyle);
                    // lunarFlag is also stored as text, through string concatenation.
                    this.activity.remindItem.data12 = this.activity.lunarFlag + "";
                    // habitChangeStatus: 1 = only the habit style changed, 2 = the schedule changed as well
                    try {
                        // Only edits of an item whose saved copy has data4 "Y" reach the
                        // comparison. An insert, a null item or copy, or a copy that is not a
                        // habit leaves status at 0.
                        if (!this.activity.isInsert && this.activity.remindItem != null && this.activity.remindItemCopy != null && ReminderUtils.nvl(this.activity.remindItemCopy.data4).equals("Y")) {
                            status = 0;
                            // The field-by-field comparison runs only when the habit style
                            // changed, so status 2 never appears without a style change. If only
                            // the style differs, status stays 1.
                            if (!ReminderUtils.nvl(this.activity.savedHabitStyle).equals(ReminderUtils.nvl(this.activity.habitStyle))) {
                                status = 1;
                                // Each check compares the item just filled in above with
                                // remindItemCopy, using nvl on strings. Any difference in dates,
                                // weekdays, times, or start, end or before-alarm settings sets
                                // isChanged.
                                if (!ReminderUtils.nvl(this.activity.remindItem.oriEventStartDate).equals(ReminderUtils.nvl(this.activity.remindItemCopy.oriEventStartDate))) {
                                    isChanged = true;
                                }
                                if (!ReminderUtils.nvl(this.activity.remindItem.oriEventEndDate).equals(ReminderUtils.nvl(this.activity.remindItemCopy.oriEventEndDate))) {
                                    isChanged = true;
                                }
                                if (!ReminderUtils.nvl(this.activity.remindItem.eventWeek).equals(ReminderUtils.nvl(this.activity.remindItemCopy.eventWeek))) {
                                    isChanged = true;
                                }
                                if (!ReminderUtils.nvl(this.activity.remindItem.eventStartTime).equals(ReminderUtils.nvl(this.activity.remindItemCopy.eventStartTime))) {
                                    isChanged = true;
                                }
                                if (!ReminderUtils.nvl(this.activity.remindItem.eventEndTime).equals(ReminderUtils.nvl(this.activity.remindItemCopy.eventEndTime))) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.startAlarmYn != this.activity.remindItemCopy.startAlarmYn) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.startAlarmRepeatYn != this.activity.remindItemCopy.startAlarmRepeatYn) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.startAlarmRepeatCount != this.activity.remindItemCopy.startAlarmRepeatCount) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.startAlarmBefore != this.activity.remindItemCopy.startAlarmBefore) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.startAlarmRepeatMinute != this.activity.remindItemCopy.startAlarmRepeatMinute) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.endAlarmYn != this.activity.remindItemCopy.endAlarmYn) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.endAlarmRepeatYn != this.activity.remindItemCopy.endAlarmRepeatYn) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.endAlarmRepeatCount != this.activity.remindItemCopy.endAlarmRepeatCount) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.endAlarmBefore != this.activity.remindItemCopy.endAlarmBefore) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.endAlarmRepeatMinute != this.activity.remindItemCopy.endAlarmRepeatMinute) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.beforeAlarmYn != this.activity.remindItemCopy.beforeAlarmYn) {
                                    isChanged = true;
                                }
                                if (this.activity.remindItem.beforeAlarmType != this.activity.remindItemCopy.beforeAlarmType) {
                                    isChanged = true;
                                }
                                if (!ReminderUtils.nvl(this.activity.remindItem.beforeAlarmTime).equals(ReminderUtils.nvl(this.activity.remindItemCopy.beforeAlarmTime))) {
                                    isChanged = true;
                                }
                                if (isChanged) {
                                    status = 2;
                                }
                                try {
                                    // The new habit style is written to the database immediately,
                                    // separately from the returned item. If the update throws, the
                                    // toast is skipped and status keeps its value.
                                    this.activity.dbHelper.remindHabitTypeUpdate(this.activity.remindItem.schIdx, ReminderUtils.nvl(this.activity.habitStyle));
                                    StringUtil.showToast(this.activity, this.activity.getString(R.string.habit_style_save_msg), 0);
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            status = 0;
                        }
                    } catch (Exception e) {
                    }
                    // An exception anywhere in the habit check is swallowed, leaving status at 0
                    // or 1, whichever was last set. The caller reads the item, plan data and flags
                    // from these extras.
                    Intent intent = new Intent();
                    intent.putExtra("item", this.activity.remindItem);
                    intent.putExtra("isHabitExtension", this.activity.isHabitExtension);
                    intent.putExtra("planItem", planItem);
                    intent.putExtra("isTimePlanAdd", this.activity.isTimePlanAdd);
                    intent.putExtra("bgColor", this.activity.planColor);
                    intent.putExtra("timeCheck", this.activity.timePlanTotal);
                    intent.putExtra("habitChangeStatus", status);
                    // -1 is Activity.RESULT_OK. Calling overridePendingTransition after finish
                    // applies the fade animations to this screen's exit.
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                    this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        }
    }

}
