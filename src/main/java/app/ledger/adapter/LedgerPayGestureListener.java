/*
 * Turns gestures on a ledger pay row into actions. A long press marks a drag in the app settings,
 * asks the adapter's drag listener to start dragging this row and tints its name with the
 * adapter's point colour. A single tap sends the row's position to the adapter's handler.
 */
package app.ledger.adapter;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.util.AppSettings;

import java.util.Objects;

public class LedgerPayGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LedgerPayDragTouchListener touchListener;
    public LedgerPayGestureListener(LedgerPayDragTouchListener doubleTapListener) {
        super();
        touchListener = doubleTapListener;
    }
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }


    @Override
    public void onLongPress(MotionEvent e) {

        // Fails with a NullPointerException before any state changes if the adapter is missing.
        Objects.requireNonNull(touchListener.adapter);
        try {
            // A failure to reach the settings is swallowed, so the drag still starts.
            AppSettings.getInstance().isDrag = true;
        } catch (Exception ignore) { }
        touchListener.adapter.dragListener.onStartDrag(touchListener.holder);
        touchListener.holder.tv_name.setTextColor(touchListener.adapter.pointColor);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A single tap posts what 2050, with arg1 the row's current adapter position and arg2 0.
        int position = touchListener.holder.getAdapterPosition();
        // -1 means the holder is not bound to an adapter row at the moment the tap ends, so no
        // message is sent.
        if (position == -1) return super.onSingleTapUp(e);
        Message msg = touchListener.adapter.handler.obtainMessage();
        msg.what = 2050;
        msg.arg1 = position;
        msg.arg2 = 0;
        touchListener.adapter.handler.sendMessage(msg);

        return super.onSingleTapUp(e);
    }

}
