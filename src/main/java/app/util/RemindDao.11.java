package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.model.CountRecord;
import app.model.PhotoGroup;
import app.model.PhotoItem;
import common.util.LogUtil;
import java.util.ArrayList;

/**
 * Data access for ledger records, all kept in the shared table TABLE_4, where the pair data1/data2
 * marks the record type (ledger detail, ledger photo or in/out category). The public context must
 * be set before any call, because every method opens and closes its own RemindDbHelper with it.
 */
public class RemindDao {

    public Context context;



    /**
     *
     * 수입/지출내역 가져오기
     * */
    public ArrayList<PhotoGroup> getLedgerDetailList_Filter(String searchStartDate, String searchEndDate, int inoutIdx, boolean isChkDate, String searchType, String searchCategory, int currentYear, int searchKind, String searchDirection, String resultNameStr) {
        // On any exception the error is logged and the groups gathered so far are returned, so a
        // failure can look like an empty or shortened result.
        ArrayList<PhotoGroup> phoneGroups = new ArrayList<>();
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            // The category list is loaded up front so each detail row can get its iconName from
            // memory instead of a query per row.
            ArrayList<PhotoItem> inoutCategoryArr = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT idx, data7 FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' ", null);
            while (cursor.moveToNext()) {
                PhotoItem photoItem_ = new PhotoItem();
                photoItem_.idx = cursor.getInt(0);
                photoItem_.data7 = cursor.getString(1);
                inoutCategoryArr.add(photoItem_);
            }
            cursor.close();


            // Newest date first unless searchDirection is exactly "ASC". Within a date, order_num
            // is data22 cast to an integer, so "10" sorts after "9" rather than before "2".
            String orderStr = " ORDER BY data20 DESC, order_num ASC ";
            if(StringUtil.nvl(searchDirection).equals("ASC")) {
                orderStr = " ORDER BY data20 ASC, order_num ASC ";
            }
            String searchNameStr = "";
            // The name filter is a substring match on data10 and is left out entirely when
            // resultNameStr is null or empty.
            if(!StringUtil.nvl(resultNameStr).equals("")) {
                searchNameStr = " AND data10 LIKE '%"+escapeQuotes(resultNameStr)+"%' ";
            }



            // String.valueOf turns a null argument into the text "null", so a null category or
            // date is bound as that literal rather than as SQL NULL.
            String category = String.valueOf(searchCategory);
            String year = String.valueOf(currentYear);
            String startDate = String.valueOf(searchStartDate);
            String endDate = String.valueOf(searchEndDate);

            // Without the date check only the year is compared. For example, currentYear 2024
            // keeps every row whose data20 starts with "2024".
            if(!isChkDate) {
                // An inoutIdx of 0 means no data3 filter. Any other value is required to match
                // data3.
                if(inoutIdx == 0) {
                    // "INOUT" matches the category against data5, and "PAY" matches it against
                    // data7.
                    if (StringUtil.nvl(searchType).equals("INOUT")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data5 = ? AND substr(data20,1,4) = ? "+searchNameStr+" "+orderStr, new String[]{category, year});
                    } else if (StringUtil.nvl(searchType).equals("PAY")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data7 = ? AND substr(data20,1,4) = ? "+searchNameStr+" "+orderStr, new String[]{category, year});
                    }
                } else {
                    if (StringUtil.nvl(searchType).equals("INOUT")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data5 = ? AND substr(data20,1,4) = ? "+searchNameStr+" "+orderStr, new String[]{category, year});
                    } else if (StringUtil.nvl(searchType).equals("PAY")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data7 = ? AND substr(data20,1,4) = ? "+searchNameStr+" "+orderStr, new String[]{category, year});
                    }
                }
            } else {
                // With the date check, data20 is compared as text against an inclusive range. This
                // only orders correctly when all dates share one zero-padded format, e.g.
                // "2024-01-31" <= "2024-02-01".
                if(inoutIdx == 0) {
                    if (StringUtil.nvl(searchType).equals("INOUT")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data5 = ? AND data20 >= ? AND data20 <= ? "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                    } else if (StringUtil.nvl(searchType).equals("PAY")) {
                        // searchKind applies only to "PAY" with a date range: 0 keeps all rows, 1
                        // keeps data23 = 'IN' and 2 keeps data23 = 'OUT'.
                        if (searchKind == 0) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data7 = ? AND data20 >= ? AND data20 <= ? "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        } else if (searchKind == 1) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data7 = ? AND data20 >= ? AND data20 <= ? AND data23 = 'IN' "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        } else if (searchKind == 2) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data7 = ? AND data20 >= ? AND data20 <= ? AND data23 = 'OUT' "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        }
                    }
                } else {
                    if (StringUtil.nvl(searchType).equals("INOUT")) {
                        cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data5 = ? AND data20 >= ? AND data20 <= ? "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                    } else if (StringUtil.nvl(searchType).equals("PAY")) {
                        if (searchKind == 0) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data7 = ? AND data20 >= ? AND data20 <= ? "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        } else if (searchKind == 1) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data7 = ? AND data20 >= ? AND data20 <= ? AND data23 = 'IN' "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        } else if (searchKind == 2) {
                            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data22 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = "+inoutIdx+"  AND data7 = ? AND data20 >= ? AND data20 <= ? AND data23 = 'OUT' "+searchNameStr+" "+orderStr, new String[]{category, startDate, endDate});
                        }
                    }
                }
            }



            while (cursor.moveToNext()) {
                PhotoGroup phoneGroup = new PhotoGroup();
                phoneGroup.idx = cursor.getInt(0);
                phoneGroup.data1 = cursor.getString(1);
                phoneGroup.data2 = cursor.getString(2);
                phoneGroup.data3 = cursor.getString(3);
                phoneGroup.data4 = cursor.getString(4);
                phoneGroup.data5 = cursor.getString(5);
                phoneGroup.data6 = cursor.getString(6);
                phoneGroup.data7 = cursor.getString(7);
                phoneGroup.data8 = cursor.getString(8);
                phoneGroup.data9 = cursor.getString(9);

                phoneGroup.data10 = cursor.getString(10);
                phoneGroup.data11 = cursor.getString(11);
                phoneGroup.data12 = cursor.getString(12);
                phoneGroup.data13 = cursor.getString(13);
                phoneGroup.data14 = cursor.getString(14);
                phoneGroup.data15 = cursor.getString(15);
                phoneGroup.data16 = cursor.getString(16);
                phoneGroup.data17 = cursor.getString(17);
                phoneGroup.data18 = cursor.getString(18);
                phoneGroup.data19 = cursor.getString(19);

                phoneGroup.data20 = cursor.getString(20);
                phoneGroup.data21 = cursor.getString(21);
                phoneGroup.data22 = cursor.getString(22);
                phoneGroup.data23 = cursor.getString(23);
                phoneGroup.data24 = cursor.getString(24);
                phoneGroup.data25 = cursor.getString(25);
                phoneGroup.data26 = cursor.getString(26);
                phoneGroup.data27 = cursor.getString(27);
                phoneGroup.data28 = cursor.getString(28);
                phoneGroup.data29 = cursor.getString(29);

                phoneGroup.data30 = cursor.getString(30);

                //캐테고리명 복사 >> phoneGroup.iconName
                for(int i = 0; i < inoutCategoryArr.size(); i++) {
                    // data5 holds the category idx as text, so the int idx is turned into a string
                    // for the comparison. The first match wins, and iconName stays unset when no
                    // category matches.
                    if (StringUtil.nvl(phoneGroup.data5).equals("" + inoutCategoryArr.get(i).idx)) {
                        phoneGroup.iconName = inoutCategoryArr.get(i).data7;
                        break;
                    }
                }

                phoneGroups.add(phoneGroup);
            }
            cursor.close();

            //항목별 사진 목록 가져오기
            for(int i = 0; i < phoneGroups.size(); i++) {
                ArrayList<PhotoItem> photoItems = new ArrayList<>();

                cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10 FROM TABLE_4 WHERE data1 = 'LEDGER_PHOTO' AND data2 = 'LEDGER_PHOTO_INFO' AND data3 = '"+ phoneGroups.get(i).idx+"' ORDER BY idx ASC", null);
                while (cursor.moveToNext()) {
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.idx = cursor.getInt(0);
                    photoItem.data1 = cursor.getString(1);
                    photoItem.data2 = cursor.getString(2);
                    photoItem.data3 = cursor.getString(3);
                    photoItem.data4 = cursor.getString(4);

                    photoItem.data5 = cursor.getString(5);
                    photoItem.data6 = cursor.getString(6);
                    photoItem.data7 = cursor.getString(7);
                    photoItem.data8 = cursor.getString(8);
                    photoItem.data9 = cursor.getString(9);

                    photoItem.data10 = cursor.getString(10);
                    photoItems.add(photoItem);
                }
                phoneGroups.get(i).photoItemArr = photoItems;
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return phoneGroups;
    }


    /**
     * Returns the largest data22 among detail rows dated exactly searchDate. It is 0 when that
     * date has no rows or the query fails.
     */
    public int getLedgerDetailMaxOrder(String searchDate) {
        int maxOrder = 0;
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;

            // db 또는 table 이 없으면 Exception
            cursor = db.rawQuery("SELECT CAST(data22 as INTEGER) AS 'data22' FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 = ? ORDER BY data22 DESC LIMIT 1", new String[]{String.valueOf(searchDate)});

            maxOrder = 0;
            // LIMIT 1 yields at most one row, so the loop leaves the single maximum in maxOrder.
            while (cursor.moveToNext()) {
                maxOrder = cursor.getInt(0);
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return maxOrder;
    }



    /**
     * Returns the distinct data10 names that start with searchStr, for name suggestions. GROUP BY
     * removes duplicate names.
     */
    public ArrayList<String> getLedgerDetailNameFilter(String searchStr) {
        ArrayList<String> LedgerItems = new ArrayList<>();
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;

            // Rows whose data24 is NULL are dropped as well as those equal to 'N', because NULL <>
            // 'N' is not true in SQL. SQLite's LIKE ignores ASCII case, and a '%' or '_' inside
            // searchStr acts as a wildcard. A null searchStr throws here, and the method then
            // returns an empty list.
            cursor = db.rawQuery("SELECT data10 FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data24 <> 'N' AND Length(data10) >= "+searchStr.length()+" AND data10 LIKE ? GROUP BY data10", new String[]{searchStr + "%"});

            while (cursor.moveToNext()) {
                LedgerItems.add(cursor.getString(0));
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return LedgerItems;
    }


    /**
     *
     * Date 별 이벤트 카운트
     * */
    public ArrayList<CountRecord> getLedgerEvent(String startDate, String endDate) {
        //달력, Date 별 이벤트 쿼리 가져오기
        ArrayList<CountRecord> datas = new ArrayList<>();
        // One CountRecord per data20 value in the inclusive range, holding that date's number of
        // detail rows. Dates with no rows are absent rather than reported with a count of 0.
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;

            // The range compares data20 as text, so startDate and endDate need the same format as
            // the stored dates.
            cursor = db.rawQuery("SELECT data20, COUNT(idx) FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 >= ? AND data20 <= ? group by data20", new String[]{String.valueOf(startDate), String.valueOf(endDate)});
            while (cursor.moveToNext()) {
                CountRecord countRecord = new CountRecord();
                countRecord.date = cursor.getString(0);
                countRecord.count = cursor.getInt(1);
                datas.add(countRecord);
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return datas;
    }



    //INOUT_CATEGORY 수입/지출 항목 하나 가져오기
    public PhotoItem getLedgerInoutItem(int iTtemIdx) {
        // Stays null when no category has this idx or the query fails, so callers must handle
        // null.
        PhotoItem photoItem = null;
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;

            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND idx = "+ iTtemIdx, null);
            // If more than one row matched, the last one read would be the one returned.
            while (cursor.moveToNext()) {
                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);

                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);

                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);

                photoItem.data30 = cursor.getString(30);
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return photoItem;
    }



    /**
     *
     * 수입/지출 카테고리
     * */
    //INOUT_CATEGORY 수입/지출 항목 리스트 가져오기
    public ArrayList<PhotoItem> getLedgerInoutList(String inoutGubun) {
        // A null or empty inoutGubun lists every category. "IN" or "OUT" keeps only rows whose
        // data6 equals it. Any other value leaves cursor null, and the resulting exception is
        // logged and ends in an empty list.
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        try {
            SQLiteOpenHelper helper = new RemindDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = null;

            if(StringUtil.nvl(inoutGubun).equals("")) {
                // Categories are ordered by data4 cast to an integer, so display order is numeric
                // rather than by text.
                cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data4 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' ORDER BY order_num ASC", null);
            } else {
                if (StringUtil.nvl(inoutGubun).equals("IN")) {
                    cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data4 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND data6 = 'IN' ORDER BY order_num ASC", null);
                } else if (StringUtil.nvl(inoutGubun).equals("OUT")) {
                    cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30, CAST(data4 as INTEGER) AS 'order_num' FROM TABLE_4 WHERE data1 = 'INOUT_CATEGORY' AND data2 = 'INOUT_INFO' AND data6 = 'OUT' ORDER BY order_num ASC", null);
                }
            }
            while (cursor.moveToNext()) {
                PhotoItem photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);
                photoItem.data4 = cursor.getString(4);
                photoItem.data5 = cursor.getString(5);
                photoItem.data6 = cursor.getString(6);
                photoItem.data7 = cursor.getString(7);
                photoItem.data8 = cursor.getString(8);
                photoItem.data9 = cursor.getString(9);

                photoItem.data10 = cursor.getString(10);
                photoItem.data11 = cursor.getString(11);
                photoItem.data12 = cursor.getString(12);
                photoItem.data13 = cursor.getString(13);
                photoItem.data14 = cursor.getString(14);
                photoItem.data15 = cursor.getString(15);
                photoItem.data16 = cursor.getString(16);
                photoItem.data17 = cursor.getString(17);
                photoItem.data18 = cursor.getString(18);
                photoItem.data19 = cursor.getString(19);

                photoItem.data20 = cursor.getString(20);
                photoItem.data21 = cursor.getString(21);
                photoItem.data22 = cursor.getString(22);
                photoItem.data23 = cursor.getString(23);
                photoItem.data24 = cursor.getString(24);
                photoItem.data25 = cursor.getString(25);
                photoItem.data26 = cursor.getString(26);
                photoItem.data27 = cursor.getString(27);
                photoItem.data28 = cursor.getString(28);
                photoItem.data29 = cursor.getString(29);

                photoItem.data30 = cursor.getString(30);
                photoItems.add(photoItem);
            }

            db.close();
            cursor.close();
            helper.close();


        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.startMessage("-->"), "myLog");
        }

        return photoItems;
    }



}
