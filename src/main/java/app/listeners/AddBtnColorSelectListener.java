/*
 * Color picker selection callback for the add-button screen; the constructor keeps no activity
 * reference and onColorSelected does not use its value.
 */
package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnColorSelectListener implements OnColorSelectedListener {

    public AddBtnColorSelectListener(AddBtnSelectActivity activity) {
    }

    @Override
    public void onColorSelected(int value) {
    }
}
