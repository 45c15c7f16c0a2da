/*
 * Defines the local SQLite schema of one database file, "myremindDB" at version 2, as twenty-four
 * tables managed through SQLiteOpenHelper. The helper calls onCreate when the file is new, or
 * onUpgrade when the stored version is lower than 2. onUpgrade drops twenty-one tables and then
 * calls onCreate again. The three tables created with CREATE TABLE IF NOT EXISTS (MEMO_T,
 * SHARE_DELETE_USET_T and PROFILE_T) are never dropped, so they keep their rows across an upgrade
 * while every other table comes back empty. No table declares foreign keys, so links between
 * tables through columns such as sch_idx or c_idx hold only as far as callers keep them.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RemindDbHelper extends SQLiteOpenHelper {

    /**
     * The constructor only records the name and version. The file is opened, and onCreate or
     * onUpgrade run, on the first getWritableDatabase or getReadableDatabase call.
     */
    public RemindDbHelper(Context context) {
        // Passing null as the factory selects the default cursor. Raising the 2 makes existing
        // installs run onUpgrade. A value below the stored version makes SQLiteOpenHelper's
        // default onDowngrade throw.
        super(context, "myremindDB", null, 2);
    }
    /**
     * onUpgrade also calls this method on a database that still holds MEMO_T, SHARE_DELETE_USET_T
     * and PROFILE_T. Each CREATE here succeeds there only because those three use IF NOT EXISTS
     * and every plain CREATE's table has already been dropped.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate itself only when the database file does not exist yet, so a change to these
        // statements reaches only fresh installs. Existing databases see it only through a version
        // bump and onUpgrade. SQLiteOpenHelper runs the whole call in one transaction: if any
        // CREATE fails, none of the tables are kept. Dates, times, lat and lon are TEXT here, so
        // SQL ordering and range checks on them compare strings. The yes/no columns are mixed:
        // s_alarm_yn and e_alarm_yn are INTEGER while s_alarm_repeat_yn and e_alarm_repeat_yn are
        // TEXT.
        db.execSQL("CREATE TABLE REMIND_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"sch_idx INTEGER, "
                +"server_idx TEXT, "
                +"menu TEXT, "
                +"group_idx INTEGER, "
                +"group_name TEXT, "
                +"group_color TEXT, "
                +"group_text_color TEXT, "
                +"tag_idx INTEGER, " //tag_idx참조
                +"tag TEXT, "
                +"tag_color TEXT, "
                +"tag_text_color TEXT, "

                +"event_s_time TEXT, "
                +"event_e_time TEXT, "
                +"event_week TEXT, " // 반복설정
                +"start_date TEXT, "
                +"end_date TEXT, "

                +"event_flag TEXT, "

                +"sction_start_date TEXT, " //구간반복 - 시작일
                +"ori_start_date TEXT, " //구간반복 - 원본시작
                +"ori_end_date TEXT, " //구간반복 - 원본종료

                +"s_alarm_yn INTEGER, " // 시작알림 설정 0:설정안함 1:설정
                +"s_alarm_repeat_yn TEXT, "
                +"s_alarm_repeat_minute INTEGER, " // 반복 몇분마다
                +"s_alarm_repeat_count INTEGER, " // 반복회수
                +"s_alarm_before INTEGER, " // 시작시간 알림 설정

                +"e_alarm_yn INTEGER, " // 종료알림 설정 0:설정안함 1:설정
                +"e_alarm_repeat_yn TEXT, "
                +"e_alarm_repeat_minute INTEGER, " // 반복 몇분마다
                +"e_alarm_repeat_count INTEGER, " // 반복회수
                +"e_alarm_before INTEGER, " // 종료시간 알림 설정

                +"b_alarm_yn INTEGER, "
                +"b_alarm_type INTEGER, "
                +"b_alarm_time TEXT, "

                +"content TEXT, "
                +"dday TEXT, "
                +"check_yn INTEGER, "   // 해야할일
                +"order_num INTEGER, "
                +"reg_date TEXT, "
                +"flag TEXT, "

                +"comment TEXT, "
                +"check_date TEXT, " //체크한날
                +"open_yn INTEGER, "
                +"location TEXT, " //장소
                +"lat TEXT, " //lat 위도
                +"lon TEXT, " //경도

                +"uid TEXT, "
                +"share_name TEXT, "
                +"share_photo TEXT, "
                +"share_color TEXT, "
                +"share_text_color TEXT, "

                +"ori_uid TEXT, "
                +"share_type TEXT, "
                +"sync_update TEXT, "
                +"new_yn INTEGER, "
                +"cal_yn INTEGER, "

                    //공유 메세지
                +"share_msg TEXT, "


                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT, "

                +"data11 TEXT, "
                +"data12 TEXT, "
                +"data13 TEXT, "
                +"data14 TEXT, "
                +"data15 TEXT, "
                +"data16 TEXT, "
                +"data17 TEXT, "
                +"data18 TEXT, "
                +"data19 TEXT, "
                +"data20 TEXT "

                +");");

        // MEMO_T repeats REMIND_T's column list with the same names, order and types, so keeping
        // the two alike means editing both. It is created with IF NOT EXISTS and never dropped, so
        // a column added here appears only on fresh installs. An upgraded database keeps its older
        // MEMO_T shape along with its rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS MEMO_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"sch_idx INTEGER, "
                +"server_idx TEXT, "
                +"menu TEXT, "
                +"group_idx INTEGER, "
                +"group_name TEXT, "
                +"group_color TEXT, "
                +"group_text_color TEXT, "
                +"tag_idx INTEGER, " //tag_idx참조
                +"tag TEXT, "
                +"tag_color TEXT, "
                +"tag_text_color TEXT, "

                +"event_s_time TEXT, "
                +"event_e_time TEXT, "
                +"event_week TEXT, " // 반복설정
                +"start_date TEXT, "
                +"end_date TEXT, "

                +"event_flag TEXT, "

                +"sction_start_date TEXT, " //구간반복 - 시작일
                +"ori_start_date TEXT, " //구간반복 - 원본시작
                +"ori_end_date TEXT, " //구간반복 - 원본종료

                +"s_alarm_yn INTEGER, " // 시작알림 설정 0:설정안함 1:설정
                +"s_alarm_repeat_yn TEXT, "
                +"s_alarm_repeat_minute INTEGER, " // 반복 몇분마다
                +"s_alarm_repeat_count INTEGER, " // 반복회수
                +"s_alarm_before INTEGER, " // 시작시간 알림 설정

                +"e_alarm_yn INTEGER, " // 종료알림 설정 0:설정안함 1:설정
                +"e_alarm_repeat_yn TEXT, "
                +"e_alarm_repeat_minute INTEGER, " // 반복 몇분마다
                +"e_alarm_repeat_count INTEGER, " // 반복회수
                +"e_alarm_before INTEGER, " // 종료시간 알림 설정

                +"b_alarm_yn INTEGER, "
                +"b_alarm_type INTEGER, "
                +"b_alarm_time TEXT, "

                +"content TEXT, "
                +"dday TEXT, "
                +"check_yn INTEGER, "   // 해야할일
                +"order_num INTEGER, "
                +"reg_date TEXT, "
                +"flag TEXT, "

                +"comment TEXT, "
                +"check_date TEXT, " //체크한날
                +"open_yn INTEGER, "
                +"location TEXT, " //장소
                +"lat TEXT, " //lat 위도
                +"lon TEXT, " //경도

                +"uid TEXT, "
                +"share_name TEXT, "
                +"share_photo TEXT, "
                +"share_color TEXT, "
                +"share_text_color TEXT, "

                +"ori_uid TEXT, "
                +"share_type TEXT, "
                +"sync_update TEXT, "
                +"new_yn INTEGER, "
                +"cal_yn INTEGER, "

                    //공유 메세지
                +"share_msg TEXT, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT, "

                +"data11 TEXT, "
                +"data12 TEXT, "
                +"data13 TEXT, "
                +"data14 TEXT, "
                +"data15 TEXT, "
                +"data16 TEXT, "
                +"data17 TEXT, "
                +"data18 TEXT, "
                +"data19 TEXT, "
                +"data20 TEXT "

                +");");

        // GROUP_T declares flag as INTEGER, while REMIND_T and MEMO_T declare flag as TEXT.
        // Sorting on it here is numeric, with 9 before 10. On those tables it is textual, where
        // '10' sorts before '9'.
        db.execSQL("CREATE TABLE GROUP_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"group_name TEXT, "
                +"group_color TEXT, "
                +"group_text_color TEXT, "
                +"order_num INTEGER, "
                +"reg_date TEXT, "
                +"flag INTEGER, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "
                +");");

        // sch_idx has no REFERENCES clause and no index. SQLite never checks its value against
        // another table, and a query filtering on it scans every row of PHOTO_T.
        db.execSQL("CREATE TABLE PHOTO_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"sch_idx INTEGER, "
                +"photo TEXT, "
                +"use_date TEXT, "
                +"menu TEXT, "

                +"uid TEXT, "
                +"server_idx TEXT, "
                +"reg_date TEXT, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "
                +");");

        // CHECK_T stores check_yn as TEXT, whereas REMIND_T and MEMO_T store check_yn as INTEGER.
        // A 1 written here is kept as '1', and ordering or range checks on this column follow text
        // rules. check_version and check_idx are INTEGER and compare numerically.
        db.execSQL("CREATE TABLE CHECK_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"sch_idx INTEGER, "
                +"check_yn TEXT, "
                +"text TEXT, "
                +"use_date TEXT, "
                +"menu TEXT, "

                +"uid TEXT, "
                +"server_idx TEXT, "
                +"check_version INTEGER, "
                +"check_idx INTEGER, "
                +"reg_date TEXT, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "
                +");");

        // server_date and reg_date are TEXT, so text order matches time order only for a
        // fixed-width, zero-padded format. For example, '09:05' sorts before '10:00', but '9:05'
        // sorts after it.
        db.execSQL("CREATE TABLE COMMENT_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"sch_idx INTEGER, "
                +"c_idx INTEGER, "
                +"flag TEXT, "
                +"menu TEXT, "

                +"event_flag TEXT, "
                +"start_date TEXT, "
                +"server_idx TEXT, "
                +"sync_update TEXT, "

                +"text TEXT, "
                +"share_uid TEXT, "
                +"share_name TEXT, "
                +"share_photo TEXT, "
                +"share_color TEXT, "
                +"share_text_color TEXT, "
                +"server_date TEXT, "
                +"reg_date TEXT, "


                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "



                +");");

        // order_num is INTEGER here, so ORDER BY order_num puts 2 before 10, unlike a TEXT column,
        // where '10' precedes '2'. Neither c_idx nor sch_idx carries a constraint, so rows may
        // point at idx values that no longer exist.
        db.execSQL("CREATE TABLE COMMENT_PHOTO_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"c_idx INTEGER, "
                +"sch_idx INTEGER, "
                +"photo TEXT, "
                +"order_num INTEGER, "
                +"share_uid TEXT, "

                +"server_idx TEXT, "
                +"start_date TEXT, "
                +"reg_date TEXT, "


                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "

                +");");


        // SHARE_USET_T is created without IF NOT EXISTS and is dropped in onUpgrade, so its rows
        // are lost on a version change. Nothing makes share_uid unique, so the same uid can occupy
        // several rows.
        db.execSQL("CREATE TABLE SHARE_USET_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"share_name TEXT, "
                +"share_photo TEXT, "
                +"share_uid TEXT, "
                +"share_color TEXT, "
                +"share_text_color TEXT, "

                +"reg_date TEXT, "
                +"update_date TEXT, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "

                +");");


        // SHARE_DELETE_USET_T has only idx, share_uid and reg_date, with no spare data columns.
        // Because it has no matching DROP, any column added here reaches only new installs.
        db.execSQL("CREATE TABLE IF NOT EXISTS SHARE_DELETE_USET_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"share_uid TEXT, "
                +"reg_date TEXT "
                +");");


        // PROFILE_T survives upgrades with its rows. Every column is nullable and nothing limits
        // the table to one row, so readers must handle zero rows or several.
        db.execSQL("CREATE TABLE IF NOT EXISTS PROFILE_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"name TEXT, "
                +"photo TEXT, "
                +"email TEXT, "
                +"pwd TEXT, "
                +"color TEXT, "
                +"text_color TEXT, "

                +"uid TEXT, "
                +"reg_date TEXT, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "

                +");");


        // onCreate inserts no row into SETTING_T, so after a fresh install or an upgrade it starts
        // empty and readers must handle the no-row case. lock_screen and current_version are
        // INTEGER; the other named columns, widget_bg_trans included, are TEXT.
        db.execSQL("CREATE TABLE SETTING_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"lock_screen INTEGER, "
                +"auto_backup TEXT, "
                +"auto_backup_time TEXT, "
                +"widget_bg_trans TEXT, "
                +"widget_bg_color TEXT, "
                +"current_version INTEGER, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT, "

                +"data11 TEXT, "
                +"data12 TEXT, "
                +"data13 TEXT, "
                +"data14 TEXT, "
                +"data15 TEXT, "
                +"data16 TEXT, "
                +"data17 TEXT, "
                +"data18 TEXT, "
                +"data19 TEXT, "
                +"data20 TEXT, "

                +"data21 TEXT, "
                +"data22 TEXT, "
                +"data23 TEXT, "
                +"data24 TEXT, "
                +"data25 TEXT, "
                +"data26 TEXT, "
                +"data27 TEXT, "
                +"data28 TEXT, "
                +"data29 TEXT, "
                +"data30 TEXT "

                +");");

        // alarm_date and alarm_time are separate TEXT columns, so ordering alarms chronologically
        // means ordering by both, date first, and each needs a fixed-width format for text order
        // to match time order.
        db.execSQL("CREATE TABLE ALARM_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"sch_idx INTEGER, "
                +"sch_group_idx INTEGER, "
                +"alarm_flag TEXT, "
                +"alarm_date TEXT, "
                +"alarm_time TEXT, "
                +"reg_date TEXT, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "
                +");");

        // server_idx is TEXT here as in every table that has it, so numeric ids written there
        // compare as text, with '100' before '99'. push_idx is INTEGER and compares numerically.
        db.execSQL("CREATE TABLE PUSH_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"server_idx TEXT, "
                +"push_idx INTEGER, "
                +"share_type TEXT, "
                +"sync_update TEXT, "
                +"reg_date TEXT, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "
                +");");

        // Neither server_idx nor start_date is unique, so inserting the same pair twice leaves two
        // rows in SYNC_ITEM_DELETE_T.
        db.execSQL("CREATE TABLE SYNC_ITEM_DELETE_T ("
                +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"server_idx TEXT, "
                +"start_date TEXT, "
                +"reg_date TEXT, "

                +"data1 TEXT, "
                +"data2 TEXT, "
                +"data3 TEXT, "
                +"data4 TEXT, "
                +"data5 TEXT, "
                +"data6 TEXT, "
                +"data7 TEXT, "
                +"data8 TEXT, "
                +"data9 TEXT, "
                +"data10 TEXT "
                +");");


        // TABLE_1 through TABLE_10 share one shape: an AUTOINCREMENT idx plus data1 to data30, all
        // TEXT. SQLite ignores the leading spaces inside the column strings, so tables written
        // with and without them get identical columns.
        db.execSQL("CREATE TABLE TABLE_1 ("
            +" idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");

        db.execSQL("CREATE TABLE TABLE_3 ("
            +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");

        db.execSQL("CREATE TABLE TABLE_4 ("
            +" idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");

        db.execSQL("CREATE TABLE TABLE_5 ("
            +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");

        db.execSQL("CREATE TABLE TABLE_6 ("
            +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");

        db.execSQL("CREATE TABLE TABLE_7 ("
            +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");


        db.execSQL("CREATE TABLE TABLE_8 ("
            +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");

        db.execSQL("CREATE TABLE TABLE_9 ("
            +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");

        db.execSQL("CREATE TABLE TABLE_10 ("
            +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");

        // TABLE_2 is created last, after TABLE_10. Since no table refers to another, creation
        // order has no effect on the result.
        db.execSQL("CREATE TABLE TABLE_2 ("
            +"idx INTEGER PRIMARY KEY AUTOINCREMENT, "
            +" data1 TEXT, "
            +" data2 TEXT, "
            +" data3 TEXT, "
            +" data4 TEXT, "
            +" data5 TEXT, "
            +" data6 TEXT, "
            +" data7 TEXT, "
            +" data8 TEXT, "
            +" data9 TEXT, "
            +" data10 TEXT, "

            +" data11 TEXT, "
            +" data12 TEXT, "
            +" data13 TEXT, "
            +" data14 TEXT, "
            +" data15 TEXT, "
            +" data16 TEXT, "
            +" data17 TEXT, "
            +" data18 TEXT, "
            +" data19 TEXT, "
            +" data20 TEXT, "

            +" data21 TEXT, "
            +" data22 TEXT, "
            +" data23 TEXT, "
            +" data24 TEXT, "
            +" data25 TEXT, "
            +" data26 TEXT, "
            +" data27 TEXT, "
            +" data28 TEXT, "
            +" data29 TEXT, "
            +" data30 TEXT "

            +");");

    }

    /**
     * oldVersion and newVersion are ignored, so any version jump rebuilds the schema the same way.
     * SQLiteOpenHelper runs this in one transaction and records the new version only when it
     * returns; if a DROP or CREATE throws, everything rolls back and the next open tries again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The drops must come before onCreate, because the plain CREATE TABLE statements there
        // fail with "table already exists" if their table is still present. IF EXISTS keeps each
        // drop from failing when its table is absent.
        db.execSQL("DROP TABLE IF EXISTS REMIND_T");
        db.execSQL("DROP TABLE IF EXISTS GROUP_T");
        db.execSQL("DROP TABLE IF EXISTS PHOTO_T");
        db.execSQL("DROP TABLE IF EXISTS COMMENT_T");
        db.execSQL("DROP TABLE IF EXISTS COMMENT_PHOTO_T");
        db.execSQL("DROP TABLE IF EXISTS SHARE_USET_T");
        db.execSQL("DROP TABLE IF EXISTS CHECK_T");
        db.execSQL("DROP TABLE IF EXISTS SETTING_T");
        db.execSQL("DROP TABLE IF EXISTS ALARM_T");
        db.execSQL("DROP TABLE IF EXISTS PUSH_T");
        db.execSQL("DROP TABLE IF EXISTS SYNC_ITEM_DELETE_T");

        // Dropping a table removes its rows and schema together. Order is free, since no table
        // references another.
        db.execSQL("DROP TABLE IF EXISTS TABLE_1");
        db.execSQL("DROP TABLE IF EXISTS TABLE_2");
        db.execSQL("DROP TABLE IF EXISTS TABLE_3");
        db.execSQL("DROP TABLE IF EXISTS TABLE_4");
        db.execSQL("DROP TABLE IF EXISTS TABLE_5");
        db.execSQL("DROP TABLE IF EXISTS TABLE_6");
        db.execSQL("DROP TABLE IF EXISTS TABLE_7");
        db.execSQL("DROP TABLE IF EXISTS TABLE_8");
        db.execSQL("DROP TABLE IF EXISTS TABLE_9");
        db.execSQL("DROP TABLE IF EXISTS TABLE_10");
        // IF NOT EXISTS skips the whole statement for a table that is still present, so a column
        // added in onCreate to MEMO_T, SHARE_DELETE_USET_T or PROFILE_T stays missing on upgraded
        // devices.
        onCreate(db);

    }


}
