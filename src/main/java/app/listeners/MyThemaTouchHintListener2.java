/*
 * Shows a short toast with the color_char_touch_msg hint when the view is clicked. Nothing else on
 * the theme screen changes, and the activity supplies both the context and the string.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MyThemaActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class MyThemaTouchHintListener2 implements View.OnClickListener {
    public final MyThemaActivity activity;

    public MyThemaTouchHintListener2(MyThemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringUtil.showToast(activity, activity.getString(R.string.color_char_touch_msg), Toast.LENGTH_SHORT);
    }
}
