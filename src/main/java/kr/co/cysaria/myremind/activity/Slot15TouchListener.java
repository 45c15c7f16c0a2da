/*
 * Hands each touch on one slot to a GestureDetector that drives Slot15GestureListener, which reads
 * activity, items and position from this object.
 */
package kr.co.cysaria.myremind.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class Slot15TouchListener implements View.OnTouchListener {
	public GestureDetector gestureDetector;	// 원터치 입력 핸들러 참조자
	public final HabitDetailHorizontalViewActivity activity;
	public final ArrayList items;
	public final int position;
	
	public Slot15TouchListener(HabitDetailHorizontalViewActivity act, ArrayList list, int p) {
		activity = act;
		items = list;
		position = p;
		
		gestureDetector = new GestureDetector(activity, new Slot15GestureListener(this));
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//이렇게 원터리치 핸들러에게 넘기면 처리해준다
		gestureDetector.onTouchEvent(event);
		// Returning true consumes every event, including the down, so the detector receives the
		// whole gesture.
		return true;
	}
}
