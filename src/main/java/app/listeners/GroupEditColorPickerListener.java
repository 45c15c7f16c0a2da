/*
 * Accepts color selections from the picker without acting on them; the constructor ignores the
 * activity it is given.
 */
package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColorPickerListener implements OnColorSelectedListener {
    public GroupEditColorPickerListener(GroupEditActivity activity){

    }

    @Override
    public void onColorSelected(int color) {
    }
}
