package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * The colour picked while the wheel moves is not applied; the OK button applies it.
 */
public class WidgetCalColorSelectListener implements OnColorSelectedListener {

    public WidgetCalColorSelectListener(WidgetCalSettingActivity activity) {
    }

    @Override
    public void onColorSelected(int value) {
    }
}
