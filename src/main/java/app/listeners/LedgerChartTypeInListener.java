/*
 * Switches the ledger chart screen to the "IN" type. It sets currentType, swaps the on and off tab
 * underlines, clears both detail layouts, and hides both charts and the empty text. It then
 * reloads through loadChart and shows each chart whose list has entries, or shows the empty text
 * if neither list does.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerChartActivity;

public class LedgerChartTypeInListener implements View.OnClickListener {
    public final LedgerChartActivity activity;

    public LedgerChartTypeInListener(LedgerChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentType = "IN";
        activity.inLineOn.setVisibility(View.VISIBLE);
        activity.inLineOff.setVisibility(View.GONE);
        activity.outLineOn.setVisibility(View.GONE);
        activity.outLineOff.setVisibility(View.VISIBLE);
        activity.chartDetailLayout.removeAllViews();
        activity.outChartDetailLayout.removeAllViews();

        activity.inChart.setVisibility(View.GONE);
        activity.outChart.setVisibility(View.GONE);

        activity.emptyText.setVisibility(View.GONE);

        // Visibility is decided only after loadChart, so the size checks below read the reloaded
        // inData and payData.
        LedgerChartActivity.loadChart(activity);

        // flag counts the charts made visible; with both lists empty it stays 0 and only emptyText
        // is shown.
        int flag = 0;
        if (activity.inData.size() > 0) {
            activity.inChart.setVisibility(View.VISIBLE);
            flag++;
        }
        if (activity.payData.size() > 0) {
            activity.outChart.setVisibility(View.VISIBLE);
            flag++;
        }
        if (flag == 0) {
            activity.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
