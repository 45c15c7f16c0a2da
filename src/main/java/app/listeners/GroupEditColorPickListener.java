package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColorPickListener implements com.flask.colorpicker.builder.ColorPickerClickListener {

    public final GroupEditActivity activity;
    public final int target;
    public final int position;

    public GroupEditColorPickListener(GroupEditActivity activity, int i, int i2) {
        this.activity = activity;
        this.target = i;
        this.position = i2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i, Integer[] numArr) {
        // Target 1 stores the group color and target 2 the text color. The color is always
        // applied, as "#RRGGBB" with no alpha and an empty label.
        int i2 = this.target;
        if (i2 == 1) {
            activity.groupColor_intValue = i;
        } else if (i2 == 2) {
            activity.textColor_intValue = i;
        }
        activity.applyColors(String.format("#%06X", new Object[]{Integer.valueOf(i & 16777215)}), "", this.target);
    }
}
