package app.listeners;

import android.view.View;

import app.color.a_2;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalColorDialogListener implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;
    public final int colorIndex;

    public WidgetCalColorDialogListener(WidgetCalSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // start the picker from the stored values of the chosen slot
        int red = 0;
        int green;
        int blue;
        if (colorIndex == 0) {
            red = activity.red0;
            green = activity.green0;
            blue = activity.blue0;
        } else if (colorIndex == 1) {
            red = activity.red1;
            green = activity.green1;
            blue = activity.blue1;
        } else if (colorIndex == 100) {
            red = activity.red100;
            green = activity.green100;
            blue = activity.blue100;
        } else if (colorIndex == 200) {
            red = activity.red200;
            green = activity.green200;
            blue = activity.blue200;
        } else if (colorIndex == 300) {
            red = activity.red300;
            green = activity.green300;
            blue = activity.blue300;
        } else {
            green = 0;
            blue = 0;
        }
        activity.imageLoader = new a_2(activity, red, green, blue);

        activity.imageLoader.setDialogButtonText(activity.getString(R.string.ok))
                .setCloseOnBackPressed(true)
                .showButtonAsTransparent(true)
                .setCloseOnDialogButtonPressed(true);
        activity.imageLoader.show();
        // The callback carries colorIndex, so the picked color is written back to the same slot
        // that seeded it.
        activity.imageLoader.setCallback(new WidgetCalColorChosenListener(activity, colorIndex));
    }
}
