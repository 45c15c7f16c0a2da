/*
 * Tap handler on the theme screen that only shows a short toast, through StringUtil.showToast,
 * with the color_char_touch_msg string. It changes no state.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MyThemaActivity;

public class MyThemaToastListener implements View.OnClickListener {

    public final MyThemaActivity activity;

    public MyThemaToastListener(MyThemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringUtil.showToast(activity, activity.getString(R.string.color_char_touch_msg), Toast.LENGTH_SHORT);
    }
}
