package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.common.LogUtil;
import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.model.TimeSlot;
import app.util.RemindDao;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.HashSet;

import kr.co.cysaria.myremind.MyRemindApplication;

/**
 * Shows a day as 24 hour rows of one-minute cells, with one coloured block per run of the same
 * reminder.
 */
public class TimeTableActivity extends BaseActivity {
	/**
	 * Added to by drawBlocks on each weekly call and never reset there.
	 */
	public int trackedMinutes = 0;	// 주간 기록일 때 합산한 분
	/**
	 * Added to by drawBlocks on each daily call and never reset there.
	 */
	public int dayTotalMin = 0;	// 일간 기록일 때 합산한 분
	public String currentDate = "";	// 표시 중인 날짜
	public int blockWidth = 0;	// 한 시간 행의 폭
	/**
	 * blockWidth may exceed cellWidth * 60. The difference goes to blocks that end at minute 60 of
	 * a row.
	 */
	public int cellWidth = 0;	// 1분 블록의 폭
	public int textSizeMode = 0;	// 블록 글씨 크기 (dip)
	public int textColor = 0;	// 블록 글씨 색
	
	/**
	 * Cleared before setTimetableRemind runs again after request 100.
	 */
	public boolean initialized = false;
	/**
	 * Only viewMode 0 hides vacation reminder text in daily view.
	 */
	public int viewMode = 0;	// 시간표의 뷰모드
	public int tableFontSize = 0;	// 글씨 크기 설정 - 0 은 12, 1 은 10, 2 는 8
	
	/**
	 * Row h holds absolute minutes h * 60 + 1 to h * 60 + 60.
	 */
	public RelativeLayout hour0Row;	// 이하는 0~23 시의 시간별 행 레이아웃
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
	public LinearLayout headerLayout2;
	public RelativeLayout contentLayout;
	public RemindDao dataHelper;	// 디비 도우미
	public MyRemindApplication app48;
	public TextView hourText0;
	public TextView hourText4;
	public TextView hourText20;
	public ImageView characterImage;
	
