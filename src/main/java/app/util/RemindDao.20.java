package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.model.AppSettings;
import app.model.CountRecord;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import common.logging.LogUtil;
import java.util.ArrayList;

/**
 * Read-only access to the reminder database. Every method opens its own RemindDbHelper, runs one
 * query (two in getRemindEvent) and closes it again. On any exception it logs and returns its
 * starting value: 0, an empty list or null.
 */
public class RemindDao {

    /**
     * Must be set before any method is called; every helper is built from it.
     */
    public Context context;

    /**
     * Counts CHECK_T rows belonging to one schedule index. Returns 0 if the read fails.
     */
    public int getRemindCheckCount(int schIdx){
        int resultCount = 0;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT COUNT(idx) " +
                    "FROM CHECK_T " +
                    "WHERE sch_idx = " + schIdx;
            Cursor cursor = database.rawQuery(sql, null);
            // COUNT without GROUP BY yields exactly one row, so this loop reads a single value.
            while ( cursor.moveToNext() ){
                resultCount = cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ){
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return resultCount;
    }

    /**
     * idx is a comma-separated id list placed inside IN (...). For example, "3,7,9" returns up to
     * three items, one per id that exists.
     */
    public ArrayList<PhotoItem> getRemindContent(String idx){
        ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT idx, content " +
                    "FROM REMIND_T " +
                    "WHERE idx IN (" + idx + ")";
            Cursor cursor = database.rawQuery(sql, null);
            while ( cursor.moveToNext() ){
                PhotoItem item = new PhotoItem();
                item.idx = cursor.getInt(0);
                // The reminder content is carried in the PhotoItem's data1 field.
                item.data1 = cursor.getString(1);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ){
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    /**
     * Number of REMIND_T rows whose sch_idx equals sectionIdx.
     */
    public int getRemindCount(int sectionIdx){
        int result = 0;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE sch_idx = " + sectionIdx;
            Cursor cursor = database.rawQuery(sql, null);
            while ( cursor.moveToNext() ){
                result = cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return result;
    }

    /**
     * idx is a comma-separated id list as in getRemindContent. The result is how many of those ids
     * exist in REMIND_T; for "3,7,9" with only 3 and 9 stored it is 2.
     */
    public int getRemindCount_IDX(String idx){
        int aaa = 0;

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE idx IN (" + idx + ")";
            Cursor cursor = database.rawQuery(sql, null);
            // The single COUNT row is added to a starting value of 0, so the sum equals that
            // count.
            while ( cursor.moveToNext() ){
                aaa = aaa + cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return aaa;
    }


    /**
     * Counts REMIND_T rows by sch_idx, matching on the schedule index passed as idx.
     */
    public int getRemindCount_SCH(int idx){
        int result = 0;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE sch_idx = " + idx;
            Cursor cursor = database.rawQuery(sql, null);
            while ( cursor.moveToNext() ){
                result = cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return result;
    }

    /**
     * Returns id and start date of every reminder in a section, ordered by idx.
     */
    public ArrayList<ScheduleEvent> getRemindDate(int sectionIdx){
        ArrayList<ScheduleEvent> list = new ArrayList<ScheduleEvent>();

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT idx, start_date " +
                    "FROM REMIND_T AS a " +
                    "WHERE sch_idx = " + sectionIdx +
                    " ORDER BY idx ASC";
            Cursor cursor = database.rawQuery(sql, null);
            ScheduleEvent item;
            while ( cursor.moveToNext() ){
                item = new ScheduleEvent();
                item.idx = cursor.getInt(0);
                item.eventStartDate =  cursor.getString(1);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    /**
     * Reminders sharing one server_idx, ordered by start_date. The value is bound as a parameter,
     * not spliced into the SQL.
     */
    public ArrayList<ScheduleEvent> getRemindDateArr(String sectionServerIdx){
        ArrayList<ScheduleEvent> list = new ArrayList<ScheduleEvent>();

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT idx, sch_idx, server_idx, start_date, end_date " +
                "FROM REMIND_T " +
                "WHERE server_idx = ? " +
                "ORDER BY start_date ASC";
            Cursor cursor = database.rawQuery(sql, new String[]{ sectionServerIdx });
            ScheduleEvent item;
            while ( cursor.moveToNext() ){
                item = new ScheduleEvent();
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.serverIdx = cursor.getString(2);
                item.eventStartDate =  cursor.getString(3);
                item.eventEndDate =  cursor.getString(4);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    /**
     * Returns the values of SETTING_T. With no ORDER BY, the item kept is the last row the cursor
     * returns. Returns null when the table is empty or the read fails.
     */
    public AppSettings getRemindDefaultSort(){
        AppSettings item = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql = "SELECT idx, data12 FROM SETTING_T ";
            Cursor cursor = database.rawQuery(sql, null);
            // Each row replaces item, so only the final row survives.
            while ( cursor.moveToNext() ){
                item = new AppSettings();
                item.idx = cursor.getInt(0);
                item.data12 =  cursor.getString(1);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }

        return item;
    }

    /**
     * Per start_date, the number of reminders in the range and how many of them have check_yn = 1.
     * Dates with no matching rows do not appear in the result.
     */
    public ArrayList<CountRecord> getRemindEvent(String startDate, String endDate){
        ArrayList<CountRecord> list = new ArrayList<CountRecord>();
        ArrayList<CountRecord> listCheck = new ArrayList<CountRecord>();
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            // A row is counted only if the whole event lies inside the range: it starts on or
            // after startDate and ends on or before endDate. Both bounds are bound as strings.
            // Rows whose data10 is NULL are also dropped, because NULL <> '1' is not true in SQL.
            String sql = "SELECT start_date, COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE data10 <> '1' AND " +
                    "start_date >= ? AND " +
                    "end_date <= ? " +
                    "group by start_date";
            Cursor cursor = database.rawQuery(sql, new String[]{ startDate, endDate });
            CountRecord item;
            while ( cursor.moveToNext() ){
                item = new CountRecord();
                item.date = cursor.getString(0);
                item.count =  cursor.getInt(1);
                list.add(item);
            }
            // Same filter and grouping as the first query with check_yn = 1 added, so for any date
            // this count never exceeds the total from the first query.
            String sqlCheck = "SELECT start_date, COUNT(idx) " +
                    "FROM REMIND_T " +
                    "WHERE data10 <> '1' AND " +
                    "check_yn = 1 AND " +
                    "start_date >= ? AND " +
                    "end_date <= ? " +
                    "group by start_date";
            Cursor cursorCheck = database.rawQuery(sqlCheck, new String[]{ startDate, endDate });
            while ( cursorCheck.moveToNext() ){
                item = new CountRecord();
                item.date = cursorCheck.getString(0);
                item.checkCount =  cursorCheck.getInt(1);
                listCheck.add(item);
            }
            // Fills checkCount on each date in list from the row in listCheck with the same date.
            // The check query uses the same filter plus check_yn = 1, so every date in listCheck
            // also appears in list. For example, list holding 05 with count 3 and 06 with count 2,
            // and listCheck holding 05 with checkCount 1, gives 05 a checkCount of 1 and leaves 06
            // untouched.
            for(int ix=0; ix<list.size(); ix++){
                for(int iy=0; iy<listCheck.size(); iy++){
                    if( StringUtil.nvl(list.get(ix).date).equals(StringUtil.nvl(listCheck.get(iy).date)) ){
                        list.get(ix).checkCount = listCheck.get(iy).checkCount;
                    }
                }
            }
            database.close();
            cursorCheck.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    //습관 타입
    public PhotoItem getRemindHabitType(int sectionIdx){
        PhotoItem item = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            // ORDER BY idx with LIMIT 1 yields data11 of the lowest idx row in the section.
            // Returns null when the section has no rows.
            String sql = "SELECT data11" +
                    " FROM REMIND_T " +
                    "WHERE sch_idx = " + sectionIdx +
                    " ORDER BY idx ASC LIMIT 1";
            Cursor cursor = database.rawQuery(sql, null);
            while ( cursor.moveToNext() ){
                // data11 is carried in the PhotoItem's data1 field.
                item = new PhotoItem();
                item.data1 =  cursor.getString(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }

        return item;
    }

    /**
     * Reminders either for one section or for an explicit comma-separated id list, with idx,
     * sch_idx, start date, data3 and data6.
     */
    public ArrayList<ScheduleEvent> getRemindIdx(int sectionIdx, String idxArr){
        ArrayList<ScheduleEvent> list = new ArrayList<ScheduleEvent>();

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            String sql;
            // A positive sectionIdx wins and idxArr is ignored. Only zero or a negative sectionIdx
            // falls back to the idxArr list.
            if(sectionIdx > 0) {
                sql = "SELECT idx, sch_idx, start_date, data3, data6 " +
                        "FROM REMIND_T " +
                        "WHERE sch_idx = " + sectionIdx;
            }else{
                sql = "SELECT idx, sch_idx, start_date, data3, data6 " +
                        "FROM REMIND_T " +
                        "WHERE idx IN (" + idxArr + ") ";
            }
            Cursor cursor = database.rawQuery(sql, null);
            ScheduleEvent item;
            while ( cursor.moveToNext() ){
                item = new ScheduleEvent();
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.eventStartDate =  cursor.getString(2);
                item.data3 =  cursor.getString(3);
                item.data6 =  cursor.getString(4);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }

    public int getRemindOrderCount(String date){
        int result = 0;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            // Adds up order_num over the rows of that date rather than counting the rows.
            String sql = "SELECT SUM(order_num) " +
                    "FROM REMIND_T " +
                    "WHERE start_date = ? ";
            Cursor cursor = database.rawQuery(sql, new String[]{ date });
            while ( cursor.moveToNext() ){
                result = cursor.getInt(0);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ){
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return result;
    }

    /**
     * Full reminder rows of one section, ordered by order_num ascending.
     */
    public ArrayList<ScheduleEvent> getRemindSchArr(int sectionIdx){
        ArrayList<ScheduleEvent> list = new ArrayList<ScheduleEvent>();

        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase database  = dbHelper.getReadableDatabase();
            // The column order here fixes the cursor index of every read below (0 = idx through 76
            // = data20). Inserting or removing a column shifts every later getInt/getString index.
            String sql = "SELECT "+
                "idx, sch_idx, server_idx, menu, group_idx, group_name, group_color, group_text_color, " +
                "tag_idx, tag, tag_color, tag_text_color, event_s_time, event_e_time, event_week, " +
                "start_date, end_date, event_flag, sction_start_date, ori_start_date, ori_end_date, " +
                "s_alarm_yn, s_alarm_repeat_yn, s_alarm_repeat_minute, s_alarm_repeat_count, s_alarm_before, " +
                "e_alarm_yn, e_alarm_repeat_yn, e_alarm_repeat_minute, e_alarm_repeat_count, e_alarm_before, " +
                "b_alarm_yn, b_alarm_type, b_alarm_time, content, dday, check_yn, order_num, reg_date, flag, " +
                "comment, check_date, open_yn, location, lat, lon, uid, share_name, share_photo, share_color, " +
                "share_text_color, ori_uid, share_type, sync_update, new_yn, cal_yn, share_msg, " +
                "data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, " +
                "data11, data12, data13, data14, data15, data16, data17, data18, data19, data20" +
                    " FROM REMIND_T" +
                    " WHERE sch_idx = " + sectionIdx +
                    " ORDER BY order_num ASC";

            Cursor cursor = database.rawQuery(sql, null);
            ScheduleEvent item;
            while ( cursor.moveToNext() ){
                item = new ScheduleEvent();
                item.idx = cursor.getInt(0);
                item.schIdx = cursor.getInt(1);
                item.serverIdx = cursor.getString(2);
                item.menu =  cursor.getString(3);
                item.groupIdx =  cursor.getInt(4);
                item.groupName =  cursor.getString(5);
                item.groupColor =  cursor.getString(6);
                item.groupTextColor =  cursor.getString(7);
                item.tagIdx =  cursor.getInt(8);
                item.tag =  cursor.getString(9);
                item.tagColor =  cursor.getString(10);
                item.tagTextColor =  cursor.getString(11);
                item.eventStartTime =  cursor.getString(12);
                item.eventEndTime =  cursor.getString(13);
                item.eventWeek =  cursor.getString(14);
                item.eventStartDate =  cursor.getString(15);
                item.eventEndDate =  cursor.getString(16);
                item.eventFlag =  cursor.getString(17);
                item.sectionStartDate =  cursor.getString(18);
                item.oriEventStartDate =  cursor.getString(19);
                item.oriEventEndDate =  cursor.getString(20);
                item.startAlarmYn =  cursor.getInt(21);
                item.startAlarmRepeatYn =  cursor.getInt(22);
                item.startAlarmRepeatMinute =  cursor.getInt(23);
                item.startAlarmRepeatCount =  cursor.getInt(24);
                item.startAlarmBefore =  cursor.getInt(25);
                item.endAlarmYn =  cursor.getInt(26);
                item.endAlarmRepeatYn =  cursor.getInt(27);
                item.endAlarmRepeatMinute =  cursor.getInt(28);
                item.endAlarmRepeatCount =  cursor.getInt(29);
                item.endAlarmBefore =  cursor.getInt(30);
                item.beforeAlarmYn =  cursor.getInt(31);
                item.beforeAlarmType =  cursor.getInt(32);
                item.beforeAlarmTime =  cursor.getString(33);
                item.content =  cursor.getString(34);
                item.dday =  cursor.getString(35);
                item.checkYn =  cursor.getInt(36);
                item.orderNum =  cursor.getInt(37);
                item.regDate =  cursor.getString(38);
                item.flag =  cursor.getString(39);
                item.comment =  cursor.getString(40);
                item.checkDate =  cursor.getString(41);
                item.openYn =  cursor.getInt(42);
                item.location =  cursor.getString(43);
                item.lat =  cursor.getString(44);
                item.lon =  cursor.getString(45);
                item.uid =  cursor.getString(46);
                item.shareName =  cursor.getString(47);
                item.sharePhoto =  cursor.getString(48);
                item.shareColor =  cursor.getString(49);
                item.shareTextColor =  cursor.getString(50);
                item.oriUid =  cursor.getString(51);
                item.shareType =  cursor.getString(52);
                item.syncUpdate =  cursor.getString(53);
                item.newYn =  cursor.getInt(54);
                item.calYn =  cursor.getInt(55);
                item.shareMsg =  cursor.getString(56);
                item.data1 =  cursor.getString(57);
                item.data2 =  cursor.getString(58);
                item.data3 =  cursor.getString(59);
                item.data4 =  cursor.getString(60);
                item.data5 =  cursor.getString(61);
                item.data6 =  cursor.getString(62);
                item.data7 =  cursor.getString(63);
                item.data8 =  cursor.getString(64);
                item.data9 =  cursor.getString(65);
                item.data10 =  cursor.getString(66);
                item.data11 =  cursor.getString(67);
                item.data12 =  cursor.getString(68);
                item.data13 =  cursor.getString(69);
                item.data14 =  cursor.getString(70);
                item.data15 =  cursor.getString(71);
                item.data16 =  cursor.getString(72);
                item.data17 =  cursor.getString(73);
                item.data18 =  cursor.getString(74);
                item.data19 =  cursor.getString(75);
                item.data20 =  cursor.getString(76);
                list.add(item);
            }
            database.close();
            cursor.close();
            dbHelper.close();
        }catch ( Exception e ) {
            LogUtil.logError(e, LogUtil.tagPrefix("-->"), "myLog");
        }
        return list;
    }
}
