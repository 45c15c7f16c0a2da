/*
 * Shows a short toast with the color_char_touch_msg string whenever the bound view in the color
 * board screen is clicked. The click changes no state and opens nothing else.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.ColorBoardActivity;

/**
 * 컬러 보드 터치 안내 리스너
 */
public class ColorBoardTouchHintListener implements View.OnClickListener {

    public final ColorBoardActivity activity;

    public ColorBoardTouchHintListener(ColorBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringUtil.showToast(activity, activity.getString(R.string.color_char_touch_msg), Toast.LENGTH_SHORT);
    }
}
