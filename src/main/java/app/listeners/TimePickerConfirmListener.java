/*
 * Returns the picked time as "hour" and "minute" extras with RESULT_OK and closes the picker with
 * a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimePickerActivity;

/**
 * 확인 버튼을 클릭하면 시간 입력 결과를 전달 하며, 액티비티를 종료한다.
 * 
 */
public class TimePickerConfirmListener implements View.OnClickListener {

    public final TimePickerActivity activity;

    @Override
    public void onClick(View v) {

        // clearFocus runs first so a value still being typed in the picker is committed before
        // getHour and getMinute read it.
        activity.timePicker.clearFocus();

        // Stored on the activity's fields as well as in the result intent.
        activity.hour = activity.timePicker.getHour();
        activity.minute = activity.timePicker.getMinute();

        Intent intent = new Intent();
        intent.putExtra("hour", activity.hour);
        intent.putExtra("minute", activity.minute);
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public TimePickerConfirmListener(TimePickerActivity activity) {
        this.activity = activity;
    }
}
