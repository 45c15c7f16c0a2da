/*
 * Switches the status-bar add screen to its REMIND tab: it resets the menu lines, loads REMIND
 * items from the database into the adapter and shows either the list or an empty message.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.StatusBarNotiAddActivity;

public class StatusBarRemindClickListener implements View.OnClickListener {
    public final StatusBarNotiAddActivity activity;

    public StatusBarRemindClickListener(StatusBarNotiAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.items.clear();

        StatusBarNotiAddActivity.switchMenuLines(activity);
        this.activity.remindMenuLine.setVisibility(View.VISIBLE);
        
        // These are set after switchMenuLines so they take precedence over what it applied.
        this.activity.remindMenuLine2.setVisibility(View.GONE);
        
        // A new list replaces the one that was cleared, and the adapter is pointed at it before
        // being notified.
        this.activity.items = this.activity.database.getStatusBarAddItem("REMIND");
        this.activity.adapter.setRemindItemArr(this.activity.items);
        this.activity.adapter.notifyDataSetChanged();
        
        // An empty result hides the list and shows the list_empty text instead.
        if(this.activity.items.size()==0){
	    	this.activity.infoList.setVisibility(View.GONE);
	    	this.activity.emptyText.setVisibility(View.VISIBLE);
	    	this.activity.emptyText.setText(R.string.list_empty);
    	}else{
    		this.activity.infoList.setVisibility(View.VISIBLE);
	    	this.activity.emptyText.setVisibility(View.GONE);
    	}
        
    }
}
