/*
 * Selects panel mode "A" on the widget settings screen. It checks the first type icon, unchecks
 * the second, hides the custom options and shows the type comment and font-size controls. Finally
 * it saves "A" under "TYPE" for the current widget slot.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/**
 * 위젯 타입 선택 시 즉시 적용한다.
 * 
 */
public class WidgetTypeListener implements View.OnClickListener {

    public final WidgetSettingActivity activity;

    @Override
    public void onClick(View v) {

        activity.panelMode = "A";

        // A bgIcon of 0 uses the _w drawables; any other value uses the plain ones.
        if (activity.bgIcon == 0) {
            activity.type1CheckIcon.setImageResource(R.drawable.check_on_w);
            activity.type2CheckIcon.setImageResource(R.drawable.check_off_w);
        } else {
            activity.type1CheckIcon.setImageResource(R.drawable.check_on);
            activity.type2CheckIcon.setImageResource(R.drawable.check_off);
        }

        // In mode A the custom options are hidden, while the type comment and both font-size views
        // are shown.
        activity.customOptionLayout.setVisibility(View.GONE);
        activity.mainTypeComment.setVisibility(View.VISIBLE);
        activity.fontSizeLayout.setVisibility(View.VISIBLE);
        activity.fontSizeLine.setVisibility(View.VISIBLE);

        // 저장
        activity.widgetTransStore.setWidgetBg("TYPE", activity.widgetSlot, "A");
    }

    public WidgetTypeListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }
}
