package app.util;

import app.model.MinuteRecord;
import app.model.PhotoItem;
import java.util.ArrayList;

// Builds minute records from the pipe- and comma-separated schedule strings of a photo item.
// getSaveTimeType and timeParseInt are declared elsewhere in this class.
public class TargetTimeCalculator {

	/**
	 * Splits data5, data6 and data7 in parallel: "|" separates groups and "," separates entries,
	 * and the three strings must line up group by group and entry by entry. Each group yields one
	 * MinuteRecord whose slots take i as their index. The result comes from getSaveTimeType on the
	 * collected list.
	 */
	public static PhotoItem getTimePlanDateInfo_NEW(PhotoItem param, int i) {

		PhotoItem data = param;
		
		ArrayList<MinuteRecord> minuteList = new ArrayList<>();
		
		String a =  StringUtil.nvl(data.data5);
		String b =  StringUtil.nvl(data.data6);
		String c =  StringUtil.nvl(data.data7);
		
		// The pipe sits in brackets because split takes a regex and a bare "|" would split between
		// every character. An empty string still gives one empty group, and trailing empty pieces
		// are dropped.
		String[] aList = a.split("[|]");
		String[] bList = b.split("[|]");
		String[] cList = c.split("[|]");
		
		boolean aFlag = aList.length == bList.length ;
		boolean bFlag = aList.length == cList.length ;

		// If the group counts differ, no records are built at all. For example, "1|2" against
		// "0|0|0" gives 2 groups against 3, so an empty list is passed on.
		if (! aFlag) {
			return getSaveTimeType(minuteList);
		}
		
		if (! bFlag) {
			return getSaveTimeType(minuteList);
		}
		
		for (int n = 0; n < aList.length; n++) {
			
			MinuteRecord mr = new MinuteRecord();
			
			// A trailing comma in only one of the three strings is dropped by split and so makes
			// that group mismatch.
			String[] aaList = aList[n].split(",");
			String[] bbList = bList[n].split(",");
			String[] ccList = cList[n].split(",");
			
			aFlag = aaList.length == bbList.length ;
			bFlag = aaList.length == ccList.length ;
			
			// A group with mismatched lengths still adds an empty record
			if (aFlag && bFlag) {
			
			for (int k = 0; k < aaList.length ; k++) {
				
				String almin = aaList[k];
				int almin1 = timeParseInt(almin);
				
				String flag = bbList[k];
				int flag1 = timeParseInt(flag);
				
				String color = "0";
				// A color of "0" or an empty entry, as in "1,,3", both end up as "0", which marks
				// the entry as unused.
				if (! ccList[k].equals("0")) {
					color = ccList[k];
				}
				
				if (StringUtil.nvl(ccList[k]).equals("")) {
					color = "0";
				}
				
				// An entry fills a slot only when its time is positive, its flag parses to 0 and
				// its color is not "0". Otherwise the slot keeps whatever MinuteRecord starts
				// with.
				if(!(almin1 > 0 && flag1 == 0 && ( ! color.equals("0")))) {
					continue;
				}

				// Store the entry in the slot matching its position (up to 60)
				if (k == 0) {
				  mr.min1 = almin1;
				  mr.minIdx1 = i;
				  mr.minColor1 = color;
			  } else if (k == 1) {
				  mr.min2 = almin1;
				  mr.minIdx2 = i;
				  mr.minColor2 = color;
			  } else if (k == 2) {
				  mr.min3 = almin1;
				  mr.minIdx3 = i;
				  mr.minColor3 = color;
			  } else if (k == 3) {
				  mr.min4 = almin1;
				  mr.minIdx4 = i;
				  mr.minColor4 = color;
			  } else if (k == 4) {
				  mr.min5 = almin1;
				  mr.minIdx5 = i;
				  mr.minColor5 = color;
			  } else if (k == 5) {
				  mr.min6 = almin1;
				  mr.minIdx6 = i;
				  mr.minColor6 = color;
			  } else if (k == 6) {
				  mr.min7 = almin1;
				  mr.minIdx7 = i;
				  mr.minColor7 = color;
			  } else if (k == 7) {
				  mr.min8 = almin1;
				  mr.minIdx8 = i;
				  mr.minColor8 = color;
			  } else if (k == 8) {
				  mr.min9 = almin1;
				  mr.minIdx9 = i;
				  mr.minColor9 = color;
			  } else if (k == 9) {
				  mr.min10 = almin1;
				  mr.minIdx10 = i;
				  mr.minColor10 = color;
			  } else if (k == 10) {
				  mr.min11 = almin1;
				  mr.minIdx11 = i;
				  mr.minColor11 = color;
			  } else if (k == 11) {
				  mr.min12 = almin1;
				  mr.minIdx12 = i;
				  mr.minColor12 = color;
			  } else if (k == 12) {
				  mr.min13 = almin1;
				  mr.minIdx13 = i;
				  mr.minColor13 = color;
			  } else if (k == 13) {
				  mr.min14 = almin1;
				  mr.minIdx14 = i;
				  mr.minColor14 = color;
			  } else if (k == 14) {
				  mr.min15 = almin1;
				  mr.minIdx15 = i;
				  mr.minColor15 = color;
			  } else if (k == 15) {
				  mr.min16 = almin1;
				  mr.minIdx16 = i;
				  mr.minColor16 = color;
			  } else if (k == 16) {
				  mr.min17 = almin1;
				  mr.minIdx17 = i;
				  mr.minColor17 = color;
			  } else if (k == 17) {
				  mr.min18 = almin1;
				  mr.minIdx18 = i;
				  mr.minColor18 = color;
			  } else if (k == 18) {
				  mr.min19 = almin1;
				  mr.minIdx19 = i;
				  mr.minColor19 = color;
			  } else if (k == 19) {
				  mr.min20 = almin1;
				  mr.minIdx20 = i;
				  mr.minColor20 = color;
			  } else if (k == 20) {
				  mr.min21 = almin1;
				  mr.minIdx21 = i;
				  mr.minColor21 = color;
			  } else if (k == 21) {
				  mr.min22 = almin1;
				  mr.minIdx22 = i;
				  mr.minColor22 = color;
			  } else if (k == 22) {
				  mr.min23 = almin1;
				  mr.minIdx23 = i;
				  mr.minColor23 = color;
			  } else if (k == 23) {
				  mr.min24 = almin1;
				  mr.minIdx24 = i;
				  mr.minColor24 = color;
			  } else if (k == 24) {
				  mr.min25 = almin1;
				  mr.minIdx25 = i;
				  mr.minColor25 = color;
			  } else if (k == 25) {
				  mr.min26 = almin1;
				  mr.minIdx26 = i;
				  mr.minColor26 = color;
			  } else if (k == 26) {
				  mr.min27 = almin1;
				  mr.minIdx27 = i;
				  mr.minColor27 = color;
			  } else if (k == 27) {
				  mr.min28 = almin1;
				  mr.minIdx28 = i;
				  mr.minColor28 = color;
			  } else if (k == 28) {
				  mr.min29 = almin1;
				  mr.minIdx29 = i;
				  mr.minColor29 = color;
			  } else if (k == 29) {
				  mr.min30 = almin1;
				  mr.minIdx30 = i;
				  mr.minColor30 = color;
			  } else if (k == 30) {
				  mr.min31 = almin1;
				  mr.minIdx31 = i;
				  mr.minColor31 = color;
			  } else if (k == 31) {
				  mr.min32 = almin1;
				  mr.minIdx32 = i;
				  mr.minColor32 = color;
			  } else if (k == 32) {
				  mr.min33 = almin1;
				  mr.minIdx33 = i;
				  mr.minColor33 = color;
			  } else if (k == 33) {
				  mr.min34 = almin1;
				  mr.minIdx34 = i;
				  mr.minColor34 = color;
			  } else if (k == 34) {
				  mr.min35 = almin1;
				  mr.minIdx35 = i;
				  mr.minColor35 = color;
			  } else if (k == 35) {
				  mr.min36 = almin1;
				  mr.minIdx36 = i;
				  mr.minColor36 = color;
			  } else if (k == 36) {
				  mr.min37 = almin1;
				  mr.minIdx37 = i;
				  mr.minColor37 = color;
			  } else if (k == 37) {
				  mr.min38 = almin1;
				  mr.minIdx38 = i;
				  mr.minColor38 = color;
			  } else if (k == 38) {
				  mr.min39 = almin1;
				  mr.minIdx39 = i;
				  mr.minColor39 = color;
			  } else if (k == 39) {
				  mr.min40 = almin1;
				  mr.minIdx40 = i;
				  mr.minColor40 = color;
			  } else if (k == 40) {
				  mr.min41 = almin1;
				  mr.minIdx41 = i;
				  mr.minColor41 = color;
			  } else if (k == 41) {
				  mr.min42 = almin1;
				  mr.minIdx42 = i;
				  mr.minColor42 = color;
			  } else if (k == 42) {
				  mr.min43 = almin1;
				  mr.minIdx43 = i;
				  mr.minColor43 = color;
			  } else if (k == 43) {
				  mr.min44 = almin1;
				  mr.minIdx44 = i;
				  mr.minColor44 = color;
			  } else if (k == 44) {
				  mr.min45 = almin1;
				  mr.minIdx45 = i;
				  mr.minColor45 = color;
			  } else if (k == 45) {
				  mr.min46 = almin1;
				  mr.minIdx46 = i;
				  mr.minColor46 = color;
			  } else if (k == 46) {
				  mr.min47 = almin1;
				  mr.minIdx47 = i;
				  mr.minColor47 = color;
			  } else if (k == 47) {
				  mr.min48 = almin1;
				  mr.minIdx48 = i;
				  mr.minColor48 = color;
			  } else if (k == 48) {
				  mr.min49 = almin1;
				  mr.minIdx49 = i;
				  mr.minColor49 = color;
			  } else if (k == 49) {
				  mr.min50 = almin1;
				  mr.minIdx50 = i;
				  mr.minColor50 = color;
			  } else if (k == 50) {
				  mr.min51 = almin1;
				  mr.minIdx51 = i;
				  mr.minColor51 = color;
			  } else if (k == 51) {
				  mr.min52 = almin1;
				  mr.minIdx52 = i;
				  mr.minColor52 = color;
			  } else if (k == 52) {
				  mr.min53 = almin1;
				  mr.minIdx53 = i;
				  mr.minColor53 = color;
			  } else if (k == 53) {
				  mr.min54 = almin1;
				  mr.minIdx54 = i;
				  mr.minColor54 = color;
			  } else if (k == 54) {
				  mr.min55 = almin1;
				  mr.minIdx55 = i;
				  mr.minColor55 = color;
			  } else if (k == 55) {
				  mr.min56 = almin1;
				  mr.minIdx56 = i;
				  mr.minColor56 = color;
			  } else if (k == 56) {
				  mr.min57 = almin1;
				  mr.minIdx57 = i;
				  mr.minColor57 = color;
			  } else if (k == 57) {
				  mr.min58 = almin1;
				  mr.minIdx58 = i;
				  mr.minColor58 = color;
			  } else if (k == 58) {
				  mr.min59 = almin1;
				  mr.minIdx59 = i;
				  mr.minColor59 = color;
			  } else if (k == 59) {
				  mr.min60 = almin1;
				  mr.minIdx60 = i;
				  mr.minColor60 = color;
			  }
				
			}
			
			}
			
			// Every group adds exactly one record, even when all its entries are filtered out.
			// This keeps list positions matched to group positions.
			minuteList.add(mr);
		}
		

		return getSaveTimeType(minuteList);
		
	}
	
	/**
	 * Gives the same result as getTimePlanDateInfo_NEW for the same arguments.
	 */
	public static PhotoItem getTimePlanDateInfo_NEW_ADD(PhotoItem param, int i) {
		return getTimePlanDateInfo_NEW(param,i);
	}

}
