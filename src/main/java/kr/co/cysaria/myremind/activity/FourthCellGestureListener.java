/*
 * Turns a long press or single tap on one cell into a message for the activity's handler, carrying
 * the schIdx3, idx3 and date3 fields of the HabitMonthData at the touch listener's position. The
 * detector built by FourthCellTouchListener calls these callbacks.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.model.HabitMonthData;

public class FourthCellGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final FourthCellTouchListener touchListener;

    public FourthCellGestureListener(FourthCellTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The list is read when the gesture fires, so with position 2 arg1 is
        // months.get(2).schIdx3; an element that is not a HabitMonthData throws ClassCastException
        // here.
        Message message = touchListener.activity.handler.obtainMessage();
        message.what = 2061;
        message.arg1 = ((HabitMonthData) touchListener.months.get(touchListener.position)).schIdx3;
        message.arg2 = ((HabitMonthData) touchListener.months.get(touchListener.position)).idx3;
        message.obj = ((HabitMonthData) touchListener.months.get(touchListener.position)).date3;

        touchListener.activity.handler.sendMessage(message);

        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap sends 2046 rather than 2061; the detector skips this callback after a long press,
        // so one gesture posts only one of the two, and the super call returns false.
        Message message = touchListener.activity.handler.obtainMessage();
        message.what = 2046;
        message.arg1 = ((HabitMonthData) touchListener.months.get(touchListener.position)).schIdx3;
        message.arg2 = ((HabitMonthData) touchListener.months.get(touchListener.position)).idx3;
        message.obj = ((HabitMonthData) touchListener.months.get(touchListener.position)).date3;

        touchListener.activity.handler.sendMessage(message);

        return super.onSingleTapUp(e);
    }
}
