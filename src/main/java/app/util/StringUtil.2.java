package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.model.ScheduleEvent;
import kr.co.cysaria.myremind.R;

/**
 * Static helpers over "yyyy-MM-dd" and "yyyy-MM" strings. Parse failures are printed or ignored
 * rather than thrown, and the input string is handed back.
 */
public class StringUtil {

	
	/**
	 * Parses "yyyy-MM-dd" and returns the following day, e.g. 2023-12-31 gives 2024-01-01. On
	 * ParseException the input comes back unchanged. The parser is lenient, so 2023-02-30 is read
	 * as 2023-03-02. The year is printed as a plain int; month and day go through dateNotiFormat.
	 */
	public static String getNextDay(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.DATE, 1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Takes "yyyy-MM"; the month carries into the year, e.g. 2023-12 gives 2024-01. Unparsable
	 * input is returned unchanged.
	 */
	public static String getNextMonth(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.MONTH, 1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    
    	    date = yy+"-"+MM;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Calendar clamps the day to the target month, e.g. 2023-01-31 gives 2023-02-28.
	 */
	public static String getNextMonthDate(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.MONTH, 1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * A leap day is clamped, e.g. 2024-02-29 gives 2025-02-28.
	 */
	public static String getNextYear(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.YEAR, 1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * add may be negative or zero; zero just reformats the date. Feb 29 is clamped as in
	 * getNextYear.
	 */
	public static String getNextYear_More(String date, int add) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.YEAR, add);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * hour is 0-23: 0 shows as 12 AM, 12 as 12 PM and 13 as 1 PM. With am_pm 1 the marker follows
	 * the time; any other value puts it first. Hours outside 0-23 are not checked.
	 */
	public static String getNotiTime(Context mContext, int hour, int min, int am_pm){
		
		String endStyle = "";

		int startHour = hour;
		
		if(hour>=12){
			
			startHour = hour-12;
			
			if(startHour==0){
				startHour = 12;
				
			}
			
			if(am_pm==1){
				endStyle = dateNotiFormat(startHour)+":"+dateNotiFormat(min) + " " + mContext.getString(R.string.pm);

			}else{
				endStyle = mContext.getString(R.string.pm) + " " + dateNotiFormat(startHour)+":"+dateNotiFormat(min);
			}
	
			
		}else{

			if(startHour==0){
				startHour = 12;
				
			}
			
			if(am_pm==1){
				endStyle = dateNotiFormat(startHour)+":"+dateNotiFormat(min) + " " + mContext.getString(R.string.am);
				
			}else{
				endStyle = mContext.getString(R.string.am)+" "+dateNotiFormat(startHour)+":"+dateNotiFormat(min);
			}
		}

		return endStyle;
	}
	
	/**
	 * Like getNotiTime, but the marker always comes first. Only the minutes go through
	 * dateNotiFormat, so 13:05 shows the hour as a bare 1.
	 */
	public static String getNotiTime2(Context mContext, int hour, int min){
		
		String endStyle = "";

		int startHour = hour;
		
		if(hour>=12){
			
			startHour = hour-12;
			
			if(startHour==0){
				startHour = 12;
				
			}
						
			endStyle = mContext.getString(R.string.pm) + " " + startHour+":"+dateNotiFormat(min);

		}else{

			if(startHour==0){
				startHour = 12;
				
			}
			
			endStyle = mContext.getString(R.string.am)+" "+startHour+":"+dateNotiFormat(min);			
		}

		return endStyle;
	}
	
	/**
	 * Returns DCIM/Camera on external storage and creates it if absent. /playground is used only
	 * when Camera is missing and cannot be created. The result of that second mkdirs is ignored,
	 * so the returned directory may not exist.
	 */
	public static String getPhotoPath() {
		String select_dir = new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append(Environment.DIRECTORY_DCIM).append(File.separator).append("Camera").toString();
		  File file1 = new File(select_dir);
    
			  if (!file1.exists() && !file1.mkdirs())
			  {
			    	select_dir = Environment.getExternalStorageDirectory() + "/playground";
			    	File file2 = new File(select_dir);
			    	file2.mkdirs();
			  }
		  
		  return select_dir;
	}
	
	/**
	 * Crosses month and year ends, e.g. 2023-03-01 gives 2023-02-28.
	 */
	public static String getPrevDate(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.DATE, -1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Takes "yyyy-MM", e.g. 2023-01 gives 2022-12. Unparsable input is returned unchanged.
	 */
	public static String getPrevMonth(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.MONTH, -1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    
    	    date = yy+"-"+MM;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Clamps the day to the shorter month, e.g. 2023-03-31 gives 2023-02-28.
	 */
	public static String getPrevMonthDate(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.MONTH, -1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Expands an event into its occurrence dates between oriEventStartDate and oriEventEndDate.
	 * ONE_DAY returns eventStartDate alone, and a null or unknown flag returns an empty list.
	 */
	public static ArrayList<String> getRemindEventDate(ScheduleEvent dto){
		
		ArrayList<String> list = new ArrayList<String>();
		
		if(StringUtil.nvl(dto.eventFlag).equals("ONE_DAY")){
			
			list.add(dto.eventStartDate);
			
		}else if(StringUtil.nvl(dto.eventFlag).equals("WEEK")){

			
			// Any failure in this block is swallowed, such as an unparsable date or a null
			// eventWeek. The dates collected so far are then returned, so the list can be partial.
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				// Each token is compared with equals against getDateDayEng, untrimmed. A space
				// after a comma stops that token from matching, and a repeated token adds the same
				// date twice.
				String[] eventWeekArr = dto.eventWeek.split(",");
				
				// Calendar.compareTo returns only -1, 0 or 1, so this walks every day from start
				// to end inclusive. A start date after the end date yields no dates.
				while(startCal.compareTo(endCal)!=1){
		        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;
	            	String select_week = StringUtil.getDateDayEng(select_date);
	        	
	            	for(int x=0;x<eventWeekArr.length;x++){
	            		
	            		if(eventWeekArr[x].equals(select_week)){	            		
		            		
	            			list.add(select_date);
		            		
		            	}
	            		
	            	}
	            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}else if(StringUtil.nvl(dto.eventFlag).equals("DAY")){

			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				while(startCal.compareTo(endCal)!=1){
		        			        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;
	            	
	            	// Matches only the day of month of eventStartDate, so an event on the 31st
	            	// recurs only in 31-day months. The day part must be padded the same way
	            	// dateNotiFormat pads it, or nothing matches.
	            	if(dto.eventStartDate.split("-")[2].equals(StringUtil.dateNotiFormat(startCal.get(Calendar.DATE)))){
	            		
	            		list.add(select_date);
	            		
	            	}
	            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}else if(StringUtil.nvl(dto.eventFlag).equals("DAY_YEAR")){

			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				while(startCal.compareTo(endCal)!=1){
		        			        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;
	            	
	            	// Matches month and day, so an event on 02-29 recurs only in leap years.
	            	if((dto.eventStartDate.split("-")[1]+"-"+dto.eventStartDate.split("-")[2]).equals(StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1)+"-"+StringUtil.dateNotiFormat(startCal.get(Calendar.DATE)))){
	            		
	            		list.add(select_date);
	            		
	            	}
	            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}else if(StringUtil.nvl(dto.eventFlag).equals("SECTION")){

			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				while(startCal.compareTo(endCal)!=1){
		        			        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;

	            	// SECTION and DATE behave the same: every day in the range is added.
	            	list.add(select_date);
	            		            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}else if(StringUtil.nvl(dto.eventFlag).equals("DATE")){

			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				while(startCal.compareTo(endCal)!=1){
		        			        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;

	            	list.add(select_date);
	            		            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}

		
		return list;
		
	}
	
	/**
	 * Returns a map with startDate and endDate. datapage 1 gives the whole calendar month of date.
	 * Any other value gives a period from day datapage of one month to day datapage-1 of the next.
	 * Days are not clamped to month length, so datapage 31 can produce April 31.
	 */
	public static HashMap<String,String> getSelectDate(String date, int datapage){
		
		String startDate, endDate;

		if(datapage==1){
			
			Calendar cal = getDateCal(date);
			
			String select_year = cal.get(Calendar.YEAR)+"";
			String select_month = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
		
			startDate = select_year+"-"+select_month+"-"+StringUtil.dateNotiFormat(1);				
			endDate = select_year+"-"+select_month+"-"+StringUtil.getMonthLastDay(date);
			
		}else{
			
			Calendar startCal = getDateCal(date);
				
			// Moves to the next month when dateCompare returns 1 for day datapage-1 of date's
			// month. With date 2023-05-10 and datapage 25, the range is 2023-04-25 to 2023-05-24
			// without the shift, and 2023-05-25 to 2023-06-24 with it.
			if(StringUtil.dateCompare(startCal.get(Calendar.YEAR)+"-"+StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1)+"-"+StringUtil.dateNotiFormat(datapage-1), date) == 1){			
				
				startCal = getDateCal(StringUtil.getNextMonthDate(date));

			}

			String select_year = startCal.get(Calendar.YEAR)+"";
			String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
		
			// getPrevMonth rolls the year back, so a period ending in January starts in December
			// of the prior year.
			startDate = StringUtil.getPrevMonth(select_year+"-"+select_month)+"-"+StringUtil.dateNotiFormat(datapage);
			
			select_year = startCal.get(Calendar.YEAR)+"";
			select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
				
			endDate = select_year+"-"+select_month+"-"+StringUtil.dateNotiFormat(datapage-1);
			
		}
		
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("startDate", startDate);
		map.put("endDate", endDate);
		
		return map;
		
	}
	
	/**
	 * Maps sticker codes "1" to "20" to drawables. Any other code, including null, returns 0,
	 * which is not a valid resource id.
	 */
	public static int getStickerImage(String code){
		
		if(nvl(code).equals("1")){
			return R.drawable.tape_1;
		}else if(nvl(code).equals("2")){
			return R.drawable.tape_2;
		}else if(nvl(code).equals("3")){
			return R.drawable.tape_3;
		}else if(nvl(code).equals("4")){
			return R.drawable.tape_4;
		}else if(nvl(code).equals("5")){
			return R.drawable.tape_5;
		}else if(nvl(code).equals("6")){
			return R.drawable.tape_6;
		}else if(nvl(code).equals("7")){
			return R.drawable.tape_7;
		}else if(nvl(code).equals("8")){
			return R.drawable.tape_8;
		}else if(nvl(code).equals("9")){
			return R.drawable.tape_9;
		}else if(nvl(code).equals("10")){
			return R.drawable.tape_10;
		}else if(nvl(code).equals("11")){
			return R.drawable.tape_11;
		}else if(nvl(code).equals("12")){
			return R.drawable.tape_12;
		}else if(nvl(code).equals("13")){
			return R.drawable.tape_13;
		}else if(nvl(code).equals("14")){
			return R.drawable.tape_14;
		}else if(nvl(code).equals("15")){
			return R.drawable.tape_15;
		}else if(nvl(code).equals("16")){
			return R.drawable.tape_16;
		}else if(nvl(code).equals("17")){
			return R.drawable.tape_17;
		}else if(nvl(code).equals("18")){
			return R.drawable.tape_18;
		}else if(nvl(code).equals("19")){
			return R.drawable.tape_19;
		}else if(nvl(code).equals("20")){
			return R.drawable.tape_20;
		}
		
		return 0;
	}
	
	public static int getTextColor(Context mContext){
		
		int baseTextColor;
		
		// A cached value of 0 means the color has not been loaded yet. Once read from the
		// "themaType" preferences, the color is kept in AppConfig and the preferences are not read
		// again. A stored color of 0 is never cached and is reread on every call.
		if(AppConfig.getInstance().baseTextColor==0){
			
			baseTextColor = mContext.getSharedPreferences("themaType", 0).getInt("baseTextColor", StringUtil.getColor(mContext, R.color.baseTextColor));//Color 폰트
			AppConfig.getInstance().baseTextColor = baseTextColor;

		}else{
			
			baseTextColor = AppConfig.getInstance().baseTextColor;
		}
		
		return baseTextColor;
	}
	
	/**
	 * Builds a title from a "yyyy-MM-dd" string. Null or empty input is returned as is, and any
	 * exception also returns the input unchanged. Numbers are not padded, so format 1 on
	 * 2023-05-07 gives "2023.5.7". Formats 1, 7 and any unknown value produce the same layout.
	 */
	public static String getTitleDateFormat(Context mContext, String lang, String currentDate, int dayType, int dateFormat){
		
		try{
			
			if(nvl(currentDate).equals("")){
				return currentDate;
			}
			
			// The long weekday (dayType 1) is kept only for ko and ja; other languages fall back
			// to the short form.
			if(dayType==1){
				
				if(!(nvl(lang).equals("ko")) && !(nvl(lang).equals("ja"))){				
					dayType = 2;				
				}
				
			}
			
			String yyyyMMdd = "";
			String dayText = "";
			String dayStr = "";
			
			if(dayType==1){
				
				dayText = getDateDayTextOri(currentDate, mContext);
				
				
				// Formats 3, 4, 8 and 9 spell the month in English, so the weekday is switched to
				// English to match.
				if(dateFormat==3 || dateFormat==4 || dateFormat==8 || dateFormat==9){
					dayText = getDateDayTextOriEng(currentDate, mContext);
				}
				
			}else if(dayType==2){
					
				if((nvl(lang).equals("ko")) || (nvl(lang).equals("ja"))){
					
					dayText = "("+getDateDayTextShort(currentDate, mContext)+")";
					
					if(dateFormat==3 || dateFormat==4 || dateFormat==8 || dateFormat==9){
						
						dayText = "("+getDateDayTextShortEng(currentDate, mContext)+")";
						
					}
					
				}else{
				
					// Other languages get the short weekday without parentheses and without the
					// English switch.
					dayText = getDateDayTextShort(currentDate, mContext); // 요일 포맷 
					
				}
				
			}
			
			// The separating space is added only when there is a weekday. A dayType other than 1
			// or 2 shows no weekday.
			if(!nvl(dayText).equals("")){
				
				dayText = " "+dayText;
				
			}
			
			if(dateFormat==1){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE);
				
			}else if(dateFormat==2){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.YEAR) + "/" + (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.DATE);
				
			}else if(dateFormat==3){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.DATE) + "/" + getEngMonthShort(cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==4){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.DATE) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==5){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.DATE) + "/" + (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==6){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.DATE) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==7){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE);
				
			}else if(dateFormat==8){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.DATE) + "." + getEngMonthShort(cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==9){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==10){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.DATE) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==11){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE) + "." + cal.get(Calendar.YEAR);
				
			}else{
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE);
				
			}
			
			dayStr = yyyyMMdd+dayText;
			currentDate = dayStr;
			
		}catch(Exception e){
			
		}
		
		return currentDate;
		
	}
	
	/**
	 * Joins year, month and day with their suffix strings, separated by spaces. Null, empty or
	 * failing input is returned unchanged.
	 */
	public static String getTitleDateFormat_KO_JA(Context mContext, String currentDate){
		
		// 한국 포멧 : 2022년 12월 1일
		
		try{
			
			if(nvl(currentDate).equals("")){
				return currentDate;
			}
			
			String yyyyMMdd = "";
			String dayStr = "";
					
			Calendar cal = getDateCal(currentDate);
			
			yyyyMMdd = cal.get(Calendar.YEAR) + mContext.getResources().getString(R.string.year) + " " + (cal.get(Calendar.MONTH)+1) + mContext.getResources().getString(R.string.month) + " " + cal.get(Calendar.DATE) + mContext.getResources().getString(R.string.day);
							
			dayStr = yyyyMMdd;
			currentDate = dayStr;
			
		}catch(Exception e){
			
		}
		
		return currentDate;
		
	}
	
	
	/**
	 * Drops the day of month. Formats 3 and 4, 5 and 6, 8 and 9, and 10 and 11 give the same
	 * output, as do 1, 7 and unknown values.
	 */
	public static String getTitleDateShortFormat(Context mContext, String lang, String currentDate, int dateFormat){
		
		try{
			
			if(nvl(currentDate).equals("")){
				return currentDate;
			}
			
			if(dateFormat==1){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1);
				
			}else if(dateFormat==2){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = cal.get(Calendar.YEAR) + "/" + (cal.get(Calendar.MONTH)+1);
				
			}else if(dateFormat==3){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==4){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==5){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==6){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==7){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1);
				
			}else if(dateFormat==8){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==9){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==10){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==11){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else{
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1);
				
			}
			
		}catch(Exception e){
			
		}
		
		return currentDate;
		
	}
	
}
