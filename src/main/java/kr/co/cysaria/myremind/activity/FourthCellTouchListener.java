/*
 * Sends every touch on one cell through a GestureDetector whose FourthCellGestureListener reads
 * activity, months and position back from this object.
 */
package kr.co.cysaria.myremind.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class FourthCellTouchListener implements View.OnTouchListener {

    public GestureDetector detector;

    public final HabitDetailHorizontalViewActivity activity;

    public final ArrayList months;

    public final int position;

    public FourthCellTouchListener(HabitDetailHorizontalViewActivity activity, ArrayList months, int position) {
        this.activity = activity;
        this.months = months;
        this.position = position;

        detector = new GestureDetector(activity, new FourthCellGestureListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true consumes every event, ACTION_DOWN included, so the rest of the gesture
        // keeps arriving here and the view's own touch handling never runs.
        return true;
    }
}
