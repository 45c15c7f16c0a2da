/*
 * Shows a 12-hour time picker preset from the launching intent's "hour" and "minute" extras, or
 * from the current clock when both are zero. onTimeChanged keeps the public hour and minute fields
 * in step with the picker. The four edge layouts and the OK text each get a listener object built
 * with this activity. After the picker is set up, it looks up the platform's spinner views by id
 * and recolors their selection dividers by reflection, using the theme top color or a fallback
 * resource color. The back key closes the screen with a fade.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import app.listeners.TimePickerCloseListener;
import app.listeners.TimePickerCloseListener2;
import app.listeners.TimePickerCloseClickListener;
import app.listeners.TimePickerCloseListener3;
import app.listeners.TimePickerConfirmListener;
import app.util.ReminderUtils;
import app.util.AppSettings;
import app.util.StringUtil;

import java.lang.reflect.Field;
import java.util.Calendar;

import kr.co.cysaria.myremind.R;

public class TimePickerActivity extends Activity implements TimePicker.OnTimeChangedListener {

    public LinearLayout llTop, llLeft, llRight, llBottom;
    public TimePicker timePicker;
    /**
     * Hour in 0-23 form, as both Calendar.HOUR_OF_DAY and TimePicker use it; it is updated on
     * every picker change.
     */
    public int hour = 0;
    public int minute = 0;
    /**
     * Parsed theme top color. It must be set before the divider calls, and a value of 0 makes
     * setDividerColor fall back to a resource color.
     */
    public int topBgColor = 0;
    public TextView tvOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_time_picker);

        Intent sIntent = getIntent();
        // getIntExtra falls back to 0, so a missing extra reads the same as an explicit zero.
        hour = sIntent.getIntExtra("hour",0);
        minute = sIntent.getIntExtra("minute",0);

        ReminderUtils.loadUserData(TimePickerActivity.this);

        llTop = (LinearLayout) findViewById(R.id.ll_top);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);

        timePicker = (TimePicker) findViewById(R.id.time_picker);
        tvOk = (TextView) findViewById(R.id.tv_ok);

        // Both zero, whether missing or an explicit 00:00, means "now": extras 0 and 0 at 14:05
        // give hour 14 and minute 5. Midnight therefore can't be preset.
        if (hour == 0 && minute == 0) {
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        // The 12-hour view changes only how the hour is shown; setHour still takes 0-23, so 14
        // appears as 2 PM.
        timePicker.setIs24HourView(false);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        timePicker.setOnTimeChangedListener(this);


        llTop.setOnClickListener(new TimePickerCloseListener(this));
        llLeft.setOnClickListener(new TimePickerCloseListener2(this));
        llRight.setOnClickListener(new TimePickerCloseClickListener(this));
        llBottom.setOnClickListener(new TimePickerCloseListener3(this));

        tvOk.setOnClickListener(new TimePickerConfirmListener(this));

        ReminderUtils.setFontType(TimePickerActivity.this, tvOk);

        // Read before the divider block below, because setDividerColor uses it. parseColor throws
        // IllegalArgumentException on a string it can't parse, and this line sits outside the try.
        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);

        // Spinner ids are looked up by name in the android package. If the picker layout lacks
        // one, findViewById gives null and setDividerColor throws. The empty catch then swallows
        // the exception and skips any spinners not yet recolored.
        try {
            Resources system = Resources.getSystem();
            int hourId = system.getIdentifier("hour", "id", "android");
            int minuteId = system.getIdentifier("minute", "id", "android");
            int ampmId = system.getIdentifier("amPm", "id", "android");
            NumberPicker mHourSpinner = (NumberPicker) timePicker.findViewById(hourId);
            NumberPicker mMinuteSpinner = (NumberPicker) timePicker.findViewById(minuteId);
            NumberPicker mAmPmSpinner = (NumberPicker) timePicker.findViewById(ampmId);

            setDividerColor(mHourSpinner);
            setDividerColor(mMinuteSpinner);
            setDividerColor(mAmPmSpinner);
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the private mSelectionDivider drawable, looked up on the picker's exact class, with
     * a solid ColorDrawable, then invalidates so the picker redraws. A topBgColor of 0, which a
     * fully transparent parsed color also produces, selects the focusTextColor resource instead.
     * Reflection failures are logged as warnings and leave the default divider in place.
     */
    public final void setDividerColor(NumberPicker picker) {
        int color = topBgColor;
        if (color == 0) {
            color = StringUtil.getColor(TimePickerActivity.this, R.color.focusTextColor);
        }
        int childCount = picker.getChildCount();
        // Each pass sets the same field to a drawable of the same color, so the outcome matches a
        // single pass. A picker with no children gets no change.
        for (int i = 0; i < childCount; i++) {
            try {
                Field dividerField = picker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(color);
                dividerField.set(picker, colorDrawable);

                picker.invalidate();
            }
            catch(NoSuchFieldException e){
                Log.w("setNumberPickerTxtClr", e);
            }
            catch(IllegalAccessException e){
                Log.w("setNumberPickerTxtClr", e);
            }
            catch(IllegalArgumentException e){
                Log.w("setNumberPickerTxtClr", e);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with a fade and returns false, reporting the key as not handled;
        // other keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return false;
        }else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour) {
        // hourOfDay arrives in 0-23 even in the 12-hour view.
        this.hour = hourOfDay;
        this.minute = minuteOfHour;
    }

}
