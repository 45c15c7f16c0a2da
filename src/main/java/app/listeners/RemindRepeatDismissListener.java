package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

/**
 * Dismiss listener for the repeat edit dialog that runs no action.
 */
public class RemindRepeatDismissListener implements DialogInterface.OnDismissListener {
    /**
     * The activity argument is not kept.
     */
    public RemindRepeatDismissListener(RemindRepeatEditActivity activity){
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
