/*
 * Reveals the password hint input when clicked. Nothing here hides it again, so repeated clicks
 * leave it visible.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.PwdCheckActivity;

public class PwdCheckShowListener implements View.OnClickListener {
    private final PwdCheckActivity activity;

    public PwdCheckShowListener(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.hintInput.setVisibility(View.VISIBLE);
    }
}
