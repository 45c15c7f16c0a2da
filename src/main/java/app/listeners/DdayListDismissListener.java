/*
 * Closes the D-day list activity's current dialog when clicked. It only dismisses; it neither
 * finishes the activity nor touches any data.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DdayListActivity;

// D-day 다이얼로그를 닫는 클릭 리스너
public class DdayListDismissListener implements View.OnClickListener {

    public final DdayListActivity activity;

    public DdayListDismissListener(DdayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
