package kr.co.cysaria.myremind.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.util.RemindDao;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Shows a 24-row hourly chart for currentDate, built from the tracker record, the plan record, or
 * both.
 */
public class TimeTableActivity extends BaseActivity {

	public RemindDao dataHelper;	

	public int trackedMinutes = 0;
	public int dayTotalMin = 0;
	public String summaryText = "";
	public PhotoItem trackerRecord = null;
	public PhotoItem planRecord = null;	
	public String currentDate = "";
	/**
	 * 0 draws plan and tracker, 1 the plan only, and 2 the tracker only. Any other value clears
	 * the rows and draws nothing.
	 */
	public int viewMode = 0;
	
	public TextView summaryView;	
	public ImageView characterImage;
	public RelativeLayout hour0Row;
	public RelativeLayout hour1Row;
	public RelativeLayout hour2Row;
	public RelativeLayout hour3Row;
	public RelativeLayout hour4Row;
	public RelativeLayout hour5Row;
	public RelativeLayout hour6Row;
	public RelativeLayout hour7Row;
	public RelativeLayout hour8Row;
	public RelativeLayout hour9Row;
	public RelativeLayout hour10Row;
	public RelativeLayout hour11Row;
	public RelativeLayout hour12Row;
	public RelativeLayout hour13Row;
	public RelativeLayout hour14Row;
	public RelativeLayout hour15Row;
	public RelativeLayout hour16Row;
	public RelativeLayout hour17Row;
	public RelativeLayout hour18Row;
	public RelativeLayout hour19Row;
	public RelativeLayout hour20Row;
	public RelativeLayout hour21Row;
	public RelativeLayout hour22Row;
	public RelativeLayout hour23Row;

	public LinearLayout headerLayout;
	public LinearLayout footerLayout;
	public LinearLayout secondFooterLayout;
	public RelativeLayout moreLayout;
	
	public boolean hasTrackerData = false;
	public boolean hasPlanData = false;
	public boolean initialized = false;

