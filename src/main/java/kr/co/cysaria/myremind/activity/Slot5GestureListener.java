/*
 * Turns a long press or single tap on one slot into a Message sent to the activity's handler. The
 * message carries schIdx5, idx5 and date5 of the HabitMonthData found at the touch listener's
 * position.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.model.HabitMonthData;

public class Slot5GestureListener extends GestureDetector.SimpleOnGestureListener {
	public final Slot5TouchListener touchListener;
	
	public Slot5GestureListener(Slot5TouchListener t) {
		touchListener = t;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		Message msg = touchListener.activity.handler.obtainMessage();
		// Only the what value differs between the two gestures: 2061 here, 2046 on a single tap.
		// The arguments and obj are the same in both.
		msg.what = 2061;
		// The item is read when the gesture fires, so items must still hold a HabitMonthData at
		// position or this line throws.
		msg.arg1 = ((HabitMonthData) touchListener.items.get(touchListener.position)).schIdx5;
		msg.arg2 = ((HabitMonthData) touchListener.items.get(touchListener.position)).idx5;
		msg.obj = ((HabitMonthData) touchListener.items.get(touchListener.position)).date5;
		
		touchListener.activity.handler.sendMessage(msg);
		
		super.onLongPress(e);
	}
	
	/*싱글 터치 제스쳐 : 싱글터치로 이동된 이벤트가 발생하면 업넘겨 준다.*/
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Message msg = touchListener.activity.handler.obtainMessage();
		msg.what = 2046;
		msg.arg1 = ((HabitMonthData) touchListener.items.get(touchListener.position)).schIdx5;
		msg.arg2 = ((HabitMonthData) touchListener.items.get(touchListener.position)).idx5;
		msg.obj = ((HabitMonthData) touchListener.items.get(touchListener.position)).date5;
		
		touchListener.activity.handler.sendMessage(msg);
		
		return super.onSingleTapUp(e);
	}
	
}
