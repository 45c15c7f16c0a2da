/*
 * Gesture callbacks for one row's drag handle. A long press sets the drag flag in the AppSettings
 * singleton, asks the adapter's dragCallback to start dragging this holder, and tints the row
 * title with pointColor. A tap posts a message to the adapter's handler.
 */
package app.ledger.adapter;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.util.AppSettings;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DragTouchListener dragListener;
    public GestureListener(DragTouchListener drag) {
        this.dragListener = drag;
    }
    @Override
    public void onLongPress(MotionEvent event) {
        // Any exception from the settings singleton is ignored, so the drag still starts.
        try {
            AppSettings.getInstance().isDrag = true;
        } catch (Exception e) {

        }

        this.dragListener.adapter.dragCallback.onStartDrag(dragListener.holder);

        // The tint stays until the row is bound again, when onBindViewHolder sets the title back
        // to fontColor.
        dragListener.holder.tv_ledger.setTextColor(this.dragListener.adapter.pointColor);

        super.onLongPress(event);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Reports a tap to the adapter's handler as message 2051, with the row's current adapter
        // position in arg1 and 0 in arg2.
        int position = this.dragListener.holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which the holder reports when it has no current item, so
        // no message is sent.
        if (position == -1) return super.onSingleTapUp(event);
        Message msg = dragListener.adapter.handler.obtainMessage();
        msg.what = 2051;
        msg.arg1 = position;
        msg.arg2 = 0;
        this.dragListener.adapter.handler.sendMessage(msg);
        return super.onSingleTapUp(event);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }
}