	/**
	 * Parses one day's per-minute record and adds a coloured cell for each run of equal reminder
	 * idx to the matching hour row. Cells are added to the rows without removing earlier ones. A
	 * null dayRemind draws nothing and leaves both totals unchanged. isLoop decides whether cells
	 * get reminder text. isWeekRemind picks which total is added to and skips the vacation check.
	 * vacaExistReminds lists idx values whose text is hidden in daily view mode 0.
	 */
	public final void drawBlocks(PhotoItem dayRemind, boolean isLoop, boolean isWeekRemind, ArrayList<Integer> vacaExistReminds) {
		String[] arrRecord = null;	// 시간별 분 기록
		String[] arrRecordIdx = null;	// 시간별 분 리마인드 idx
		String[] arrRecordTime = null;	// 시간별 분 색상
		String[] splitIdx = null;	// 표시할 리마인드 idx
		ArrayList<MinuteRecord> minuteRecords = new ArrayList<>();
		ArrayList<TimeSlot> timeSlots = new ArrayList<>();
		ArrayList<String> distinctIdx = new ArrayList<>();
		String strIds = "";
		
		// Values other than 0, 1 and 2 leave textSizeMode as it was, which is 0 before the first
		// call.
		if(tableFontSize == 0)
			textSizeMode = 12;
		else if(tableFontSize == 1)
			textSizeMode = 10;
		else if(tableFontSize == 2)
			textSizeMode = 8;
		textColor = Color.parseColor("#000000");
		
		if(dayRemind != null) {
			// The pipe is written as "[|]" because split takes a regular expression, in which a
			// bare "|" is alternation and would split between every character.
			arrRecord = ReminderUtils.nvl(dayRemind.data5).split("[|]");	// "|" 기준으로 시간별로 나눈다.
			arrRecordIdx = ReminderUtils.nvl(dayRemind.data6).split("[|]");
			arrRecordTime = ReminderUtils.nvl(dayRemind.data7).split("[|]");
			splitIdx = ReminderUtils.nvl(dayRemind.data30).split(",");
			
			// data6 and data7 must have at least as many hour segments as data5, and each segment
			// needs at least 60 comma-separated values. Otherwise an index exception is thrown. A
			// non-numeric minute or idx throws NumberFormatException. Either failure happens
			// before any total is added or any cell is drawn.
			for(int i = 0; i < arrRecord.length; i++) {
				MinuteRecord record = new MinuteRecord();
				record.time = (ReminderUtils.getHourFormat(i + ""));
				// An empty string still splits into one empty segment, so an empty data5 fails at
				// the second minute value.
				String[] arrMinute = arrRecord[i].split(",");
				String[] arrIdx = arrRecordIdx[i].split(",");
				String arrColor = arrRecordTime[i];
				// split drops trailing empty strings, so a colour segment whose last values are
				// empty comes out shorter than 60 entries. Empty values in the middle stay as ""
				// and are skipped below.
				String[] arrColor2 = arrColor.split(",");
				
				// Only the first 60 values of each hour are read; any extra values are ignored.
				record.min1 = Integer.parseInt(arrMinute[0]);
				record.min2 = Integer.parseInt(arrMinute[1]);
				record.min3 = Integer.parseInt(arrMinute[2]);
				record.min4 = Integer.parseInt(arrMinute[3]);
				record.min5 = Integer.parseInt(arrMinute[4]);
				record.min6 = Integer.parseInt(arrMinute[5]);
				record.min7 = Integer.parseInt(arrMinute[6]);
				record.min8 = Integer.parseInt(arrMinute[7]);
				record.min9 = Integer.parseInt(arrMinute[8]);
				record.min10 = Integer.parseInt(arrMinute[9]);
				record.min11 = Integer.parseInt(arrMinute[10]);
				record.min12 = Integer.parseInt(arrMinute[11]);
				record.min13 = Integer.parseInt(arrMinute[12]);
				record.min14 = Integer.parseInt(arrMinute[13]);
				record.min15 = Integer.parseInt(arrMinute[14]);
				record.min16 = Integer.parseInt(arrMinute[15]);
				record.min17 = Integer.parseInt(arrMinute[16]);
				record.min18 = Integer.parseInt(arrMinute[17]);
				record.min19 = Integer.parseInt(arrMinute[18]);
				record.min20 = Integer.parseInt(arrMinute[19]);
				record.min21 = Integer.parseInt(arrMinute[20]);
				record.min22 = Integer.parseInt(arrMinute[21]);
				record.min23 = Integer.parseInt(arrMinute[22]);
				record.min24 = Integer.parseInt(arrMinute[23]);
				record.min25 = Integer.parseInt(arrMinute[24]);
				record.min26 = Integer.parseInt(arrMinute[25]);
				record.min27 = Integer.parseInt(arrMinute[26]);
				record.min28 = Integer.parseInt(arrMinute[27]);
				record.min29 = Integer.parseInt(arrMinute[28]);
				record.min30 = Integer.parseInt(arrMinute[29]);
				record.min21 = Integer.parseInt(arrMinute[20]);
				record.min22 = Integer.parseInt(arrMinute[21]);
				record.min23 = Integer.parseInt(arrMinute[22]);
				record.min24 = Integer.parseInt(arrMinute[23]);
				record.min25 = Integer.parseInt(arrMinute[24]);
				record.min26 = Integer.parseInt(arrMinute[25]);
				record.min27 = Integer.parseInt(arrMinute[26]);
				record.min28 = Integer.parseInt(arrMinute[27]);
				record.min29 = Integer.parseInt(arrMinute[28]);
				record.min30 = Integer.parseInt(arrMinute[29]);
				record.min31 = Integer.parseInt(arrMinute[30]);
				record.min32 = Integer.parseInt(arrMinute[31]);
				record.min33 = Integer.parseInt(arrMinute[32]);
				record.min34 = Integer.parseInt(arrMinute[33]);
				record.min35 = Integer.parseInt(arrMinute[34]);
				record.min36 = Integer.parseInt(arrMinute[35]);
				record.min37 = Integer.parseInt(arrMinute[36]);
				record.min38 = Integer.parseInt(arrMinute[37]);
				record.min39 = Integer.parseInt(arrMinute[38]);
				record.min40 = Integer.parseInt(arrMinute[39]);
				record.min41 = Integer.parseInt(arrMinute[40]);
				record.min42 = Integer.parseInt(arrMinute[41]);
				record.min43 = Integer.parseInt(arrMinute[42]);
				record.min44 = Integer.parseInt(arrMinute[43]);
				record.min45 = Integer.parseInt(arrMinute[44]);
				record.min46 = Integer.parseInt(arrMinute[45]);
				record.min47 = Integer.parseInt(arrMinute[46]);
				record.min48 = Integer.parseInt(arrMinute[47]);
				record.min49 = Integer.parseInt(arrMinute[48]);
				record.min50 = Integer.parseInt(arrMinute[49]);
				record.min51 = Integer.parseInt(arrMinute[50]);
				record.min52 = Integer.parseInt(arrMinute[51]);
				record.min53 = Integer.parseInt(arrMinute[52]);
				record.min54 = Integer.parseInt(arrMinute[53]);
				record.min55 = Integer.parseInt(arrMinute[54]);
				record.min56 = Integer.parseInt(arrMinute[55]);
				record.min57 = Integer.parseInt(arrMinute[56]);
				record.min58 = Integer.parseInt(arrMinute[57]);
				record.min59 = Integer.parseInt(arrMinute[58]);
				record.min60 = Integer.parseInt(arrMinute[59]);
				
				record.minIdx1 = Integer.parseInt(arrIdx[0]);
				record.minIdx2 = Integer.parseInt(arrIdx[1]);
				record.minIdx3 = Integer.parseInt(arrIdx[2]);
				record.minIdx4 = Integer.parseInt(arrIdx[3]);
				record.minIdx5 = Integer.parseInt(arrIdx[4]);
				record.minIdx6 = Integer.parseInt(arrIdx[5]);
				record.minIdx7 = Integer.parseInt(arrIdx[6]);
				record.minIdx8 = Integer.parseInt(arrIdx[7]);
				record.minIdx9 = Integer.parseInt(arrIdx[8]);
				record.minIdx10 = Integer.parseInt(arrIdx[9]);
				record.minIdx11 = Integer.parseInt(arrIdx[10]);
				record.minIdx12 = Integer.parseInt(arrIdx[11]);
				record.minIdx13 = Integer.parseInt(arrIdx[12]);
				record.minIdx14 = Integer.parseInt(arrIdx[13]);
				record.minIdx15 = Integer.parseInt(arrIdx[14]);
				record.minIdx16 = Integer.parseInt(arrIdx[15]);
				record.minIdx17 = Integer.parseInt(arrIdx[16]);
				record.minIdx18 = Integer.parseInt(arrIdx[17]);
				record.minIdx19 = Integer.parseInt(arrIdx[18]);
				record.minIdx20 = Integer.parseInt(arrIdx[19]);
				record.minIdx21 = Integer.parseInt(arrIdx[20]);
				record.minIdx22 = Integer.parseInt(arrIdx[21]);
				record.minIdx23 = Integer.parseInt(arrIdx[22]);
				record.minIdx24 = Integer.parseInt(arrIdx[23]);
				record.minIdx25 = Integer.parseInt(arrIdx[24]);
				record.minIdx26 = Integer.parseInt(arrIdx[25]);
				record.minIdx27 = Integer.parseInt(arrIdx[26]);
				record.minIdx28 = Integer.parseInt(arrIdx[27]);
				record.minIdx29 = Integer.parseInt(arrIdx[28]);
				record.minIdx30 = Integer.parseInt(arrIdx[29]);
				record.minIdx21 = Integer.parseInt(arrIdx[20]);
				record.minIdx22 = Integer.parseInt(arrIdx[21]);
				record.minIdx23 = Integer.parseInt(arrIdx[22]);
				record.minIdx24 = Integer.parseInt(arrIdx[23]);
				record.minIdx25 = Integer.parseInt(arrIdx[24]);
				record.minIdx26 = Integer.parseInt(arrIdx[25]);
				record.minIdx27 = Integer.parseInt(arrIdx[26]);
				record.minIdx28 = Integer.parseInt(arrIdx[27]);
				record.minIdx29 = Integer.parseInt(arrIdx[28]);
				record.minIdx30 = Integer.parseInt(arrIdx[29]);
				record.minIdx31 = Integer.parseInt(arrIdx[30]);
				record.minIdx32 = Integer.parseInt(arrIdx[31]);
				record.minIdx33 = Integer.parseInt(arrIdx[32]);
				record.minIdx34 = Integer.parseInt(arrIdx[33]);
				record.minIdx35 = Integer.parseInt(arrIdx[34]);
				record.minIdx36 = Integer.parseInt(arrIdx[35]);
				record.minIdx37 = Integer.parseInt(arrIdx[36]);
				record.minIdx38 = Integer.parseInt(arrIdx[37]);
				record.minIdx39 = Integer.parseInt(arrIdx[38]);
				record.minIdx40 = Integer.parseInt(arrIdx[39]);
				record.minIdx41 = Integer.parseInt(arrIdx[40]);
				record.minIdx42 = Integer.parseInt(arrIdx[41]);
				record.minIdx43 = Integer.parseInt(arrIdx[42]);
				record.minIdx44 = Integer.parseInt(arrIdx[43]);
				record.minIdx45 = Integer.parseInt(arrIdx[44]);
				record.minIdx46 = Integer.parseInt(arrIdx[45]);
				record.minIdx47 = Integer.parseInt(arrIdx[46]);
				record.minIdx48 = Integer.parseInt(arrIdx[47]);
				record.minIdx49 = Integer.parseInt(arrIdx[48]);
				record.minIdx50 = Integer.parseInt(arrIdx[49]);
				record.minIdx51 = Integer.parseInt(arrIdx[50]);
				record.minIdx52 = Integer.parseInt(arrIdx[51]);
				record.minIdx53 = Integer.parseInt(arrIdx[52]);
				record.minIdx54 = Integer.parseInt(arrIdx[53]);
				record.minIdx55 = Integer.parseInt(arrIdx[54]);
				record.minIdx56 = Integer.parseInt(arrIdx[55]);
				record.minIdx57 = Integer.parseInt(arrIdx[56]);
				record.minIdx58 = Integer.parseInt(arrIdx[57]);
				record.minIdx59 = Integer.parseInt(arrIdx[58]);
				record.minIdx60 = Integer.parseInt(arrIdx[59]);
				
				LogUtil.collectIdx(arrIdx[0], distinctIdx);
				LogUtil.collectIdx(arrIdx[1], distinctIdx);
				LogUtil.collectIdx(arrIdx[2], distinctIdx);
				LogUtil.collectIdx(arrIdx[3], distinctIdx);
				LogUtil.collectIdx(arrIdx[4], distinctIdx);
				LogUtil.collectIdx(arrIdx[5], distinctIdx);
				LogUtil.collectIdx(arrIdx[6], distinctIdx);
				LogUtil.collectIdx(arrIdx[7], distinctIdx);
				LogUtil.collectIdx(arrIdx[8], distinctIdx);
				LogUtil.collectIdx(arrIdx[9], distinctIdx);
				LogUtil.collectIdx(arrIdx[10], distinctIdx);
				LogUtil.collectIdx(arrIdx[11], distinctIdx);
				LogUtil.collectIdx(arrIdx[12], distinctIdx);
				LogUtil.collectIdx(arrIdx[13], distinctIdx);
				LogUtil.collectIdx(arrIdx[14], distinctIdx);
				LogUtil.collectIdx(arrIdx[15], distinctIdx);
				LogUtil.collectIdx(arrIdx[16], distinctIdx);
				LogUtil.collectIdx(arrIdx[17], distinctIdx);
				LogUtil.collectIdx(arrIdx[18], distinctIdx);
				LogUtil.collectIdx(arrIdx[19], distinctIdx);
				LogUtil.collectIdx(arrIdx[20], distinctIdx);
				LogUtil.collectIdx(arrIdx[21], distinctIdx);
				LogUtil.collectIdx(arrIdx[22], distinctIdx);
				LogUtil.collectIdx(arrIdx[23], distinctIdx);
				LogUtil.collectIdx(arrIdx[24], distinctIdx);
				LogUtil.collectIdx(arrIdx[25], distinctIdx);
				LogUtil.collectIdx(arrIdx[26], distinctIdx);
				LogUtil.collectIdx(arrIdx[27], distinctIdx);
				LogUtil.collectIdx(arrIdx[28], distinctIdx);
				LogUtil.collectIdx(arrIdx[29], distinctIdx);
				LogUtil.collectIdx(arrIdx[30], distinctIdx);
				LogUtil.collectIdx(arrIdx[31], distinctIdx);
				LogUtil.collectIdx(arrIdx[32], distinctIdx);
				LogUtil.collectIdx(arrIdx[33], distinctIdx);
				LogUtil.collectIdx(arrIdx[34], distinctIdx);
				LogUtil.collectIdx(arrIdx[35], distinctIdx);
				LogUtil.collectIdx(arrIdx[36], distinctIdx);
				LogUtil.collectIdx(arrIdx[37], distinctIdx);
				LogUtil.collectIdx(arrIdx[38], distinctIdx);
				LogUtil.collectIdx(arrIdx[39], distinctIdx);
				LogUtil.collectIdx(arrIdx[40], distinctIdx);
				LogUtil.collectIdx(arrIdx[41], distinctIdx);
				LogUtil.collectIdx(arrIdx[42], distinctIdx);
				LogUtil.collectIdx(arrIdx[43], distinctIdx);
				LogUtil.collectIdx(arrIdx[44], distinctIdx);
				LogUtil.collectIdx(arrIdx[45], distinctIdx);
				LogUtil.collectIdx(arrIdx[46], distinctIdx);
				LogUtil.collectIdx(arrIdx[47], distinctIdx);
				LogUtil.collectIdx(arrIdx[48], distinctIdx);
				LogUtil.collectIdx(arrIdx[49], distinctIdx);
				LogUtil.collectIdx(arrIdx[50], distinctIdx);
				LogUtil.collectIdx(arrIdx[51], distinctIdx);
				LogUtil.collectIdx(arrIdx[52], distinctIdx);
				LogUtil.collectIdx(arrIdx[53], distinctIdx);
				LogUtil.collectIdx(arrIdx[54], distinctIdx);
				LogUtil.collectIdx(arrIdx[55], distinctIdx);
				LogUtil.collectIdx(arrIdx[56], distinctIdx);
				LogUtil.collectIdx(arrIdx[57], distinctIdx);
				LogUtil.collectIdx(arrIdx[58], distinctIdx);
				LogUtil.collectIdx(arrIdx[59], distinctIdx);
				
				// 빈 값이나 "0" 이 아닌 색상만 넣는다.
				if(!arrColor2[0].equals("") && !arrColor2[0].equals("0"))
					record.minColor1 = arrColor2[0];
				if(!arrColor2[1].equals("") && !arrColor2[1].equals("0"))
					record.minColor2 = arrColor2[1];
				if(!arrColor2[2].equals("") && !arrColor2[2].equals("0"))
					record.minColor3 = arrColor2[2];
				if(!arrColor2[3].equals("") && !arrColor2[3].equals("0"))
					record.minColor4 = arrColor2[3];
				if(!arrColor2[4].equals("") && !arrColor2[4].equals("0"))
					record.minColor5 = arrColor2[4];
				if(!arrColor2[5].equals("") && !arrColor2[5].equals("0"))
					record.minColor6 = arrColor2[5];
				if(!arrColor2[6].equals("") && !arrColor2[6].equals("0"))
					record.minColor7 = arrColor2[6];
				if(!arrColor2[7].equals("") && !arrColor2[7].equals("0"))
					record.minColor8 = arrColor2[7];
				if(!arrColor2[8].equals("") && !arrColor2[8].equals("0"))
					record.minColor9 = arrColor2[8];
				if(!arrColor2[9].equals("") && !arrColor2[9].equals("0"))
					record.minColor10 = arrColor2[9];
				if(!arrColor2[10].equals("") && !arrColor2[10].equals("0"))
					record.minColor11 = arrColor2[10];
				if(!arrColor2[11].equals("") && !arrColor2[11].equals("0"))
					record.minColor12 = arrColor2[11];
				if(!arrColor2[12].equals("") && !arrColor2[12].equals("0"))
					record.minColor13 = arrColor2[12];
				if(!arrColor2[13].equals("") && !arrColor2[13].equals("0"))
					record.minColor14 = arrColor2[13];
				if(!arrColor2[14].equals("") && !arrColor2[14].equals("0"))
					record.minColor15 = arrColor2[14];
				if(!arrColor2[15].equals("") && !arrColor2[15].equals("0"))
					record.minColor16 = arrColor2[15];
				if(!arrColor2[16].equals("") && !arrColor2[16].equals("0"))
					record.minColor17 = arrColor2[16];
				if(!arrColor2[17].equals("") && !arrColor2[17].equals("0"))
					record.minColor18 = arrColor2[17];
				if(!arrColor2[18].equals("") && !arrColor2[18].equals("0"))
					record.minColor19 = arrColor2[18];
				if(!arrColor2[19].equals("") && !arrColor2[19].equals("0"))
					record.minColor20 = arrColor2[19];
				if(!arrColor2[20].equals("") && !arrColor2[20].equals("0"))
					record.minColor21 = arrColor2[20];
				if(!arrColor2[21].equals("") && !arrColor2[21].equals("0"))
					record.minColor22 = arrColor2[21];
				if(!arrColor2[22].equals("") && !arrColor2[22].equals("0"))
					record.minColor23 = arrColor2[22];
				if(!arrColor2[23].equals("") && !arrColor2[23].equals("0"))
					record.minColor24 = arrColor2[23];
				if(!arrColor2[24].equals("") && !arrColor2[24].equals("0"))
					record.minColor25 = arrColor2[24];
				if(!arrColor2[25].equals("") && !arrColor2[25].equals("0"))
					record.minColor26 = arrColor2[25];
				if(!arrColor2[26].equals("") && !arrColor2[26].equals("0"))
					record.minColor27 = arrColor2[26];
				if(!arrColor2[27].equals("") && !arrColor2[27].equals("0"))
					record.minColor28 = arrColor2[27];
				if(!arrColor2[28].equals("") && !arrColor2[28].equals("0"))
					record.minColor29 = arrColor2[28];
				if(!arrColor2[29].equals("") && !arrColor2[29].equals("0"))
					record.minColor30 = arrColor2[29];
				if(!arrColor2[30].equals("") && !arrColor2[30].equals("0"))
					record.minColor31 = arrColor2[30];
				if(!arrColor2[31].equals("") && !arrColor2[31].equals("0"))
					record.minColor32 = arrColor2[31];
				if(!arrColor2[32].equals("") && !arrColor2[32].equals("0"))
					record.minColor33 = arrColor2[32];
				if(!arrColor2[33].equals("") && !arrColor2[33].equals("0"))
					record.minColor34 = arrColor2[33];
				if(!arrColor2[34].equals("") && !arrColor2[34].equals("0"))
					record.minColor35 = arrColor2[34];
				if(!arrColor2[35].equals("") && !arrColor2[35].equals("0"))
					record.minColor36 = arrColor2[35];
				if(!arrColor2[36].equals("") && !arrColor2[36].equals("0"))
					record.minColor37 = arrColor2[36];
				if(!arrColor2[37].equals("") && !arrColor2[37].equals("0"))
					record.minColor38 = arrColor2[37];
				if(!arrColor2[38].equals("") && !arrColor2[38].equals("0"))
					record.minColor39 = arrColor2[38];
				if(!arrColor2[39].equals("") && !arrColor2[39].equals("0"))
					record.minColor40 = arrColor2[39];
				if(!arrColor2[40].equals("") && !arrColor2[40].equals("0"))
					record.minColor41 = arrColor2[40];
				if(!arrColor2[41].equals("") && !arrColor2[41].equals("0"))
					record.minColor42 = arrColor2[41];
				if(!arrColor2[42].equals("") && !arrColor2[42].equals("0"))
					record.minColor43 = arrColor2[42];
				if(!arrColor2[43].equals("") && !arrColor2[43].equals("0"))
					record.minColor44 = arrColor2[43];
				if(!arrColor2[44].equals("") && !arrColor2[44].equals("0"))
					record.minColor45 = arrColor2[44];
				if(!arrColor2[45].equals("") && !arrColor2[45].equals("0"))
					record.minColor46 = arrColor2[45];
				if(!arrColor2[46].equals("") && !arrColor2[46].equals("0"))
					record.minColor47 = arrColor2[46];
				if(!arrColor2[47].equals("") && !arrColor2[47].equals("0"))
					record.minColor48 = arrColor2[47];
				if(!arrColor2[48].equals("") && !arrColor2[48].equals("0"))
					record.minColor49 = arrColor2[48];
				if(!arrColor2[49].equals("") && !arrColor2[49].equals("0"))
					record.minColor50 = arrColor2[49];
				if(!arrColor2[50].equals("") && !arrColor2[50].equals("0"))
					record.minColor51 = arrColor2[50];
				if(!arrColor2[51].equals("") && !arrColor2[51].equals("0"))
					record.minColor52 = arrColor2[51];
				if(!arrColor2[52].equals("") && !arrColor2[52].equals("0"))
					record.minColor53 = arrColor2[52];
				if(!arrColor2[53].equals("") && !arrColor2[53].equals("0"))
					record.minColor54 = arrColor2[53];
				if(!arrColor2[54].equals("") && !arrColor2[54].equals("0"))
					record.minColor55 = arrColor2[54];
				if(!arrColor2[55].equals("") && !arrColor2[55].equals("0"))
					record.minColor56 = arrColor2[55];
				if(!arrColor2[56].equals("") && !arrColor2[56].equals("0"))
					record.minColor57 = arrColor2[56];
				if(!arrColor2[57].equals("") && !arrColor2[57].equals("0"))
					record.minColor58 = arrColor2[57];
				if(!arrColor2[58].equals("") && !arrColor2[58].equals("0"))
					record.minColor59 = arrColor2[58];
				if(!arrColor2[59].equals("") && !arrColor2[59].equals("0"))
					record.minColor60 = arrColor2[59];
				minuteRecords.add(record);
			}
			
			// The sum is added to the existing field and never reset in this method. Repeated
			// calls keep growing it.
			if(!isWeekRemind) {		// 일간 기록 합계
				int l = 0;
				while(l < minuteRecords.size()) {
					dayTotalMin += minuteRecords.get(l).min1
						+ minuteRecords.get(l).min2
						+ minuteRecords.get(l).min3
						+ minuteRecords.get(l).min4
						+ minuteRecords.get(l).min5
						+ minuteRecords.get(l).min6
						+ minuteRecords.get(l).min7
						+ minuteRecords.get(l).min8
						+ minuteRecords.get(l).min9
						+ minuteRecords.get(l).min10
						+ minuteRecords.get(l).min11
						+ minuteRecords.get(l).min12
						+ minuteRecords.get(l).min13
						+ minuteRecords.get(l).min14
						+ minuteRecords.get(l).min15
						+ minuteRecords.get(l).min16
						+ minuteRecords.get(l).min17
						+ minuteRecords.get(l).min18
						+ minuteRecords.get(l).min19
						+ minuteRecords.get(l).min20
						+ minuteRecords.get(l).min21
						+ minuteRecords.get(l).min22
						+ minuteRecords.get(l).min23
						+ minuteRecords.get(l).min24
						+ minuteRecords.get(l).min25
						+ minuteRecords.get(l).min26
						+ minuteRecords.get(l).min27
						+ minuteRecords.get(l).min28
						+ minuteRecords.get(l).min29
						+ minuteRecords.get(l).min30
						+ minuteRecords.get(l).min31
						+ minuteRecords.get(l).min32
						+ minuteRecords.get(l).min33
						+ minuteRecords.get(l).min34
						+ minuteRecords.get(l).min35
						+ minuteRecords.get(l).min36
						+ minuteRecords.get(l).min37
						+ minuteRecords.get(l).min38
						+ minuteRecords.get(l).min39
						+ minuteRecords.get(l).min40
						+ minuteRecords.get(l).min41
						+ minuteRecords.get(l).min42
						+ minuteRecords.get(l).min43
						+ minuteRecords.get(l).min44
						+ minuteRecords.get(l).min45
						+ minuteRecords.get(l).min46
						+ minuteRecords.get(l).min47
						+ minuteRecords.get(l).min48
						+ minuteRecords.get(l).min49
						+ minuteRecords.get(l).min50
						+ minuteRecords.get(l).min51
						+ minuteRecords.get(l).min52
						+ minuteRecords.get(l).min53
						+ minuteRecords.get(l).min54
						+ minuteRecords.get(l).min55
						+ minuteRecords.get(l).min56
						+ minuteRecords.get(l).min57
						+ minuteRecords.get(l).min58
						+ minuteRecords.get(l).min59
						+ minuteRecords.get(l).min60;
					l++;
				}
			} else {	// 주간 기록 합계
				int l = 0;
				while(l < minuteRecords.size()) {
					trackedMinutes += minuteRecords.get(l).min1
							+ minuteRecords.get(l).min2
							+ minuteRecords.get(l).min3
							+ minuteRecords.get(l).min4
							+ minuteRecords.get(l).min5
							+ minuteRecords.get(l).min6
							+ minuteRecords.get(l).min7
							+ minuteRecords.get(l).min8
							+ minuteRecords.get(l).min9
							+ minuteRecords.get(l).min10
							+ minuteRecords.get(l).min11
							+ minuteRecords.get(l).min12
							+ minuteRecords.get(l).min13
							+ minuteRecords.get(l).min14
							+ minuteRecords.get(l).min15
							+ minuteRecords.get(l).min16
							+ minuteRecords.get(l).min17
							+ minuteRecords.get(l).min18
							+ minuteRecords.get(l).min19
							+ minuteRecords.get(l).min20
							+ minuteRecords.get(l).min21
							+ minuteRecords.get(l).min22
							+ minuteRecords.get(l).min23
							+ minuteRecords.get(l).min24
							+ minuteRecords.get(l).min25
							+ minuteRecords.get(l).min26
							+ minuteRecords.get(l).min27
							+ minuteRecords.get(l).min28
							+ minuteRecords.get(l).min29
							+ minuteRecords.get(l).min30
							+ minuteRecords.get(l).min31
							+ minuteRecords.get(l).min32
							+ minuteRecords.get(l).min33
							+ minuteRecords.get(l).min34
							+ minuteRecords.get(l).min35
							+ minuteRecords.get(l).min36
							+ minuteRecords.get(l).min37
							+ minuteRecords.get(l).min38
							+ minuteRecords.get(l).min39
							+ minuteRecords.get(l).min40
							+ minuteRecords.get(l).min41
							+ minuteRecords.get(l).min42
							+ minuteRecords.get(l).min43
							+ minuteRecords.get(l).min44
							+ minuteRecords.get(l).min45
							+ minuteRecords.get(l).min46
							+ minuteRecords.get(l).min47
							+ minuteRecords.get(l).min48
							+ minuteRecords.get(l).min49
							+ minuteRecords.get(l).min50
							+ minuteRecords.get(l).min51
							+ minuteRecords.get(l).min52
							+ minuteRecords.get(l).min53
							+ minuteRecords.get(l).min54
							+ minuteRecords.get(l).min55
							+ minuteRecords.get(l).min56
							+ minuteRecords.get(l).min57
							+ minuteRecords.get(l).min58
							+ minuteRecords.get(l).min59
							+ minuteRecords.get(l).min60;
					l++;
				}
			}
			
			// 같은 idx 가 이어지는 분들을 하나의 블록(TimeSlot)으로 묶는다.
			for(int i = 0; i < minuteRecords.size(); i++) {
				int endMin;
				TimeSlot timeSlot;
				int lastIdx;
				
				// Runs restart at every hour. If minute 1 has idx 0, no slot is opened, but endMin
				// already holds this minute.
				if(minuteRecords.get(i).minIdx1 == 0) {
					endMin = i * 60 + 1;
					timeSlot = null;
					lastIdx = 0;
				} else {
					lastIdx = minuteRecords.get(i).minIdx1;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx1;
					// Minutes are numbered 1 to 1440 over the whole day: minute m of hour i is i *
					// 60 + m. Hour 2, minute 15 gives 135.
					timeSlot.sMin = i * 60 + 1;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor1);
					endMin = 0;
				}
				
				// For each later minute there are three cases. The same idx as the run just
				// extends endMin. A new idx with no open slot opens a slot and closes nothing,
				// because an idx 0 run at the start of the hour yields no slot. A new idx with an
				// open slot closes that slot and starts another.
				if(lastIdx == minuteRecords.get(i).minIdx2) {
					endMin = i * 60 + 2;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx2;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx2;
					timeSlot.sMin = i * 60 + 2;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor2);
				} else {
					// endMin still 0 means the run never grew past its first minute, so it ends
					// where it starts.
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx2;
					timeSlot.eMin = endMin;
					// The closed slot is passed to LogUtil.addAndCreate with timeSlots. The object
					// it returns is filled in as the slot for the new run.
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx2;
					timeSlot.sMin = i * 60 + 2;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor2);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx3) {
					endMin = i * 60 + 3;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx3;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx3;
					timeSlot.sMin = i * 60 + 3;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor3);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx3;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx3;
					timeSlot.sMin = i * 60 + 3;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor3);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx4) {
					endMin = i * 60 + 4;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx4;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx4;
					timeSlot.sMin = i * 60 + 4;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor4);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx4;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx4;
					timeSlot.sMin = i * 60 + 4;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor4);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx5) {
					endMin = i * 60 + 5;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx5;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx5;
					timeSlot.sMin = i * 60 + 5;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor5);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx5;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx5;
					timeSlot.sMin = i * 60 + 5;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor5);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx6) {
					endMin = i * 60 + 6;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx6;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx6;
					timeSlot.sMin = i * 60 + 6;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor6);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx6;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx6;
					timeSlot.sMin = i * 60 + 6;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor6);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx7) {
					endMin = i * 60 + 7;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx7;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx7;
					timeSlot.sMin = i * 60 + 7;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor7);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx7;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx7;
					timeSlot.sMin = i * 60 + 7;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor7);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx8) {
					endMin = i * 60 + 8;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx8;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx8;
					timeSlot.sMin = i * 60 + 8;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor8);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx8;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx8;
					timeSlot.sMin = i * 60 + 8;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor8);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx9) {
					endMin = i * 60 + 9;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx9;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx9;
					timeSlot.sMin = i * 60 + 9;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor9);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx9;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx9;
					timeSlot.sMin = i * 60 + 9;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor9);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx10) {
					endMin = i * 60 + 10;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx10;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx10;
					timeSlot.sMin = i * 60 + 10;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor10);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx10;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx10;
					timeSlot.sMin = i * 60 + 10;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor10);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx11) {
					endMin = i * 60 + 11;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx11;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx11;
					timeSlot.sMin = i * 60 + 11;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor11);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx11;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx11;
					timeSlot.sMin = i * 60 + 11;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor11);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx12) {
					endMin = i * 60 + 12;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx12;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx12;
					timeSlot.sMin = i * 60 + 12;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor12);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx12;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx12;
					timeSlot.sMin = i * 60 + 12;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor12);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx13) {
					endMin = i * 60 + 13;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx13;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx13;
					timeSlot.sMin = i * 60 + 13;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor13);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx13;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx13;
					timeSlot.sMin = i * 60 + 13;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor13);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx14) {
					endMin = i * 60 + 14;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx14;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx14;
					timeSlot.sMin = i * 60 + 14;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor14);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx14;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx14;
					timeSlot.sMin = i * 60 + 14;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor14);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx15) {
					endMin = i * 60 + 15;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx15;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx15;
					timeSlot.sMin = i * 60 + 15;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor15);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx15;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx15;
					timeSlot.sMin = i * 60 + 15;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor15);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx16) {
					endMin = i * 60 + 16;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx16;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx16;
					timeSlot.sMin = i * 60 + 16;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor16);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx16;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx16;
					timeSlot.sMin = i * 60 + 16;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor16);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx17) {
					endMin = i * 60 + 17;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx17;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx17;
					timeSlot.sMin = i * 60 + 17;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor17);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx17;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx17;
					timeSlot.sMin = i * 60 + 17;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor17);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx18) {
					endMin = i * 60 + 18;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx18;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx18;
					timeSlot.sMin = i * 60 + 18;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor18);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx18;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx18;
					timeSlot.sMin = i * 60 + 18;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor18);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx19) {
					endMin = i * 60 + 19;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx19;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx19;
					timeSlot.sMin = i * 60 + 19;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor19);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx19;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx19;
					timeSlot.sMin = i * 60 + 19;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor19);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx20) {
					endMin = i * 60 + 20;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx20;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx20;
					timeSlot.sMin = i * 60 + 20;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor20);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx20;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx20;
					timeSlot.sMin = i * 60 + 20;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor20);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx21) {
					endMin = i * 60 + 21;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx21;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx21;
					timeSlot.sMin = i * 60 + 21;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor21);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx21;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx21;
					timeSlot.sMin = i * 60 + 21;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor21);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx22) {
					endMin = i * 60 + 22;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx22;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx22;
					timeSlot.sMin = i * 60 + 22;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor22);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx22;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx22;
					timeSlot.sMin = i * 60 + 22;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor22);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx23) {
					endMin = i * 60 + 23;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx23;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx23;
					timeSlot.sMin = i * 60 + 23;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor23);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx23;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx23;
					timeSlot.sMin = i * 60 + 23;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor23);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx24) {
					endMin = i * 60 + 24;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx24;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx24;
					timeSlot.sMin = i * 60 + 24;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor24);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx24;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx24;
					timeSlot.sMin = i * 60 + 24;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor24);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx25) {
					endMin = i * 60 + 25;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx25;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx25;
					timeSlot.sMin = i * 60 + 25;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor25);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx25;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx25;
					timeSlot.sMin = i * 60 + 25;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor25);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx26) {
					endMin = i * 60 + 26;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx26;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx26;
					timeSlot.sMin = i * 60 + 26;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor26);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx26;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx26;
					timeSlot.sMin = i * 60 + 26;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor26);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx27) {
					endMin = i * 60 + 27;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx27;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx27;
					timeSlot.sMin = i * 60 + 27;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor27);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx27;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx27;
					timeSlot.sMin = i * 60 + 27;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor27);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx28) {
					endMin = i * 60 + 28;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx28;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx28;
					timeSlot.sMin = i * 60 + 28;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor28);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx28;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx28;
					timeSlot.sMin = i * 60 + 28;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor28);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx29) {
					endMin = i * 60 + 29;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx29;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx29;
					timeSlot.sMin = i * 60 + 29;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor29);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx29;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx29;
					timeSlot.sMin = i * 60 + 29;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor29);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx30) {
					endMin = i * 60 + 30;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx30;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx30;
					timeSlot.sMin = i * 60 + 30;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor30);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx30;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx30;
					timeSlot.sMin = i * 60 + 30;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor30);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx31) {
					endMin = i * 60 + 31;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx31;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx31;
					timeSlot.sMin = i * 60 + 31;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor31);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx31;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx31;
					timeSlot.sMin = i * 60 + 31;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor31);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx32) {
					endMin = i * 60 + 32;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx32;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx32;
					timeSlot.sMin = i * 60 + 32;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor32);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx32;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx32;
					timeSlot.sMin = i * 60 + 32;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor32);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx33) {
					endMin = i * 60 + 33;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx33;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx33;
					timeSlot.sMin = i * 60 + 33;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor33);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx33;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx33;
					timeSlot.sMin = i * 60 + 33;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor33);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx34) {
					endMin = i * 60 + 34;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx34;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx34;
					timeSlot.sMin = i * 60 + 34;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor34);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx34;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx34;
					timeSlot.sMin = i * 60 + 34;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor34);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx35) {
					endMin = i * 60 + 35;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx35;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx35;
					timeSlot.sMin = i * 60 + 35;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor35);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx35;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx35;
					timeSlot.sMin = i * 60 + 35;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor35);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx36) {
					endMin = i * 60 + 36;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx36;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx36;
					timeSlot.sMin = i * 60 + 36;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor36);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx36;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx36;
					timeSlot.sMin = i * 60 + 36;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor36);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx37) {
					endMin = i * 60 + 37;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx37;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx37;
					timeSlot.sMin = i * 60 + 37;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor37);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx37;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx37;
					timeSlot.sMin = i * 60 + 37;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor37);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx38) {
					endMin = i * 60 + 38;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx38;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx38;
					timeSlot.sMin = i * 60 + 38;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor38);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx38;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx38;
					timeSlot.sMin = i * 60 + 38;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor38);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx39) {
					endMin = i * 60 + 39;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx39;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx39;
					timeSlot.sMin = i * 60 + 39;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor39);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx39;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx39;
					timeSlot.sMin = i * 60 + 39;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor39);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx40) {
					endMin = i * 60 + 40;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx40;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx40;
					timeSlot.sMin = i * 60 + 40;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor40);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx40;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx40;
					timeSlot.sMin = i * 60 + 40;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor40);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx41) {
					endMin = i * 60 + 41;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx41;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx41;
					timeSlot.sMin = i * 60 + 41;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor41);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx41;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx41;
					timeSlot.sMin = i * 60 + 41;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor41);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx42) {
					endMin = i * 60 + 42;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx42;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx42;
					timeSlot.sMin = i * 60 + 42;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor42);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx42;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx42;
					timeSlot.sMin = i * 60 + 42;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor42);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx43) {
					endMin = i * 60 + 43;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx43;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx43;
					timeSlot.sMin = i * 60 + 43;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor43);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx43;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx43;
					timeSlot.sMin = i * 60 + 43;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor43);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx44) {
					endMin = i * 60 + 44;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx44;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx44;
					timeSlot.sMin = i * 60 + 44;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor44);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx44;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx44;
					timeSlot.sMin = i * 60 + 44;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor44);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx45) {
					endMin = i * 60 + 45;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx45;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx45;
					timeSlot.sMin = i * 60 + 45;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor45);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx45;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx45;
					timeSlot.sMin = i * 60 + 45;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor45);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx46) {
					endMin = i * 60 + 46;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx46;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx46;
					timeSlot.sMin = i * 60 + 46;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor46);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx46;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx46;
					timeSlot.sMin = i * 60 + 46;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor46);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx47) {
					endMin = i * 60 + 47;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx47;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx47;
					timeSlot.sMin = i * 60 + 47;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor47);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx47;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx47;
					timeSlot.sMin = i * 60 + 47;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor47);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx48) {
					endMin = i * 60 + 48;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx48;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx48;
					timeSlot.sMin = i * 60 + 48;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor48);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx48;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx48;
					timeSlot.sMin = i * 60 + 48;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor48);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx49) {
					endMin = i * 60 + 49;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx49;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx49;
					timeSlot.sMin = i * 60 + 49;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor49);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx49;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx49;
					timeSlot.sMin = i * 60 + 49;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor49);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx50) {
					endMin = i * 60 + 50;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx50;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx50;
					timeSlot.sMin = i * 60 + 50;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor50);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx50;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx50;
					timeSlot.sMin = i * 60 + 50;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor50);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx51) {
					endMin = i * 60 + 51;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx51;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx51;
					timeSlot.sMin = i * 60 + 51;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor51);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx51;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx51;
					timeSlot.sMin = i * 60 + 51;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor51);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx52) {
					endMin = i * 60 + 52;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx52;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx52;
					timeSlot.sMin = i * 60 + 52;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor52);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx52;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx52;
					timeSlot.sMin = i * 60 + 52;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor52);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx53) {
					endMin = i * 60 + 53;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx53;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx53;
					timeSlot.sMin = i * 60 + 53;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor53);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx53;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx53;
					timeSlot.sMin = i * 60 + 53;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor53);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx54) {
					endMin = i * 60 + 54;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx54;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx54;
					timeSlot.sMin = i * 60 + 54;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor54);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx54;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx54;
					timeSlot.sMin = i * 60 + 54;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor54);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx55) {
					endMin = i * 60 + 55;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx55;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx55;
					timeSlot.sMin = i * 60 + 55;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor55);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx55;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx55;
					timeSlot.sMin = i * 60 + 55;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor55);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx56) {
					endMin = i * 60 + 56;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx56;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx56;
					timeSlot.sMin = i * 60 + 56;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor56);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx56;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx56;
					timeSlot.sMin = i * 60 + 56;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor56);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx57) {
					endMin = i * 60 + 57;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx57;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx57;
					timeSlot.sMin = i * 60 + 57;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor57);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx57;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx57;
					timeSlot.sMin = i * 60 + 57;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor57);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx58) {
					endMin = i * 60 + 58;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx58;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx58;
					timeSlot.sMin = i * 60 + 58;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor58);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx58;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx58;
					timeSlot.sMin = i * 60 + 58;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor58);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx59) {
					endMin = i * 60 + 59;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx59;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx59;
					timeSlot.sMin = i * 60 + 59;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor59);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx59;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx59;
					timeSlot.sMin = i * 60 + 59;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor59);
					endMin = 0;
				}
				
				// The last minute follows the same three cases. lastIdx is not needed after it, so
				// it is not updated here.
				if(lastIdx == minuteRecords.get(i).minIdx60) {
					endMin = i * 60 + 60;
				} else if(timeSlot == null) {
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx60;
					timeSlot.sMin = i * 60 + 60;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor60);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx60;
					timeSlot.sMin = i * 60 + 60;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor60);
					endMin = 0;
				}
				
				if(timeSlot != null) {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					timeSlot.eMin = endMin;
					timeSlots.add(timeSlot);
				}
			}
			
			// Distinct idx values of all slots go into one comma list, so the database is queried
			// once instead of once per slot.
			ArrayList<String> aryTmptIdx = new ArrayList<>();
			if(isLoop) {	// 블록의 리마인드 내용을 불러와 넣는다.
				for(int k=0; k < timeSlots.size(); k++) {
					aryTmptIdx.add(timeSlots.get(k).idx + "");
				}
				// The HashSet removes duplicates but not their order. strIds therefore comes out
				// in no fixed order, which is fine because content is matched by idx below.
				HashSet<String> hashSet = new HashSet<>(aryTmptIdx);
				ArrayList<String> resIds = new ArrayList<>(hashSet);
				
				for(int i = 0; i < resIds.size(); i++) {
					// idx "0" marks minutes with no reminder and is left out of the query.
					if(!resIds.get(i).equals("0")) {
						// A comma is added only between ids, so the list never starts with one. If
						// every slot is 0, strIds stays empty.
						if(!ReminderUtils.nvl(strIds).equals("")) {
							strIds = LogUtil.concat(strIds, ",");
						}
						strIds = LogUtil.newBuilder(strIds).append(resIds.get(i)).toString();
					}
				}
				
				ArrayList<PhotoItem> loopRemindList = dataHelper.getRemindContent(strIds);
				
				// When several results share an idx, the last match wins.
				for(int i=0; i < timeSlots.size(); i++) {
					for(int j=0; j < loopRemindList.size(); j++) {
						if(timeSlots.get(i).idx == loopRemindList.get(j).idx) {
							timeSlots.get(i).content = loopRemindList.get(j).data1;
						}
					}
				}
			}
			else {
				// Without isLoop, cells show only their colour.
				for(int i=0; i < timeSlots.size(); i++) {
					timeSlots.get(i).content = "";
				}
			}
			
			for(int i = 0; i < timeSlots.size(); i++) {
				
				// A slot is drawn only if its idx appears in data30. Empty entries in data30 are
				// skipped; a non-numeric entry throws here, outside the try.
				boolean result = false;
				for(int j=0; j < splitIdx.length; j++) {
					if(!ReminderUtils.nvl(splitIdx[j]).equals("") && timeSlots.get(i).idx == Integer.parseInt(splitIdx[j])) {
						result = true;
						break;
					}
				}
				
				// An idx 0 slot is created when a non-zero run in an hour is followed by minutes
				// with idx 0. It is never drawn, even if data30 happens to list "0".
				if(timeSlots.get(i).idx == 0) {
					result = false;
				}
				
				if(result) {
					// Any exception in the vacation check is swallowed, so a null vacaExistReminds
					// still lets the block be drawn with its text.
					try {
						// Text is hidden for vacation reminders only in daily view with viewMode
						// 0.
						if(viewMode == 0) {
							if(!isWeekRemind) {
								boolean isExceptIdx = false;
								
								for(int j=0; j < vacaExistReminds.size(); j++) {
									if(timeSlots.get(i).idx == vacaExistReminds.get(j)) {
										isExceptIdx = true;
										break;
									}
								}
								
								// The block keeps its colour and click handler; only its text is
								// cleared.
								if(isExceptIdx)
									timeSlots.get(i).content = "";
							}
						}
					} catch(Exception e) {
					}
					
					// Local copies, so shifting them per row leaves the slot unchanged.
					int sMin = timeSlots.get(i).sMin;
					int eMin = timeSlots.get(i).eMin;
					
					// A single-minute run that follows an empty first minute is closed with eMin
					// one below sMin. For example, in hour 0 with minute 1 at idx 0, minute 2 at
					// idx 5 and minute 3 at idx 7, the slot comes out as sMin 2, eMin 1. This
					// check turns it back into a one-minute block.
					if(sMin == eMin + 1) {	// 1분짜리 블록
						eMin = sMin;
					}
					
					// sMin 이 속한 시간의 행에 블록을 그린다.
					if(60 >= timeSlots.get(i).sMin) {
						// Extra pixels for a block that reaches the row's last minute. Rounding
						// can leave blockWidth larger than cellWidth * 60. For example, with
						// blockWidth 1000 and cellWidth 16, 60 cells cover 960 px, so the last
						// block gets 40 px more.
						int leftMarginHour0 = 0;
						
						if(eMin == 60)
							leftMarginHour0 = Math.round((float) blockWidth - cellWidth * 60);
						
						int width;
						
						// Gives the same result as the formula below; the width is in minutes.
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						// Zero-based cell offset inside the row.
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						// Long reminder text is cut to four lines so it stays inside the row
						// height.
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						// The width and the left margin are in pixels. A slot from minute 15 to 30
						// with cellWidth 16 is 16 minutes, so 256 px wide, placed 14 * 16 = 224 px
						// from the left.
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour0, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						
						cell.setLayoutParams(lcellLayoutParams);
						hour0Row.addView(cell);
						
						// The idx is copied into a final local because the anonymous listener can
						// only capture effectively final values, and i changes on every pass.
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(60 < timeSlots.get(i).sMin && 120 >= timeSlots.get(i).sMin) {
						int leftMarginHour1 = 0;
						
						// eMin equal to the row's top minute means the block runs to the end of
						// the hour.
						if(eMin == 120)
							leftMarginHour1 = Math.round((float) blockWidth - cellWidth * 60);
						
						// Shifts to minutes 1 to 60 within the row. A slot from 61 to 120 becomes
						// 1 to 60: width 60, margin 0, plus the extra pixels.
						sMin = sMin - 60;
						eMin = eMin - 60;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour1, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						
						cell.setLayoutParams(lcellLayoutParams);
						hour1Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(120 < timeSlots.get(i).sMin && 180 >= timeSlots.get(i).sMin) {
						int leftMarginHour2 = 0;
						
						if(eMin == 180)
							leftMarginHour2 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 120;
						eMin = eMin - 120;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour2, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour2Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(180 < timeSlots.get(i).sMin && 240 >= timeSlots.get(i).sMin) {
						int leftMarginHour3 = 0;
						
						if(eMin == 240)
							leftMarginHour3 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 180;
						eMin = eMin - 180;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour3, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour3Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(240 < timeSlots.get(i).sMin && 300 >= timeSlots.get(i).sMin) {
						int leftMarginHour4 = 0;
						
						if(eMin == 300)
							leftMarginHour4 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 240;
						eMin = eMin - 240;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour4, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour4Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(300 < timeSlots.get(i).sMin && 360 >= timeSlots.get(i).sMin) {
						int leftMarginHour5 = 0;
						
						if(eMin == 360)
							leftMarginHour5 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 300;
						eMin = eMin - 300;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour5, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour5Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(360 < timeSlots.get(i).sMin && 420 >= timeSlots.get(i).sMin) {
						int leftMarginHour6 = 0;
						
						if(eMin == 420)
							leftMarginHour6 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 360;
						eMin = eMin - 360;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour6, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour6Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(420 < timeSlots.get(i).sMin && 480 >= timeSlots.get(i).sMin) {
						int leftMarginHour7 = 0;
						
						if(eMin == 480)
							leftMarginHour7 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 420;
						eMin = eMin - 420;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour7, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour7Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(480 < timeSlots.get(i).sMin && 540 >= timeSlots.get(i).sMin) {
						int leftMarginHour8 = 0;
						
						if(eMin == 540)
							leftMarginHour8 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 480;
						eMin = eMin - 480;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour8, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour8Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(540 < timeSlots.get(i).sMin && 600 >= timeSlots.get(i).sMin) {
						int leftMarginHour9 = 0;
						
						if(eMin == 600)
							leftMarginHour9 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 540;
						eMin = eMin - 540;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour9, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour9Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(600 < timeSlots.get(i).sMin && 660 >= timeSlots.get(i).sMin) {
						int leftMarginHour10 = 0;
						
						if(eMin == 660)
							leftMarginHour10 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 600;
						eMin = eMin - 600;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour10, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour10Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(660 < timeSlots.get(i).sMin && 720 >= timeSlots.get(i).sMin) {
						int leftMarginHour11 = 0;
						
						if(eMin == 720)
							leftMarginHour11 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 660;
						eMin = eMin - 660;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour11, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour11Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(720 < timeSlots.get(i).sMin && 780 >= timeSlots.get(i).sMin) {
						int leftMarginHour12 = 0;
						
						if(eMin == 780)
							leftMarginHour12 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 720;
						eMin = eMin - 720;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour12, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour12Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(780 < timeSlots.get(i).sMin && 840 >= timeSlots.get(i).sMin) {
						int leftMarginHour13 = 0;
						
						if(eMin == 840)
							leftMarginHour13 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 780;
						eMin = eMin - 780;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour13, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour13Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(840 < timeSlots.get(i).sMin && 900 >= timeSlots.get(i).sMin) {
						int leftMarginHour14 = 0;
						
						if(eMin == 900)
							leftMarginHour14 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 840;
						eMin = eMin - 840;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour14, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour14Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(900 < timeSlots.get(i).sMin && 960 >= timeSlots.get(i).sMin) {
						int leftMarginHour15 = 0;
						
						if(eMin == 960)
							leftMarginHour15 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 900;
						eMin = eMin - 900;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour15, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour15Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(960 < timeSlots.get(i).sMin && 1020 >= timeSlots.get(i).sMin) {
						int leftMarginHour16 = 0;
						
						if(eMin == 1020)
							leftMarginHour16 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 960;
						eMin = eMin - 960;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour16, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour16Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(1020 < timeSlots.get(i).sMin && 1080 >= timeSlots.get(i).sMin) {
						int leftMarginHour17 = 0;
						
						if(eMin == 1080)
							leftMarginHour17 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1020;
						eMin = eMin - 1020;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour17, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour17Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(1080 < timeSlots.get(i).sMin && 1140 >= timeSlots.get(i).sMin) {
						int leftMarginHour18 = 0;
						
						if(eMin == 1140)
							leftMarginHour18 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1080;
						eMin = eMin - 1080;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour18, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour18Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(1140 < timeSlots.get(i).sMin && 1200 >= timeSlots.get(i).sMin) {
						int leftMarginHour19 = 0;
						
						if(eMin == 1200)
							leftMarginHour19 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1140;
						eMin = eMin - 1140;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour19, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour19Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(1200 < timeSlots.get(i).sMin && 1260 >= timeSlots.get(i).sMin) {
						int leftMarginHour20 = 0;
						
						if(eMin == 1260)
							leftMarginHour20 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1200;
						eMin = eMin - 1200;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour20, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour20Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(1260 < timeSlots.get(i).sMin && 1320 >= timeSlots.get(i).sMin) {
						int leftMarginHour21 = 0;
						
						if(eMin == 1320)
							leftMarginHour21 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1260;
						eMin = eMin - 1260;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour21, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour21Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(1320 < timeSlots.get(i).sMin && 1380 >= timeSlots.get(i).sMin) {
						int leftMarginHour22 = 0;
						
						if(eMin == 1380)
							leftMarginHour22 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1320;
						eMin = eMin - 1320;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour22, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour22Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					} else if(1380 < timeSlots.get(i).sMin && 1440 >= timeSlots.get(i).sMin) {
						int leftMarginHour23 = 0;
						
						if(eMin == 1440)
							leftMarginHour23 = Math.round((float) blockWidth - cellWidth * 60);
							
						sMin = sMin - 1380;
						eMin = eMin - 1380;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour23, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour23Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemind(TimeTableActivity.this, idx);
							}
						});
					}
				}
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    // Only a successful result for request 100 triggers a reload. Other codes and cancelled
	    // results change nothing.
	    if(resultCode == RESULT_OK) {
	        switch (requestCode) {
	        	case 100:
	        		// Clearing initialized before setTimetableRemind lets the timetable be
	        		// rebuilt.
	        		initialized = false;
	        		setTimetableRemind();
	        		
	        		// Marks the reminder list and the week calendar to reload as well. This is
	        		// skipped when app48 is null.
	        		if(app48 != null) {
	        			app48.isRemindListReload = true;
	        			app48.isWeekCalReload = true;
	        		}
	        		
	        		break;
	       		default:
	       			break;
	       }
	    }
	}
}
