package app.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.ScheduleEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RemindDao {

    public Context context;

    public int setRemind(ScheduleEvent object){
        ScheduleEvent remind = new ScheduleEvent();
        remind.schIdx =  object.schIdx;
        remind.serverIdx =  object.serverIdx;
        remind.menu =  object.menu;
        remind.groupIdx =  object.groupIdx;
        remind.groupName = object.groupName;
        remind.groupColor =  object.groupColor;
        remind.groupTextColor =  object.groupTextColor;
        remind.tagIdx =  object.tagIdx;
        remind.tag =  object.tag;
        remind.tagColor =  object.tagColor;
        remind.tagTextColor =  object.tagTextColor;
        remind.eventStartTime =  object.eventStartTime;
        remind.eventEndTime =  object.eventEndTime;
        remind.eventWeek =  object.eventWeek;
        remind.eventStartDate =  object.eventStartDate;
        remind.eventEndDate =  object.eventEndDate;
        remind.eventFlag =  object.eventFlag;
        remind.sectionStartDate =  object.sectionStartDate;
        remind.oriEventStartDate =  object.oriEventStartDate;
        remind.oriEventEndDate =  object.oriEventEndDate;
        remind.startAlarmYn =  object.startAlarmYn;
        remind.startAlarmRepeatYn =  object.startAlarmRepeatYn;
        remind.startAlarmRepeatMinute =  object.startAlarmRepeatMinute;
        remind.startAlarmRepeatCount =  object.startAlarmRepeatCount;
        remind.startAlarmBefore =  object.startAlarmBefore;
        remind.endAlarmYn =  object.endAlarmYn;
        remind.endAlarmRepeatYn =  object.endAlarmRepeatYn;
        remind.endAlarmRepeatMinute =  object.endAlarmRepeatMinute;
        remind.endAlarmRepeatCount =  object.endAlarmRepeatCount;
        remind.endAlarmBefore =  object.endAlarmBefore;
        remind.beforeAlarmYn =  object.beforeAlarmYn;
        remind.beforeAlarmType =  object.beforeAlarmType;
        remind.beforeAlarmTime =  object.beforeAlarmTime;
        remind.content =  object.content;
        remind.dday =  object.dday;
        remind.checkYn =  object.checkYn;
        remind.orderNum =  object.orderNum;
        remind.regDate =  object.regDate;
        remind.flag =  object.flag;
        remind.comment =  object.comment;
        remind.checkDate =  object.checkDate;
        remind.openYn =  object.openYn;
        remind.location = object.location;
        remind.lat =  object.lat;
        remind.lon =  object.lon;
        remind.uid =  object.uid;
        remind.shareName =  object.shareName;
        remind.sharePhoto =  object.sharePhoto;
        remind.shareColor =  object.shareColor;
        remind.shareTextColor =  object.shareTextColor;
        remind.oriUid =  object.oriUid;
        remind.shareType =  object.shareType;
        remind.syncUpdate =  object.syncUpdate;
        remind.newYn =  object.newYn;
        remind.calYn =  object.calYn;
        remind.shareMsg =  object.shareMsg;
        remind.data1 =  object.data1;
        remind.data2 =  object.data2;
        remind.data3 =  object.data3;
        remind.data4 =  object.data4;
        remind.data5 =  object.data5;
        remind.data6 =  object.data6;
        remind.data7 =  object.data7;
        remind.data8 =  object.data8;
        remind.data9 =  object.data9;
        remind.data10 =  object.data10;
        remind.data11 =  object.data11;
        remind.data12 =  object.data12;
        remind.data13 =  object.data13;
        remind.data14 =  object.data14;
        remind.data15 =  object.data15;
        remind.data16 =  object.data16;
        remind.data17 =  object.data17;
        remind.data18 =  object.data18;
        remind.data19 =  object.data19;
        remind.data20 =  object.data20;

        escapeScheduleEntry(remind);

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql =
                    "INSERT INTO REMIND_T VALUES ("
                            + "null," // idx
                            + remind.schIdx + ","
                            + "'" + remind.serverIdx + "',"
                            + "'" + remind.menu + "',"
                            + remind.groupIdx + ","
                            + "'" + remind.groupName + "',"
                            + "'" + remind.groupColor + "',"
                            + "'" + remind.groupTextColor + "',"
                            + remind.tagIdx + ","
                            + "'" + remind.tag + "',"
                            + "'" + remind.tagColor + "',"
                            + "'" + remind.tagTextColor + "',"
                            + "'" + remind.eventStartTime + "',"
                            + "'" + remind.eventEndTime + "',"
                            + "'" + remind.eventWeek + "',"
                            + "'" + remind.eventStartDate + "',"
                            + "'" + remind.eventEndDate + "',"
                            + "'" + remind.eventFlag + "',"
                            + "'" + remind.sectionStartDate + "',"
                            + "'" + remind.oriEventStartDate + "',"
                            + "'" + remind.oriEventEndDate + "',"
                            + remind.startAlarmYn + ","
                            + remind.startAlarmRepeatYn + ","
                            + remind.startAlarmRepeatMinute + ","
                            + remind.startAlarmRepeatCount + ","
                            + remind.startAlarmBefore + ","
                            + remind.endAlarmYn + ","
                            + remind.endAlarmRepeatYn + ","
                            + remind.endAlarmRepeatMinute + ","
                            + remind.endAlarmRepeatCount + ","
                            + remind.endAlarmBefore + ","
                            + remind.beforeAlarmYn + ","
                            + remind.beforeAlarmType + ","
                            + "'" + remind.beforeAlarmTime + "',"
                            + "'" + remind.content + "',"
                            + "'" + remind.dday + "',"
                            + remind.checkYn + ","
                            + remind.orderNum + ","
                            + "'" + remind.regDate + "',"
                            + "'" + remind.flag + "',"
                            + "'" + remind.comment + "',"
                            + "'" + remind.checkDate + "',"
                            + remind.openYn + ","
                            + "'" + remind.location + "',"
                            + "'" + remind.lat + "',"
                            + "'" + remind.lon + "',"
                            + "'" + remind.uid + "',"
                            + "'" + remind.shareName + "',"
                            + "'" + remind.sharePhoto + "',"
                            + "'" + remind.shareColor + "',"
                            + "'" + remind.shareTextColor + "',"
                            + "'" + remind.oriUid + "',"
                            + "'" + remind.shareType + "',"
                            + "'" + remind.syncUpdate + "',"
                            + remind.newYn + ","
                            + remind.calYn + ","
                            + "'" + remind.shareMsg + "',"
                            + "'" + remind.data1 + "',"
                            + "'" + remind.data2 + "',"
                            + "'" + remind.data3 + "',"
                            + "'" + remind.data4 + "',"
                            + "'" + remind.data5 + "',"
                            + "'" + remind.data6 + "',"
                            + "'" + remind.data7 + "',"
                            + "'" + remind.data8 + "',"
                            + "'" + remind.data9 + "',"
                            + "'" + remind.data10 + "',"
                            + "'" + remind.data11 + "',"
                            + "'" + remind.data12 + "',"
                            + "'" + remind.data13 + "',"
                            + "'" + remind.data14 + "',"
                            + "'" + remind.data15 + "',"
                            + "'" + remind.data16 + "',"
                            + "'" + remind.data17 + "',"
                            + "'" + remind.data18 + "',"
                            + "'" + remind.data19 + "',"
                            + "'" + remind.data20 + "');";

            db.execSQL(sql);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindCheck(int idx, int checkYn, String checkDate){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql = "UPDATE REMIND_T SET "
                    + "check_yn = " + checkYn + ", "
                    + "check_date = ?"
                    + " WHERE idx = " + idx;

            db.execSQL(sql, new Object[]{checkDate});
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindDefaultSort(int data2, String data16){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql = "UPDATE SETTING_T SET "
                    + "data12 = ?"
                    + " WHERE idx = " + data2;

            db.execSQL(sql, new Object[]{data16});
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindGroupSort(ArrayList<ScheduleEvent> eventList){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql;

            for(int i = 0; i < eventList.size(); i++) {

                sql = "UPDATE REMIND_T SET " +
                        "order_num = " + eventList.get(i).orderNum +
                        " WHERE sch_idx = " + eventList.get(i).schIdx;

                db.execSQL(sql);
            }
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindOrderNum(String data12, int orderNum, int checkYn, int openYn, String flag, String data3, String regDate, int idx, String orderDate){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql;
            Object[] bindArgs;

            if(data12.equals("REMIND")){
                sql = "UPDATE REMIND_T SET " +
                        "order_num = " + orderNum + ", "
                        + "check_yn = " + checkYn + ", "
                        + "open_yn = " + openYn + ", "
                        + "flag = ?, "
                        + "data3 = ?, "
                        + "data6 = ?, "
                        + "reg_date = ?"
                        + " WHERE idx = " + idx;
                bindArgs = new Object[]{flag, data3, regDate, orderDate};
            }else{
                sql = "UPDATE MEMO_T SET " +
                        "order_num = " + orderNum + ", "
                        + "check_yn = " + checkYn + ", "
                        + "open_yn = " + openYn + ", "
                        + "flag = ?, "
                        + "reg_date = ?"
                        + " WHERE idx = " + idx;
                bindArgs = new Object[]{flag, orderDate};
            }

            db.execSQL(sql, bindArgs);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindSectionCheck(int schIdx, int checkYn, String checkDate){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql1 = "UPDATE REMIND_T SET "
                    + "check_yn = " + checkYn + ", "
                    + "check_date = ?"
                    + " WHERE sch_idx = " + schIdx;

            db.execSQL(sql1, new Object[]{checkDate});

            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setRemindSort(ArrayList<ScheduleEvent> eventList){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql;

            for(int i = 0; i < eventList.size(); i++) {

                sql = "UPDATE REMIND_T SET " +
                        "order_num = " + eventList.get(i).orderNum +
                        " WHERE idx = " + eventList.get(i).idx;

                db.execSQL(sql);
            }

            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setSchIdx(int idx, int schIdx){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql1 = "UPDATE REMIND_T SET "
                    + "sch_idx = " + schIdx
                    + " WHERE idx = " + idx;

            db.execSQL(sql1);
            
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setSectionAllCheckBoxYn(int schIdx, String text, String checkYn){

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql1 = "UPDATE CHECK_T SET check_yn = ? " +
                    "WHERE sch_idx = " + schIdx + " " +
                    "AND text = ? ";

            db.execSQL(sql1, new Object[]{checkYn, text});
            
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }

    public int setSectionCheckBoxYn(int schIdx, String text, String checkYn, String startDateStr, String endDateStr){

        ArrayList<String> showDateArray = new ArrayList<>();
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = sdf.parse(startDateStr);
            Date endDate = sdf.parse(endDateStr);

            Calendar cal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();

            cal.setTime(startDate);
            endCal.setTime(endDate);

            while(cal.compareTo(endCal) != 1){  //시작날짜와 끝날짜가 같거나 끝날짜가 더 느려야 함
                showDateArray.add(cal.get(Calendar.YEAR) + "-"+ ReminderUtils.dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + ReminderUtils.dateNotiFormat(cal.get(Calendar.DATE)));
                cal.add(Calendar.DATE, 1);
            }

        }catch (Exception ignore){}

        SQLiteOpenHelper mDbHelper = new RemindDbHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 1;

        try {
            db.beginTransaction();

            String sql1;

            for(int i = 0; i < showDateArray.size(); i++) {
                sql1 = "UPDATE CHECK_T SET check_yn = ? " +
                        "WHERE sch_idx = " + schIdx + " " +
                        "AND text = ? "+
                        "AND use_date = ? ";

                db.execSQL(sql1, new Object[]{checkYn, text, showDateArray.get(i)});
            }
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.d("myLog", "-->"+e.getMessage());
            result = -1;
        }
        finally {
            if (db != null && db.isOpen() && db.isDbLockedByCurrentThread()) {
                db.endTransaction();
            }
        }

        if(db != null)
            db.close();

        mDbHelper.close();

        return result;
    }
}
