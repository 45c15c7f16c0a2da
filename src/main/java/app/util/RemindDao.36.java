package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import java.util.ArrayList;

public class RemindDao
{
    public Context context;

    public int timePlanNextDateUpdate(ArrayList<ScheduleEvent> timePlanList, PhotoItem myTimePlanSetting, String regDate)
    {
        Cursor cursor;
        int nResult;

        ArrayList <PhotoItem> arrUpdate = new ArrayList<PhotoItem>();
        ArrayList <PhotoItem> arrInsert = new ArrayList<PhotoItem>();

        //리마인더를 위한 데이터 수집
        RemindDbHelper dbAdapter = new RemindDbHelper(context);

        //DB관련 작업
        try
        {
            SQLiteDatabase db = dbAdapter.getReadableDatabase();

            for (int i =0; i < (timePlanList.size()); i++)
            {
                cursor = db.rawQuery("SELECT " +
                        "idx, " +                    //  0
                        "data1, " +                  //	1 main구분코드
                        "data2, " +                  //	2 sub구분코드
                        "data3, " +                  //	3
                        "data4, " +                  //	4 날짜
                        "data5, " +                  //	5
                        "data6, " +                  //	6
                        "data7, " +                  //	7
                        "data8, " +                  //	8
                        "data9, " +                  //	9
                        "data10, " +                 //	10
                        "data11, " +                 //	11
                        "data12, " +                 //	12
                        "data13, " +                 //	13
                        "data14, " +                 //	14
                        "data15, " +                 //	15
                        "data16, " +                 //	16
                        "data17, " +                 //	17
                        "data18, " +                 //	18
                        "data19, " +                 //	19
                        "data20, " +                 //	20
                        "data21, " +                 //	21
                        "data22, " +                 //	22
                        "data23, " +                 //	23
                        "data24, " +                 //	24
                        "data25, " +                 //	25
                        "data26, " +                 //	26
                        "data27, " +                 //	27
                        "data28, " +                 //	28
                        "data28, " +                 //	29
                        "data30 " +                  //	30
                        "FROM TABLE_3 WHERE data1 = 'TIME_PLAN'" +
                        " AND data2 = 'TIME_PLAN_INFO'" +
                        " AND data4 = ?", new String[] { String.valueOf(timePlanList.get(i).eventStartDate) });

                while (cursor.moveToNext())
                {
                    PhotoItem myTimePlan = new PhotoItem();

                    myTimePlan.idx = cursor.getInt(0);
                    myTimePlan.data1 = cursor.getString(1);
                    myTimePlan.data2 = cursor.getString(2);
                    myTimePlan.data3 = cursor.getString(3);
                    myTimePlan.data4 = cursor.getString(4);
                    myTimePlan.data5 = cursor.getString(5);
                    myTimePlan.data6 = cursor.getString(6);
                    myTimePlan.data7 = cursor.getString(7);
                    myTimePlan.data8 = cursor.getString(8);
                    myTimePlan.data9 = cursor.getString(9);
                    myTimePlan.data10 = cursor.getString(10);
                    myTimePlan.data11 = cursor.getString(11);
                    myTimePlan.data12 = cursor.getString(12);
                    myTimePlan.data13 = cursor.getString(13);
                    myTimePlan.data14 = cursor.getString(14);
                    myTimePlan.data15 = cursor.getString(15);
                    myTimePlan.data16 = cursor.getString(16);
                    myTimePlan.data17 = cursor.getString(17);
                    myTimePlan.data18 = cursor.getString(18);
                    myTimePlan.data19 = cursor.getString(19);
                    myTimePlan.data20 = cursor.getString(20);
                    myTimePlan.data21 = cursor.getString(21);
                    myTimePlan.data22 = cursor.getString(22);
                    myTimePlan.data23 = cursor.getString(23);
                    myTimePlan.data24 = cursor.getString(24);
                    myTimePlan.data25 = cursor.getString(25);
                    myTimePlan.data26 = cursor.getString(26);
                    myTimePlan.data27 = cursor.getString(27);
                    myTimePlan.data28 = cursor.getString(28);
                    myTimePlan.data29 = cursor.getString(29);
                    myTimePlan.data30 = timePlanList.get(i).idx + "";

                    arrUpdate.add(myTimePlan);
                }

                // 기존 계획이 없으면 새로 추가할 목록에 넣는다
                if (cursor.getCount() == 0)
                {
                    PhotoItem myTimePlan = new PhotoItem();

                    myTimePlan.data4 = timePlanList.get(i).eventStartDate;
                    myTimePlan.data30 = timePlanList.get(i).idx + "";

                    arrInsert.add(myTimePlan);
                }

                cursor.close();
            }

            if (timePlanList.size() == 0)
            {
                if (db != null){db.close();}
                dbAdapter.close();

                return -1;
            }
            else
            {
                if (db != null){db.close();}
            }

            nResult = 0;
        }
        catch(Exception ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nResult = -1;
        }

        //DB관련 작업
        SQLiteDatabase db = null;

        db = dbAdapter.getWritableDatabase();

        String updatePost_IDX = "";

        try
        {
            db.beginTransaction();
            String strSql = "";

            for (int i =0; i < (arrUpdate.size()); i++)
            {
                PhotoItem myUpdatePlan = TimePlanUtil.getTimePlanUpdate(arrUpdate.get(i), myTimePlanSetting, StringUtil.nvl(arrUpdate.get(i).data4), StringUtil.nvl(arrUpdate.get(i).data30));
                if (myUpdatePlan != null)
                {
                    if (StringUtil.nvl(updatePost_IDX) .equals("")){updatePost_IDX += "";}
                    else{updatePost_IDX += ",";}

                    updatePost_IDX += StringUtil.nvl(myUpdatePlan.data29);

                    strSql = "UPDATE TABLE_3 SET" +
                            " data5 = ?" +                                                      //  5
                            ", data6 = ?" +                                                     //  6
                            ", data7 = ?" +                                                     //  7
                            " WHERE data1 = 'TIME_PLAN'" +                                     //  main구분코드
                            " AND data2 = 'TIME_PLAN_INFO'" +                                  //  sub구분코드
                            " AND idx = " + arrUpdate.get(i).idx;

                    db.execSQL(strSql, new Object[] {
                            String.valueOf(myUpdatePlan.data5),
                            String.valueOf(myUpdatePlan.data6),
                            String.valueOf(myUpdatePlan.data7) });

                    strSql = "UPDATE REMIND_T SET" +
                            " data6 = ?" +                                                          //  6
                            " WHERE idx = ?";

                    db.execSQL(strSql, new Object[] { String.valueOf(regDate), StringUtil.nvl(arrUpdate.get(i).data30) });
                }
            }

            for (int i =0; i < (arrInsert.size()); i++)
            {
                PhotoItem myInsertTimePlan = TimePlanUtil.getTimePlanInsert(myTimePlanSetting, arrInsert.get(i).data30);
                if (myInsertTimePlan != null)
                {
                    String strData5 = myInsertTimePlan.data5;       //  5
                    String strData6 = myInsertTimePlan.data6;       //  6
                    String strData7 = myInsertTimePlan.data7;       //  7

                    if (StringUtil.nvl(strData6) .equals("") || StringUtil.nvl(strData5) .equals("") || StringUtil.nvl(strData7) .equals("") || StringUtil.nvl(regDate) .equals(""))
                    {
                        continue;
                    }

                    PhotoItem newPhoto = new PhotoItem();

                    newPhoto.data1 = "TIME_PLAN";                                   //  1 main구분코드
                    newPhoto.data2 = "TIME_PLAN_INFO";                              //  2 sub구분코드
                    newPhoto.data3 = arrInsert.get(i).data30;                       //  3
                    newPhoto.data4 = arrInsert.get(i).data4;                        //  4 날짜
                    newPhoto.data5 = strData5;                                      //  5
                    newPhoto.data6 = strData6;                                      //  6
                    newPhoto.data7 = strData7;                                      //  7

                    strSql = "INSERT INTO TABLE_3 VALUES (null,"    +               //  0
                            "?,"             +                                      //  1
                            "?,"             +                                      //  2
                            "?,"             +                                      //  3
                            "?,"             +                                      //  4
                            "?,"             +                                      //  5
                            "?,"             +                                      //  6
                            "?,"             +                                      //  7
                            "?,"             +                                      //  8
                            "?,"             +                                      //  9
                            "?,"             +                                      //  10
                            "?,"             +                                      //  11
                            "?,"             +                                      //  12
                            "?,"             +                                      //  13
                            "?,"             +                                      //  14
                            "?,"             +                                      //  15
                            "?,"             +                                      //  16
                            "?,"             +                                      //  17
                            "?,"             +                                      //  18
                            "?,"             +                                      //  19
                            "?,"             +                                      //  20
                            "?,"             +                                      //  21
                            "?,"             +                                      //  22
                            "?,"             +                                      //  23
                            "?,"             +                                      //  24
                            "?,"             +                                      //  25
                            "?,"             +                                      //  26
                            "?,"             +                                      //  27
                            "?,"             +                                      //  28
                            "?,"             +                                      //  29
                            "?);";                                                  //  30

                    db.execSQL(strSql, new Object[] {
                            String.valueOf(newPhoto.data1),
                            String.valueOf(newPhoto.data2),
                            String.valueOf(newPhoto.data3),
                            String.valueOf(newPhoto.data4),
                            String.valueOf(newPhoto.data5),
                            String.valueOf(newPhoto.data6),
                            String.valueOf(newPhoto.data7),
                            String.valueOf(newPhoto.data8),
                            String.valueOf(newPhoto.data9),
                            String.valueOf(newPhoto.data10),
                            String.valueOf(newPhoto.data11),
                            String.valueOf(newPhoto.data12),
                            String.valueOf(newPhoto.data13),
                            String.valueOf(newPhoto.data14),
                            String.valueOf(newPhoto.data15),
                            String.valueOf(newPhoto.data16),
                            String.valueOf(newPhoto.data17),
                            String.valueOf(newPhoto.data18),
                            String.valueOf(newPhoto.data19),
                            String.valueOf(newPhoto.data20),
                            String.valueOf(newPhoto.data21),
                            String.valueOf(newPhoto.data22),
                            String.valueOf(newPhoto.data23),
                            String.valueOf(newPhoto.data24),
                            String.valueOf(newPhoto.data25),
                            String.valueOf(newPhoto.data26),
                            String.valueOf(newPhoto.data27),
                            String.valueOf(newPhoto.data28),
                            String.valueOf(newPhoto.data29),
                            String.valueOf(newPhoto.data30) });

                    strSql = "UPDATE REMIND_T SET" +
                            " data6 = ?" +                                           //  6
                            " WHERE idx = ?";

                    db.execSQL(strSql, new Object[] { String.valueOf(regDate), StringUtil.nvl(arrInsert.get(i).data30) });
                }
            }

            db.setTransactionSuccessful();
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nResult = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        if (!StringUtil.nvl(updatePost_IDX) .equals(""))
        {
            getTimePlanUpdateTragetReset(updatePost_IDX);
        }

        return nResult;
    }

    public int timeTrackerCount_Test()
    {
        int nCount = 0;

        try
        {
            //DB관련 작업
            RemindDbHelper dbAdapter = new RemindDbHelper(context);
            SQLiteDatabase db = dbAdapter.getReadableDatabase();
            Cursor cursor;

            cursor = db.rawQuery("SELECT COUNT(idx) FROM TABLE_3" +
                            " WHERE data1 = 'TIME_TRACKER'" +
                            " AND data2 = 'TIME_TRACKER' " ,
                    null);

            while (cursor.moveToNext())
            {
                nCount = cursor.getInt(0);
            }

            if (db != null){db.close();}
            if (cursor != null){cursor.close();}
            dbAdapter.close();
        }
        catch (Exception e)
        {
            Log.d("myLog", ("-->" + e.getMessage()));
        }

        return nCount;
    }

    public int updateCommentPhotoName(String photoName, String updateName)
    {
        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            strSql = "UPDATE COMMENT_PHOTO_T SET"     +
                    " PHOTO = ?"  +
                    " WHERE PHOTO = ? ";

            db.execSQL(strSql, new Object[] { String.valueOf(updateName), String.valueOf(photoName) });

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));
            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateDiaryInfo(PhotoItem requestPost)
    {
        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";
            strSql = "UPDATE TABLE_1 SET" +
                    " data3 = ?" +
                    ", data4 = ?" +
                    ", data5 = ?" +
                    ", data6 = ?" +
                    ", data7 = ?" +
                    ", data8 = ?" +
                    ", data9 = ?" +
                    ", data10 = ?" +
                    ", data11 = ?" +
                    ", data12 = ?" +
                    ", data13 = ?" +
                    ", data14 = ?" +
                    ", data15 = ?" +
                    ", data16 = ?" +
                    ", data17 = ?" +
                    ", data18 = ?" +
                    ", data19 = ?" +
                    ", data20 = ?" +
                    " WHERE data1 = 'DIARY' AND data2 = 'DAILY_DIARY' AND idx = " + requestPost.idx;

            db.execSQL(strSql, new Object[] {
                    String.valueOf(requestPost.data3),
                    String.valueOf(requestPost.data4),
                    String.valueOf(requestPost.data5),
                    String.valueOf(requestPost.data6),
                    String.valueOf(requestPost.data7),
                    String.valueOf(requestPost.data8),
                    String.valueOf(requestPost.data9),
                    String.valueOf(requestPost.data10),
                    String.valueOf(requestPost.data11),
                    String.valueOf(requestPost.data12),
                    String.valueOf(requestPost.data13),
                    String.valueOf(requestPost.data14),
                    String.valueOf(requestPost.data15),
                    String.valueOf(requestPost.data16),
                    String.valueOf(requestPost.data17),
                    String.valueOf(requestPost.data18),
                    String.valueOf(requestPost.data19),
                    String.valueOf(requestPost.data20) });

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));
            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateDragGroup(ScheduleEvent requestPost)
    {
        escapeScheduleEntry(requestPost);

        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            strSql = "UPDATE REMIND_T SET" +
                    " group_idx = " + requestPost.groupIdx + "" +                   //  그룹 idx
                    ", group_name = '" + requestPost.groupName + "'" +              //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +            //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +   //  그룹글자색상
                    " WHERE sch_idx = " + requestPost.schIdx;

            db.execSQL(strSql);

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateGroup(GroupItem requestPost)
    {
        escapeGroupEntry(requestPost);

        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            strSql = "UPDATE GROUP_T SET" +
                    " group_name = '" + requestPost.groupName + "'" +                   //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +                //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +       //  그룹글자색상
                    " WHERE idx = " + requestPost.idx;

            db.execSQL(strSql);

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                   db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateGroupOther(GroupItem requestPost)
    {
        escapeGroupEntry(requestPost);

        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            //REMIND_T
            strSql = "UPDATE REMIND_T SET" +
                    " group_name = '" + requestPost.groupName + "'" +                   //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +                //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +       //  그룹글자색상
                    " WHERE group_idx = " + requestPost.idx;

            db.execSQL(strSql);

            //MEMO_T
            strSql = "UPDATE MEMO_T SET" +
                    " group_name = '" + requestPost.groupName + "'" +                   //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +                //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +       //  그룹글자색상
                    " WHERE group_idx = " + requestPost.idx;

            db.execSQL(strSql);

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateHabitTrackerSetting(PhotoItem requestPost)
    {
        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "UPDATE TABLE_3 SET" +
                    " data3 = ?" +                                                  //  3
                    ", data4 = ?" +                                                 //  4
                    ", data5 = ?" +                                                 //  5
                    " WHERE data1 = 'HABIT_TRACKER' AND data2 = 'HABIT_TRACKER_SETTING' AND idx = " + requestPost.idx;

            db.execSQL(strSql, new Object[] {
                    String.valueOf(requestPost.data3),
                    String.valueOf(requestPost.data4),
                    String.valueOf(requestPost.data5) });

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));
            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

    public int updateMemo(ScheduleEvent requestPost)
    {
        escapeScheduleEntry(requestPost);

        //DB관련 작업
        SQLiteDatabase db = null;

        RemindDbHelper dbAdapter = new RemindDbHelper(context);
        db = dbAdapter.getWritableDatabase();

        int nUpPosition = -1;

        try
        {
            db.beginTransaction();
            String strSql = "";

            strSql = "UPDATE MEMO_T SET" +
                    " group_idx = " + requestPost.groupIdx + "" +                           //  그룹 idx
                    ", group_name = '" + requestPost.groupName + "'" +                      //  그룹이름
                    ", group_color = '" + requestPost.groupColor + "'" +                    //  그룹색상
                    ", group_text_color = '" + requestPost.groupTextColor + "'" +           //  그룹글자색상
                    ", tag_idx = " + requestPost.tagIdx + "" +                              //  태그 idx
                    ", tag = '" + requestPost.tag + "'" +                                   //  태그
                    ", tag_color = '" + requestPost.tagColor + "'" +                        //  태그색상
                    ", tag_text_color = '" + requestPost.tagTextColor + "'" +               //  태그글자색상
                    ", event_s_time = '" + requestPost.eventStartTime + "'" +               //  시작시간 eventStartTime
                    ", event_e_time = '" + requestPost.eventEndTime + "'" +                 //  종료시간 eventEndTime
                    ", event_week = '" + requestPost.eventWeek + "'" +                      //  일정의 요일 eventWeek
                    ", start_date = '" + requestPost.eventStartDate + "'" +                 //  시작일자 eventStartDate
                    ", end_date = '" + requestPost.eventEndDate + "'" +                     //  종료일자 eventEndDate
                    ", event_flag = '" + requestPost.eventFlag + "'" +                      //  일정구분
                    ", sction_start_date = '" + requestPost.sectionStartDate + "'" +        //  구간 시작일자
                    ", ori_start_date = '" + requestPost.oriEventStartDate + "'" +          //  일정등록시시작일자
                    ", ori_end_date = '" + requestPost.oriEventEndDate + "'" +              //  일정등록시종료일자
                    ", s_alarm_yn = " + requestPost.startAlarmYn + "" +                     //  시작알람사용여부
                    ", s_alarm_repeat_yn = '" + requestPost.startAlarmRepeatYn + "'" +      //  시작알람반복사용여부
                    ", s_alarm_repeat_minute = " + requestPost.startAlarmRepeatMinute + "" + //  시작알람반복분
                    ", s_alarm_repeat_count = " + requestPost.startAlarmRepeatCount + "" +   //  시작알람반복횟수
                    ", s_alarm_before = " + requestPost.startAlarmBefore + "" +              //  시작알람 몇분전
                    ", content = '" + requestPost.content + "'" +                           //  일정내용
                    ", dday = '" + requestPost.dday + "'" +                                 //  디데이 사용여부
                    ", check_yn = " + requestPost.checkYn + "" +                            //  체크 사용여부
                    ", order_num = " + requestPost.orderNum + "" +                          //  순서 넘버
                    ", reg_date = '" + requestPost.regDate + "'" +                          //  등록일자
                    ", comment = '" + requestPost.comment + "'" +                           //  코멘트
                    ", location = '" + requestPost.location + "'" +                         //  장소
                    ", lat = '" + requestPost.lat + "'" +                                   //  위치 위도
                    ", lon = '" + requestPost.lon + "'" +                                   //  위치 경도
                    ", data2 = '" + requestPost.data2 + "'" +
                    ", data7 = '" + StringUtil.nvl(requestPost.data7) + "'" +
                    ", data8 = '" + StringUtil.nvl(requestPost.data8) + "'" +
                    " WHERE idx = " + requestPost.idx;

            db.execSQL(strSql);

            db.setTransactionSuccessful();

            nUpPosition = 1;
        }
        catch(SQLException ex)
        {
            Log.d("myLog", ("-->" + ex.getMessage()));

            nUpPosition = -1;
        }
        finally
        {
            if ((db.isOpen()) && db.isDbLockedByCurrentThread())
                db.endTransaction();
        }

        if (db != null){db.close();}
        dbAdapter.close();

        return nUpPosition;
    }

}
