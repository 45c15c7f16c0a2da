package kr.co.cysaria.myremind.activity;

import android.widget.ImageView;
import app.listeners.BaseActivity;
import app.model.PlanData;
import app.model.TimeItem;
import app.util.AppConfig;
import app.util.CommonUtil;

import java.util.ArrayList;

public class TimeTrackerActivity extends BaseActivity {

	public static final int HOUR_COUNT = 24;
	
	public ArrayList<TimeItem> planItems = new ArrayList<TimeItem>();
	public ImageView iconView;
	
	public String selectedColor = "";
	public String lineColor = "";
	public PlanData planData = null;
	public PlanData editingInfo = null;
	
	/**
	 * Builds one TimeItem per row of planData.data5 and appends it to planItems. The list is never
	 * cleared here, so a second call adds another full set of rows. Any exception in the outer
	 * block stops loading: rows added before it stay, and the row being built is dropped.
	 */
	public final void loadTimeRows() {
		try {
			// The three fields are parallel. Rows are separated by "|" and each row holds one
			// comma-separated entry per minute. The bracket form is needed because a bare | is
			// regex alternation and would split between every character.
			String[] minList = CommonUtil.nvl(planData.data5).split("[|]");
			String[] idxList = CommonUtil.nvl(planData.data6).split("[|]");
			String[] colorList = CommonUtil.nvl(planData.data7).split("[|]");
			
			// Comma-separated ids matched against the per-minute ids of each row. Blank entries in
			// this list are skipped below.
			String idxs = CommonUtil.nvl(this.planData.data30);
			String[] calendarList = idxs.split(",");

			// The row count comes from data5 alone, not HOUR_COUNT. If data6 or data7 has fewer
			// rows, indexing them throws and ends the whole load at that row.
			for (int i=0; i<minList.length; i++) {
				TimeItem info = new TimeItem();
				// Row position i doubles as the hour passed to getHourFormat, so row 0 is hour 0.
				info.time = CommonUtil.getHourFormat("" + i);
				info.lineColor = CommonUtil.nvl(lineColor);
				
				String[] minArray = minList[i].split(",");
				String[] idxArray = idxList[i].split(",");
				
				boolean isVisible = false;

				// A bad number or short array while matching only stops the match for this row.
				// isVisible keeps whatever was set before the exception, and the row is still
				// added.
				try {
					for (int j=0; j<idxArray.length; j++) {
						// 등록 중인 데이터는 우선 표시
						if (editingInfo != null) {
							// A minute marked 1 with id 0 matches while editingInfo is set. This
							// check runs before the calendar ids, and its break leaves the j loop
							// at once.
							if (Integer.parseInt(minArray[j]) == 1 && Integer.parseInt(idxArray[j]) == 0) {
								isVisible = true;
								break;
							}
						}
						
						// This break leaves only the k loop, so j keeps scanning. Once isVisible
						// is true it stays true.
						for (int k=0; k<calendarList.length; k++) {
							if (!CommonUtil.nvl(calendarList[k]).equals("")) {
								if (Integer.parseInt(idxArray[j]) == Integer.parseInt(calendarList[k])) {
									isVisible = true;
									break;
								} 
							} 
						} 
					}
				} catch (Exception e) {}

				// Only matching rows get their minute values; every row is still added
				if (isVisible) {
					// From here on, a visible row needs at least 60 entries in minArray, idxArray
					// and its colorList row. A shorter row throws and ends the whole load without
					// adding this row.
					info.min1 = Integer.parseInt(minArray[0]);
					info.min2 = Integer.parseInt(minArray[1]);
					info.min3 = Integer.parseInt(minArray[2]);
					info.min4 = Integer.parseInt(minArray[3]);
					info.min5 = Integer.parseInt(minArray[4]);
					info.min6 = Integer.parseInt(minArray[5]);
					info.min7 = Integer.parseInt(minArray[6]);
					info.min8 = Integer.parseInt(minArray[7]);
					info.min9 = Integer.parseInt(minArray[8]);
					info.min10 = Integer.parseInt(minArray[9]);
					info.min11 = Integer.parseInt(minArray[10]);
					info.min12 = Integer.parseInt(minArray[11]);
					info.min13 = Integer.parseInt(minArray[12]);
					info.min14 = Integer.parseInt(minArray[13]);
					info.min15 = Integer.parseInt(minArray[14]);
					info.min16 = Integer.parseInt(minArray[15]);
					info.min17 = Integer.parseInt(minArray[16]);
					info.min18 = Integer.parseInt(minArray[17]);
					info.min19 = Integer.parseInt(minArray[18]);
					info.min20 = Integer.parseInt(minArray[19]);
					info.min21 = Integer.parseInt(minArray[20]);
					info.min22 = Integer.parseInt(minArray[21]);
					info.min23 = Integer.parseInt(minArray[22]);
					info.min24 = Integer.parseInt(minArray[23]);
					info.min25 = Integer.parseInt(minArray[24]);
					info.min26 = Integer.parseInt(minArray[25]);
					info.min27 = Integer.parseInt(minArray[26]);
					info.min28 = Integer.parseInt(minArray[27]);
					info.min29 = Integer.parseInt(minArray[28]);
					info.min30 = Integer.parseInt(minArray[29]);
					info.min21 = Integer.parseInt(minArray[20]);
					info.min22 = Integer.parseInt(minArray[21]);
					info.min23 = Integer.parseInt(minArray[22]);
					info.min24 = Integer.parseInt(minArray[23]);
					info.min25 = Integer.parseInt(minArray[24]);
					info.min26 = Integer.parseInt(minArray[25]);
					info.min27 = Integer.parseInt(minArray[26]);
					info.min28 = Integer.parseInt(minArray[27]);
					info.min29 = Integer.parseInt(minArray[28]);
					info.min30 = Integer.parseInt(minArray[29]);
					info.min31 = Integer.parseInt(minArray[30]);
					info.min32 = Integer.parseInt(minArray[31]);
					info.min33 = Integer.parseInt(minArray[32]);
					info.min34 = Integer.parseInt(minArray[33]);
					info.min35 = Integer.parseInt(minArray[34]);
					info.min36 = Integer.parseInt(minArray[35]);
					info.min37 = Integer.parseInt(minArray[36]);
					info.min38 = Integer.parseInt(minArray[37]);
					info.min39 = Integer.parseInt(minArray[38]);
					info.min40 = Integer.parseInt(minArray[39]);
					info.min41 = Integer.parseInt(minArray[40]);
					info.min42 = Integer.parseInt(minArray[41]);
					info.min43 = Integer.parseInt(minArray[42]);
					info.min44 = Integer.parseInt(minArray[43]);
					info.min45 = Integer.parseInt(minArray[44]);
					info.min46 = Integer.parseInt(minArray[45]);
					info.min47 = Integer.parseInt(minArray[46]);
					info.min48 = Integer.parseInt(minArray[47]);
					info.min49 = Integer.parseInt(minArray[48]);
					info.min50 = Integer.parseInt(minArray[49]);
					info.min51 = Integer.parseInt(minArray[50]);
					info.min52 = Integer.parseInt(minArray[51]);
					info.min53 = Integer.parseInt(minArray[52]);
					info.min54 = Integer.parseInt(minArray[53]);
					info.min55 = Integer.parseInt(minArray[54]);
					info.min56 = Integer.parseInt(minArray[55]);
					info.min57 = Integer.parseInt(minArray[56]);
					info.min58 = Integer.parseInt(minArray[57]);
					info.min59 = Integer.parseInt(minArray[58]);
					info.min60 = Integer.parseInt(minArray[59]);
					
					// idxArray supplies the per-minute ids in the same positions as minArray, so
					// minIdxN pairs with minN.
					info.minIdx1 = Integer.parseInt(idxArray[0]);
					info.minIdx2 = Integer.parseInt(idxArray[1]);
					info.minIdx3 = Integer.parseInt(idxArray[2]);
					info.minIdx4 = Integer.parseInt(idxArray[3]);
					info.minIdx5 = Integer.parseInt(idxArray[4]);
					info.minIdx6 = Integer.parseInt(idxArray[5]);
					info.minIdx7 = Integer.parseInt(idxArray[6]);
					info.minIdx8 = Integer.parseInt(idxArray[7]);
					info.minIdx9 = Integer.parseInt(idxArray[8]);
					info.minIdx10 = Integer.parseInt(idxArray[9]);
					info.minIdx11 = Integer.parseInt(idxArray[10]);
					info.minIdx12 = Integer.parseInt(idxArray[11]);
					info.minIdx13 = Integer.parseInt(idxArray[12]);
					info.minIdx14 = Integer.parseInt(idxArray[13]);
					info.minIdx15 = Integer.parseInt(idxArray[14]);
					info.minIdx16 = Integer.parseInt(idxArray[15]);
					info.minIdx17 = Integer.parseInt(idxArray[16]);
					info.minIdx18 = Integer.parseInt(idxArray[17]);
					info.minIdx19 = Integer.parseInt(idxArray[18]);
					info.minIdx20 = Integer.parseInt(idxArray[19]);	
					info.minIdx21 = Integer.parseInt(idxArray[20]);
					info.minIdx22 = Integer.parseInt(idxArray[21]);
					info.minIdx23 = Integer.parseInt(idxArray[22]);
					info.minIdx24 = Integer.parseInt(idxArray[23]);
					info.minIdx25 = Integer.parseInt(idxArray[24]);
					info.minIdx26 = Integer.parseInt(idxArray[25]);
					info.minIdx27 = Integer.parseInt(idxArray[26]);
					info.minIdx28 = Integer.parseInt(idxArray[27]);
					info.minIdx29 = Integer.parseInt(idxArray[28]);
					info.minIdx30 = Integer.parseInt(idxArray[29]);
					info.minIdx21 = Integer.parseInt(idxArray[20]);
					info.minIdx22 = Integer.parseInt(idxArray[21]);
					info.minIdx23 = Integer.parseInt(idxArray[22]);
					info.minIdx24 = Integer.parseInt(idxArray[23]);
					info.minIdx25 = Integer.parseInt(idxArray[24]);
					info.minIdx26 = Integer.parseInt(idxArray[25]);
					info.minIdx27 = Integer.parseInt(idxArray[26]);
					info.minIdx28 = Integer.parseInt(idxArray[27]);
					info.minIdx29 = Integer.parseInt(idxArray[28]);
					info.minIdx30 = Integer.parseInt(idxArray[29]);
					info.minIdx31 = Integer.parseInt(idxArray[30]);
					info.minIdx32 = Integer.parseInt(idxArray[31]);
					info.minIdx33 = Integer.parseInt(idxArray[32]);
					info.minIdx34 = Integer.parseInt(idxArray[33]);
					info.minIdx35 = Integer.parseInt(idxArray[34]);
					info.minIdx36 = Integer.parseInt(idxArray[35]);
					info.minIdx37 = Integer.parseInt(idxArray[36]);
					info.minIdx38 = Integer.parseInt(idxArray[37]);
					info.minIdx39 = Integer.parseInt(idxArray[38]);
					info.minIdx40 = Integer.parseInt(idxArray[39]);
					info.minIdx41 = Integer.parseInt(idxArray[40]);
					info.minIdx42 = Integer.parseInt(idxArray[41]);
					info.minIdx43 = Integer.parseInt(idxArray[42]);
					info.minIdx44 = Integer.parseInt(idxArray[43]);
					info.minIdx45 = Integer.parseInt(idxArray[44]);
					info.minIdx46 = Integer.parseInt(idxArray[45]);
					info.minIdx47 = Integer.parseInt(idxArray[46]);
					info.minIdx48 = Integer.parseInt(idxArray[47]);
					info.minIdx49 = Integer.parseInt(idxArray[48]);
					info.minIdx50 = Integer.parseInt(idxArray[49]);
					info.minIdx51 = Integer.parseInt(idxArray[50]);
					info.minIdx52 = Integer.parseInt(idxArray[51]);
					info.minIdx53 = Integer.parseInt(idxArray[52]);
					info.minIdx54 = Integer.parseInt(idxArray[53]);
					info.minIdx55 = Integer.parseInt(idxArray[54]);
					info.minIdx56 = Integer.parseInt(idxArray[55]);
					info.minIdx57 = Integer.parseInt(idxArray[56]);
					info.minIdx58 = Integer.parseInt(idxArray[57]);
					info.minIdx59 = Integer.parseInt(idxArray[58]);
					info.minIdx60 = Integer.parseInt(idxArray[59]);
					
					// Color entries line up with minutes by position. Entry 0 goes to minColor1
					// and entry 59 goes to minColor60.
					String[] tempColorList = colorList[i].split(",");
					
					// An empty or "0" entry leaves the minute's color field at its TimeItem
					// default.
					if (!tempColorList[0].equals("") && !tempColorList[0].equals("0")) {
						info.minColor1 = tempColorList[0];
					}

					if (!tempColorList[1].equals("") && !tempColorList[1].equals("0")) {
						info.minColor2 = tempColorList[1];
					}

					if (!tempColorList[2].equals("") && !tempColorList[2].equals("0")) {
						info.minColor3 = tempColorList[2];
					}

					if (!tempColorList[3].equals("") && !tempColorList[3].equals("0")) {
						info.minColor4 = tempColorList[3];
					}

					if (!tempColorList[4].equals("") && !tempColorList[4].equals("0")) {
						info.minColor5 = tempColorList[4];
					}

					if (!tempColorList[5].equals("") && !tempColorList[5].equals("0")) {
						info.minColor6 = tempColorList[5];
					}

					if (!tempColorList[6].equals("") && !tempColorList[6].equals("0")) {
						info.minColor7 = tempColorList[6];
					}

					if (!tempColorList[7].equals("") && !tempColorList[7].equals("0")) {
						info.minColor8 = tempColorList[7];
					}

					if (!tempColorList[8].equals("") && !tempColorList[8].equals("0")) {
						info.minColor9 = tempColorList[8];
					}

					if (!tempColorList[9].equals("") && !tempColorList[9].equals("0")) {
						info.minColor10 = tempColorList[9];
					}

					if (!tempColorList[10].equals("") && !tempColorList[10].equals("0")) {
						info.minColor11 = tempColorList[10];
					}

					if (!tempColorList[11].equals("") && !tempColorList[11].equals("0")) {
						info.minColor12 = tempColorList[11];
					}

					if (!tempColorList[12].equals("") && !tempColorList[12].equals("0")) {
						info.minColor13 = tempColorList[12];
					}

					if (!tempColorList[13].equals("") && !tempColorList[13].equals("0")) {
						info.minColor14 = tempColorList[13];
					}

					if (!tempColorList[14].equals("") && !tempColorList[14].equals("0")) {
						info.minColor15 = tempColorList[14];
					}

					if (!tempColorList[15].equals("") && !tempColorList[15].equals("0")) {
						info.minColor16 = tempColorList[15];
					}

					if (!tempColorList[16].equals("") && !tempColorList[16].equals("0")) {
						info.minColor17 = tempColorList[16];
					}

					if (!tempColorList[17].equals("") && !tempColorList[17].equals("0")) {
						info.minColor18 = tempColorList[17];
					}

					if (!tempColorList[18].equals("") && !tempColorList[18].equals("0")) {
						info.minColor19 = tempColorList[18];
					}

					if (!tempColorList[19].equals("") && !tempColorList[19].equals("0")) {
						info.minColor20 = tempColorList[19];
					}

					if (!tempColorList[20].equals("") && !tempColorList[20].equals("0")) {
						info.minColor21 = tempColorList[20];
					}

					if (!tempColorList[21].equals("") && !tempColorList[21].equals("0")) {
						info.minColor22 = tempColorList[21];
					}

					if (!tempColorList[22].equals("") && !tempColorList[22].equals("0")) {
						info.minColor23 = tempColorList[22];
					}

					if (!tempColorList[23].equals("") && !tempColorList[23].equals("0")) {
						info.minColor24 = tempColorList[23];
					}

					if (!tempColorList[24].equals("") && !tempColorList[24].equals("0")) {
						info.minColor25 = tempColorList[24];
					}

					if (!tempColorList[25].equals("") && !tempColorList[25].equals("0")) {
						info.minColor26 = tempColorList[25];
					}

					if (!tempColorList[26].equals("") && !tempColorList[26].equals("0")) {
						info.minColor27 = tempColorList[26];
					}

					if (!tempColorList[27].equals("") && !tempColorList[27].equals("0")) {
						info.minColor28 = tempColorList[27];
					}

					if (!tempColorList[28].equals("") && !tempColorList[28].equals("0")) {
						info.minColor29 = tempColorList[28];
					}

					if (!tempColorList[29].equals("") && !tempColorList[29].equals("0")) {
						info.minColor30 = tempColorList[29];
					}

					if (!tempColorList[30].equals("") && !tempColorList[30].equals("0")) {
						info.minColor31 = tempColorList[30];
					}

					if (!tempColorList[31].equals("") && !tempColorList[31].equals("0")) {
						info.minColor32 = tempColorList[31];
					}

					if (!tempColorList[32].equals("") && !tempColorList[32].equals("0")) {
						info.minColor33 = tempColorList[32];
					}

					if (!tempColorList[33].equals("") && !tempColorList[33].equals("0")) {
						info.minColor34 = tempColorList[33];
					}

					if (!tempColorList[34].equals("") && !tempColorList[34].equals("0")) {
						info.minColor35 = tempColorList[34];
					}

					if (!tempColorList[35].equals("") && !tempColorList[35].equals("0")) {
						info.minColor36 = tempColorList[35];
					}

					if (!tempColorList[36].equals("") && !tempColorList[36].equals("0")) {
						info.minColor37 = tempColorList[36];
					}

					if (!tempColorList[37].equals("") && !tempColorList[37].equals("0")) {
						info.minColor38 = tempColorList[37];
					}

					if (!tempColorList[38].equals("") && !tempColorList[38].equals("0")) {
						info.minColor39 = tempColorList[38];
					}

					if (!tempColorList[39].equals("") && !tempColorList[39].equals("0")) {
						info.minColor40 = tempColorList[39];
					}

					if (!tempColorList[40].equals("") && !tempColorList[40].equals("0")) {
						info.minColor41 = tempColorList[40];
					}

					if (!tempColorList[41].equals("") && !tempColorList[41].equals("0")) {
						info.minColor42 = tempColorList[41];
					}

					if (!tempColorList[42].equals("") && !tempColorList[42].equals("0")) {
						info.minColor43 = tempColorList[42];
					}

					if (!tempColorList[43].equals("") && !tempColorList[43].equals("0")) {
						info.minColor44 = tempColorList[43];
					}

					if (!tempColorList[44].equals("") && !tempColorList[44].equals("0")) {
						info.minColor45 = tempColorList[44];
					}

					if (!tempColorList[45].equals("") && !tempColorList[45].equals("0")) {
						info.minColor46 = tempColorList[45];
					}

					if (!tempColorList[46].equals("") && !tempColorList[46].equals("0")) {
						info.minColor47 = tempColorList[46];
					}

					if (!tempColorList[47].equals("") && !tempColorList[47].equals("0")) {
						info.minColor48 = tempColorList[47];
					}

					if (!tempColorList[48].equals("") && !tempColorList[48].equals("0")) {
						info.minColor49 = tempColorList[48];
					}

					if (!tempColorList[49].equals("") && !tempColorList[49].equals("0")) {
						info.minColor50 = tempColorList[49];
					}

					if (!tempColorList[50].equals("") && !tempColorList[50].equals("0")) {
						info.minColor51 = tempColorList[50];
					}

					if (!tempColorList[51].equals("") && !tempColorList[51].equals("0")) {
						info.minColor52 = tempColorList[51];
					}

					if (!tempColorList[52].equals("") && !tempColorList[52].equals("0")) {
						info.minColor53 = tempColorList[52];
					}

					if (!tempColorList[53].equals("") && !tempColorList[53].equals("0")) {
						info.minColor54 = tempColorList[53];
					}

					if (!tempColorList[54].equals("") && !tempColorList[54].equals("0")) {
						info.minColor55 = tempColorList[54];
					}

					if (!tempColorList[55].equals("") && !tempColorList[55].equals("0")) {
						info.minColor56 = tempColorList[55];
					}

					if (!tempColorList[56].equals("") && !tempColorList[56].equals("0")) {
						info.minColor57 = tempColorList[56];
					}

					if (!tempColorList[57].equals("") && !tempColorList[57].equals("0")) {
						info.minColor58 = tempColorList[57];
					}

					if (!tempColorList[58].equals("") && !tempColorList[58].equals("0")) {
						info.minColor59 = tempColorList[58];
					}

					if (!tempColorList[59].equals("") && !tempColorList[59].equals("0")) {
						info.minColor60 = tempColorList[59];
					}
				}
				// Every row reaches this line whether or not it matched, so planItems keeps one
				// row per hour position up to the point where loading stops.
				planItems.add(info);
			}
		} catch (Exception e) {}
		
		// Runs even after a failed load, so selectedColor is never left blank once this method
		// returns. It falls back to the top background color from AppConfig.
		if(CommonUtil.nvl(selectedColor).equals("")) {
			selectedColor = AppConfig.getInstance().topBgColor;
		}
	}
	
	// Removes "#55" and prefixes the result with "#"
	public final String normalizeColor2(String color) {
		try {
			// replaceAll treats the pattern as a regex and removes every "#55" anywhere in the
			// string, not only a leading one. For example, "#55FF0000" becomes "FF0000" and then
			// "#FF0000". A value without "#55", such as "#FF0000", gets a second prefix and
			// becomes "##FF0000". A null color throws here, the exception is caught, and null is
			// returned.
			color = color.replaceAll("#55", "");
			color = "#" + color;
		} catch (Exception e) {}
		return color;
	}
}
