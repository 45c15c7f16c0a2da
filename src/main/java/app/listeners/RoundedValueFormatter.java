/*
 * Formats chart values on LedgerChartActivity to at most two decimal places. The constructor
 * ignores its argument.
 */
package app.listeners;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kr.co.cysaria.myremind.activity.LedgerChartActivity;

public class RoundedValueFormatter extends ValueFormatter {
    public RoundedValueFormatter(LedgerChartActivity activity) {}

    @Override
    public String getFormattedValue(float value) {
        // Math.round on value * 100 gives an int, and dividing by 100.0 gives a double: 3.14159
        // becomes 314 and then "3.14", and 5 prints as "5.0".
        return String.valueOf((Math.round(value * 100) / 100.0));
    }
}
