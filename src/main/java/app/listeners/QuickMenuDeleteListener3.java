package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.QuickMenuActivity;

// Callback to handle delete action listener for quick menu
public class QuickMenuDeleteListener3 implements View.OnClickListener {
    private final QuickMenuActivity activity;

    public QuickMenuDeleteListener3(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 여기서 리스트 아이템을 삭제
        activity.dataManager.quickMenuDelete(activity.quickItemIdx3);
        // The list is reloaded after the delete so the removed item disappears at once.
        activity.refreshQuickMenus();
        // This flag tells other screens the quick menu changed. It is skipped when app is null.
        if(activity.app != null) activity.app.isQuickMenuUpdate = true;
    }
}
