/*
 * Closes the group edit screen's color dialog and applies the tag_color4 resource color to the
 * group, using the label and group id given at construction, through activity.applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditTagColor4Listener implements View.OnClickListener
{
  public final GroupEditActivity activity;
  public final int               colorIndex;
  public final String            label;
  public final int               groupId;

  public GroupEditTagColor4Listener(final GroupEditActivity activity, final int colorIndex,
      final String label, final int groupId)
  {
    this.activity = activity;
    this.colorIndex = colorIndex;
    this.label = label;
    this.groupId = groupId;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.colorDialog.dismiss();
    // The 0xFFFFFF mask keeps only the low 24 bits, so the string is always "#" plus six uppercase
    // hex digits; for example, 0xFF00FF7F gives "#00FF7F".
    this.activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color4))),
        this.label, this.groupId);
  }
}
