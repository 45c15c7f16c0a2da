/*
 * Colour picker callback built from a RemindRepeatEditActivity; a selected colour leaves all state
 * unchanged.
 */
package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatColorListener implements OnColorSelectedListener {
    public RemindRepeatColorListener(RemindRepeatEditActivity remindRepeatEditActivity) {
    }

    @Override
    public void onColorSelected(int color) {

    }
}
