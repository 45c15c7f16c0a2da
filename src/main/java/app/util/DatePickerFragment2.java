/*
 * Shows one NumberPicker for the years 1900 to 2100 as the dialog view. The caller calls
 * setBaseDate and setListener before the dialog is shown. These values are plain fields and are
 * not saved in the instance state, so a recreated fragment starts at year 0, shown as 1900, with
 * no listener.
 */
package app.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Year-only picker. The listener gets the picked year, month 1 and day 1; the DatePicker argument
 * is null, since no DatePicker view is shown.
 */
public class DatePickerFragment2 extends DialogFragment {

    public int year;
    public DatePickerDialog.OnDateSetListener listener;

    public void setBaseDate(int year) {
        this.year = year;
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

        return new AlertDialog.Builder(getActivity())
                .setView(yearPicker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener, OK only closes the dialog; cancel, with a null
                        // listener, always just closes it.
                        if (listener != null)
                            listener.onDateSet(null, yearPicker.getValue(), 1, 1);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
