/*
 * Closes the terms screen on a click by finishing the activity, with no custom transition set.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TermsActivity;

public class TermsCloseListener implements View.OnClickListener {
    public final TermsActivity activity;

    public TermsCloseListener(TermsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
