/*
 * A dismiss callback with an empty body, so closing the dialog runs no extra code; the constructor
 * ignores its activity argument.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

/**
 * 다이얼로그가 종료된 후 호출되는 콜백
 * 
 */
public class TimeTrackerDismissListener2 implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public TimeTrackerDismissListener2(TimeTrackerSettingActivity activity) {
    }
}
