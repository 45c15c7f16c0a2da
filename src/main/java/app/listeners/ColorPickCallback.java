/*
 * Turns the color chosen in the picker dialog into a #RRGGBB string and passes it to
 * AddBtnSelectActivity.applyColor.
 */
package app.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class ColorPickCallback implements ColorPickerClickListener {
    public final AddBtnSelectActivity activity;
    public ColorPickCallback(AddBtnSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] selectedColors) {
        // The 0xFFFFFF mask drops the alpha byte, so opaque red 0xFFFF0000 becomes "#FF0000".
        String hex = String.format("#%06X", (0xFFFFFF & color));
        AddBtnSelectActivity.applyColor(activity, hex);
    }
}
