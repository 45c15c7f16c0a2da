/*
 * Turns touches on one cell into handler messages: a long press sends 2061 and a single tap sends
 * 2046, each carrying the cell's schIdx21, idx21 and date21 values. Every touch event is forwarded
 * to a GestureDetector. Its listener reads the indexed cell from the shared list and posts to the
 * activity's handler.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.model.HabitMonthData;

// Forwards long presses and single taps on a cell to the activity's handler.
public class CellTouchListener21 implements View.OnTouchListener {

    private final HabitDetailHorizontalViewActivity activity;
    /**
     * Holds the caller's list, not a copy, so the messages reflect its contents at gesture time; a
     * non-HabitMonthData element throws ClassCastException at the cast.
     */
    private final ArrayList cells;
    private final int index;

    public GestureDetector gestureDetector;

    public CellTouchListener21(final HabitDetailHorizontalViewActivity activity, final ArrayList cells, final int index){
        this.activity = activity;
        this.cells = cells;
        this.index = index;

        // Built here because onTouch forwards to it without any null check.
        gestureDetector = new GestureDetector(this.activity, new GestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        // Returning true claims ACTION_DOWN and the events after it, which the detector needs for
        // both gestures; the view's own click listeners never run.
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private final CellTouchListener21 owner;

        private GestureListener(CellTouchListener21 owner){
            this.owner = owner;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Message msg = owner.activity.handler.obtainMessage();
            // The long-press code; the arguments are the same as the tap message.
            msg.what = 2061;
            // Each field access fetches the element again, so an index past the list end throws
            // IndexOutOfBoundsException here.
            msg.arg1 = ((HabitMonthData) owner.cells.get(owner.index)).schIdx21;
            msg.arg2 = ((HabitMonthData) owner.cells.get(owner.index)).idx21;
            msg.obj = ((HabitMonthData) owner.cells.get(owner.index)).date21;
            owner.activity.handler.sendMessage(msg);

            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Message msg = owner.activity.handler.obtainMessage();
            // Fires when an unmoved tap lifts; the detector skips this after a long press, so a
            // single touch sends only one of the two codes.
            msg.what = 2046;
            msg.arg1 = ((HabitMonthData) owner.cells.get(owner.index)).schIdx21;
            msg.arg2 = ((HabitMonthData) owner.cells.get(owner.index)).idx21;
            msg.obj = ((HabitMonthData) owner.cells.get(owner.index)).date21;
            owner.activity.handler.sendMessage(msg);

            return super.onSingleTapUp(e);
        }
    }
}
