/*
 * Leaves the color board for MyThemaActivity without any transition animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.ColorBoardActivity;
import kr.co.cysaria.myremind.activity.MyThemaActivity;

public class ColorBoardThemaListener implements View.OnClickListener {
    public final ColorBoardActivity activity;

    public ColorBoardThemaListener(ColorBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyThemaActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MyThemaActivity already in the task and drops the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Passing 0 for both animations turns off the transition that startActivity and finish
        // would otherwise play.
        activity.overridePendingTransition(0, 0);
    }
}
