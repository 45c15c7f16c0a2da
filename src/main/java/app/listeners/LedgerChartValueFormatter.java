/*
 * Chart value formatter for the ledger chart that shows each value rounded to at most two decimal
 * places.
 */
package app.listeners;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kr.co.cysaria.myremind.activity.LedgerChartActivity;

public class LedgerChartValueFormatter extends ValueFormatter {
    public LedgerChartValueFormatter(LedgerChartActivity activity) {
    }

    @Override
    public String getFormattedValue(float value) {
        // Example: 3.14159f times 100 is about 314.159, rounds to 314, and becomes 3.14; 5f prints
        // as "5.0".
        return String.valueOf(Math.round(value * 100) / 100d);
    }
}
