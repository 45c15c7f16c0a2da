/*
 * Moves from the theme screen to the color board: it starts ColorBoardActivity with fixed flags,
 * finishes the theme activity, and turns off the transition animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.ColorBoardActivity;
import kr.co.cysaria.myremind.activity.MyThemaActivity;

public class MyThemaColorBoardListener implements View.OnClickListener {
    public final MyThemaActivity activity;

    public MyThemaColorBoardListener(MyThemaActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ColorBoardActivity.class);
        intent.setFlags(603979776);
        activity.startActivity(intent);
        activity.finish();
        // Passing 0 for both resources means no animation is shown.
        activity.overridePendingTransition(0, 0);
    }
}
