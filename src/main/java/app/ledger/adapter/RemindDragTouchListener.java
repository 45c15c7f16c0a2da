/*
 * Sends every touch on a reminder row to a GestureDetector built around a DragGestureListener,
 * which gets this listener and through it the adapter, position and holder.
 */
package app.ledger.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RemindDragTouchListener implements View.OnTouchListener {
    public GestureDetector gestureDetector;
    public final RemindAdapter3 adapter;
    public final int position;
    public final RemindAdapter3.ItemViewHolder holder;

    public RemindDragTouchListener(final RemindAdapter3 adapter, final int position, final RemindAdapter3.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        gestureDetector = new GestureDetector(adapter.context, new DragGestureListener(RemindDragTouchListener.this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true consumes each event, so the detector sees the full gesture and the row's
        // own click and long-click listeners are not run.
        return true;
    }
}
