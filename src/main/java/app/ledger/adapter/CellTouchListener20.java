/*
 * Turns raw touches on one calendar cell into handler messages: every event feeds a
 * GestureDetector, and its callbacks build a Message whose day fields are read from the adapter's
 * habit item when the gesture fires.
 */
package app.ledger.adapter;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Day 20 of a habit calendar row: a long press sends 2061 and a tap sends 2046 to the adapter's
 * handler, with the day's row position, idx20 and date20.
 */
public class CellTouchListener20 implements View.OnTouchListener {

    public final HabitListAdapter adapter;
    public final int position;
    public GestureDetector detector;

    public CellTouchListener20(HabitListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

        detector = new GestureDetector(adapter.context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Consuming every event, ACTION_DOWN included, lets the detector see the whole gesture;
        // the view's own click handling never runs.
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            send(2061);
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            send(2046);
            return super.onSingleTapUp(e);
        }

        private void send(int what) {
            Message msg = adapter.handler.obtainMessage();
            msg.what = what;
            msg.arg1 = position;
            msg.arg2 = adapter.habitItems.get(position).idx20;
            msg.obj = adapter.habitItems.get(position).date20;
            // sendMessage queues the message on the handler's looper, so the handler runs after
            // this touch callback returns.
            adapter.handler.sendMessage(msg);
        }
    }
}
