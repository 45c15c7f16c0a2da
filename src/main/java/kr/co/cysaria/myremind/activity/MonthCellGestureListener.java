/*
 * Turns taps and long presses on one month cell into messages for the activity's handler.
 * MonthCellTouchListener feeds touch events to a GestureDetector, which calls back here. Both
 * callbacks fetch the HabitMonthData at the touch listener's position and send schIdx28, idx28 and
 * date28 as arg1, arg2 and obj. The two differ only in the what code.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.model.HabitMonthData;

public class MonthCellGestureListener extends GestureDetector.SimpleOnGestureListener{
    /**
     * Touch listener that owns this object; its fields are read when each gesture fires, so list
     * changes show up here.
     */
    public final MonthCellTouchListener monthCellTouchListener;

    public MonthCellGestureListener(MonthCellTouchListener monthCellTouchListener) {
        this.monthCellTouchListener = monthCellTouchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The message comes from the pool, already aimed at the activity's handler, and
        // sendMessage only queues it for later handling.
        Message msg = monthCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2061; // handler code for a long press
        // Raw-list element cast per read; a wrong element type throws ClassCastException, an
        // out-of-range position IndexOutOfBoundsException.
        msg.arg1 = ((HabitMonthData) monthCellTouchListener.habitMonths.get(monthCellTouchListener.position)).schIdx28;
        msg.arg2 = ((HabitMonthData) monthCellTouchListener.habitMonths.get(monthCellTouchListener.position)).idx28;
        msg.obj = ((HabitMonthData) monthCellTouchListener.habitMonths.get(monthCellTouchListener.position)).date28;
        monthCellTouchListener.activity.handler.sendMessage(msg);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Reached when a tap lifts before the long-press timeout; a held press goes to onLongPress
        // instead.
        Message msg = monthCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2046; // handler code for a single tap
        msg.arg1 = ((HabitMonthData) monthCellTouchListener.habitMonths.get(monthCellTouchListener.position)).schIdx28;
        msg.arg2 = ((HabitMonthData) monthCellTouchListener.habitMonths.get(monthCellTouchListener.position)).idx28;
        msg.obj = ((HabitMonthData) monthCellTouchListener.habitMonths.get(monthCellTouchListener.position)).date28;
        monthCellTouchListener.activity.handler.sendMessage(msg);
        return super.onSingleTapUp(e);
    }
}
