/*
 * Feeds each touch on one row to a GestureDetector whose EntryGestureListener27 reads this
 * object's adapter and position back when a gesture fires.
 */
package app.ledger.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// touch and gesture
public class EntryTouchListener27 implements View.OnTouchListener {
    public GestureDetector gestureDetector;
    public final int position;
    public final HabitListAdapter2 adapter;
    public EntryTouchListener27(HabitListAdapter2 adapter, int position) {
        this.adapter=adapter;
        this.position=position;
        gestureDetector = new GestureDetector(adapter.context, new EntryGestureListener27(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        // Returning true for every event, ACTION_DOWN included, keeps the rest of each gesture
        // arriving here so the detector can see taps and long presses.
        return true;
    }


}