	/**
	 * Rebuilds the chart and summary for currentDate. dataHelper, all 24 hour rows, summaryView
	 * and the first-call layouts must be non-null before this is called.
	 */
	public final void updateTimeChart() {
		
		// These totals are zeroed before drawing because the summary below reads them right after
		// the drawBlocks calls, and nothing else in this method sets them.
		trackedMinutes = 0;
		dayTotalMin = 0;
		trackerRecord = dataHelper.getTimeTracker(currentDate);
		planRecord = dataHelper.getTimePlan(currentDate);
		
		// Every row is emptied first so that blocks from an earlier date or mode do not remain.
		hour0Row.removeAllViews();
		hour1Row.removeAllViews();
		hour2Row.removeAllViews();
		hour3Row.removeAllViews();
		hour4Row.removeAllViews();
		hour5Row.removeAllViews();
		hour6Row.removeAllViews();
		hour7Row.removeAllViews();
		hour8Row.removeAllViews();
		hour9Row.removeAllViews();
		hour10Row.removeAllViews();
		hour11Row.removeAllViews();
		hour12Row.removeAllViews();
		hour13Row.removeAllViews();
		hour14Row.removeAllViews();
		hour15Row.removeAllViews();
		hour16Row.removeAllViews();
		hour17Row.removeAllViews();
		hour18Row.removeAllViews();
		hour19Row.removeAllViews();
		hour20Row.removeAllViews();
		hour21Row.removeAllViews();
		hour22Row.removeAllViews();
		hour23Row.removeAllViews();

		ArrayList<Integer> arrMinIdx = new ArrayList<Integer>();
		
		if (viewMode == 0) {
			
			if (trackerRecord != null) {
				
				// Collect the tracked minute indexes of every record, without duplicates
				try {
					
					MinuteRecord minuteIdxs = null;

					// data5 and data6 are parallel '|'-separated lists, and the count of data5
					// entries drives the loop. So data6 needs at least as many entries, and each
					// one needs 60 comma-separated integers; values past the sixtieth are ignored.
					// The bar sits in a character class because split takes a regex, where a bare
					// | means alternation.
					String[] arrStrMinIdx = StringUtil.nvl(trackerRecord.data5).split("[|]");		
					String[] arrStrMinCount = StringUtil.nvl(trackerRecord.data6).split("[|]");
					
					for (int i=0; i<arrStrMinIdx.length; i++) {
						minuteIdxs = new MinuteRecord();
						String[] minCountArray = arrStrMinCount[i].split(",");
						minuteIdxs.minIdx1= Integer.parseInt(minCountArray[0]);
						minuteIdxs.minIdx2= Integer.parseInt(minCountArray[1]);
						minuteIdxs.minIdx3= Integer.parseInt(minCountArray[2]);
						minuteIdxs.minIdx4= Integer.parseInt(minCountArray[3]);
						minuteIdxs.minIdx5= Integer.parseInt(minCountArray[4]);
						minuteIdxs.minIdx6= Integer.parseInt(minCountArray[5]);
						minuteIdxs.minIdx7= Integer.parseInt(minCountArray[6]);
						minuteIdxs.minIdx8= Integer.parseInt(minCountArray[7]);
						minuteIdxs.minIdx9= Integer.parseInt(minCountArray[8]);
						minuteIdxs.minIdx10= Integer.parseInt(minCountArray[9]);
						minuteIdxs.minIdx11= Integer.parseInt(minCountArray[10]);
						minuteIdxs.minIdx12= Integer.parseInt(minCountArray[11]);
						minuteIdxs.minIdx13= Integer.parseInt(minCountArray[12]);
						minuteIdxs.minIdx14= Integer.parseInt(minCountArray[13]);
						minuteIdxs.minIdx15= Integer.parseInt(minCountArray[14]);
						minuteIdxs.minIdx16= Integer.parseInt(minCountArray[15]);
						minuteIdxs.minIdx17= Integer.parseInt(minCountArray[16]);
						minuteIdxs.minIdx18= Integer.parseInt(minCountArray[17]);
						minuteIdxs.minIdx19= Integer.parseInt(minCountArray[18]);
						minuteIdxs.minIdx20= Integer.parseInt(minCountArray[19]);
						minuteIdxs.minIdx21= Integer.parseInt(minCountArray[20]);
						minuteIdxs.minIdx22= Integer.parseInt(minCountArray[21]);
						minuteIdxs.minIdx23= Integer.parseInt(minCountArray[22]);
						minuteIdxs.minIdx24= Integer.parseInt(minCountArray[23]);
						minuteIdxs.minIdx25= Integer.parseInt(minCountArray[24]);
						minuteIdxs.minIdx26= Integer.parseInt(minCountArray[25]);
						minuteIdxs.minIdx27= Integer.parseInt(minCountArray[26]);
						minuteIdxs.minIdx28= Integer.parseInt(minCountArray[27]);
						minuteIdxs.minIdx29= Integer.parseInt(minCountArray[28]);
						minuteIdxs.minIdx30= Integer.parseInt(minCountArray[29]);
						minuteIdxs.minIdx31= Integer.parseInt(minCountArray[30]);
						minuteIdxs.minIdx32= Integer.parseInt(minCountArray[31]);
						minuteIdxs.minIdx33= Integer.parseInt(minCountArray[32]);
						minuteIdxs.minIdx34= Integer.parseInt(minCountArray[33]);
						minuteIdxs.minIdx35= Integer.parseInt(minCountArray[34]);
						minuteIdxs.minIdx36= Integer.parseInt(minCountArray[35]);
						minuteIdxs.minIdx37= Integer.parseInt(minCountArray[36]);
						minuteIdxs.minIdx38= Integer.parseInt(minCountArray[37]);
						minuteIdxs.minIdx39= Integer.parseInt(minCountArray[38]);
						minuteIdxs.minIdx40= Integer.parseInt(minCountArray[39]);
						minuteIdxs.minIdx41= Integer.parseInt(minCountArray[40]);
						minuteIdxs.minIdx42= Integer.parseInt(minCountArray[41]);
						minuteIdxs.minIdx43= Integer.parseInt(minCountArray[42]);
						minuteIdxs.minIdx44= Integer.parseInt(minCountArray[43]);
						minuteIdxs.minIdx45= Integer.parseInt(minCountArray[44]);
						minuteIdxs.minIdx46= Integer.parseInt(minCountArray[45]);
						minuteIdxs.minIdx47= Integer.parseInt(minCountArray[46]);
						minuteIdxs.minIdx48= Integer.parseInt(minCountArray[47]);
						minuteIdxs.minIdx49= Integer.parseInt(minCountArray[48]);
						minuteIdxs.minIdx50= Integer.parseInt(minCountArray[49]);
						minuteIdxs.minIdx51= Integer.parseInt(minCountArray[50]);
						minuteIdxs.minIdx52= Integer.parseInt(minCountArray[51]);
						minuteIdxs.minIdx53= Integer.parseInt(minCountArray[52]);
						minuteIdxs.minIdx54= Integer.parseInt(minCountArray[53]);
						minuteIdxs.minIdx55= Integer.parseInt(minCountArray[54]);
						minuteIdxs.minIdx56= Integer.parseInt(minCountArray[55]);
						minuteIdxs.minIdx57= Integer.parseInt(minCountArray[56]);
						minuteIdxs.minIdx58= Integer.parseInt(minCountArray[57]);
						minuteIdxs.minIdx59= Integer.parseInt(minCountArray[58]);
						minuteIdxs.minIdx60= Integer.parseInt(minCountArray[59]);

						arrMinIdx.add(minuteIdxs.minIdx1);
						arrMinIdx.add(minuteIdxs.minIdx2);
						arrMinIdx.add(minuteIdxs.minIdx3);
						arrMinIdx.add(minuteIdxs.minIdx4);
						arrMinIdx.add(minuteIdxs.minIdx5);
						arrMinIdx.add(minuteIdxs.minIdx6);
						arrMinIdx.add(minuteIdxs.minIdx7);
						arrMinIdx.add(minuteIdxs.minIdx8);
						arrMinIdx.add(minuteIdxs.minIdx9);
						arrMinIdx.add(minuteIdxs.minIdx10);
						arrMinIdx.add(minuteIdxs.minIdx11);
						arrMinIdx.add(minuteIdxs.minIdx12);
						arrMinIdx.add(minuteIdxs.minIdx13);
						arrMinIdx.add(minuteIdxs.minIdx14);
						arrMinIdx.add(minuteIdxs.minIdx15);
						arrMinIdx.add(minuteIdxs.minIdx16);
						arrMinIdx.add(minuteIdxs.minIdx17);
						arrMinIdx.add(minuteIdxs.minIdx18);
						arrMinIdx.add(minuteIdxs.minIdx19);
						arrMinIdx.add(minuteIdxs.minIdx20);
						arrMinIdx.add(minuteIdxs.minIdx21);
						arrMinIdx.add(minuteIdxs.minIdx22);
						arrMinIdx.add(minuteIdxs.minIdx23);
						arrMinIdx.add(minuteIdxs.minIdx24);
						arrMinIdx.add(minuteIdxs.minIdx25);
						arrMinIdx.add(minuteIdxs.minIdx26);
						arrMinIdx.add(minuteIdxs.minIdx27);
						arrMinIdx.add(minuteIdxs.minIdx28);
						arrMinIdx.add(minuteIdxs.minIdx29);
						arrMinIdx.add(minuteIdxs.minIdx30);
						arrMinIdx.add(minuteIdxs.minIdx31);
						arrMinIdx.add(minuteIdxs.minIdx32);
						arrMinIdx.add(minuteIdxs.minIdx33);
						arrMinIdx.add(minuteIdxs.minIdx34);
						arrMinIdx.add(minuteIdxs.minIdx35);
						arrMinIdx.add(minuteIdxs.minIdx36);
						arrMinIdx.add(minuteIdxs.minIdx37);
						arrMinIdx.add(minuteIdxs.minIdx38);
						arrMinIdx.add(minuteIdxs.minIdx39);
						arrMinIdx.add(minuteIdxs.minIdx40);
						arrMinIdx.add(minuteIdxs.minIdx41);
						arrMinIdx.add(minuteIdxs.minIdx42);
						arrMinIdx.add(minuteIdxs.minIdx43);
						arrMinIdx.add(minuteIdxs.minIdx44);
						arrMinIdx.add(minuteIdxs.minIdx45);
						arrMinIdx.add(minuteIdxs.minIdx46);
						arrMinIdx.add(minuteIdxs.minIdx47);
						arrMinIdx.add(minuteIdxs.minIdx48);
						arrMinIdx.add(minuteIdxs.minIdx49);
						arrMinIdx.add(minuteIdxs.minIdx50);
						arrMinIdx.add(minuteIdxs.minIdx51);
						arrMinIdx.add(minuteIdxs.minIdx52);
						arrMinIdx.add(minuteIdxs.minIdx53);
						arrMinIdx.add(minuteIdxs.minIdx54);
						arrMinIdx.add(minuteIdxs.minIdx55);
						arrMinIdx.add(minuteIdxs.minIdx56);
						arrMinIdx.add(minuteIdxs.minIdx57);
						arrMinIdx.add(minuteIdxs.minIdx58);
						arrMinIdx.add(minuteIdxs.minIdx59);
						arrMinIdx.add(minuteIdxs.minIdx60);
					}
					
					// Going through a HashSet drops duplicates but also the original order, so
					// arrMinIdx has no defined order afterwards.
					Set<Integer> hs = new HashSet<Integer>(arrMinIdx); 		
					arrMinIdx = new ArrayList<Integer>(hs);
					
				} catch (Exception ex) {
					
				} 
			}
			
			// The plan is drawn before the tracker, and both receive the same minute list.
			drawBlocks(planRecord, true, false, arrMinIdx);
			drawBlocks(trackerRecord, true, true, arrMinIdx);
			
		} else if (viewMode == 1) {
			// arrMinIdx is only filled in mode 0, so here and in mode 2 drawBlocks always gets an
			// empty list.
			drawBlocks(planRecord, true, false, arrMinIdx);
			
		} else if (viewMode == 2) {
			drawBlocks(trackerRecord, true, true, arrMinIdx);
		} 
		
		// summaryText is not reset in this method. If both totals stay zero, the text from the
		// previous call is shown again.
		try {
			
			if (trackedMinutes > 0 || dayTotalMin > 0) {
				
				String strTotalTime = StringUtil.minToTime(trackedMinutes);
				String strTotalDayTime = StringUtil.minToTime(dayTotalMin);
				
				// The colon is wrapped in a class because split takes a regex.
				String[] arrTotalTime = strTotalTime.split("[:]");		
				String[] arrTotalDayTime = strTotalDayTime.split("[:]");		

				String strTotalTimeToShow = "";
				String strTotalDayTimeToShow = "";
				
				// This expects exactly two parts. A zero hour part gives only minutes, for example
				// 0 and 45 gives "45m". A zero minute part gives only hours, and otherwise both
				// are shown, for example 2 and 5 gives "2h 5m".
				if (trackedMinutes > 0 && arrTotalTime.length == 2) {

					if (StringUtil.nvl(arrTotalTime[0]).equals("0")) {
						strTotalTimeToShow = arrTotalTime[1] + "m";
						
					} else if (StringUtil.nvl(arrTotalTime[1]).equals("0")) {
						strTotalTimeToShow = arrTotalTime[0] + "h";
						
					} else {
						strTotalTimeToShow = arrTotalTime[0] + "h " + arrTotalTime[1] + "m";
					}
				}
				
				if (dayTotalMin > 0 && arrTotalDayTime.length == 2) {

					if (StringUtil.nvl(arrTotalDayTime[0]).equals("0")) {
						strTotalDayTimeToShow = arrTotalDayTime[1] + "m";
						
					} else if (StringUtil.nvl(arrTotalDayTime[1]).equals("0")) {
						strTotalDayTimeToShow = arrTotalDayTime[0] + "h";
						
					} else {
						strTotalDayTimeToShow = arrTotalDayTime[0] + "h " + arrTotalDayTime[1] + "m";
					}
				}

				// The three branches give tracker only, plan only, or both with plan first.
				// dayTotalMin is labelled as the plan and trackedMinutes as the tracker.
				if (!StringUtil.nvl(strTotalTimeToShow).equals("") && StringUtil.nvl(strTotalDayTimeToShow).equals("")) {
					summaryText = getResources().getString(R.string.time_tracker) + " - " + strTotalTimeToShow;
					
				} else if (StringUtil.nvl(strTotalTimeToShow).equals("") && !StringUtil.nvl(strTotalDayTimeToShow).equals("")) {
					summaryText = getResources().getString(R.string.time_plan) + " - " + strTotalDayTimeToShow;
					
				} else if (!StringUtil.nvl(strTotalTimeToShow).equals("") && !StringUtil.nvl(strTotalDayTimeToShow).equals("")) {
					summaryText = getResources().getString(R.string.time_plan) + " - " + strTotalDayTimeToShow + "  |  " + getResources().getString(R.string.time_tracker) + " - " + strTotalTimeToShow;
				}
			}
			
		} catch (Exception e) {
			
		}
		
		// The table is refreshed before the summary text is applied.
		refreshTimeTable();
		
		summaryView.setText(summaryText);
		
		// This block runs only on the first call. Later calls never restore the hidden footers or
		// update hasPlanData and hasTrackerData, so both flags describe the first date loaded.
		if (!initialized) {
			
			initialized = true;
			
			if (trackerRecord == null && planRecord == null) {
				moreLayout.setVisibility(View.INVISIBLE);
				String strTimeTrackerTodayNotTracked = getResources().getString(R.string.time_tracker_today_no_data);
				// On the first call with no records this replaces the summary text set just above.
				summaryView.setText(strTimeTrackerTodayNotTracked);
				secondFooterLayout.setVisibility(View.GONE);
				footerLayout.setVisibility(View.GONE);
				
			} else {
				moreLayout.setVisibility(View.VISIBLE);
			}
			
			if (planRecord != null) hasPlanData = true;
			else hasPlanData = false;
			
			if (trackerRecord != null) hasTrackerData = true;
			else hasTrackerData = false;
		}
	}

}
