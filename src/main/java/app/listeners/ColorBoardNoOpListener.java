/*
 * A click handler that does nothing; the activity argument is accepted and then discarded.
 */
package app.listeners;

import android.view.View;

public class ColorBoardNoOpListener implements View.OnClickListener {
    public ColorBoardNoOpListener(kr.co.cysaria.myremind.activity.ColorBoardActivity activity) {
    }

    @Override public void onClick(View v) {
        // none
    }
}
