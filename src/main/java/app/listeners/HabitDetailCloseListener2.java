/*
 * Closes the habit detail activity on click, using the default transition since no override
 * follows finish.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HabitDetailActivity;

/**
 * '닫기' 버튼 클릭 시 액티비티를 종료한다.
 * 
 */
public class HabitDetailCloseListener2 implements View.OnClickListener {

    public final HabitDetailActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    public HabitDetailCloseListener2(HabitDetailActivity activity) {
        this.activity = activity;
    }
}
