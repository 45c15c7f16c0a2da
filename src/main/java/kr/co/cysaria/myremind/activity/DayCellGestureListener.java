/*
 * Turns taps and long presses on one day cell into messages for the activity's handler.
 * DayCellTouchListener feeds each touch event to a GestureDetector, which calls back here. Both
 * callbacks look up the HabitMonthData at the touch listener's position and send its schIdx26,
 * idx26 and date26 in arg1, arg2 and obj. The two messages differ only in their what code.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.model.HabitMonthData;

public class DayCellGestureListener extends GestureDetector.SimpleOnGestureListener{
    /**
     * Owning touch listener, read afresh on every gesture, so the element used is whatever sits at
     * position when the gesture fires.
     */
    public final DayCellTouchListener dayCellTouchListener;

    public DayCellGestureListener(DayCellTouchListener dayCellTouchListener) {
        this.dayCellTouchListener = dayCellTouchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // obtainMessage takes a pooled message already aimed at this handler; sendMessage queues
        // it, so the activity acts on it later on the handler's thread.
        Message msg = dayCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2061; // handler code for a long press
        // The list is raw, so each element is cast; a non-HabitMonthData element throws
        // ClassCastException and an out-of-range position throws IndexOutOfBoundsException.
        msg.arg1 = ((HabitMonthData)dayCellTouchListener.habitMonths.get(dayCellTouchListener.position)).schIdx26;
        msg.arg2 = ((HabitMonthData)dayCellTouchListener.habitMonths.get(dayCellTouchListener.position)).idx26;
        msg.obj = ((HabitMonthData)dayCellTouchListener.habitMonths.get(dayCellTouchListener.position)).date26;
        dayCellTouchListener.activity.handler.sendMessage(msg);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Runs when the finger lifts from a tap that did not become a long press.
        Message msg = dayCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2046; // handler code for a single tap
        msg.arg1 = ((HabitMonthData)dayCellTouchListener.habitMonths.get(dayCellTouchListener.position)).schIdx26;
        msg.arg2 = ((HabitMonthData)dayCellTouchListener.habitMonths.get(dayCellTouchListener.position)).idx26;
        msg.obj = ((HabitMonthData)dayCellTouchListener.habitMonths.get(dayCellTouchListener.position)).date26;
        dayCellTouchListener.activity.handler.sendMessage(msg);
        return super.onSingleTapUp(e);
    }
}
