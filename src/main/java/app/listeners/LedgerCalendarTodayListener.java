/*
 * Jumps the ledger calendar to the current month. It parses StringUtil.currentDate() and hands the
 * year and month to monthlyFragment.gotoYearMonth.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** LedgerCalendarViewActivity 오늘 날짜 이동 리스너 */
public class LedgerCalendarTodayListener implements View.OnClickListener {
    public final LedgerCalendarViewActivity activity;

    public LedgerCalendarTodayListener(LedgerCalendarViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        String today = StringUtil.currentDate();
        // Expects the year first and the month second, separated by dashes.
        String[] todayList = today.split("-");
        activity.year = Integer.parseInt(todayList[0]);
        // The month is stored zero-based, so a month part of 03 parses to 3 and is kept as 2.
        activity.month = Integer.parseInt(todayList[1]) - 1;
        activity.monthlyFragment.gotoYearMonth(activity.year, activity.month);
    }
}
