/*
 * Closes the notice board list screen on click by finishing the activity, with no result set and
 * no custom animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.NoticeBoardListActivity;

public class NoticeBoardCloseListener implements View.OnClickListener {
    public final NoticeBoardListActivity activity;

    public NoticeBoardCloseListener(NoticeBoardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
