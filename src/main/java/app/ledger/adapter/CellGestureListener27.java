/*
 * Turns a long press or a tap on one list cell into a Message for the adapter's handler.
 * CellTouchListener27 owns the GestureDetector that calls in here, and it supplies the adapter and
 * a fixed position. Each message carries that position in arg1, plus idx27 and date27 of the habit
 * item at that position.
 */
package app.ledger.adapter;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Forwards long presses and single taps on a cell to the adapter's handler.
 */
public class CellGestureListener27 extends GestureDetector.SimpleOnGestureListener {
    public final CellTouchListener27 touchListener;

    public CellGestureListener27(CellTouchListener27 touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The item is looked up only when the gesture fires, so its values come from habitItems as
        // it stands then. Here, what 2061 is the long-press code, and 2046 is the tap code.
        Message longPressMessage = touchListener.adapter.handler.obtainMessage();
        longPressMessage.what = 2061;
        longPressMessage.arg1 = touchListener.position;
        longPressMessage.arg2 = touchListener.adapter.habitItems.get(touchListener.position).idx27;
        longPressMessage.obj = touchListener.adapter.habitItems.get(touchListener.position).date27;
        touchListener.adapter.handler.sendMessage(longPressMessage);

        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The tap message carries the same fields as the long-press message, with what 2046. The
        // base call returns false, so the detector gets the tap back as not handled.
        Message singleTapMessage = touchListener.adapter.handler.obtainMessage();
        singleTapMessage.what = 2046;
        singleTapMessage.arg1 = touchListener.position;
        singleTapMessage.arg2 = touchListener.adapter.habitItems.get(touchListener.position).idx27;
        singleTapMessage.obj = touchListener.adapter.habitItems.get(touchListener.position).date27;
        touchListener.adapter.handler.sendMessage(singleTapMessage);

        return super.onSingleTapUp(e);
    }

}
