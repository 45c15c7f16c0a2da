package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.model.GroupItem;
import app.model.HabitMonthData;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import common.log.LogUtil;
import java.util.ArrayList;

/**
 * Each method opens its own RemindDbHelper from context, so context must be assigned before any
 * call. Exceptions are caught and logged, so callers get the default return value (null, an empty
 * list or "") rather than an exception.
 */
public class RemindDao {

    public Context context;



    /* GROUP_T 관련 메소드 */
    /**
     * 그룹 데이터를 가져온다.
     * @param idx 그룹 인덱스
     * @return GroupItem
     */
    public GroupItem getGroupItem(int idx){
        GroupItem groupItem = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // idx 가 0이면 첫번째 그룹 가져온다.
            String query = "SELECT idx, group_name, group_color, group_text_color, reg_date, order_num, flag, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM GROUP_T ORDER BY order_num ASC LIMIT 1";
            // An idx of 0 selects the group with the lowest order_num. Any other value is matched
            // exactly.
            if( idx != 0 ){
                query =  "SELECT idx, group_name, group_color, group_text_color, reg_date, order_num, flag, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM GROUP_T WHERE idx = " + idx ;
            }

            // Column indexes in the loop follow the SELECT column order, so both must change
            // together.
            Cursor cursor = db.rawQuery(query, null);
            // If several rows match, the last one wins. With no rows, null is returned.
            while (cursor.moveToNext()) {
                groupItem = new GroupItem();
                groupItem.idx               = cursor.getInt(0);
                groupItem.groupName         = cursor.getString(1);
                groupItem.groupColor        = cursor.getString(2);
                groupItem.groupTextColor    = cursor.getString(3);
                groupItem.regDate           = cursor.getString(4);
                groupItem.orderNum          = cursor.getInt(5);
                groupItem.flag              = cursor.getInt(6);
                groupItem.data1             = cursor.getString(7);
                groupItem.data2             = cursor.getString(8);
                groupItem.data3             = cursor.getString(9);
                groupItem.data4             = cursor.getString(10);
                groupItem.data5             = cursor.getString(11);
                groupItem.data6             = cursor.getString(12);
                groupItem.data7             = cursor.getString(13);
                groupItem.data8             = cursor.getString(14);
                groupItem.data9             = cursor.getString(15);
                groupItem.data10            = cursor.getString(16);
            }
            
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return groupItem;
    }
    
    
    
