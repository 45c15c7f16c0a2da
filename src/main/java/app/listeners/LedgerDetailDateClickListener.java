/*
 * Opens a date picker seeded from the activity's year, month and day. The chosen date is stored as
 * a hyphen-joined string in both startDate and currentDate and shown in dateText through
 * getTitleDateFormat. Its parts are saved back, so reopening the picker starts on it.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailDateClickListener implements View.OnClickListener {

	public final LedgerDetailEditActivity activity;

	public LedgerDetailDateClickListener(LedgerDetailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new DatePickerDialog(activity, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int selyear, int selmonthOfYear, int seldayOfMonth) {
				// The picker's month counts from 0, so +1 converts it for the string. The month
				// field below keeps the 0-based value that the picker takes.
				activity.startDate = new StringBuilder().append(selyear).append("-").append(StringUtil.dateNotiFormat(selmonthOfYear + 1)).append("-").append(StringUtil.dateNotiFormat(seldayOfMonth)).toString();
				activity.currentDate = activity.startDate;

				String viewText = StringUtil.getTitleDateFormat(activity, activity.language, activity.currentDate, 0, activity.dateNotiType);
				activity.dateText.setText(viewText);

				activity.year = selyear;
				activity.month = selmonthOfYear;
				activity.day = seldayOfMonth;
			}
		}, activity.year, activity.month, activity.day).show();
	}
}
