/*
 * Runnable that gets the input method service from the group edit activity and asks it to show the
 * soft keyboard for the group name field.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditShowKeyboardRunnable implements Runnable {
    public final GroupEditActivity activity;

    public GroupEditShowKeyboardRunnable(GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags value 0 asks for a plain show, without the implicit or forced modes.
        imm.showSoftInput(activity.groupNameEdit, 0);
    }
}
