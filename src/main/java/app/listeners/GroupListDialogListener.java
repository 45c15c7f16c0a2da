/*
 * Supplies a dialog click listener for the group list screen; its constructor and its click
 * handler both ignore their arguments and do nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.GroupListActivity;

public class GroupListDialogListener implements DialogInterface.OnClickListener {
    public GroupListDialogListener(GroupListActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
