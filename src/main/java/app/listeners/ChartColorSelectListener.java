/*
 * Color picker selection callback for the chart settings screen; the constructor keeps no activity
 * reference and onColorSelected does not use its value.
 */
package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import kr.co.cysaria.myremind.activity.ChartSettingActivity;

public class ChartColorSelectListener implements OnColorSelectedListener {

    public ChartColorSelectListener(ChartSettingActivity activity) {
    }

    @Override
    public void onColorSelected(int value) {
    }
}
