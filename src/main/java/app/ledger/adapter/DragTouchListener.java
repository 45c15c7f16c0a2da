/*
 * Touch handler for a row's drag handle. It passes every event to a GestureDetector whose listener
 * reaches back through the public adapter and holder fields to start a drag or report a tap.
 */
package app.ledger.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {
    public GestureDetector gestureDetector;
    public final LedgerDetailAdapter adapter;
    public final int position;
    public final LedgerDetailAdapter.LedgerItemHolder holder;

    public DragTouchListener(LedgerDetailAdapter adapter, LedgerDetailAdapter.LedgerItemHolder holder, int position) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        // The detector takes its context from the adapter, so the adapter must be fully
        // constructed before any row creates this listener.
        gestureDetector = new GestureDetector(adapter.context, new GestureListener(this));
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // every touch is consumed; taps and long presses are handled by the gesture detector
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
