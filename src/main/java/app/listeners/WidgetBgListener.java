/*
 * Selects the black widget background: sets widgetStyle to "B", checks the black option and
 * unchecks the white one (white-tinted icons when bgIcon is 0), then stores "B" under "BG" for
 * widgetSlot through widgetTransStore.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetBgListener implements View.OnClickListener {
    private final WidgetSettingActivity activity;
    public WidgetBgListener(WidgetSettingActivity a) { this.activity = a; }

    @Override
    public void onClick(View v) {
        activity.widgetStyle = "B";
        if(activity.bgIcon == 0){ activity.blackWidgetCheck.setImageResource(R.drawable.check_on_w); activity.whiteWidgetCheck.setImageResource(R.drawable.check_off_w); }
        else { activity.blackWidgetCheck.setImageResource(R.drawable.check_on); activity.whiteWidgetCheck.setImageResource(R.drawable.check_off); }
        activity.widgetTransStore.setWidgetBg("BG", activity.widgetSlot, "B");
    }
}
