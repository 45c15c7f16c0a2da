/*
 * Switches the ledger chart screen to the outgoing tab. It sets currentType to "OUT", flips the
 * on/off tab indicators, clears both detail layouts, and hides both charts and the empty text. It
 * then reloads through the static loadChart and shows only what the reloaded data fills.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerChartActivity;

public class LedgerChartOutTabListener implements View.OnClickListener
{
  public final LedgerChartActivity activity;

  public LedgerChartOutTabListener(final LedgerChartActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.currentType = "OUT";
      this.activity.inLineOn.setVisibility(View.GONE);
      this.activity.inLineOff.setVisibility(View.VISIBLE);
      this.activity.outLineOn.setVisibility(View.VISIBLE);
      this.activity.outLineOff.setVisibility(View.GONE);
      this.activity.chartDetailLayout.removeAllViews();
      this.activity.outChartDetailLayout.removeAllViews();
      this.activity.inChart.setVisibility(View.GONE);
      this.activity.outChart.setVisibility(View.GONE);
      this.activity.emptyText.setVisibility(View.GONE);

      LedgerChartActivity.loadChart(this.activity);

      // Each non-empty list shows its own chart. For example, an empty inData with 3 rows in
      // payData gives count 1, so only outChart appears; when both lists are empty, count stays 0
      // and emptyText shows.
      int count = 0;
      if (this.activity.inData.size() > 0) {
          count++;
          this.activity.inChart.setVisibility(View.VISIBLE);
      }
      if (this.activity.payData.size() > 0) {
          count++;
          this.activity.outChart.setVisibility(View.VISIBLE);
      }
      if (count == 0)
          this.activity.emptyText.setVisibility(View.VISIBLE);
  }
}
