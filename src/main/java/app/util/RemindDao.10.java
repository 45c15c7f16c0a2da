package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.model.PhotoGroup;
import app.model.PhotoItem;
import java.util.ArrayList;

/**
 * Reads ledger rows out of the shared TABLE_4, where data1 and data2 together pick the record kind
 * and the other dataN columns carry its values. Every method opens and closes its own
 * RemindDbHelper, so no connection is held between calls.
 */
public class RemindDao {

    /**
     * Must be assigned before any method is called, since each one builds its RemindDbHelper from
     * it.
     */
    public Context context;
    /**
     * Returns the ledger calendar setting row, or null when no row exists or the query throws.
     */
    public PhotoItem getLedgerCalendarSetting(){

        PhotoItem photoItem = null;

        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            String sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                    ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                    ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                    ", data30";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_CALENDAR' ";
            sql += " AND data2 = 'LEDGER_CALENDAR_SETTING' ";


            Cursor cursor = db.rawQuery(sql, null);

            // Each row replaces the last, so if several settings rows exist the final one read is
            // returned.
            while(cursor.moveToNext()) {

                photoItem = new PhotoItem();

                // Column positions follow the SELECT list: index 0 is idx and index n is data n,
                // so the list and these reads must change together.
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
            remindDbHelper.close();

        } catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return photoItem;
    }


    /**
     * Returns data7 of the ledger category with this idx. Gives "" when no row matches or on
     * error, and may give null when the stored column is NULL.
     */
    public String getLedgerColor(int idx){
        String result = "";

        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            String sql = " SELECT data7";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_CATEGORY' ";
            sql += " AND data2 = 'LEDGER_INFO' ";
            sql += " AND idx = " + idx;

            Cursor cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()) {

                result = cursor.getString(0);

            }

