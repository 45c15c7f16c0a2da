/*
 * Click handler in the group editor that closes the color dialog and opens a color picker. It
 * passes its stored mode through unchanged and maps its option to a picker type.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditTypeListener implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final int option;
    public final int mode;

    public GroupEditTypeListener(GroupEditActivity activity, int option, int mode) {
        this.activity = activity;
        this.option = option;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // Option 0 selects picker type 1. Every other option value, negative ones included,
        // selects type 2.
        if (option == 0) {
            GroupEditActivity.showColorPickerDialog(activity, mode, 1);
        } else {
            GroupEditActivity.showColorPickerDialog(activity, mode, 2);
        }
    }
}
