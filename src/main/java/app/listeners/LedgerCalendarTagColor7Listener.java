/*
 * Dismisses the calendar settings confirm dialog and hands the tag_color7 resource color to the
 * static applyPickedColor, together with the activity.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarTagColor7Listener implements View.OnClickListener
{
  public final LedgerCalendarSettingActivity activity;

  public LedgerCalendarTagColor7Listener(final LedgerCalendarSettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v)
  {
    activity.confirmDialog.dismiss();
    // The color goes over as the int that StringUtil.getColor returns; no hex string is built
    // here.
    LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color7));
  }
}
