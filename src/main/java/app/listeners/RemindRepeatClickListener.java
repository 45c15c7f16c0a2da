/*
 * Handles taps on the repeat start-date field, choosing a picker from remindIdx and repeatType.
 * For a reminder being edited with DAY or DAY_YEAR repetition only the day of the month changes,
 * through a list dialog; every other case opens a DatePickerDialog seeded from the activity's
 * start fields. Each pick rewrites startDate as year-month-day text, keeps startYear, startMonth
 * and startDay in step with a zero-based month, refreshes the shown start date and sets
 * tvRepeatComment to a sentence for the repeat type. The end date is then either compared with the
 * new start or copied from it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A positive remindIdx marks a reminder being edited; zero or below takes the else branch
        // at the bottom, which always uses the full date picker.
        if (activity.remindIdx > 0) {
            // nvl turns a null repeatType into a non-matching value, so the later equals calls in
            // this branch only ever see DAY or DAY_YEAR and cannot meet null.
            if (ReminderUtils.nvl(activity.repeatType).equals("DAY") || ReminderUtils.nvl(activity.repeatType).equals(
                    "DAY_YEAR")) {
                // Fixed labels for days 1 to 31; the list does not depend on the month held in
                // startDate, so it offers 31 entries for every month.
                final String[] dateItems = {
                        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
                        "13",
                        "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25",
                        "26",
                        "27", "28", "29", "30", "31"
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                builder.setTitle(activity.getString(R.string.repeat_start_date_title));
                // which is the zero-based row, so parsing dateItems[which] yields which + 1: row 0
                // gives day 1, row 30 gives day 31.
                builder.setItems(dateItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any exception from split or parseInt ends the handler silently; fields
                        // assigned before the failing step keep their new values and the text
                        // views are not updated.
                        try {
                            // Year and month come from the current startDate, expected as three
                            // parts joined by '-'; only the day is replaced by the tapped item.
                            String[] dateList = activity.startDate.split("-");

                            activity.startYear = Integer.parseInt(dateList[0]);
                            // Stored zero-based to match DatePicker months: a month part of 3
                            // becomes startMonth 2.
                            activity.startMonth = Integer.parseInt(dateList[1]) - 1;
                            activity.startDay = Integer.parseInt(dateItems[which]);

                            // Rebuilt with startMonth + 1 so the text is one-based again; with
                            // startMonth 2 and tapped day 15 the parts come from dateNotiFormat(3)
                            // and dateNotiFormat(15).
                            activity.startDate = activity.startYear + "-" +
                                    StringUtil.dateNotiFormat(activity.startMonth + 1) + "-" +
                                    StringUtil.dateNotiFormat(activity.startDay);

                            // Called after startDate is reassigned so the displayed value matches
                            // the new text.
                            activity.setStartDateText();

                            // Parsing and concatenating with "" drops any leading zero, so a month
                            // part "03" becomes "3" before it reaches the formatters.
                            String monthStr = "" + Integer.parseInt(
                                    activity.startDate.split("-")[1]);
                            String dayStr = "" + Integer.parseInt(
                                    activity.startDate.split("-")[2]);

                            // DAY needs only the day number in its comment; DAY_YEAR below also
                            // needs the month.
                            if (activity.repeatType.equals("DAY")) {
                                activity.tvRepeatComment.setText(String.format(
                                        activity.getResources().getString(
                                                R.string.repeat_day_comment
                                        ), dayStr));

                            } else if (activity.repeatType.equals("DAY_YEAR")) {
                                String dateStr = "";
                                // Korean and Japanese locales always use format type 1; any other
                                // locale uses the user's dateNotiType.
                                if (ReminderUtils.nvl(activity.locale).equals("ko") || ReminderUtils.nvl(activity.locale).equals(
                                        "ja")) {
                                    dateStr = StringUtil.getTitleMonthDayFormat(
                                            activity, activity.locale, monthStr, dayStr, 1
                                    );
                                } else {
                                    dateStr = StringUtil.getTitleMonthDayFormat(
                                            activity,
                                            activity.locale,
                                            monthStr,
                                            dayStr,
                                            activity.dateNotiType
                                    );
                                }

                                activity.tvRepeatComment.setText(String.format(
                                        activity.getResources().getString(
                                                R.string.repeat_day_year_comment
                                        ), dateStr));
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // Nothing changes until a row is tapped; dismissing the list leaves all start
                // fields and texts untouched.
                builder.show();

            } else {
                // Other repeat types on a reminder being edited pick a full date instead of just a
                // day.
                DatePickerDialog.OnDateSetListener mDateSetListener =
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    DatePicker view, int year, int monthOfYear, int dayOfMonth
                            ) {
                                // DatePicker months are zero-based, so monthOfYear 0 is written as
                                // month 1 in the text, while startMonth below keeps the raw 0.
                                activity.startDate = year + "-" +
                                        StringUtil.dateNotiFormat(monthOfYear + 1) + "-" +
                                        StringUtil.dateNotiFormat(dayOfMonth);

                                activity.setStartDateText();
                                StringUtil.dateCompare(StringUtil.currentDate(), activity.startDate);

                                activity.startYear = year;
                                activity.startMonth = monthOfYear;
                                activity.startDay = dayOfMonth;

                                //end date창 초기화
                                if (activity.remindIdx > 0) {
                                    // The picked date, rebuilt the same way as startDate, is
                                    // compared with the stored endDate; results 1 and 2 both hide
                                    // tvDateError, and any other result leaves its visibility as
                                    // it was.
                                    int result = StringUtil.dateCompare(
                                            year + "-" +
                                                    StringUtil.dateNotiFormat(monthOfYear + 1) +
                                                    "-" +
                                                    StringUtil.dateNotiFormat(dayOfMonth),
                                            activity.endDate
                                    );

                                    if (result == 1) {
                                        activity.tvDateError.setVisibility(View.GONE);
                                    } else if (result == 2) {
                                        activity.tvDateError.setVisibility(View.GONE);
                                    }
                                } else {
                                    activity.endDate = activity.startDate;
                                    activity.setEndDateText();

                                    activity.endYear = year;
                                    activity.endMonth = monthOfYear;
                                    activity.endDay = dayOfMonth;
                                }

                                // Read back from the rebuilt startDate, so the month here is
                                // one-based: monthOfYear 11 gives "12".
                                String monthStr = "" + Integer.parseInt(
                                        activity.startDate.split("-")[1]);
                                String dayStr = "" + Integer.parseInt(
                                        activity.startDate.split("-")[2]);

                                // DATE and WEEK use fixed sentences; DAY and DAY_YEAR embed the
                                // picked day, or month and day, in a format string; an unmatched
                                // repeatType leaves tvRepeatComment as it was.
                                if (activity.repeatType.equals("DATE")) {
                                    activity.tvRepeatComment.setText(R.string.repeat_date_comment);

                                } else if (activity.repeatType.equals("WEEK")) {
                                    activity.tvRepeatComment.setText(R.string.repeat_week_comment);

                                } else if (activity.repeatType.equals("DAY")) {
                                    activity.tvRepeatComment.setText(String.format(
                                            activity.getResources().getString(
                                                    R.string.repeat_day_comment
                                            ), dayStr));

                                } else if (activity.repeatType.equals("DAY_YEAR")) {
                                    String dateStr = "";
                                    if (ReminderUtils.nvl(activity.locale).equals("ko") ||
                                            ReminderUtils.nvl(activity.locale).equals("ja")) {
                                        dateStr = StringUtil.getTitleMonthDayFormat(
                                                activity, activity.locale, monthStr, dayStr, 1
                                        );
                                    } else {
                                        dateStr = StringUtil.getTitleMonthDayFormat(
                                                activity,
                                                activity.locale,
                                                monthStr,
                                                dayStr,
                                                activity.dateNotiType
                                        );
                                    }

                                    activity.tvRepeatComment.setText(String.format(
                                            activity.getResources().getString(
                                                    R.string.repeat_day_year_comment
                                            ), dateStr));
                                }
                            }
                        };

                // Seeded with the stored zero-based startMonth, which is what DatePickerDialog
                // expects, so the dialog opens on the current start date.
                DatePickerDialog dialog = new DatePickerDialog(
                        activity,
                        R.style.datepicker,
                        mDateSetListener,
                        activity.startYear,
                        activity.startMonth,
                        activity.startDay
                );
                dialog.show();
            }

        } else {
            // A reminder not being edited always gets the full date picker, whatever the repeat
            // type.
            DatePickerDialog.OnDateSetListener mDateSetListener =
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(
                                DatePicker view, int year, int monthOfYear, int dayOfMonth
                        ) {
                            // Same conversion as the edit branch: month text is monthOfYear + 1,
                            // while startMonth keeps the zero-based value.
                            activity.startDate = year + "-" +
                                    StringUtil.dateNotiFormat(monthOfYear + 1) + "-" +
                                    StringUtil.dateNotiFormat(dayOfMonth);

                            activity.setStartDateText();

                            activity.startYear = year;
                            activity.startMonth = monthOfYear;
                            activity.startDay = dayOfMonth;

                            //end date창 초기화
                            if (activity.remindIdx > 0) {
                                int result = StringUtil.dateCompare(
                                        year + "-" +
                                                StringUtil.dateNotiFormat(monthOfYear + 1) +
                                                "-" + StringUtil.dateNotiFormat(dayOfMonth),
                                        activity.endDate
                                );

                                if (result == 1) {
                                    activity.tvDateError.setVisibility(View.GONE);
                                } else if (result == 2) {
                                    activity.tvDateError.setVisibility(View.GONE);
                                }
                            } else {
                                // With remindIdx not positive, as in this branch, the end date is
                                // reset to the picked start in both text and endYear, endMonth and
                                // endDay, so a new reminder's range starts and ends on the same
                                // day.
                                activity.endDate = activity.startDate;
                                activity.setEndDateText();

                                activity.endYear = year;
                                activity.endMonth = monthOfYear;
                                activity.endDay = dayOfMonth;
                            }

                            // Month and day are parsed back from startDate, dropping any leading
                            // zero before they go into the comment.
                            String monthStr = "" + Integer.parseInt(
                                    activity.startDate.split("-")[1]);
                            String dayStr = "" + Integer.parseInt(
                                    activity.startDate.split("-")[2]);

                            if (activity.repeatType.equals("DATE")) {
                                activity.tvRepeatComment.setText(R.string.repeat_date_comment);

                            } else if (activity.repeatType.equals("WEEK")) {
                                activity.tvRepeatComment.setText(R.string.repeat_week_comment);

                            } else if (activity.repeatType.equals("DAY")) {
                                activity.tvRepeatComment.setText(String.format(
                                        activity.getResources().getString(
                                                R.string.repeat_day_comment
                                        ), dayStr));

                            } else if (activity.repeatType.equals("DAY_YEAR")) {
                                String dateStr = "";
                                // Korean and Japanese locales use format type 1 here too; other
                                // locales follow dateNotiType.
                                if (ReminderUtils.nvl(activity.locale).equals("ko") || ReminderUtils.nvl(activity.locale).equals(
                                        "ja")) {
                                    dateStr = StringUtil.getTitleMonthDayFormat(
                                            activity, activity.locale, monthStr, dayStr, 1
                                    );
                                } else {
                                    dateStr = StringUtil.getTitleMonthDayFormat(
                                            activity,
                                            activity.locale,
                                            monthStr,
                                            dayStr,
                                            activity.dateNotiType
                                    );
                                }

                                activity.tvRepeatComment.setText(String.format(
                                        activity.getResources().getString(
                                                R.string.repeat_day_year_comment
                                        ), dateStr));
                            }
                        }
                    };

            // Opens on startYear, startMonth and startDay, so these fields must already hold a
            // valid date with a zero-based month when the click arrives.
            DatePickerDialog dialog = new DatePickerDialog(
                    activity,
                    R.style.datepicker,
                    mDateSetListener,
                    activity.startYear,
                    activity.startMonth,
                    activity.startDay
            );
            dialog.show();
        }
    }
}
