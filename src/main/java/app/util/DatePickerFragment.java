/*
 * Builds a dialog from two NumberPickers laid side by side: the year runs 1900 to 2100, the month
 * 1 to 12. The caller calls setBaseDate and setListener before the dialog is shown. These values
 * live only in plain fields and are not saved in the instance state. If the system recreates the
 * fragment, the year becomes 0 (shown as 1900), the month becomes January, and the listener
 * becomes null.
 */
package app.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Year and month picker. setBaseDate takes the month counted from 0 (January = 0); the listener
 * gets the picked year, the month counted from 1 (January = 1) and day 1. The DatePicker argument
 * is null, since no DatePicker view is shown.
 */
public class DatePickerFragment extends DialogFragment {

    public int year;
    public int month;
    public DatePickerDialog.OnDateSetListener listener;

    public void setBaseDate(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker yearPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(2100);
        // Clamped to the picker range, so a base year of 1850 shows as 1900 and 2150 shows as
        // 2100.
        yearPicker.setValue(Math.max(1900, Math.min(2100, year)));

        final NumberPicker monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Adds 1 to turn the 0-based stored month into the picker's 1 to 12; a stored 11 shows 12,
        // and a stored 12 would clamp to 12.
        monthPicker.setValue(Math.max(1, Math.min(12, month + 1)));

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(yearPicker);
        layout.addView(monthPicker);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener, whether never set or lost on recreation, OK only
                        // closes the dialog. The cancel button, which has a null listener, always
                        // just closes it.
                        if (listener != null)
                            listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 1);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
