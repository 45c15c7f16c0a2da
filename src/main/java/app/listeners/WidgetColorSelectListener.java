package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/**
 * The colour picked while the wheel moves is not applied; the OK button applies it.
 */
public class WidgetColorSelectListener implements OnColorSelectedListener {

    public WidgetColorSelectListener(WidgetSettingActivity activity) {
    }

    @Override
    public void onColorSelected(int value) {
    }
}
