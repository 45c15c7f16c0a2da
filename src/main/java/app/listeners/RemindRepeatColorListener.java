package app.listeners;

import colorpicker.ColorPickerListener;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

/**
 * Keeps no reference to the activity; a selected color has no effect.
 */
public class RemindRepeatColorListener implements ColorPickerListener {
    public RemindRepeatColorListener(RemindRepeatEditActivity remindRepeatEditActivity) {
    }

    @Override
    public void onColorSelected(int color) {

    }
}
