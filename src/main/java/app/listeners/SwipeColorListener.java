/*
 * Color-selection callback for swipe settings; the constructor keeps no reference, and selecting a
 * color does nothing.
 */
package app.listeners;

import kr.co.cysaria.myremind.activity.SwipeSettingActivity;

public class SwipeColorListener implements com.flask.colorpicker.OnColorSelectedListener {

    public SwipeColorListener(SwipeSettingActivity swipeSettingActivity) {
    }

    @Override
    public void onColorSelected(int i) {
    }
}
