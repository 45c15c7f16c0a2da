/*
 * Click handler on the color board screen that only shows a short toast with the color touch hint
 * string. It changes no state and starts no screen.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.ColorBoardActivity;

/** ColorBoardActivity: shows the color touch hint as a toast. */
public class ColorBoardTouchListener2 implements View.OnClickListener {
    public final ColorBoardActivity activity;

    public ColorBoardTouchListener2(ColorBoardActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        StringUtil.showToast(activity, activity.getString(R.string.color_char_touch_msg), Toast.LENGTH_SHORT);
    }
}
