/*
 * Implements press-back-twice-to-exit. A first press shows a toast and opens a 2000 ms window, and
 * a second press inside that window cancels the toast and ends the activity. One lazily created
 * instance is shared, so the window carries over between activities.
 */
package app.util;

import android.app.Activity;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;

public class BackPressExitHelper {

    public static BackPressExitHelper getInstance(){
        if (instance == null){
            instance = new BackPressExitHelper();
        }
        return instance;
    }

    public static BackPressExitHelper instance;

    public BackFinishListener finishListener ;
    public long lastBackPressTime = 0;
    public Toast toast;
    public interface BackFinishListener { void backFinish(); }

    public void onBackPressed(final Activity activity){
        if (activity.isFinishing())return;

        // lastBackPressTime starts at 0, so the first press lands here. For example, after a press
        // at 10000 ms, a press at 11500 (≤ 12000) exits, while a press at 12500 opens a new
        // window.
        if(System.currentTimeMillis() > this.lastBackPressTime + (long) 2000){

            this.lastBackPressTime = System.currentTimeMillis();
            this.toast = Toast.makeText(activity,
                    activity.getString(R.string.app_back_msg), Toast.LENGTH_SHORT);

            this.toast.show();

        }else if (System.currentTimeMillis() <= this.lastBackPressTime + (long) 2000) {

            this.toast.cancel();
            // The exit goes to the activity's own backFinish if it has one, else to the registered
            // listener, else to finish().
            if (activity instanceof BackFinishListener){
                ((BackFinishListener)activity).backFinish();
            }else if (finishListener != null ){
                finishListener.backFinish();
            }else {
                activity.finish();
            }
        }
    }

    public void setFinishListener(BackFinishListener finishListener) {
        this.finishListener = finishListener;
    }


}
