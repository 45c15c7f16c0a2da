/*
 * Clears the name filter suggestions on the ledger detail edit screen. It removes every item view
 * and hides the close text and the filter layout.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailClearListener2 implements View.OnClickListener {

    public final LedgerDetailEditActivity activity;

    public LedgerDetailClearListener2(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        try{
            // Nothing happens when the container is null or already empty, and any exception while
            // clearing is swallowed.
            if(activity.nameFilterItems != null && activity.nameFilterItems.getChildCount() > 0){
                activity.nameFilterItems.removeAllViews();
                activity.nameFilterCloseText.setVisibility(View.GONE);
                activity.nameFilterLayout.setVisibility(View.GONE);
            }
        }catch(Exception e){}
    }
}
