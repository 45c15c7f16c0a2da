/*
 * Routes every touch on one cell to a GestureDetector, whose CellGestureListener27 reads the
 * adapter and position from this object when a gesture fires.
 */
package app.ledger.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CellTouchListener27 implements View.OnTouchListener {

    public final HabitListAdapter adapter;
    public final int position;
    public GestureDetector detector;

    public CellTouchListener27(HabitListAdapter adapter , int position) {
        this.adapter = adapter;
        this.position = position;

        detector = new GestureDetector(adapter.context, new CellGestureListener27(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Consuming every event, the down event included, keeps the rest of the gesture coming
        // here. The detector's own result is ignored.
        return true;
    }

}
