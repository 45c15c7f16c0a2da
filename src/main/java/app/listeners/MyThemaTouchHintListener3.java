/*
 * Shows a short toast with the color_char_touch_msg string when the view on the theme screen is
 * clicked. It changes no state.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MyThemaActivity;

public class MyThemaTouchHintListener3 implements View.OnClickListener {
    public final MyThemaActivity activity;

    public MyThemaTouchHintListener3(MyThemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String detailMessage = activity.getString(R.string.color_char_touch_msg);
        StringUtil.showToast(activity, detailMessage, Toast.LENGTH_SHORT);
    }
}
