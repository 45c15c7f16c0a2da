/*
 * Captures the whole calendar scroll content as a bitmap when the save button is tapped. The
 * button is hidden first, and the capture runs 100 ms later on the activity's main handler. The
 * capture only happens when the scroll view's first child has been laid out with a non-zero width
 * and height. After a capture, a confirmation toast is shown when the saver reports 1, and the
 * button is made visible again.
 */
package app.listeners;

import android.view.View;
import android.widget.ScrollView;

import app.util.BitmapSaver;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarCaptureActivity;

public class CalendarCaptureClickListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.CalendarCaptureActivity activity;

    public CalendarCaptureClickListener(kr.co.cysaria.myremind.activity.CalendarCaptureActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        CalendarCaptureActivity a = activity;
        a.saveButton.setVisibility(View.GONE);
        try {
            // The catch below covers only the posting call; anything thrown inside run() happens
            // later on the handler's thread and is not caught here.
            a.mainHandler.postDelayed(new Runnable() {
                public void run() {
                    if (a.scrollView.getChildAt(0).getHeight() > 0 &&
                            a.scrollView.getChildAt(0).getWidth() > 0) {
                        ScrollView view = a.scrollView;
                        // Height and width come from the scroll view's child, not the scroll view,
                        // so the bitmap covers the full scrolled content rather than just the
                        // visible part.
                        int result = BitmapSaver.saveBitmapFromView(a, view,
                                view.getChildAt(0).getHeight(),
                                a.scrollView.getChildAt(0).getWidth(), a.bgColor);
                        if (result == 1) {
                            StringUtil.showToast(a, a.getResources().getString(R.string.calendar_capture_save_msg), 1);
                        }
                        a.saveButton.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
        } catch (Exception ignored) {}
    }
}
