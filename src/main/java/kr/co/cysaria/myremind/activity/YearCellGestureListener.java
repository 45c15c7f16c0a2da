/*
 * Turns taps and long presses on one year cell into messages for the activity's handler.
 * YearCellTouchListener feeds touch events to a GestureDetector, which calls back here. Each
 * callback fetches the HabitMonthData at the touch listener's position and sends schIdx2, idx2 and
 * date2 as arg1, arg2 and obj. The two callbacks differ only in the what code.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.model.HabitMonthData;

public class YearCellGestureListener extends GestureDetector.SimpleOnGestureListener{
    /**
     * Owning touch listener; its list and position are read at gesture time, so the element used
     * reflects the list's current contents.
     */
    public final YearCellTouchListener yearCellTouchListener;

    public YearCellGestureListener(YearCellTouchListener yearCellTouchListener) {
        this.yearCellTouchListener = yearCellTouchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // obtainMessage reuses a pooled message bound to this handler; sendMessage only queues it
        // for the handler's looper.
        Message msg = yearCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2061; // handler code for a long press
        // Each read repeats the raw-list lookup and cast; a non-HabitMonthData entry or an
        // out-of-range position throws here.
        msg.arg1 = ((HabitMonthData) yearCellTouchListener.habitMonths.get(yearCellTouchListener.position)).schIdx2;
        msg.arg2 = ((HabitMonthData) yearCellTouchListener.habitMonths.get(yearCellTouchListener.position)).idx2;
        msg.obj = ((HabitMonthData) yearCellTouchListener.habitMonths.get(yearCellTouchListener.position)).date2;
        yearCellTouchListener.activity.handler.sendMessage(msg);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Fires when a quick tap lifts; a press held past the timeout goes to onLongPress instead.
        Message msg = yearCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2046; // handler code for a single tap
        msg.arg1 = ((HabitMonthData) yearCellTouchListener.habitMonths.get(yearCellTouchListener.position)).schIdx2;
        msg.arg2 = ((HabitMonthData) yearCellTouchListener.habitMonths.get(yearCellTouchListener.position)).idx2;
        msg.obj = ((HabitMonthData) yearCellTouchListener.habitMonths.get(yearCellTouchListener.position)).date2;
        yearCellTouchListener.activity.handler.sendMessage(msg);
        return super.onSingleTapUp(e);
    }
}
