/*
 * Click handler for the theme screen. It only shows a short toast with the color_char_touch_msg
 * text and changes nothing on the screen.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MyThemaActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class MyThemaTouchHintListener implements View.OnClickListener {
    public final MyThemaActivity activity;

    public MyThemaTouchHintListener(MyThemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StringUtil.showToast(activity, activity.getString(R.string.color_char_touch_msg), Toast.LENGTH_SHORT);
    }
}
