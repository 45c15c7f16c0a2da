/*
 * Turns gestures on one reminder row into list actions, reaching the adapter, holder and position
 * through the RemindDragTouchListener it is built with. A long press raises the shared drag flag
 * in AppSettings and may start a drag. A single tap lowers the flag, then either closes a
 * swiped-open row or posts 2003 to the adapter's handler.
 */
package app.ledger.adapter;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.util.AppSettings;

public class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RemindDragTouchListener touchListener;

    public DragGestureListener(RemindDragTouchListener touchListener) {
        super();
        this.touchListener = touchListener;
    }

    public void onLongPress(MotionEvent motionEvent) {
        try {
            AppSettings.getInstance().isDrag = true;
        } catch (Exception e) {
        }

        // Reads touchListener.position rather than the holder's current adapter position. Only
        // type-0 items start a drag and show ll_move_effect, which the next bind of the row hides
        // again.
        if (this.touchListener.adapter.items.get(this.touchListener.position).itemType == 0) {
            this.touchListener.adapter.dragStarter.onStartDrag(this.touchListener.holder);
            this.touchListener.holder.ll_move_effect.setVisibility(View.VISIBLE);
        }
        super.onLongPress(motionEvent);
    }

    /**
     * A tap clears the drag flag. If the row is swiped open it only closes; otherwise 2003 is sent
     * with the row's current adapter position.
     */
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        try {
            AppSettings.getInstance().isDrag = false;
        } catch (Exception e) {
        }

        if (this.touchListener.holder.swipeLayout.getOffset() != 0) {
            this.touchListener.holder.swipeLayout.animateReset();
        } else {
            int position = this.touchListener.holder.getAdapterPosition();
            if (position == -1) return super.onSingleTapUp(motionEvent);
            Message msg = this.touchListener.adapter.handler.obtainMessage();
            msg.what = 2003;
            msg.arg1 = position;
            this.touchListener.adapter.handler.sendMessage(msg);
        }
        return super.onSingleTapUp(motionEvent);
    }
}
