/*
 * Turns gestures on a memo row's drag handle into row actions. A long press sets isDrag in
 * AppSettings, asks the adapter's DragStartCallback to drag this holder and shows the move
 * highlight. A single tap closes an open swipe, or, when the row is not swiped, sends the
 * adapter's handler what 2009 with the item's idx.
 */
package app.ledger.adapter;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.util.AppSettings;

public class MemoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MemoTouchListener touchListener;

    public MemoGestureListener(MemoTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        try {
            AppSettings.getInstance().isDrag = true;
        } catch (Exception e2) {

        }
        touchListener.adapter.dragListener.onStartDrag(touchListener.holder);
        touchListener.holder.ll_move_effect.setVisibility(View.VISIBLE);
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A nonzero offset means the row is swiped open, so the tap only closes it. A position of
        // -1 is RecyclerView.NO_POSITION, meaning the row is no longer bound, and no message is
        // sent.
        if (touchListener.holder.swipeLayout.getOffset() != 0) {
            touchListener.holder.swipeLayout.animateReset();
        } else {
            int position = touchListener.holder.getAdapterPosition();
            if (position == -1) return super.onSingleTapUp(e);
            Message msg = touchListener.adapter.handler.obtainMessage();
            msg.what = 2009;
            msg.arg1 = touchListener.adapter.items.get(position).idx;
            msg.arg2 = 0;
            touchListener.adapter.handler.sendMessage(msg);
        }
        return super.onSingleTapUp(e);
    }

}
