/*
 * Routes each touch on a summary cell to a GestureDetector, whose SummaryCellGestureListener uses
 * this object's activity, list and position to build handler messages.
 */
package kr.co.cysaria.myremind.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class SummaryCellTouchListener implements View.OnTouchListener{
    public final HabitDetailHorizontalViewActivity activity;
    public final ArrayList habitMonths;
    public final int position;
    public GestureDetector gestureDetector;

    public SummaryCellTouchListener(HabitDetailHorizontalViewActivity activity, ArrayList habitMonths, int position) {
        this.activity = activity;
        this.habitMonths = habitMonths;
        this.position = position;
        // Assigned after the other fields, because the gesture listener receives this object
        // before the constructor ends.
        this.gestureDetector = new GestureDetector(activity, new SummaryCellGestureListener(this));
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's return value is dropped; true for every event, down included, keeps the
        // gesture's later events coming here.
        gestureDetector.onTouchEvent(event);
        return true;
        // consuming the event keeps performClick from being called
    }


}
