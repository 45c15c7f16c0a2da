/*
 * Receives the color chosen in a color picker dialog and applies it to a group. The target value
 * decides which stored group color the pick updates, and the color is then passed to applyColors
 * as a "#RRGGBB" string.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColorPickListener implements com.flask.colorpicker.builder.ColorPickerClickListener {

    public final GroupEditActivity activity;
    public final int target;
    public final int position;

    public GroupEditColorPickListener(GroupEditActivity activity, int target, int position) {
        this.activity = activity;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] numArr) {
        int target = this.target;
        // Target 1 stores the group color and target 2 stores the text color. Other targets store
        // nothing, but applyColors still runs.
        if (target == 1) {
            activity.groupColor_intValue = selectedColor;
        } else if (target == 2) {
            activity.textColor_intValue = selectedColor;
        }
        // The alpha byte is masked off before formatting; for example, a pick of 0x80FF0000
        // becomes "#FF0000". An empty label is passed because the color comes from the picker, not
        // from a preset.
        activity.applyColors(String.format("#%06X", new Object[]{Integer.valueOf(selectedColor & 16777215)}), "", this.target);
    }
}
