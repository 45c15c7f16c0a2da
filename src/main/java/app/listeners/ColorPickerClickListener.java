/*
 * Opens a custom RGB color dialog seeded with the activity's currently selected color.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class ColorPickerClickListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.AddBtnSelectActivity activity;

    public ColorPickerClickListener(kr.co.cysaria.myremind.activity.AddBtnSelectActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        AddBtnSelectActivity a = activity;
        // selectedColor must be a string that Color.parseColor accepts; otherwise it throws
        // IllegalArgumentException before any dialog is built. For example, "#FF8000" splits into
        // r=255, g=128, b=0.
        String selectedColor = a.selectedColor;
        int r = Color.red(Color.parseColor(selectedColor));
        int g = Color.green(Color.parseColor(selectedColor));
        int b = Color.blue(Color.parseColor(selectedColor));
        // The new dialog replaces any earlier one held in colorHelper, so later code reaches the
        // dialog through that field.
        a.colorHelper = new app.color.ColorDialog(a, r, g, b);
        a.colorHelper.setDialogButtonText(a.getString(R.string.ok))
                .setCloseOnBackPressed(true)
                .showButtonAsTransparent(true)
                .setCloseOnDialogButtonPressed(true)
                .setDialogButtonTextColor(Color.parseColor("#242424"));
        // The dismiss listener is attached before show() and the color callback right after it;
        // both wrap the same activity.
        a.colorHelper.setOnDismissListener(new app.listeners.AddBtnDismissListener(a));
        a.colorHelper.show();
        a.colorHelper.setCallback(new app.listeners.AddBtnColorChosenListener(a));
    }
}
