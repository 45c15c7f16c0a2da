/*
 * Feeds each touch on a week cell to a GestureDetector, whose WeekCellGestureListener reads this
 * object's fields to turn taps and long presses into handler messages.
 */
package kr.co.cysaria.myremind.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class WeekCellTouchListener implements View.OnTouchListener{
    public final HabitDetailHorizontalViewActivity activity;
    public final ArrayList habitMonths;
    public final int position;
    public GestureDetector gestureDetector;

    public WeekCellTouchListener(HabitDetailHorizontalViewActivity activity, ArrayList habitMonths, int position) {
        this.activity = activity;
        this.habitMonths = habitMonths;
        this.position = position;
        // Created last, so the gesture listener, given this object before construction completes,
        // already sees activity, habitMonths and position.
        this.gestureDetector = new GestureDetector(activity, new WeekCellGestureListener(this));
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Result ignored; returning true for all events, including down, keeps the rest of the
        // gesture flowing to this listener.
        gestureDetector.onTouchEvent(event);
        return true;
        // consuming the event keeps performClick from being called
    }


}
