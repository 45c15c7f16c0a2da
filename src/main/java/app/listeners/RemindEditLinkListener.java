/*
 * Opens the link editor from the remind edit popup. It hides the keyboard, starts LinkEditActivity
 * for a result, and dismisses popupWindow.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LinkEditActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditLinkListener implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindEditLinkListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard();

        Intent linkIntent = new Intent(activity, LinkEditActivity.class);
        linkIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        // The result returns to the activity's onActivityResult under request code 1000; CLEAR_TOP
        // with SINGLE_TOP reuses a LinkEditActivity already in the task.
        activity.startActivityForResult(linkIntent, 1000);
        activity.popupWindow.dismiss();
    }
}
