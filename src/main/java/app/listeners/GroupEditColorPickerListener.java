package app.listeners;

import colorpicker.ColorPickerListener;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColorPickerListener implements ColorPickerListener {
    /**
     * Ignores both the activity argument and the selected color.
     */
    public GroupEditColorPickerListener(GroupEditActivity activity){

    }

    @Override
    public void onColorSelected(int color) {
    }
}
