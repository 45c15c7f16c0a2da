package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.model.HabitMonthData;
import app.model.ScheduleEvent;
import common.log.LogUtil;
import java.util.ArrayList;

// Loads the habit entries for a given month and groups the reminder rows by day.
public class RemindDao {
    /**
     * This must be set before getHabitViewDataArr is called, because it is passed to
     * RemindDbHelper.
     */
    public Context context;

    /**
     * Builds one HabitMonthData per schedule that has "Y" reminder rows in the month of ym,
     * filling a slot per day of the month. It never returns null; on failure the list may be empty
     * or partial.
     */
    public ArrayList<HabitMonthData> getHabitViewDataArr(String ym) {
        SQLiteDatabase db = null;
        HabitMonthData hmd = null;
        ArrayList<HabitMonthData> arr = new ArrayList<>();

        RemindDbHelper dbHelper = null;
        Cursor cursor = null;

        ArrayList<ScheduleEvent> sceArr = new ArrayList<>();
        ArrayList<ScheduleEvent> sceArr2 = new ArrayList<>();
        ScheduleEvent sce = null;

        String sqlSelect = "";
        ArrayList<Integer> sIdxList = new ArrayList<>();
        String sIdxs = "";

        try {
            // Both ym and start_date are compared on their first 7 characters, so ym must begin
            // with the same yyyy-MM form. For example, a full yyyy-MM-dd value is cut to yyyy-MM.
            // A shorter string throws before any query runs.
            ym = ym.substring(0, 7);
            dbHelper = new RemindDbHelper(this.context);
            db = dbHelper.getReadableDatabase();

            // GROUP BY yields each sch_idx once, so every schedule that has at least one "Y" row
            // in the month produces exactly one HabitMonthData.
            sqlSelect = "SELECT sch_idx FROM REMIND_T WHERE substr(start_date,1,7) = ? AND data4 = 'Y'";
            sqlSelect += " GROUP BY sch_idx ";
            // The month is bound as a parameter, while the later sch_idx and idx values are
            // integers read back from this table.
            cursor = db.rawQuery(sqlSelect, new String[]{ym});
            while (cursor.moveToNext()) {
                sIdxList.add(cursor.getInt(0));
            }

            // first reminder row of each schedule
            for (int i = 0; i < sIdxList.size(); i++) {
                // There is no date filter here, so the lowest idx of the schedule across all
                // months is picked. The content and data5 of that row describe the habit, even
                // when it lies outside the requested month.
                sqlSelect = "SELECT idx FROM REMIND_T WHERE sch_idx = " + sIdxList.get(i);
                sqlSelect += " ORDER BY idx ASC LIMIT 1  ";
                cursor = db.rawQuery(sqlSelect, null);
                while (cursor.moveToNext()) {
                    // A comma goes before every id except the first, so ids 4 and 9 become "4,9".
                    // Each schedule contributes at most one id because of LIMIT 1.
                    if (!ReminderUtils.nvl(sIdxs).equals("")) {
                        sIdxs += ",";
                    }
                    sIdxs += cursor.getInt(0);
                }
            }

            sqlSelect = "SELECT idx, sch_idx, content, data5 FROM REMIND_T WHERE idx IN (" + sIdxs + ") ";
            // This ordering decides the order of habits in the returned list: earliest first row
            // first, with ties broken by idx.
            sqlSelect += "ORDER BY start_date, idx ASC";
            cursor = db.rawQuery(sqlSelect, null);
            while (cursor.moveToNext()) {
                sce = new ScheduleEvent();
                sce.idx = cursor.getInt(0);
                sce.schIdx = cursor.getInt(1);
                sce.content = cursor.getString(2);
                sce.data5 = cursor.getString(3);
                sceArr.add(sce);
            }

            ArrayList<Integer> intArr = new ArrayList<>();
            for (int j = 0; j < sceArr.size(); j++) {
                sceArr2 = new ArrayList<>();
                // This query returns every row of the schedule in the month, including those not
                // marked "Y". The filtering happens in the loop below.
                sqlSelect = "SELECT idx, check_yn, start_date, data4, sch_idx, data11 FROM REMIND_T ";
                sqlSelect += "WHERE substr(start_date,1,7) = ? AND sch_idx = " + sceArr.get(j).schIdx + " ";
                sqlSelect += "ORDER BY idx ASC";
                cursor = db.rawQuery(sqlSelect, new String[]{ym});
                while (cursor.moveToNext()) {
                    sce = new ScheduleEvent();
                    sce.idx = cursor.getInt(0);
                    sce.checkYn = cursor.getInt(1);
                    sce.eventStartDate = cursor.getString(2);
                    sce.data4 = cursor.getString(3);
                    sce.data11 = cursor.getString(5);
                    sceArr2.add(sce);
                    intArr.add(cursor.getInt(4));
                }

                // A new HabitMonthData is made for each schedule, so day slots from one habit
                // never carry over into the next.
                hmd = new HabitMonthData();
                int checkCount = 0;
                int dayMax = 0;
                for (int k = 0; k < sceArr2.size(); k++) {
                    // Rows whose data4 is not "Y" are skipped entirely. They set no slot and no
                    // type, and do not count toward dayMax or checkCount, even though the query
                    // above returned them.
                    if (sceArr2.get(k).data4.equals("Y")) {
                        // Characters 8 to 10 of a yyyy-MM-dd start_date are the two-digit day,
                        // such as "07". start_date must be at least 10 characters long, or this
                        // throws and ends the whole load.
                        String sqlDay = sceArr2.get(k).eventStartDate.substring(8, 10);
                        // type and schIdx are taken from whichever counted row comes last, and all
                        // rows of one schedule share the same schIdx.
                        hmd.type = ReminderUtils.nvl(sceArr2.get(k).data11);
                        hmd.schIdx = sceArr.get(j).schIdx;

                        // only rows on a valid day of the month are counted
                        boolean isDayOfMonth = true;
                        // The slot for each day keeps only the last matching row, because rows
                        // arrive in ascending idx order. Two rows on the same day both still add
                        // to dayMax and, if checked, to checkCount, so the totals can exceed the
                        // number of filled slots.
                        if (sqlDay.equals("01")) {
                            // idxN is written only for checked rows (checkYn == 1), while dateN
                            // and schIdxN are written for every row on that day. An unchecked day
                            // therefore has a date but keeps idxN at its default.
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx1 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date1 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx1 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("02")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx2 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date2 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx2 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("03")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx3 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date3 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx3 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("04")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx4 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date4 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx4 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("05")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx5 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date5 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx5 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("06")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx6 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date6 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx6 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("07")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx7 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date7 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx7 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("08")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx8 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date8 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx8 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("09")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx9 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date9 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx9 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("10")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx10 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date10 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx10 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("11")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx11 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date11 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx11 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("12")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx12 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date12 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx12 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("13")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx13 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date13 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx13 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("14")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx14 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date14 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx14 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("15")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx15 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date15 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx15 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("16")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx16 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date16 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx16 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("17")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx17 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date17 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx17 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("18")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx18 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date18 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx18 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("19")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx19 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date19 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx19 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("20")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx20 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date20 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx20 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("21")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx21 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date21 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx21 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("22")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx22 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date22 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx22 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("23")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx23 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date23 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx23 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("24")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx24 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date24 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx24 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("25")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx25 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date25 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx25 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("26")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx26 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date26 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx26 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("27")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx27 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date27 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx27 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("28")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx28 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date28 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx28 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("29")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx29 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date29 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx29 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("30")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx30 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date30 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx30 = sceArr.get(j).schIdx;
                        } else if (sqlDay.equals("31")) {
                            if (sceArr2.get(k).checkYn == 1) {
                                hmd.idx31 = sceArr2.get(k).idx;
                                checkCount += 1;
                            }
                            hmd.date31 = sceArr2.get(k).eventStartDate;
                            hmd.schIdx31 = sceArr.get(j).schIdx;
                        } else {
                            // A day string outside "01".."31" fills no slot and is not counted in
                            // dayMax, but this row has already set type and schIdx above.
                            isDayOfMonth = false;
                        }
                        if (isDayOfMonth) {
                            dayMax += 1;
                        }
                        // The totals are rewritten after every counted row, so hmd always holds
                        // the running values. If the schedule has no "Y" rows, they keep their
                        // defaults.
                        hmd.dayMax = dayMax;
                        hmd.checkCount = checkCount;
                    }
                }
                if (!ReminderUtils.nvl(sceArr.get(j).data5).equals("")) {
                    hmd.habitBgColor = sceArr.get(j).data5;
                } else {
                    if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                        hmd.habitBgColor = ReminderUtils.getTranslucentColor(AppSettings.getInstance().topBgColor);
                    }
                }
                hmd.habitBgColor = sceArr.get(j).data5;
                // content comes from the schedule's first row by idx, not from any row in the
                // requested month.
                hmd.content = sceArr.get(j).content;
                arr.add(hmd);
            }

            db.close();
            cursor.close();
            dbHelper.close();
        } catch (Exception e) {
            // Any exception, such as a ym shorter than 7 characters or a failed query, is only
            // logged. The list built so far is returned, so callers can get a partial month rather
            // than an error.
            LogUtil.logException(e, LogUtil.startMessage("-->"), "myLog");
        }

        return arr;
    }
}
