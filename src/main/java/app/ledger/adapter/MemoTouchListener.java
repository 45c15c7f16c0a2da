/*
 * Feeds every touch on a memo row's drag handle into a GestureDetector driven by
 * MemoGestureListener, which reads adapter and holder back from this object. onTouch always
 * returns true, so the handle receives the rest of each gesture after its first touch.
 */
package app.ledger.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class MemoTouchListener implements View.OnTouchListener {
    public GestureDetector gestureDetector;
    public final MemoListAdapter adapter;
    public final MemoListAdapter.MemoViewHolder holder;
    public final int position;

    public MemoTouchListener(MemoListAdapter adapter, MemoListAdapter.MemoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        gestureDetector = new GestureDetector(adapter.context, new MemoGestureListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

}
