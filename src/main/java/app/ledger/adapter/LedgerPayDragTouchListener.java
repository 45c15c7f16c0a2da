/*
 * Sends every touch on a pay row to a GestureDetector, whose LedgerPayGestureListener turns a long
 * press into a drag and a single tap into a handler message.
 */
package app.ledger.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class LedgerPayDragTouchListener implements View.OnTouchListener {
    public final LedgerPayAdapter adapter;
    public final LedgerPayAdapter.PayViewHolder holder;
    public final int position;
    public GestureDetector gestureDetector;
    public LedgerPayDragTouchListener(LedgerPayAdapter inAdapter, LedgerPayAdapter.PayViewHolder inHolder, int inPosion)
    {
        this.adapter = inAdapter;
        this.holder = inHolder;
        this.position = inPosion;
        gestureDetector = new GestureDetector(inAdapter.context, new LedgerPayGestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        gestureDetector.onTouchEvent(motionEvent);

        // Returning true consumes every event, so the detector sees the whole gesture and the
        // row's own click handling is not run.
        return true;
    }
}
