/*
 * Turns taps and long presses on one summary cell into messages for the activity's handler.
 * SummaryCellTouchListener feeds touch events to a GestureDetector, which calls back here. Each
 * callback takes the HabitMonthData at the touch listener's position and sends schIdx31, idx31 and
 * date31 in arg1, arg2 and obj. Only the what code differs between the two.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.model.HabitMonthData;

public class SummaryCellGestureListener extends GestureDetector.SimpleOnGestureListener{
    /**
     * Owning touch listener; its list and position are read on each gesture, not captured when
     * this object is built.
     */
    public final SummaryCellTouchListener summaryCellTouchListener;

    public SummaryCellGestureListener(SummaryCellTouchListener summaryCellTouchListener) {
        this.summaryCellTouchListener = summaryCellTouchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // obtainMessage hands back a pooled message bound to this handler; sendMessage queues it,
        // so the activity processes it after this callback returns.
        Message msg = summaryCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2061; // handler code for a long press
        // Each access looks up and casts the raw list element; a non-HabitMonthData entry or a
        // position past the list end throws.
        msg.arg1 = ((HabitMonthData) summaryCellTouchListener.habitMonths.get(summaryCellTouchListener.position)).schIdx31;
        msg.arg2 = ((HabitMonthData) summaryCellTouchListener.habitMonths.get(summaryCellTouchListener.position)).idx31;
        msg.obj = ((HabitMonthData) summaryCellTouchListener.habitMonths.get(summaryCellTouchListener.position)).date31;
        summaryCellTouchListener.activity.handler.sendMessage(msg);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Called on lift after a short tap that did not turn into a long press.
        Message msg = summaryCellTouchListener.activity.handler.obtainMessage();
        msg.what = 2046; // handler code for a single tap
        msg.arg1 = ((HabitMonthData) summaryCellTouchListener.habitMonths.get(summaryCellTouchListener.position)).schIdx31;
        msg.arg2 = ((HabitMonthData) summaryCellTouchListener.habitMonths.get(summaryCellTouchListener.position)).idx31;
        msg.obj = ((HabitMonthData) summaryCellTouchListener.habitMonths.get(summaryCellTouchListener.position)).date31;
        summaryCellTouchListener.activity.handler.sendMessage(msg);
        return super.onSingleTapUp(e);
    }
}
