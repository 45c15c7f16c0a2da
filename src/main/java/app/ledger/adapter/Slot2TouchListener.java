/*
 * Turns touches on one day cell of a habit board row into handler messages. onTouch passes every
 * event to a GestureDetector built in the constructor, and its listener reads the row at position
 * and posts a Message.
 */
package app.ledger.adapter;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Day 2 of a habit board row: a long press sends 2061 and a tap sends 2046 to the adapter's
 * handler, with the day's schIdx2, idx2 and date2.
 */
public class Slot2TouchListener implements View.OnTouchListener {

    public final HabitListAdapter2 adapter;
    public final int position;
    public GestureDetector detector;

    public Slot2TouchListener(HabitListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;

        // GestureDetector made without a Handler uses the current thread's Looper, so this
        // listener is built on a thread that has one, such as the UI thread.
        detector = new GestureDetector(adapter.context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Claiming ACTION_DOWN keeps the remaining events coming so the detector can time a long
        // press.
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
            // Looked up when the gesture fires, not when the listener was made.
            msg.arg1 = adapter.items.get(position).schIdx2;
            msg.arg2 = adapter.items.get(position).idx2;
            msg.obj = adapter.items.get(position).date2;
            adapter.handler.sendMessage(msg);
        }
    }
}
