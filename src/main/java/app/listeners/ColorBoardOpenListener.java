/*
 * Click handler that swaps the color setting screen for the color board screen. It starts
 * ColorBoardActivity with clear-top and single-top flags, then finishes the current activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.ColorBoardActivity;
import kr.co.cysaria.myremind.activity.ColorSettingActivity;

/** ColorSettingActivity: switches to ColorBoardActivity. */
public class ColorBoardOpenListener implements View.OnClickListener {
    public final ColorSettingActivity activity;

    public ColorBoardOpenListener(ColorSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ColorBoardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Passing 0 for both animations right after finish turns off the switch animation, so the
        // change looks instant.
        activity.overridePendingTransition(0, 0);
    }
}
