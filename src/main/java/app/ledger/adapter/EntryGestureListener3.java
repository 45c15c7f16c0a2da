/*
 * Converts gestures on one list row into messages for adapter.handler: a long press sends what
 * 2061 and a single tap sends what 2046, each with schIdx3 in arg1, idx3 in arg2 and date3 in obj
 * of the row's item.
 */
package app.ledger.adapter;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

// touch and gesture
public class EntryGestureListener3 extends GestureDetector.SimpleOnGestureListener {
    public final EntryTouchListener3 touchListener;

    public EntryGestureListener3(EntryTouchListener3 touchListener) {
        super();
        this.touchListener=touchListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Do Long Click

        Message m = touchListener.adapter.handler.obtainMessage();
        m.what = 2061;
        // The item is read from adapter.items when the gesture fires, using the position fixed by
        // the touch listener; a position outside the list makes get throw
        // IndexOutOfBoundsException.
        m.arg1=touchListener.adapter.items.get(touchListener.position).schIdx3;
        m.arg2=touchListener.adapter.items.get(touchListener.position).idx3;
        m.obj=touchListener.adapter.items.get(touchListener.position).date3;
        touchListener.adapter.handler.sendMessage(m);

        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Do Single Click


        Message m = touchListener.adapter.handler.obtainMessage();
        m.what = 2046;
        m.arg1=touchListener.adapter.items.get(touchListener.position).schIdx3;
        m.arg2=touchListener.adapter.items.get(touchListener.position).idx3;
        m.obj=touchListener.adapter.items.get(touchListener.position).date3;
        touchListener.adapter.handler.sendMessage(m);
        // SimpleOnGestureListener returns false here, after the message is already queued.
        return super.onSingleTapUp(e);
    }
}
