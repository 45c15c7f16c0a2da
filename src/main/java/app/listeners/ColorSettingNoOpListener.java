/*
 * Click listener for the color settings screen whose click does nothing. The constructor takes the
 * activity but keeps no reference to it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingNoOpListener implements View.OnClickListener {

    public ColorSettingNoOpListener(ColorSettingActivity activity) {
    }

    @Override
    public void onClick(View view) {
        // no-op
    }
}
