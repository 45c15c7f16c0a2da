/*
 * Replaces the activity's list contents with a fixed menu of seven rows and shows that list in
 * place of the empty-state text. Each row is a ScheduleEvent used only as a menu entry: its menu
 * code is what tells the rows apart, since idx and groupIdx are 0 in every row, and its content is
 * the localized label. The activity's own items list is refilled and handed back to its adapter,
 * which is then told to redraw.
 */
package app.listeners;

import android.view.View;

import app.model.ScheduleEvent;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.StatusBarNotiAddActivity;

public class AddNotiMenuClickListener implements View.OnClickListener {

    public final StatusBarNotiAddActivity activity;

    public AddNotiMenuClickListener(StatusBarNotiAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The list is made visible and the empty text hidden first, because the list is never
        // empty after this click.
        this.activity.infoList.setVisibility(View.VISIBLE);
        this.activity.emptyText.setVisibility(View.GONE);
        // Clearing first keeps repeat clicks from stacking a second copy of the menu onto the rows
        // already there.
        this.activity.items.clear();
        // switchMenuLines runs before the two lines below, so the visibility set here for
        // otherMenuLine and otherMenuLine2 overrides whatever that helper chose for them.
        StatusBarNotiAddActivity.switchMenuLines(this.activity);
        this.activity.otherMenuLine.setVisibility(View.VISIBLE);
        this.activity.otherMenuLine2.setVisibility(View.GONE);

        // Group and date fields get empty strings rather than null, and every row is filled the
        // same way; only menu and content differ between rows.
        ScheduleEvent itemData1 = new ScheduleEvent();
        itemData1.idx = 0;
        itemData1.menu = "ADD";
        itemData1.groupIdx = 0;
        itemData1.groupName = "";
        itemData1.groupColor = "";
        itemData1.groupTextColor = "";
        itemData1.content = this.activity.getResources().getString(R.string.noti_add);
        itemData1.oriEventStartDate = "";
        itemData1.oriEventEndDate = "";
        // Rows are appended in list order: ADD, CAL, LEDGER, LEDGER_ADD, SETTING, COUNT, DEL,
        // seven in all.
        this.activity.items.add(itemData1);

        ScheduleEvent itemData2 = new ScheduleEvent();
        itemData2.idx = 0;
        itemData2.menu = "CAL";
        itemData2.groupIdx = 0;
        itemData2.groupName = "";
        itemData2.groupColor = "";
        itemData2.groupTextColor = "";
        itemData2.content = this.activity.getResources().getString(R.string.noti_cal);
        itemData2.oriEventStartDate = "";
        itemData2.oriEventEndDate = "";
        this.activity.items.add(itemData2);

        ScheduleEvent itemData3 = new ScheduleEvent();
        itemData3.idx = 0;
        itemData3.menu = "LEDGER";
        itemData3.groupIdx = 0;
        itemData3.groupName = "";
        itemData3.groupColor = "";
        itemData3.groupTextColor = "";
        itemData3.content = this.activity.getResources().getString(R.string.noti_ledger);
        itemData3.oriEventStartDate = "";
        itemData3.oriEventEndDate = "";
        this.activity.items.add(itemData3);

        ScheduleEvent itemData4 = new ScheduleEvent();
        itemData4.idx = 0;
        itemData4.menu = "LEDGER_ADD";
        itemData4.groupIdx = 0;
        itemData4.groupName = "";
        itemData4.groupColor = "";
        itemData4.groupTextColor = "";
        itemData4.content = this.activity.getResources().getString(R.string.noti_ledger_add);
        itemData4.oriEventStartDate = "";
        itemData4.oriEventEndDate = "";
        this.activity.items.add(itemData4);

        ScheduleEvent itemData5 = new ScheduleEvent();
        itemData5.idx = 0;
        itemData5.menu = "SETTING";
        itemData5.groupIdx = 0;
        itemData5.groupName = "";
        itemData5.groupColor = "";
        itemData5.groupTextColor = "";
        itemData5.content = this.activity.getResources().getString(R.string.noti_ledger_setting);
        itemData5.oriEventStartDate = "";
        itemData5.oriEventEndDate = "";
        this.activity.items.add(itemData5);

        ScheduleEvent itemData6 = new ScheduleEvent();
        itemData6.idx = 0;
        itemData6.menu = "COUNT";
        itemData6.groupIdx = 0;
        itemData6.groupName = "";
        itemData6.groupColor = "";
        itemData6.groupTextColor = "";
        itemData6.content = this.activity.getResources().getString(R.string.noti_today);
        itemData6.oriEventStartDate = "";
        itemData6.oriEventEndDate = "";
        this.activity.items.add(itemData6);

        ScheduleEvent itemData7 = new ScheduleEvent();
        itemData7.idx = 0;
        itemData7.menu = "DEL";
        itemData7.groupIdx = 0;
        itemData7.groupName = "";
        itemData7.groupColor = "";
        itemData7.groupTextColor = "";
        itemData7.content = this.activity.getResources().getString(R.string.noti_no_item);
        itemData7.oriEventStartDate = "";
        itemData7.oriEventEndDate = "";
        this.activity.items.add(itemData7);

        // The adapter is given the refilled list and then told to redraw; without
        // notifyDataSetChanged the old rows would stay on screen.
        this.activity.adapter.setRemindItemArr(this.activity.items);
        this.activity.adapter.notifyDataSetChanged();
    }
}
