/*
 * Turns taps and long presses on one week cell into messages for the activity's handler.
 * WeekCellTouchListener feeds touch events to a GestureDetector, which calls back here. Both
 * callbacks read the HabitMonthData at the touch listener's position and send its schIdx27, idx27
 * and date27 as arg1, arg2 and obj. The what code is the only difference between them.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.model.HabitMonthData;

public class WeekCellGestureListener extends GestureDetector.SimpleOnGestureListener{
    /**
     * Shared owner; the list element at its position is looked up each time a gesture fires.
     */
    public final WeekCellTouchListener weekCellTouchListener;

    public WeekCellGestureListener(WeekCellTouchListener weekCellTouchListener) {
        this.weekCellTouchListener = weekCellTouchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // A pooled message targeted at the activity's handler; sendMessage enqueues it instead of
        // running the handler inline.
        Message msg = weekCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2061; // handler code for a long press
        // Element cast on each read from the raw list; a wrong type throws ClassCastException and
        // a bad position IndexOutOfBoundsException.
        msg.arg1 = ((HabitMonthData) weekCellTouchListener.habitMonths.get(weekCellTouchListener.position)).schIdx27;
        msg.arg2 = ((HabitMonthData) weekCellTouchListener.habitMonths.get(weekCellTouchListener.position)).idx27;
        msg.obj = ((HabitMonthData) weekCellTouchListener.habitMonths.get(weekCellTouchListener.position)).date27;
        weekCellTouchListener.activity.handler.sendMessage(msg);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Runs on the up event of a tap lifted before the long-press timeout.
        Message msg = weekCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2046; // handler code for a single tap
        msg.arg1 = ((HabitMonthData) weekCellTouchListener.habitMonths.get(weekCellTouchListener.position)).schIdx27;
        msg.arg2 = ((HabitMonthData) weekCellTouchListener.habitMonths.get(weekCellTouchListener.position)).idx27;
        msg.obj = ((HabitMonthData) weekCellTouchListener.habitMonths.get(weekCellTouchListener.position)).date27;
        weekCellTouchListener.activity.handler.sendMessage(msg);
        return super.onSingleTapUp(e);
    }
}
