/*
 * Opens the place search screen from the reminder editor's popup menu. It hides the keyboard and
 * starts LocationSearchActivity for a result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LocationSearchActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindLocationOpener implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindLocationOpener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        Intent intent = new Intent(activity, LocationSearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 600 tells the editor which request a returning result belongs to.
        activity.startActivityForResult(intent, 600);
        // The popup closes only after the launch call, so the menu does not stay on screen behind
        // the search screen.
        activity.popupWindow.dismiss();
    }
}
