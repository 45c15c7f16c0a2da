/*
 * Handles the backspace key on the unlock screen: it flashes the button in the top background
 * color for 100 ms and removes the last character of the entered PIN.
 */
package app.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnLockBackspaceListener implements View.OnClickListener
{
    public final UnLockActivity activity;

    public UnLockBackspaceListener(UnLockActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View view)
    {
        activity.backButton.setBackgroundResource(R.drawable.pwd_btn_over);
        try
        {
            // The cast fails when the background is not a GradientDrawable; the tint is then
            // skipped and the press image stays plain.
            GradientDrawable drawable = (GradientDrawable) activity.backButton.getBackground();
            drawable.setColor(activity.topBgColor);
        }
        catch (Exception e)
        {
        }

        try
        {
            // Restores the normal background after 100 ms.
            activity.handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    activity.backButton.setBackgroundResource(R.drawable.pwd_btn);
                }
            }, 100);
        }
        catch (Exception e)
        {
        }

        // A null or empty PIN stays unchanged; nvl handles null before length is read.
        if ("".equals(ReminderUtils.nvl(activity.enteredPin)) || activity.enteredPin.length() <= 0)
        {
            return;
        }
        // Drops the last character, so "1234" becomes "123", and shows the shorter PIN.
        activity.enteredPin = activity.enteredPin.substring(0, activity.enteredPin.length() - 1);
        activity.passwordInput.setText(activity.enteredPin);
    }
}
