/*
 * Switches the widget panel to type B. It sets panelMode to "B", checks the second type icon and
 * unchecks the first, and shows the custom option layout while hiding the main type comment and
 * font size controls. It then stores "B" under the "TYPE" key for the current widgetSlot.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingTypeBClickListener implements View.OnClickListener {

    public final WidgetSettingActivity activity;

    public WidgetSettingTypeBClickListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.panelMode = "B";
        // A bgIcon of 0 chooses the _w icon variants; any other value chooses the plain ones.
        if (activity.bgIcon == 0) {
            activity.type1CheckIcon.setImageResource(R.drawable.check_off_w);
            activity.type2CheckIcon.setImageResource(R.drawable.check_on_w);
        } else {
            activity.type1CheckIcon.setImageResource(R.drawable.check_off);
            activity.type2CheckIcon.setImageResource(R.drawable.check_on);
        }

        activity.customOptionLayout.setVisibility(View.VISIBLE);
        activity.mainTypeComment.setVisibility(View.GONE);
        activity.fontSizeLayout.setVisibility(View.GONE);
        activity.fontSizeLine.setVisibility(View.GONE);

        activity.widgetTransStore.setWidgetBg("TYPE", activity.widgetSlot, "B");
    }
}
