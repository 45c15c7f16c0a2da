package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.AlarmItem;
import app.model.PhotoItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Every method builds its own RemindDbHelper from context and closes the database and the helper
 * before returning. context must be assigned before any call, and no handle is shared between
 * calls.
 */
public class RemindDao {
    public Context context;

    // 알람 데이터 초기화 - 설정해둔 알람 시간 날림
    public int remindTimeTrackerClear(String idx) {
        // Blanks data3 of the REMIND_T rows with this idx. An unknown idx changes nothing and the
        // method still returns 1.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE REMIND_T SET data3 = '' WHERE idx = ?", new Object[] { idx });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            // Only SQLException is caught; the caller sees -1 instead of the exception.
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                // endTransaction is called only while the connection is open and held by this
                // thread. It commits when setTransactionSuccessful ran and rolls back otherwise,
                // so a failed statement leaves the table unchanged.
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        // Closing here means no handle outlives the call; the next call reopens through a new
        // helper.
        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }

    // 일정 알람 시작
    public int setAlarm(ArrayList<AlarmItem> myList) {
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        // The whole list goes in one transaction, so one failing insert rolls back every row. An
        // empty list commits nothing and still returns 1.
        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            for (int i = 0 ; i < myList.size() ; i++) {
                // After the leading null, the 16 placeholders take schIdx, schGroupIdx, then
                // alarmFlag through data10. The bound list must stay in ALARM_T's column order.
                sqliteDatabase.execSQL("INSERT INTO ALARM_T VALUES (" +
                        "null," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?," +
                        "?" +
                        ");", new Object[] {
                        myList.get(i).schIdx,
                        myList.get(i).schGroupIdx,
                        String.valueOf(myList.get(i).alarmFlag),
                        String.valueOf(myList.get(i).alarmDate),
                        String.valueOf(myList.get(i).alarmTime),
                        String.valueOf(myList.get(i).regDate),
                        String.valueOf(myList.get(i).data1),
                        String.valueOf(myList.get(i).data2),
                        String.valueOf(myList.get(i).data3),
                        String.valueOf(myList.get(i).data4),
                        String.valueOf(myList.get(i).data5),
                        String.valueOf(myList.get(i).data6),
                        String.valueOf(myList.get(i).data7),
                        String.valueOf(myList.get(i).data8),
                        String.valueOf(myList.get(i).data9),
                        String.valueOf(myList.get(i).data10)
                });
            }

            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 일정 알람 끝

    // 일정 환경설정 등록/수정 시작
    public int setAutoBackupUpdate(int idx, String autoBackup, String autoBackupTime) {
        // Overwrites auto_backup and auto_backup_time of the SETTING_T row with this idx. A null
        // argument is stored as the text "null" because of String.valueOf.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE SETTING_T SET auto_backup = ?, auto_backup_time = ? WHERE idx = ?", new Object[] { String.valueOf(autoBackup), String.valueOf(autoBackupTime), idx });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 일정 환경설정 등록/수정 끝

    // 일정 자동처리 스케줄 설정 시작
    public int setAutoSetting(String autoSetting) {
        // Updates data3 of every TABLE_4 row keyed by INPUT_AUTO_SETTING /
        // INPUT_AUTO_SETTING_TITLE. If no such row exists, nothing is written and 1 is still
        // returned.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE TABLE_4 SET data3 = ? WHERE data1 = 'INPUT_AUTO_SETTING' AND data2 = 'INPUT_AUTO_SETTING_TITLE' ", new Object[] { String.valueOf(autoSetting) });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 일정 자동처리 스케줄 설정 끝

    // 가계부 지출 반복 설정 시작
    public int setBudgerRepeatUpdate() {
        // Fills in monthly repeat rows for expenses. For each ledger category it takes the newest
        // BUDGET_INFO row with data10 = 'Y' and inserts one copy per month, from the month after
        // that row's start month up to the current month. It returns 0 on success, unlike the 1
        // the other methods return, and -1 when reading or closing throws. The inserts are not in
        // a transaction, so rows written before an error stay.
        Calendar dateCal = ReminderUtils.getDateCal(ReminderUtils.currentDate());
        // The month key is "yyyy-MM". It is compared as text with substring(0, 7) of a stored
        // date, so dateNotiFormat must give two-digit months or the keys never match.
        String currentMonth = dateCal.get(Calendar.YEAR) + "-" + ReminderUtils.dateNotiFormat((dateCal.get(Calendar.MONTH) + 1));
        String currentDate = ReminderUtils.currentDate();

        String chkMonth = "";
        int chkTerm = 0;
        int dataCnt = 0;

        Cursor cursor = null;
        SQLiteOpenHelper remind_dbHelper = null;
        SQLiteDatabase remindDB = null;

        ArrayList<PhotoItem> ledgerMyList = new ArrayList<PhotoItem>();
        ArrayList<PhotoItem> budgetMyList = new ArrayList<PhotoItem>();

        try {
            remind_dbHelper = new RemindDbHelper(context);
            remindDB = remind_dbHelper.getReadableDatabase();

            // 가계부 원본항목 구분 조회 (분류명)
            cursor = remindDB.rawQuery("SELECT idx FROM TABLE_4 WHERE data1 = 'LEDGER_CATEGORY' AND data2 = 'LEDGER_INFO' ", null);
            while (cursor.moveToNext()) {
                PhotoItem photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                ledgerMyList.add(photoItem);
            }
            cursor.close();

            // 구분별 지출 반복 정보 조회
            for (int i = 0 ; i < ledgerMyList.size() ; i++) {
                // ORDER BY idx DESC LIMIT 1 picks the newest repeating row of each category. Rows
                // inserted by an earlier run therefore become the source for the next run. A
                // category with no row where data10 = 'Y' adds nothing to budgetMyList.
                cursor = remindDB.rawQuery("SELECT " +
                                "data3, " +
                                "data4, " +
                                "data5, " +
                                "data6, " +
                                "data7, " +
                                "data8, " +
                                "data9, " +
                                "data10, " +
                                "data11, " +
                                "data12 FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = ? AND data10 = 'Y' ORDER BY idx DESC LIMIT 1 ", new String[] { String.valueOf(ledgerMyList.get(i).idx) });
                while (cursor.moveToNext()) {
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.data3 = cursor.getString(0);
                    photoItem.data4 = cursor.getString(1);
                    photoItem.data5 = cursor.getString(2);
                    photoItem.data6 = cursor.getString(3);
                    photoItem.data7 = cursor.getString(4);
                    photoItem.data8 = cursor.getString(5);
                    photoItem.data9 = cursor.getString(6);
                    photoItem.data10 = cursor.getString(7);
                    photoItem.data11 = cursor.getString(8);
                    photoItem.data12 = cursor.getString(9);
                    budgetMyList.add(photoItem);
                }
            }
            cursor.close();

        } catch (Exception e) {
            Log.d("myLog", "-->" + e.getMessage());
            return -1;
        }

        // 처리 시작
        try {
            for (int i = 0 ; i < budgetMyList.size() ; i++) {
                // 기초설정 등록 날짜/시작일
                String startYmd = ReminderUtils.nvl(budgetMyList.get(i).data6);

                // Only a full "yyyy-MM-dd" value in data6 is handled; rows whose start date is any
                // other length are skipped.
                if (startYmd.length() == 10) {
                    // 기준 월 처리
                    chkMonth = startYmd.substring(0, 7);

                    // This try covers the whole month loop of one item. A parse failure or a
                    // non-numeric data12 stops the remaining months of that item, while rows
                    // already inserted for it stay and the next item still runs.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date startDate = sdf.parse(chkMonth + "-01");
                        Date endDate = sdf.parse(currentMonth + "-01");

                        Calendar cal1 = Calendar.getInstance();
                        Calendar cal2 = Calendar.getInstance();
                        cal1.setTime(startDate);//원하는 날짜로 셋
                        cal2.setTime(endDate);//원하는 날짜로 셋

                        // The loop runs while cal1 is not after cal2, and chkMonth2 is read before
                        // the increment, so both the start month and the current month are
                        // visited. With start month M and current month M+3 it visits M, M+1, M+2
                        // and M+3. A start month later than the current month visits nothing.
                        int cnt = cal1.compareTo(cal2);                 //시작일>종료일     =>1
                        while(cnt != 1){                                //시작일<종료일, 시작일=종료일  =>0,-1
                            String chkMonth2 = cal1.get(Calendar.YEAR)+"-"+ ReminderUtils.dateNotiFormat((cal1.get(Calendar.MONTH)+1));
                            cal1.add(Calendar.MONTH, 1);     //add 함수를 이용한 월 증가
                            cnt = cal1.compareTo(cal2);

                            // The start month is skipped because the source row itself already
                            // covers it.
                            if (!chkMonth2.equals(chkMonth)) {
                                chkTerm = 0;
                                if (!ReminderUtils.nvl(budgetMyList.get(i).data12).equals("")) {
                                    // data12 holds the repeat day of the month. An empty value
                                    // leaves chkTerm at 0 and nothing is generated for the item.
                                    chkTerm = Integer.parseInt(budgetMyList.get(i).data12);
                                }

                                if (chkTerm != 0) {
                                    // 반복항목 현재월에서 키운인 안되게 처리
                                    String repeatDate = "";
                                    if (chkMonth2.equals(currentMonth)) {
                                        repeatDate = chkMonth2 + "-" + ReminderUtils.dateNotiFormat(budgetMyList.get(i).data12);
                                        // 반복일이 이미 왔을때만 처리
                                        if (ReminderUtils.dateCompare(repeatDate, currentDate) == 0) {
                                            // continue goes back to the while test. cnt was
                                            // already recomputed past the current month, so this
                                            // also ends the loop for this item.
                                            continue;
                                        }
                                    }

                                    // Reset for every month so a count from the previous month
                                    // cannot carry over.
                                    dataCnt = 0;

                                    // 해당 월에 대한 데이터 존재 확인
                                    cursor = remindDB.rawQuery("SELECT COUNT(idx) FROM TABLE_4 WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = ? AND data6 = ? ", new String[] { String.valueOf(budgetMyList.get(i).data3), chkMonth2 + "-" + ReminderUtils.dateNotiFormat(budgetMyList.get(i).data12) });
                                    // The count must match data6 exactly as the insert below
                                    // writes it, month key plus dateNotiFormat(data12). That match
                                    // is what keeps repeated runs from inserting the same month
                                    // twice.
                                    while (cursor.moveToNext()) {
                                        dataCnt = cursor.getInt(0);
                                    }
                                    cursor.close();

                                    // 해당 월에 대한 데이터 미존재시 처리
                                    if (dataCnt <= 0) {
                                        String repeatEndDate = "";
                                        // 해당 반복설정 월의 말일을 처리
                                        if (chkTerm == 1) {
                                            // A repeat day of 1 covers the whole month, ending on
                                            // its last day.
                                            repeatEndDate = chkMonth2 + "-" + ReminderUtils.getMonthLastDay(chkMonth2);
                                        } else {
                                            // 해당 반복설정 월의 종료일 처리
                                            repeatDate = chkMonth2 + "-" + ReminderUtils.dateNotiFormat(chkTerm - 1);
                                            // For other days the period is worked out from the day
                                            // before the repeat day. A repeat day of 25 passes the
                                            // 24th of this month to getNextMonthDate.
                                            repeatEndDate = ReminderUtils.getNextMonthDate(repeatDate);
                                        }
                                        // 데이터 삽입
                                        PhotoItem photoItem = new PhotoItem();
                                        // The new row copies data3 (the category idx), data4 and
                                        // data5 from the source and is dated on this month's
                                        // repeat day. It keeps data10 = 'Y' and data12, so it
                                        // serves as a source row itself on later runs.
                                        photoItem.data1 = "BUDGET";
                                        photoItem.data2 = "BUDGET_INFO";
                                        photoItem.data3 = budgetMyList.get(i).data3;
                                        photoItem.data4 = budgetMyList.get(i).data4;
                                        photoItem.data5 = budgetMyList.get(i).data5;
                                        photoItem.data6 = chkMonth2 + "-" + ReminderUtils.dateNotiFormat(budgetMyList.get(i).data12);
                                        photoItem.data7 = repeatEndDate;
                                        photoItem.data8 = ReminderUtils.dtCurrent();
                                        photoItem.data9 = ReminderUtils.dtCurrent();
                                        photoItem.data10 = "Y";
                                        photoItem.data11 = "MONTH";
                                        photoItem.data12 = budgetMyList.get(i).data12;
                                        // The 30 placeholders after the leading null take data1 to
                                        // data30 in order. data13 to data30 are never set here, so
                                        // they are written as PhotoItem holds them, and a null
                                        // field becomes the text "null" through String.valueOf.
                                        // The insert reuses the handle from getReadableDatabase
                                        // and relies on it having been opened writable.
                                        Log.d("myLog", "-repeat->" + photoItem.data6 + "," + photoItem.data7);

                                        // 쿼리 실행
                                        remindDB.execSQL("INSERT INTO TABLE_4 VALUES (" +
                                                "null," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?," +
                                                "?" +
                                                ");", new Object[] {
                                                String.valueOf(photoItem.data1),
                                                String.valueOf(photoItem.data2),
                                                String.valueOf(photoItem.data3),
                                                String.valueOf(photoItem.data4),
                                                String.valueOf(photoItem.data5),
                                                String.valueOf(photoItem.data6),
                                                String.valueOf(photoItem.data7),
                                                String.valueOf(photoItem.data8),
                                                String.valueOf(photoItem.data9),
                                                String.valueOf(photoItem.data10),
                                                String.valueOf(photoItem.data11),
                                                String.valueOf(photoItem.data12),
                                                String.valueOf(photoItem.data13),
                                                String.valueOf(photoItem.data14),
                                                String.valueOf(photoItem.data15),
                                                String.valueOf(photoItem.data16),
                                                String.valueOf(photoItem.data17),
                                                String.valueOf(photoItem.data18),
                                                String.valueOf(photoItem.data19),
                                                String.valueOf(photoItem.data20),
                                                String.valueOf(photoItem.data21),
                                                String.valueOf(photoItem.data22),
                                                String.valueOf(photoItem.data23),
                                                String.valueOf(photoItem.data24),
                                                String.valueOf(photoItem.data25),
                                                String.valueOf(photoItem.data26),
                                                String.valueOf(photoItem.data27),
                                                String.valueOf(photoItem.data28),
                                                String.valueOf(photoItem.data29),
                                                String.valueOf(photoItem.data30)
                                        });
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 처리 중 오류가 나면 해당 항목은 건너뜀
                    }
                }
            }

            // Reached only when the loops finish; the success result here is 0.
            remindDB.close();
            cursor.close();

            remind_dbHelper.close();
        } catch (Exception e) {
            Log.d("myLog", "-->" + e.getMessage());
            return -1;
        }

        return 0;
    }
    // 가계부 지출 반복 설정 끝

    // 가계부 지출 반복 해제 시작
    public int setBudgetRepeatClear(String sData3) {
        // Clears data10, data11 and data12 on every BUDGET_INFO row of category sData3. With
        // data10 no longer 'Y', setBudgerRepeatUpdate finds no source row for the category and
        // stops adding months; rows already generated stay.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE TABLE_4 SET data10 = '', data11 = '', data12 = '' WHERE data1 = 'BUDGET' AND data2 = 'BUDGET_INFO' AND data3 = ?", new Object[] { String.valueOf(sData3) });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 가계부 지출 반복 해제 끝

    // 달력 환경설정 등록/수정 시작
    public int setCalendarSetting(PhotoItem photoItem) {
        // Rewrites all 28 columns data3 to data30 of the CALENDAR_SETTING row at once. photoItem
        // must therefore carry every value, unchanged ones included, and a null field becomes the
        // text "null".
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE TABLE_1 SET " +
                                    "data3 = ?, " +
                                    "data4 = ?, " +
                                    "data5 = ?, " +
                                    "data6 = ?, " +
                                    "data7 = ?, " +
                                    "data8 = ?, " +
                                    "data9 = ?, " +
                                    "data10 = ?, " +
                                    "data11 = ?, " +
                                    "data12 = ?, " +
                                    "data13 = ?, " +
                                    "data14 = ?, " +
                                    "data15 = ?, " +
                                    "data16 = ?, " +
                                    "data17 = ?, " +
                                    "data18 = ?, " +
                                    "data19 = ?, " +
                                    "data20 = ?, " +
                                    "data21 = ?, " +
                                    "data22 = ?, " +
                                    "data23 = ?, " +
                                    "data24 = ?, " +
                                    "data25 = ?, " +
                                    "data26 = ?, " +
                                    "data27 = ?, " +
                                    "data28 = ?, " +
                                    "data29 = ?, " +
                                    "data30 = ? " +
                                    "WHERE data1 = 'CALENDAR' AND data2 = 'CALENDAR_SETTING' ",
                                    new Object[] {
                                            String.valueOf(photoItem.data3),
                                            String.valueOf(photoItem.data4),
                                            String.valueOf(photoItem.data5),
                                            String.valueOf(photoItem.data6),
                                            String.valueOf(photoItem.data7),
                                            String.valueOf(photoItem.data8),
                                            String.valueOf(photoItem.data9),
                                            String.valueOf(photoItem.data10),
                                            String.valueOf(photoItem.data11),
                                            String.valueOf(photoItem.data12),
                                            String.valueOf(photoItem.data13),
                                            String.valueOf(photoItem.data14),
                                            String.valueOf(photoItem.data15),
                                            String.valueOf(photoItem.data16),
                                            String.valueOf(photoItem.data17),
                                            String.valueOf(photoItem.data18),
                                            String.valueOf(photoItem.data19),
                                            String.valueOf(photoItem.data20),
                                            String.valueOf(photoItem.data21),
                                            String.valueOf(photoItem.data22),
                                            String.valueOf(photoItem.data23),
                                            String.valueOf(photoItem.data24),
                                            String.valueOf(photoItem.data25),
                                            String.valueOf(photoItem.data26),
                                            String.valueOf(photoItem.data27),
                                            String.valueOf(photoItem.data28),
                                            String.valueOf(photoItem.data29),
                                            String.valueOf(photoItem.data30)
                                    });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 달력 환경설정 등록/수정 끝

    // 일정 태그 관련 유형 변경 시작
    public int setCalendarTagTypeUpdate(String value1, String value2) {
        // Writes only data8 and data9 of the row that setCalendarSetting rewrites in full, so
        // whichever call runs last decides those two columns.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE TABLE_1 SET data8 = ?, data9 = ? WHERE data1 = 'CALENDAR' AND data2 = 'CALENDAR_SETTING' ", new Object[] { String.valueOf(value1), String.valueOf(value2) });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 일정 태그 관련 유형 변경 끝

    // 캐릭터 추가/수정 시작
    public int setCharacter(int idx, String data8, String data9) {
        // Sets data8 and data9 of the SETTING_T row with this idx. An unknown idx changes nothing
        // and still returns 1.
        RemindDbHelper remindDbHelper = new RemindDbHelper(context);
        SQLiteDatabase sqliteDatabase = remindDbHelper.getWritableDatabase();
        int result = 1;

        try {
            // 예외 처리 시작
            sqliteDatabase.beginTransaction();

            // 쿼리 실행
            sqliteDatabase.execSQL("UPDATE SETTING_T SET data8 = ?, data9 = ?  WHERE idx = ?", new Object[] { String.valueOf(data8), String.valueOf(data9), idx });
            // 성공하면 Commit
            sqliteDatabase.setTransactionSuccessful();

        } catch (SQLException se) {
            Log.d("myLog", "-->" + se.getMessage());
            result = -1;
        } finally {
            if (sqliteDatabase != null) {
                if (sqliteDatabase.isOpen() && sqliteDatabase.isDbLockedByCurrentThread()) {
                    sqliteDatabase.endTransaction();
                }
            }
        }

        if (sqliteDatabase != null) sqliteDatabase.close();
        remindDbHelper.close();

        return result;
    }
    // 캐릭터 추가/수정 끝
}
