/*
 * Saves the timetable's scroll content as an image. The click hides the save and back controls,
 * then a task posted 100 ms later captures the scroll view's first child and shows the controls
 * again.
 */
package app.listeners;

import android.view.View;
import android.widget.ScrollView;

import app.util.BitmapSaver;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTableCaptureActivity;

public class TimeTableCaptureListener implements View.OnClickListener {
    public final TimeTableCaptureActivity activity;

    public TimeTableCaptureListener(TimeTableCaptureActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // Hide the overlay controls so they are not part of the captured image
        activity.saveImage.setVisibility(8);
        activity.backImage.setVisibility(8);
        try {
            // The delay gives the hidden controls time to drop out of the drawn view before the
            // capture.
            activity.mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the child has zero height or width, nothing is saved and the
                            // controls stay hidden.
                            if (activity.scrollView.getChildAt(0).getHeight() > 0 && activity.scrollView.getChildAt(0).getWidth() > 0) {
                                ScrollView scrollView = activity.scrollView;
                                // Height is passed before width, followed by bgColor; the toast
                                // appears only when the saver returns 1.
                                if (BitmapSaver.saveBitmapFromView(activity, scrollView,
                                        scrollView.getChildAt(0).getHeight(), activity.scrollView.getChildAt(0).getWidth(), activity.bgColor) == 1)
                                    StringUtil.showToast(activity, activity.getResources().getString(R.string.calendar_capture_save_msg), 1);
                                activity.saveImage.setVisibility(0);
                                activity.backImage.setVisibility(0);
                            }
                        }
                    }, 100L);
        } catch (Exception exception) {}
    }
}
