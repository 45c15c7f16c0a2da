package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

/**
 * 클릭 시 GroupEditActivity의 종료 확인을 호출합니다.
 */
public class GroupEditRefreshListener2 implements View.OnClickListener {
    public final GroupEditActivity activity;

    public GroupEditRefreshListener2(GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates entirely to checkFinish(); whether a prompt appears is decided there.
        activity.checkFinish();
    }
}
