/*
 * Shows a short toast with the color_char_touch_msg string each time the attached view is clicked.
 * It changes no state on ColorBoardActivity and uses it only as the context for the string and the
 * toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.ColorBoardActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 클릭 시 안내 Toast 메시지를 표시합니다.
 */
public class ColorBoardToastListener implements View.OnClickListener {
    public final ColorBoardActivity activity;

    public ColorBoardToastListener(ColorBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StringUtil.showToast(activity, activity.getString(R.string.color_char_touch_msg), Toast.LENGTH_SHORT);
    }
}
