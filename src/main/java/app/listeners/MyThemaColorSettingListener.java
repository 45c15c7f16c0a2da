package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;
import kr.co.cysaria.myremind.activity.MyThemaActivity;

// Callback to handle click and intent for setting color to theme
public class MyThemaColorSettingListener implements View.OnClickListener {
    private final MyThemaActivity activity;

    public MyThemaColorSettingListener(MyThemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 컬러 설정 화면을 띄워준다.
        Intent intent = new Intent(activity, ColorSettingActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing ColorSettingActivity in the task instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isTabTouch", true);					// 직접 탭 눌렀는지 체크
        activity.startActivity(intent);
        activity.finish();
        // Transition 0,0 switches screens without animation, as a tab change would.
        activity.overridePendingTransition(0, 0);
    }
}
