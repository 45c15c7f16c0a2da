/*
 * Turns taps and long presses on one header cell into messages for the activity's handler.
 * HeaderCellTouchListener feeds touch events to a GestureDetector, which calls back here. Each
 * callback looks up the HabitMonthData at the touch listener's position and puts schIdx29, idx29
 * and date29 into arg1, arg2 and obj. The what code alone distinguishes a long press from a tap.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.model.HabitMonthData;

public class HeaderCellGestureListener extends GestureDetector.SimpleOnGestureListener{
    /**
     * Owner touch listener; its list and position are read each time a gesture fires, not copied
     * here.
     */
    public final HeaderCellTouchListener headerCellTouchListener;

    public HeaderCellGestureListener(HeaderCellTouchListener headerCellTouchListener) {
        this.headerCellTouchListener = headerCellTouchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // obtainMessage reuses a pooled message targeted at this handler; sendMessage enqueues it
        // for later processing on the handler's looper.
        Message msg = headerCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2061; // handler code for a long press
        // Each field read repeats the lookup and cast; a non-HabitMonthData element or an
        // out-of-range position throws here.
        msg.arg1 = ((HabitMonthData) headerCellTouchListener.habitMonths.get(headerCellTouchListener.position)).schIdx29;
        msg.arg2 = ((HabitMonthData) headerCellTouchListener.habitMonths.get(headerCellTouchListener.position)).idx29;
        msg.obj = ((HabitMonthData) headerCellTouchListener.habitMonths.get(headerCellTouchListener.position)).date29;
        headerCellTouchListener.activity.handler.sendMessage(msg);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Fires on the up event of a quick tap that never reached the long-press timeout.
        Message msg = headerCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2046; // handler code for a single tap
        msg.arg1 = ((HabitMonthData) headerCellTouchListener.habitMonths.get(headerCellTouchListener.position)).schIdx29;
        msg.arg2 = ((HabitMonthData) headerCellTouchListener.habitMonths.get(headerCellTouchListener.position)).idx29;
        msg.obj = ((HabitMonthData) headerCellTouchListener.habitMonths.get(headerCellTouchListener.position)).date29;
        headerCellTouchListener.activity.handler.sendMessage(msg);
        return super.onSingleTapUp(e);
    }
}
