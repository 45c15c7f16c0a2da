/*
 * Handles the 5 key on the unlock keypad. It appends "5" through UnLockActivity.appendDigit and
 * shows the pressed background tinted with topBgColor. Then it restores the normal key background
 * 100 ms later on the activity's handler.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockKeyClickListener implements View.OnClickListener
{
    private final UnLockActivity activity;

    public UnLockKeyClickListener(UnLockActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        UnLockActivity.appendDigit(activity, "5");
        activity.key5Text.setBackgroundResource(R.drawable.pwd_btn_over);
        // The tint needs a GradientDrawable background. If the background is another type, the
        // exception is ignored and the pressed drawable keeps its own color.
        try
        {
            ((GradientDrawable)activity.key5Text.getBackground()).setColor(activity.topBgColor);
        }
        catch(Exception e)
        {
        }
        try
        {
            activity.handler.postDelayed(new Runnable() {
                public void run()
                {
                    activity.key5Text.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100L);
        }
        catch(Exception e)
        {
        }
    }
}
