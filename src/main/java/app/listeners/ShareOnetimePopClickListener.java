/*
 * Takes the share pop-up activity without keeping it; a click on the attached view has no effect.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ShareOnetimePopActivity;

public class ShareOnetimePopClickListener implements View.OnClickListener {

    public ShareOnetimePopClickListener(final ShareOnetimePopActivity activity) {
    }

    @Override
    public void onClick(final View view) {
    }
}
