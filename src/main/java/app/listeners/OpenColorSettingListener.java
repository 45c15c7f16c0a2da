/*
 * Switches from the color board to ColorSettingActivity, passing isTabTouch=true, and finishes the
 * board so the two screens swap rather than stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.ColorBoardActivity;
import kr.co.cysaria.myremind.activity.ColorSettingActivity;

/**
 * 탭 터치로 ColorSettingActivity를 열고 현재 화면을 닫는다.
 */
public class OpenColorSettingListener implements View.OnClickListener {
    public final ColorBoardActivity activity;

    public OpenColorSettingListener(ColorBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ColorSettingActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isTabTouch", true);
        activity.startActivity(intent);
        activity.finish();
        // Passing 0, 0 turns off both the enter and exit animations, so the switch happens with no
        // visible transition.
        activity.overridePendingTransition(0, 0);
    }
}
