/*
 * Closes the ledger edit screen's color dialog and applies the tag_color22 resource color to the
 * item, using the stored label and group id, through activity.applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditTagColor22Listener implements View.OnClickListener
{
  public final LedgerEditActivity activity;
  public final int                colorIndex;
  public final String             label;
  public final int                groupId;

  public LedgerEditTagColor22Listener(final LedgerEditActivity activity,
      final int colorIndex, final String label, final int groupId)
  {
    this.activity = activity;
    this.colorIndex = colorIndex;
    this.label = label;
    this.groupId = groupId;
  }

  @Override
  public void onClick(final View v)
  {
    this.activity.colorDialog.dismiss();
    // Masking with 0xFFFFFF removes the alpha byte, so a value like 0xFFA0B1C2 is passed as
    // "#A0B1C2": six uppercase hex digits after the hash.
    this.activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color22))),
        this.label, this.groupId);
  }

}