            db.close();
            cursor.close();
            remindDbHelper.close();

        } catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return result;
    }


    /**
     * Counts ledger category rows; COUNT always yields exactly one row, so the result is 0 only
     * for an empty set or an error.
     */
    public int getLedgerCount(){
        int result = 0;

        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            String sql = " SELECT COUNT(idx)";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_CATEGORY' ";
            sql += " AND data2 = 'LEDGER_INFO' ";

            Cursor cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()) {

                result = cursor.getInt(0);

            }

            db.close();
            cursor.close();
            remindDbHelper.close();

        } catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return result;
    }


    /**
     * Same column mapping as the calendar setting, but for one ledger detail row by idx; null when
     * absent or on error.
     */
    public PhotoItem getLedgerDetailItem(int idx){

        PhotoItem photoItem = null;

        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            String sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                    ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                    ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                    ", data30";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_DETAIL' ";
            sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
            sql += " AND idx = " + idx;

            Cursor cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()) {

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
            remindDbHelper.close();

        } catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return photoItem;
    }


    /**
     * Highest idx among ledger detail rows, or 0 on error.
     */
    public int getLedgerDetailLastIdx(){
        int result = 0;

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            // MAX over no rows still returns one row, holding NULL, so what an empty set yields
            // depends on how getInt reads NULL.
            String sql = " SELECT MAX(idx) ";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'LEDGER_DETAIL' ";
            sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";

            Cursor cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()){
                result = cursor.getInt(0);
            }

            db.close();
            cursor.close();
            remindDbHelper.close();

        }catch (Exception e) {

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return result;
    }


    /**
     * Builds the detail list for one day or a date range, with each item's icon name and photos
     * attached. On an error partway through, the rows gathered so far are still returned, and
     * later ones may lack photoItemArr.
     */
    public ArrayList<PhotoGroup> getLedgerDetailList(String startDate, String endDate, String getDate,
                                                     int categoryIdx, boolean isSearch, String orderBy,
                                                     String searchText){

        ArrayList<PhotoGroup> resultArr = new ArrayList<PhotoGroup>();
        String sql = "";
        String tempWhere = "";
        String tempOrderBy = "";
        ArrayList<String> selectionArgs = new ArrayList<String>();
        Cursor cursor;


        try {

            RemindDbHelper remindDbHelper = new RemindDbHelper( context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();


            //inout_category
            ArrayList<PhotoItem> inoutCategoryArr = new ArrayList<PhotoItem>();

            // Loaded first into memory so each detail row can look up its icon without a query of
            // its own.
            sql = " SELECT idx, data7";
            sql += " FROM TABLE_4";
            sql += " WHERE data1 = 'INOUT_CATEGORY' ";
            sql += " AND data2 = 'INOUT_INFO' ";

            cursor = db.rawQuery(sql, null);

            while(cursor.moveToNext()){

                PhotoItem item = new PhotoItem();
                item.idx = cursor.getInt(0);
                item.data7 = cursor.getString(1);

                inoutCategoryArr.add(item);
            }

            cursor.close();


            if(!isSearch){

                // order_num casts data22 to an integer so sorting is numeric. Values 2, 9, 10 sort
                // as 2, 9, 10, whereas text order would give 10, 2, 9.
                sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                        ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                        ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                        ", data30," +
                        " CAST(data22 as INTEGER) AS 'order_num'";
                sql += " FROM TABLE_4";
                sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";

                // A categoryIdx of 0 applies no data3 filter; any other value restricts rows to
                // that category.
                if(categoryIdx == 0) {  //단일조회

                    sql += " AND data20 = ? ";
                    sql += " ORDER BY order_num ASC";
                    // String.valueOf on a null String yields the text "null", so a null getDate is
                    // bound as that text and not as SQL NULL.
                    selectionArgs.add(String.valueOf(getDate));

                }else{

                    sql += " AND data3 = " + categoryIdx + " ";
                    sql += " AND data20 = ? ";
                    sql += " ORDER BY order_num ASC";
                    selectionArgs.add(String.valueOf(getDate));

                }

            }else{

                // Only the exact text "ASC" sorts dates ascending. Null, "" or any other value
                // sorts by newest date first, and rows within one date always follow order_num
                // ascending.
                if (ReminderUtils.nvl(orderBy).equals("ASC")) {

                    tempOrderBy = " ORDER BY data20 ASC, order_num ASC ";

                } else {

                    tempOrderBy = " ORDER BY data20 DESC, order_num ASC ";

                }
                
                // A null or empty searchText adds no text filter; otherwise data10 must contain it
                // anywhere.
                if (!ReminderUtils.nvl(searchText).equals("")) {

                    // This clause adds no ? placeholder, so the bound arguments stay in the same
                    // order as the date placeholders.
                    tempWhere = " AND data10 LIKE '%" + escapeQuotes(searchText) + "%' ";

                }

                if(categoryIdx == 0) {  //전체

                    // A non-empty startDate switches to a range search and endDate is then bound
                    // without checks; otherwise only getDate is matched.
                    if(!ReminderUtils.nvl(startDate).equals("")){   //시작날짜가 있으면, 날짜검색

                        sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                                ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                                ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                                ", data30," +
                                " CAST(data22 as INTEGER) AS 'order_num'";
                        sql += " FROM TABLE_4";
                        sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                        sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
                        // The range is compared on the stored values and is inclusive at both
                        // ends. It only orders correctly if dates sort as text, e.g. a zero-padded
                        // year-month-day form.
                        sql += " AND data20 >= ? ";
                        sql += " AND data20 <= ? ";
                        // Arguments must be added in the order their ? marks appear in the SQL:
                        // start date first, then end date.
                        selectionArgs.add(String.valueOf(startDate));
                        selectionArgs.add(String.valueOf(endDate));
                        sql += tempWhere;
                        sql += tempOrderBy;


                    }else{  //단일검색

                        sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                                ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                                ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                                ", data30," +
                                " CAST(data22 as INTEGER) AS 'order_num'";
                        sql += " FROM TABLE_4";
                        sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                        sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
                        sql += " AND data20 = ? ";
                        selectionArgs.add(String.valueOf(getDate));
                        sql += tempWhere;
                        sql += tempOrderBy;

                    }


                }else{

                    if(!ReminderUtils.nvl(startDate).equals("")){   //시작날짜가 있으면, 날짜검색

                        sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                                ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                                ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                                ", data30," +
                                " CAST(data22 as INTEGER) AS 'order_num'";
                        sql += " FROM TABLE_4";
                        sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                        sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
                        sql += " AND data3 = " + categoryIdx + " ";
                        sql += " AND data20 >= ? ";
                        sql += " AND data20 <= ? ";
                        selectionArgs.add(String.valueOf(startDate));
                        selectionArgs.add(String.valueOf(endDate));
                        sql += tempWhere;
                        sql += tempOrderBy;

                    }else{  //단일검색

                        sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                                ", data10, data11, data12, data13, data14, data15, data16, data17, data18, data19" +
                                ", data20, data21, data22, data23, data24, data25, data26, data27, data28, data29" +
                                ", data30," +
                                " CAST(data22 as INTEGER) AS 'order_num'";
                        sql += " FROM TABLE_4";
                        sql += " WHERE data1 = 'LEDGER_DETAIL' ";
                        sql += " AND data2 = 'LEDGER_DETAIL_INFO' ";
                        sql += " AND data3 = " + categoryIdx + " ";
                        sql += " AND data20 = ? ";
                        selectionArgs.add(String.valueOf(getDate));
                        sql += tempWhere;
                        sql += tempOrderBy;

                    }

                }

            }


            // Every branch above sets sql and adds exactly as many arguments as it has ? marks, so
            // this one call serves all paths.
            cursor = db.rawQuery(sql, selectionArgs.toArray(new String[0]));

            while(cursor.moveToNext()) {

                PhotoGroup item = new PhotoGroup();

                // Same positional mapping as above; order_num at index 31 is used only for sorting
                // and is not read.
                item.idx = cursor.getInt(0);
                item.data1 = cursor.getString(1);
                item.data2 = cursor.getString(2);
                item.data3 = cursor.getString(3);
                item.data4 = cursor.getString(4);
                item.data5 = cursor.getString(5);
                item.data6 = cursor.getString(6);
                item.data7 = cursor.getString(7);
                item.data8 = cursor.getString(8);
                item.data9 = cursor.getString(9);
                item.data10 = cursor.getString(10);
                item.data11 = cursor.getString(11);
                item.data12 = cursor.getString(12);
                item.data13 = cursor.getString(13);
                item.data14 = cursor.getString(14);
                item.data15 = cursor.getString(15);
                item.data16 = cursor.getString(16);
                item.data17 = cursor.getString(17);
                item.data18 = cursor.getString(18);
                item.data19 = cursor.getString(19);
                item.data20 = cursor.getString(20);
                item.data21 = cursor.getString(21);
                item.data22 = cursor.getString(22);
                item.data23 = cursor.getString(23);
                item.data24 = cursor.getString(24);
                item.data25 = cursor.getString(25);
                item.data26 = cursor.getString(26);
                item.data27 = cursor.getString(27);
                item.data28 = cursor.getString(28);
                item.data29 = cursor.getString(29);
                item.data30 = cursor.getString(30);

                //아이콘명 가져오기
                for(int i=0; i<inoutCategoryArr.size(); i++){
                    // data5 is matched against the category idx written as a decimal string. The
                    // first match wins, and with no match iconName keeps its default.
                    if(ReminderUtils.nvl(item.data5).equals("" + inoutCategoryArr.get(i).idx)){
                        item.iconName = inoutCategoryArr.get(i).data7;
                        break;
                    }
                }

                resultArr.add(item);
            }


            // Runs one photo query per detail row, after the main cursor is fully read, so the
            // cursor variable can be reused.
            for(int i=0; i<resultArr.size(); i++){

                ArrayList<PhotoItem> photoItemArr = new ArrayList<PhotoItem>();

                sql = " SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9" +
                        ", data10";
                sql += " FROM TABLE_4";
                sql += " WHERE data1 = 'LEDGER_PHOTO' ";
                sql += " AND data2 = 'LEDGER_PHOTO_INFO' ";
                // Photos link to their detail through data3 holding the detail idx. Sorting by idx
                // keeps them in insertion order.
                sql += " AND data3 = '" + resultArr.get(i).idx + "' ";
                sql += " ORDER BY idx ASC";

                cursor = db.rawQuery(sql, null);

                while(cursor.moveToNext()){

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

                    photoItemArr.add(photoItem);
                }

                // Every item read here gets a list, which is empty when the row has no photos.
                resultArr.get(i).photoItemArr = photoItemArr;
            }
            
            db.close();
            cursor.close();
            remindDbHelper.close();
            
        }catch (Exception e){

            LogUtil.logError( e, LogUtil.formatMessage("-->"), "myLog");

        }

        return resultArr;
    }

}