    /**
     * Rows come back in order_num order. The list is empty when there are no rows or on error.
     */
    public ArrayList<GroupItem> getGroupItemArr(){
        ArrayList<GroupItem> groupItemArr = new ArrayList<>();
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query = "SELECT idx, group_name, group_color, group_text_color, reg_date, order_num, flag, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM GROUP_T ORDER BY order_num ASC";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                GroupItem groupItem = new GroupItem();
                groupItem.idx               = cursor.getInt(0);
                groupItem.groupName         = cursor.getString(1);
                groupItem.groupColor        = cursor.getString(2);
                groupItem.groupTextColor    = cursor.getString(3);
                groupItem.regDate           = cursor.getString(4);
                groupItem.orderNum          = cursor.getInt(5);
                groupItem.flag              = cursor.getInt(6);
                groupItem.data1             = cursor.getString(7);
                groupItem.data2             = cursor.getString(8);
                groupItem.data3             = cursor.getString(9);
                groupItem.data4             = cursor.getString(10);
                groupItem.data5             = cursor.getString(11);
                groupItem.data6             = cursor.getString(12);
                groupItem.data7             = cursor.getString(13);
                groupItem.data8             = cursor.getString(14);
                groupItem.data9             = cursor.getString(15);
                groupItem.data10            = cursor.getString(16);
                groupItemArr.add(groupItem);
            }
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return groupItemArr;
    }


    /**
     * REMIND_T 테이블에서 해당 스케쥴에 대한 리마인더들을 가져온다.
     * @param schIdx 스케쥴 인덱스
     * @return ArrayList<ScheduleEvent>
     */
    public ArrayList<ScheduleEvent> getHabitDataArr(int schIdx) {
        ArrayList<ScheduleEvent> habitDataArr = new ArrayList<>();
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query = "SELECT idx, start_date, check_yn, data4 FROM REMIND_T WHERE sch_idx = " + schIdx;
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                ScheduleEvent habitData = new ScheduleEvent();
                habitData.idx               = cursor.getInt(0);
                habitData.eventStartDate    = cursor.getString(1);
                habitData.checkYn           = cursor.getInt(2);
                habitData.data4             = cursor.getString(3);
                habitDataArr.add(habitData);
            }
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return habitDataArr;
    }


    /**
     * 리마인더의 시작 날짜부터 오늘까지 전체 DAY 개수를 구하고, 달성한 DAY 개수를 구해서 넘겨준다.
     * @param schIdx 스케쥴 인덱스
     * @return HabitMonthData 이때, maxCount 가 0이면 null 로 넘겨줌. 달성한 리마인더가 없으면 checkCount는 0으로 넘겨줌
     */
    public HabitMonthData getHabitMaxCount(int schIdx){
        HabitMonthData habitMonthData = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            int maxCount = 0;
            int checkCount = 0;
            String oriStartDate = "";
            // Counts checked rows per ori_start_date. If more than one group exists, only the last
            // group read is kept.
            String query = "SELECT COUNT(idx), ori_start_date FROM REMIND_T WHERE sch_idx = " + schIdx + " AND check_yn = 1 AND data4 = 'Y' GROUP BY ori_start_date ";
            Cursor cursor = db.rawQuery(query, null);

            while (cursor.moveToNext()) {
                checkCount = cursor.getInt(0);
                oriStartDate = cursor.getString(1);
            }

            // nvl treats a NULL ori_start_date the same as no row.
            if( ! ReminderUtils.nvl(oriStartDate).equals("") ){
                // The + 1 counts both the start day and today. For example, if the helper returns
                // 2 days, maxCount is 3.
                maxCount = (int) ReminderUtils.calDateBetweenAandB(oriStartDate, ReminderUtils.currentDate()) + 1;
            }else{
                // The first cursor is closed before the variable is reused, so it is not left
                // open.
                cursor.close();
                // With no checked rows, the check_yn filter is dropped only to find the habit's
                // ori_start_date.
                query = "SELECT COUNT(idx), ori_start_date FROM REMIND_T WHERE sch_idx = " + schIdx + " AND data4 = 'Y' GROUP BY ori_start_date ";
                cursor = db.rawQuery(query, null);
                while (cursor.moveToNext()) {
                    checkCount = cursor.getInt(0);
                    oriStartDate = cursor.getString(1);
                }

                if( ! ReminderUtils.nvl(oriStartDate).equals("") ){
                    maxCount = (int) ReminderUtils.calDateBetweenAandB(oriStartDate, ReminderUtils.currentDate()) + 1;  // 현재 날짜까지 포함
                    // The fallback count includes unchecked rows, so it is reset: nothing has been
                    // achieved yet.
                    checkCount = 0;
                }
            }
            // Returns null both when the schedule has no 'Y' reminders and when the day difference
            // makes maxCount 0 or less.
            if( maxCount > 0 ){ // maxCount 가 0이면 해당 리마인더 아직 없는 상태임.
                habitMonthData = new HabitMonthData();
                habitMonthData.maxCount = maxCount;
                habitMonthData.checkCount = checkCount;
            }

            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return habitMonthData;
    }


    /**
     * data4 가 'Y' 인 리마인더 중 가장 이른 시작 날짜를 가져온다.
     * @param schIdx 스케쥴 인덱스
     * @return 시작 날짜, 없으면 빈 문자열
     */
    public String getHabitStartDate(int schIdx) {
        String startDate = "";
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // ORDER BY on start_date compares the stored values. It gives the earliest date only
            // if that format sorts in date order.
            String query = "SELECT start_date FROM REMIND_T WHERE data4 = 'Y' AND sch_idx = " + schIdx + " ORDER BY start_date ASC LIMIT 1";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                startDate = cursor.getString(0);
            }
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return startDate;
    }


    /**
     * Habit Tracker 설정 데이터를 TABLE_3 에서 가져옴
     * @return PhotoItem
     */
    public PhotoItem getHabitTrackerSetting(){
        PhotoItem photoItem = null;
        try {
            RemindDbHelper dbHelper = new RemindDbHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Only the HABIT_TRACKER / HABIT_TRACKER_SETTING row is read. If several exist, the
            // last one read is returned, and null if none exist.
            String query = "SELECT idx, data3, data4, data5 FROM TABLE_3 WHERE data1 = 'HABIT_TRACKER' AND data2 = 'HABIT_TRACKER_SETTING' ";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                photoItem = new PhotoItem();
                photoItem.idx   = cursor.getInt(0);
                photoItem.data3 = cursor.getString(1);
                photoItem.data4 = cursor.getString(2);
                photoItem.data5 = cursor.getString(3);
            }
            
            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception ex) {
            LogUtil.logException(ex,  LogUtil.formatMessage("-->"), "myLog");
        }
        return photoItem;
    }
    
    

}
