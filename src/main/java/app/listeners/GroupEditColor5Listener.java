/*
 * Applies one fixed tag color to the group being edited: closes the color dialog, formats the
 * color as a hex string and passes it on with the stored text and value.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditColor5Listener implements View.OnClickListener {
    public final GroupEditActivity activity;
    public final int index;
    public final String text;
    public final int value;

    public GroupEditColor5Listener(GroupEditActivity activity, int index, String text, int value){
        this.activity = activity;
        this.index = index;
        this.text = text;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();

        // Masking with 0xFFFFFF removes alpha, so 0xFF112233 is written as "#112233".
        String code = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color5)));

        // The text and value given to the constructor are passed on unchanged on each click.
        activity.applyColors(code, text, value);
    }
}
