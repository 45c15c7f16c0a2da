package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.DdayListActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class DdayListBackClickListener implements View.OnClickListener {

    public final DdayListActivity activity;

    public DdayListBackClickListener(DdayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When opened from a notification (isNoti), back starts MainActivity with the same flag and no
        // transition, instead of only closing.
        if (activity.fromNoti) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isNotiHome", true);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(0, 0);
            return;
        }
        activity.finish();
    }
}
