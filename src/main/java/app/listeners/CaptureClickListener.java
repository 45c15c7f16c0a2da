/*
 * Saves the time-tracker screen as an image. Tapping hides the save and back icons, then waits 100
 * ms before drawing the scroll view's content into a bitmap through BitmapSaver. A toast is shown
 * when the save reports success, and the icons are shown again afterwards.
 */
package app.listeners;

import android.view.View;
import android.widget.ScrollView;

import app.util.BitmapSaver;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerCaptureActivity;

public class CaptureClickListener implements View.OnClickListener {

    public final TimeTrackerCaptureActivity activity;

    public CaptureClickListener(TimeTrackerCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveIcon.setVisibility(View.GONE);
        activity.backIcon.setVisibility(View.GONE);
        try {
            // The short delay gives the view hierarchy a chance to redraw with the icons hidden
            // before the content is measured and captured.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A ScrollView has a single child, so child 0 is the full scrollable content;
                    // its size, not the visible viewport, sets the image size.
                    int height = activity.scrollView.getChildAt(0).getHeight();
                    int width = activity.scrollView.getChildAt(0).getWidth();
                    if (!(height <= 0 || width <= 0)) {
                        ScrollView scrollView = activity.scrollView;
                        // A return value of 1 from saveBitmapFromView means the image was saved;
                        // any other value skips the toast.
                        if (BitmapSaver.saveBitmapFromView(activity, scrollView, activity.scrollView.getChildAt(0).getHeight(), activity.scrollView.getChildAt(0).getWidth(), activity.bgColor) == 1) {
                            StringUtil.showToast(activity, activity.getResources().getString(R.string.calendar_capture_save_msg), 1);
                        }
                        activity.saveIcon.setVisibility(View.VISIBLE);
                        activity.backIcon.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
        } catch (Exception e) {
        }
    }
}
