package app.util;

import app.model.MinuteRecord;
import app.model.PhotoItem;
import java.util.ArrayList;

/**
 * 시간 계획 데이터 관련 유틸리티
 */
public class TargetTimeCalculator {

	/**
	 * Separates minute entries within one block. Blocks are split on "|", written as "[|]" because
	 * a bare | means alternation in a regex.
	 */
	public final static String DATA_FORMAT_DELIMITER = ",";

	// 시간대 데이터
	public static PhotoItem getTimePlanInsert(PhotoItem item, String timeIdx) {

		// Builds one MinuteRecord per "|" block of data5, data6 and data7 and returns what
		// getSaveTimeType makes of the list, not the given item. Returns null when timeIdx is
		// null, empty or "0", or when the three fields differ in block count.
		MinuteRecord mr = null;
		ArrayList<MinuteRecord> mrList = new ArrayList<MinuteRecord>();

		int moveType = 0;
		// A non-numeric timeIdx throws NumberFormatException here rather than giving null.
		if(!StringUtil.nvl(timeIdx).equals("")) moveType = Integer.parseInt(timeIdx);
		
		// item must be non-null whenever timeIdx is nonzero, because data5, data6 and data7 are
		// read from it below.
		if(moveType == 0) {
			// 값이 0인 경우 처리하지 않고 종료
			item = null;
		}else {
			// 시간 블럭 목록
			String[] tempHours = StringUtil.nvl(item.data5).split("[|]");
			// 인덱스 블럭 목록
			String[] tempHoursIdx = StringUtil.nvl(item.data6).split("[|]");
			// 색상 블럭 목록
			String[] tempHoursColor = StringUtil.nvl(item.data7).split("[|]");
			
			// 블럭 수 검사
			boolean isSame = false;
			// split drops trailing empty strings, so "1,2|" counts as one block while "1,2|3"
			// counts as two. An empty field still counts as one empty block.
			if(tempHours.length == tempHoursIdx.length) {
				isSame = true;
			}
			
			// 블럭 수 검사(색상)
			boolean isActive = false;
			if(tempHours.length == tempHoursColor.length) {
				isActive = true;
			}
			
			if(isSame && isActive) {
				// 블럭별 처리
				for (int h=0; h < tempHours.length; h++) {
					// A record is added for every block, even one whose counts disagree below.
					// Such a record gets no minute fields set, so list position still matches
					// block position.
					mr = new MinuteRecord();
					
					// 분 단위 시간
					String[] tempMins = tempHours[h].split(DATA_FORMAT_DELIMITER);
					// 분 단위 인덱스
					String[] tempMinsIdx = tempHoursIdx[h].split(DATA_FORMAT_DELIMITER);
					// 분 단위 색상
					String[] tempMinsColor = tempHoursColor[h].split(DATA_FORMAT_DELIMITER);
					
					// 시간/인덱스 수 검사
					isSame = false;
					if(tempMins.length == tempMinsIdx.length) {
						isSame = true;
					}
					
					// 시간/색상 수 검사
					isActive = false;
					if(tempMins.length == tempMinsColor.length) {
						isActive = true;
					}
					
					if(isSame && isActive) {

						// Only the first 60 entries are stored, in min1..min60. Entries past that
						// are parsed but dropped.
						for (int m=0; m < tempMins.length; m++) {
							int tempMin = timeParseInt(tempMins[m]);
							int tempIdx = timeParseInt(tempMinsIdx[m]);
							
							String tempColor = "0";
							
							// Only a positive minute whose index is still 0 takes moveType and a
							// color. A minute that already has an index keeps it, and its color
							// stays "0".
							if(tempMin > 0 && tempIdx == 0) {
								String tempColorValue = !tempMinsColor[m].equals("0") ? tempMinsColor[m] : "0";
								
								// An empty color entry leaves the color at "0".
								if(!StringUtil.nvl(tempMinsColor[m]).equals("")) {
									tempColor = tempColorValue;
								}
								tempIdx = moveType;
							}
							
							// Entry m fills field m+1, e.g. m = 0 sets min1, minIdx1 and
							// minColor1.
							if(m==0) {
								mr.min1 = tempMin; mr.minIdx1 = tempIdx; mr.minColor1 = tempColor;
							}else if(m==1) {
								mr.min2 = tempMin; mr.minIdx2 = tempIdx; mr.minColor2 = tempColor;
							}else if(m==2) {
								mr.min3 = tempMin; mr.minIdx3 = tempIdx; mr.minColor3 = tempColor;
							}else if (m == 3) {
								mr.min4 = tempMin; mr.minIdx4 = tempIdx; mr.minColor4 = tempColor;
							} else if (m == 4) {
								mr.min5 = tempMin; mr.minIdx5 = tempIdx; mr.minColor5 = tempColor;
							} else if (m == 5) {
								mr.min6 = tempMin; mr.minIdx6 = tempIdx; mr.minColor6 = tempColor;
							} else if (m == 6) {
								mr.min7 = tempMin; mr.minIdx7 = tempIdx; mr.minColor7 = tempColor;
							} else if (m == 7) {
								mr.min8 = tempMin; mr.minIdx8 = tempIdx; mr.minColor8 = tempColor;
							} else if (m == 8) {
								mr.min9 = tempMin; mr.minIdx9 = tempIdx; mr.minColor9 = tempColor;
							} else if (m == 9) {
								mr.min10 = tempMin; mr.minIdx10 = tempIdx; mr.minColor10 = tempColor;
							} else if (m == 10) {
								mr.min11 = tempMin; mr.minIdx11 = tempIdx; mr.minColor11 = tempColor;
							} else if (m == 11) {
								mr.min12 = tempMin; mr.minIdx12 = tempIdx; mr.minColor12 = tempColor;
							} else if (m == 12) {
								mr.min13 = tempMin; mr.minIdx13 = tempIdx; mr.minColor13 = tempColor;
							} else if (m == 13) {
								mr.min14 = tempMin; mr.minIdx14 = tempIdx; mr.minColor14 = tempColor;
							} else if (m == 14) {
								mr.min15 = tempMin; mr.minIdx15 = tempIdx; mr.minColor15 = tempColor;
							} else if (m == 15) {
								mr.min16 = tempMin; mr.minIdx16 = tempIdx; mr.minColor16 = tempColor;
							} else if (m == 16) {
								mr.min17 = tempMin; mr.minIdx17 = tempIdx; mr.minColor17 = tempColor;
							} else if (m == 17) {
								mr.min18 = tempMin; mr.minIdx18 = tempIdx; mr.minColor18 = tempColor;
							} else if (m == 18) {
								mr.min19 = tempMin; mr.minIdx19 = tempIdx; mr.minColor19 = tempColor;
							} else if (m == 19) {
								mr.min20 = tempMin; mr.minIdx20 = tempIdx; mr.minColor20 = tempColor;
							} else if (m == 20) {
								mr.min21 = tempMin; mr.minIdx21 = tempIdx; mr.minColor21 = tempColor;
							} else if (m == 21) {
								mr.min22 = tempMin; mr.minIdx22 = tempIdx; mr.minColor22 = tempColor;
							} else if (m == 22) {
								mr.min23 = tempMin; mr.minIdx23 = tempIdx; mr.minColor23 = tempColor;
							} else if (m == 23) {
								mr.min24 = tempMin; mr.minIdx24 = tempIdx; mr.minColor24 = tempColor;
							} else if (m == 24) {
								mr.min25 = tempMin; mr.minIdx25 = tempIdx; mr.minColor25 = tempColor;
							} else if (m == 25) {
								mr.min26 = tempMin; mr.minIdx26 = tempIdx; mr.minColor26 = tempColor;
							} else if (m == 26) {
								mr.min27 = tempMin; mr.minIdx27 = tempIdx; mr.minColor27 = tempColor;
							} else if (m == 27) {
								mr.min28 = tempMin; mr.minIdx28 = tempIdx; mr.minColor28 = tempColor;
							} else if (m == 28) {
								mr.min29 = tempMin; mr.minIdx29 = tempIdx; mr.minColor29 = tempColor;
							} else if (m == 29) {
								mr.min30 = tempMin; mr.minIdx30 = tempIdx; mr.minColor30 = tempColor;
							} else if (m == 30) {
								mr.min31 = tempMin; mr.minIdx31 = tempIdx; mr.minColor31 = tempColor;
							} else if (m == 31) {
								mr.min32 = tempMin; mr.minIdx32 = tempIdx; mr.minColor32 = tempColor;
							} else if (m == 32) {
								mr.min33 = tempMin; mr.minIdx33 = tempIdx; mr.minColor33 = tempColor;
							} else if (m == 33) {
								mr.min34 = tempMin; mr.minIdx34 = tempIdx; mr.minColor34 = tempColor;
							} else if (m == 34) {
								mr.min35 = tempMin; mr.minIdx35 = tempIdx; mr.minColor35 = tempColor;
							} else if (m == 35) {
								mr.min36 = tempMin; mr.minIdx36 = tempIdx; mr.minColor36 = tempColor;
							} else if (m == 36) {
								mr.min37 = tempMin; mr.minIdx37 = tempIdx; mr.minColor37 = tempColor;
							} else if (m == 37) {
								mr.min38 = tempMin; mr.minIdx38 = tempIdx; mr.minColor38 = tempColor;
							} else if (m == 38) {
								mr.min39 = tempMin; mr.minIdx39 = tempIdx; mr.minColor39 = tempColor;
							} else if (m == 39) {
								mr.min40 = tempMin; mr.minIdx40 = tempIdx; mr.minColor40 = tempColor;
							} else if (m == 40) {
								mr.min41 = tempMin; mr.minIdx41 = tempIdx; mr.minColor41 = tempColor;
							} else if (m == 41) {
								mr.min42 = tempMin; mr.minIdx42 = tempIdx; mr.minColor42 = tempColor;
							} else if (m == 42) {
								mr.min43 = tempMin; mr.minIdx43 = tempIdx; mr.minColor43 = tempColor;
							} else if (m == 43) {
								mr.min44 = tempMin; mr.minIdx44 = tempIdx; mr.minColor44 = tempColor;
							} else if (m == 44) {
								mr.min45 = tempMin; mr.minIdx45 = tempIdx; mr.minColor45 = tempColor;
							} else if (m == 45) {
								mr.min46 = tempMin; mr.minIdx46 = tempIdx; mr.minColor46 = tempColor;
							} else if (m == 46) {
								mr.min47 = tempMin; mr.minIdx47 = tempIdx; mr.minColor47 = tempColor;
							} else if (m == 47) {
								mr.min48 = tempMin; mr.minIdx48 = tempIdx; mr.minColor48 = tempColor;
							} else if (m == 48) {
								mr.min49 = tempMin; mr.minIdx49 = tempIdx; mr.minColor49 = tempColor;
							} else if (m == 49) {
								mr.min50 = tempMin; mr.minIdx50 = tempIdx; mr.minColor50 = tempColor;
							} else if (m == 50) {
								mr.min51 = tempMin; mr.minIdx51 = tempIdx; mr.minColor51 = tempColor;
							} else if (m == 51) {
								mr.min52 = tempMin; mr.minIdx52 = tempIdx; mr.minColor52 = tempColor;
							} else if (m == 52) {
								mr.min53 = tempMin; mr.minIdx53 = tempIdx; mr.minColor53 = tempColor;
							} else if (m == 53) {
								mr.min54 = tempMin; mr.minIdx54 = tempIdx; mr.minColor54 = tempColor;
							} else if (m == 54) {
								mr.min55 = tempMin; mr.minIdx55 = tempIdx; mr.minColor55 = tempColor;
							} else if (m == 55) {
								mr.min56 = tempMin; mr.minIdx56 = tempIdx; mr.minColor56 = tempColor;
							} else if (m == 56) {
								mr.min57 = tempMin; mr.minIdx57 = tempIdx; mr.minColor57 = tempColor;
							} else if (m == 57) {
								mr.min58 = tempMin; mr.minIdx58 = tempIdx; mr.minColor58 = tempColor;
							} else if (m == 58) {
								mr.min59 = tempMin; mr.minIdx59 = tempIdx; mr.minColor59 = tempColor;
							} else if (m == 59) {
								mr.min60 = tempMin; mr.minIdx60 = tempIdx; mr.minColor60 = tempColor;
							}
						}
						
					}
					mrList.add(mr);
				}

				// The returned object comes from getSaveTimeType. The incoming item is replaced,
				// not updated.
				item = getSaveTimeType(mrList);
			}else {
				item = null;
			}
		}
		
		return item;

	}



}
