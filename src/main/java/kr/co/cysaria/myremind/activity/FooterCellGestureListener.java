/*
 * Turns taps and long presses on one footer cell into messages for the activity's handler.
 * FooterCellTouchListener feeds touch events to a GestureDetector, which calls back here. Each
 * callback reads the HabitMonthData at the touch listener's position and sends its schIdx30, idx30
 * and date30 as arg1, arg2 and obj. Only the what code tells the two gestures apart.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.model.HabitMonthData;

public class FooterCellGestureListener extends GestureDetector.SimpleOnGestureListener{
    /**
     * Shared owner whose activity, list and position are read at gesture time rather than captured
     * at construction.
     */
    public final FooterCellTouchListener footerCellTouchListener;

    public FooterCellGestureListener(FooterCellTouchListener footerCellTouchListener) {
        this.footerCellTouchListener = footerCellTouchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The pooled message is bound to the activity's handler; sendMessage only queues it, so
        // handling happens after this callback returns.
        Message msg = footerCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2061; // handler code for a long press
        // Raw list element cast on each read; a wrong element type throws ClassCastException and a
        // stale position throws IndexOutOfBoundsException.
        msg.arg1 = ((HabitMonthData) footerCellTouchListener.habitMonths.get(footerCellTouchListener.position)).schIdx30;
        msg.arg2 = ((HabitMonthData) footerCellTouchListener.habitMonths.get(footerCellTouchListener.position)).idx30;
        msg.obj = ((HabitMonthData) footerCellTouchListener.habitMonths.get(footerCellTouchListener.position)).date30;
        footerCellTouchListener.activity.handler.sendMessage(msg);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Called on the finger's lift after a short tap; a press held long enough goes to
        // onLongPress instead.
        Message msg = footerCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2046; // handler code for a single tap
        msg.arg1 = ((HabitMonthData) footerCellTouchListener.habitMonths.get(footerCellTouchListener.position)).schIdx30;
        msg.arg2 = ((HabitMonthData) footerCellTouchListener.habitMonths.get(footerCellTouchListener.position)).idx30;
        msg.obj = ((HabitMonthData) footerCellTouchListener.habitMonths.get(footerCellTouchListener.position)).date30;
        footerCellTouchListener.activity.handler.sendMessage(msg);
        return super.onSingleTapUp(e);
    }
}
