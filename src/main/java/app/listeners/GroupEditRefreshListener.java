package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

/**
 그룹 편집 화면의 버튼 클릭 리스너
 */
public class GroupEditRefreshListener implements View.OnClickListener {

    public final GroupEditActivity activity;

    public GroupEditRefreshListener(GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click routes to checkFinish, not a refresh.
        activity.checkFinish();
    }
}
