/*
 * Shows a list dialog for choosing a reminder's repeat interval and writes the choice back to the
 * editing activity. It first decides between date mode and week mode, builds rows labelled 1 to
 * 10, or 1 to 30 in date mode, and inflates alert_list_view. It then sets the title for the mode
 * and binds the rows through AlertListAdapter. A tapped row sets activity.repeatInterval and the
 * visible label, then closes the dialog. Any exception while building the dialog ends the click
 * quietly, and no dialog appears.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import app.ledger.adapter.AlertListAdapter;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatIntervalDialogListener
		implements View.OnClickListener
{
	public final RemindRepeatEditActivity activity;
	public RepeatIntervalDialogListener( RemindRepeatEditActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		try
		{
			RemindRepeatEditActivity act2 = this.activity;
			boolean isDate = false;
			// For remindIdx 0 the mode comes from the activity's isRepeatDate flag. Otherwise it
			// comes from the stored remindItem, and only an eventFlag equal to "DATE" selects date
			// mode. A null remindItem leaves week mode.
			if( act2.remindIdx == 0 )
			{
				if( act2.isRepeatDate == false ) isDate = false;
				else isDate = true;
			}
			else
			{
				if( act2.remindItem != null && ReminderUtils.nvl(act2.remindItem.eventFlag).equals("DATE") ) isDate = true;
			}

			// Each PhotoItem is one selectable row, and its data1 holds the number shown. The row
			// order must match the numbers, because the tap handler derives the interval from the
			// row position and not from data1.
			final ArrayList<PhotoItem> selectList = new ArrayList<PhotoItem>();

			PhotoItem record1 = new PhotoItem();
			record1.data1 = "1";
			selectList.add(record1);

			PhotoItem record2 = new PhotoItem();
			record2.data1 = "2";
			selectList.add(record2);

			PhotoItem record3 = new PhotoItem();
			record3.data1 = "3";
			selectList.add(record3);

			PhotoItem record4 = new PhotoItem();
			record4.data1 = "4";
			selectList.add(record4);

			PhotoItem record5 = new PhotoItem();
			record5.data1 = "5";
			selectList.add(record5);

			PhotoItem record6 = new PhotoItem();
			record6.data1 = "6";
			selectList.add(record6);

			PhotoItem record7 = new PhotoItem();
			record7.data1 = "7";
			selectList.add(record7);

			PhotoItem record8 = new PhotoItem();
			record8.data1 = "8";
			selectList.add(record8);

			PhotoItem record9 = new PhotoItem();
			record9.data1 = "9";
			selectList.add(record9);

			PhotoItem record10 = new PhotoItem();
			record10.data1 = "10";
			selectList.add(record10);

			// Only date mode gets rows 11 to 30, so week mode offers 10 choices and date mode
			// offers 30.
			if( isDate )
			{
				PhotoItem record11 = new PhotoItem();
				record11.data1 = "11";
				selectList.add(record11);

				PhotoItem record12 = new PhotoItem();
				record12.data1 = "12";
				selectList.add(record12);

				PhotoItem record13 = new PhotoItem();
				record13.data1 = "13";
				selectList.add(record13);

				PhotoItem record14 = new PhotoItem();
				record14.data1 = "14";
				selectList.add(record14);

				PhotoItem record15 = new PhotoItem();
				record15.data1 = "15";
				selectList.add(record15);

				PhotoItem record16 = new PhotoItem();
				record16.data1 = "16";
				selectList.add(record16);

				PhotoItem record17 = new PhotoItem();
				record17.data1 = "17";
				selectList.add(record17);

				PhotoItem record18 = new PhotoItem();
				record18.data1 = "18";
				selectList.add(record18);

				PhotoItem record19 = new PhotoItem();
				record19.data1 = "19";
				selectList.add(record19);

				PhotoItem record20 = new PhotoItem();
				record20.data1 = "20";
				selectList.add(record20);

				PhotoItem record21 = new PhotoItem();
				record21.data1 = "21";
				selectList.add(record21);

				PhotoItem record22 = new PhotoItem();
				record22.data1 = "22";
				selectList.add(record22);

				PhotoItem record23 = new PhotoItem();
				record23.data1 = "23";
				selectList.add(record23);

				PhotoItem record24 = new PhotoItem();
				record24.data1 = "24";
				selectList.add(record24);

				PhotoItem record25 = new PhotoItem();
				record25.data1 = "25";
				selectList.add(record25);

				PhotoItem record26 = new PhotoItem();
				record26.data1 = "26";
				selectList.add(record26);

				PhotoItem record27 = new PhotoItem();
				record27.data1 = "27";
				selectList.add(record27);

				PhotoItem record28 = new PhotoItem();
				record28.data1 = "28";
				selectList.add(record28);

				PhotoItem record29 = new PhotoItem();
				record29.data1 = "29";
				selectList.add(record29);

				PhotoItem record30 = new PhotoItem();
				record30.data1 = "30";
				selectList.add(record30);
			}
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, R.style.AppDialog);
			LayoutInflater inflater = activity.getLayoutInflater();
			final View layout = inflater.inflate(R.layout.alert_list_view, null);
			builder.setView(layout);
			final android.app.AlertDialog dialog = builder.create();
			ListView list = (ListView)layout.findViewById(R.id.lv_info);
			TextView tvTitle = (TextView)layout.findViewById(R.id.tv_title);
			LinearLayout llBody = (LinearLayout)layout.findViewById(R.id.ll_body);

			// The body's rounded background is recolored white. If that background is not a
			// GradientDrawable the cast throws, the error is ignored, and the layout's own color
			// stays.
			try
			{
				((GradientDrawable) llBody.getBackground()).setColor(Color.parseColor("#ffffff"));
			}
			catch( Exception e )
			{

			}

			ReminderUtils.setFontType(activity,tvTitle);
			// The title text follows the same mode flag as the row count: repeat_interval for date
			// mode and repeat_interval_week otherwise.
			if( isDate ) tvTitle.setText(activity.getResources().getString(R.string.repeat_interval));
			else tvTitle.setText(activity.getResources().getString(R.string.repeat_interval_week));

			try
			{
				// A transparent window background lets the layout's own shaped background show.
				// Failures in these two window calls are ignored so the dialog still opens.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
			}
			catch( Exception e )
			{

			}

			// The adapter receives the activity's handler along with the row list.
			AlertListAdapter adpApp = new AlertListAdapter(activity, selectList,activity.handler);
			list.setAdapter(adpApp);

			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
					// Positions start at 0, so 1 is added. For example, tapping the third row
					// (position 2) sets repeatInterval to 3, which matches the label "3" on that
					// row.
					activity.repeatInterval = position + 1;
					activity.tvIntervalSelect.setText(""+activity.repeatInterval);
					dialog.dismiss();
				}
			});
			dialog.show();
		}
		catch( Exception e )
		{
		}
	}
}
