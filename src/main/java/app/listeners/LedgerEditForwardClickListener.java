/*
 * Forwards a click on its view to the edit screen's budgetButton through performClick, so the
 * budget button's own click handler runs.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditForwardClickListener implements View.OnClickListener
{
  public final LedgerEditActivity activity;

  public LedgerEditForwardClickListener(final LedgerEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
      this.activity.budgetButton.performClick();
  }
}
