package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.model.PhotoGroup;
import app.model.PhotoItem;
import core.common.log.util.LogUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;

// Data access for the app's local SQLite tables.
public class RemindDao {

    /**
     * Must be set before any query method runs, because every method builds its database helper
     * from it.
     */
    public Context context;

    /**
     * PhotoItem 자료형의 가계부 결제수단 리스트 구함
     * @return PhotoItem 자료형의 가계부 결제수단 리스트
     */
    public ArrayList<PhotoItem> getLedgerPayList() {

        // As in every method here, any exception is only logged and the rows read so far are
        // returned. An empty list can therefore mean either no payment methods or a failed read.
        ArrayList<PhotoItem> resultList = new ArrayList<>();
        PhotoItem photoItem = null;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            // data4 holds the order as text. Casting it to INTEGER makes the sort numeric, so "10"
            // comes after "9" rather than before "2". The extra order_num column at index 31 is
            // only used for sorting and is never read.
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, " +
                    "data30, CAST(data4 as INTEGER) AS 'order_num' " +
                    "FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' ORDER BY order_num ASC", null);
            // Cursor columns 0 to 30 map one to one onto idx and data1 through data30.
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);       //인덱스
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

                resultList.add(photoItem);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * 가계부 결제수단 오더번호 중 가장 큰 값 구함
     * @return 가계부 결제수단 오더번호 중 가장 큰 값
     */
    public int getLedgerPayMaxOrder() {

        // Stays 0 when no payment method exists or the read fails.
        int maxOrder = 0;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            // The alias reuses the name data4, and SQLite resolves ORDER BY data4 to that cast
            // column, so the maximum is numeric. LIMIT 1 means the loop runs at most once.
            cursor = db.rawQuery("SELECT CAST(data4 as INTEGER) AS 'data4' " +
                    "FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' ORDER BY data4 DESC LIMIT 1", null);
            while (cursor.moveToNext()) {
                maxOrder = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return maxOrder;
    }

    /**
     * PhotoItem 자료형의 가계부 결제수단별 수입금액, 지출금액리스트 구함
     * @param startDate 검색시작날짜
     * @param endDate 검색끝날짜
     * @param startDate2 검색시작날짜2
     * @param endDate2 검색끝날짜2
     * @return PhotoItem 자료형의 가계부 결제수단별 수입금액, 지출금액리스트
     */
    public ArrayList<PhotoItem> getLedgerPayTotalList(String startDate, String endDate, String startDate2, String endDate2) {

        // Each returned payment method carries its income total in data19, its expense total in
        // data20 and a period label in data18. These overwrite the values read from those columns.
        ArrayList<PhotoItem> resultList = new ArrayList<>();
        ArrayList<PhotoItem> mList;
        PhotoItem photoItem;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            // Same numeric order as getLedgerPayList, but only columns up to data20 are read, so
            // data21 through data30 stay unset.
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, CAST(data4 as INTEGER) AS 'order_num' " +
                    "FROM TABLE_4 WHERE data1 = 'PAY_CATEGORY' AND data2 = 'PAY_INFO' ORDER BY order_num ASC", null);
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);       //인덱스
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

                resultList.add(photoItem);
            }
            cursor.close();

            String total1, total2, inoutGbn;
            double dInTotal, dOutTotal;

            for (int i = 0; i < resultList.size(); i++) {

                mList = new ArrayList<>();

                // A ledger row is tied to a payment method when its data7 holds that method's idx
                // as text. The inner query cuts data20 to its first seven characters, so the outer
                // GROUP BY sums data9 once per shared prefix and data23 value. The range bounds
                // come from startDate and endDate.
                cursor = db.rawQuery("SELECT data20, SUM(data9), data23 FROM(" +
                            "SELECT substr(data20,1,7) as 'data20', data9, data23 " +
                            "FROM TABLE_4 " +
                            "WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' " +
                            "AND data7 = '"+resultList.get(i).idx+"' " +
                            "AND data20 >= ? " +
                            "AND data20 <= ? " +
                            ")AS A GROUP BY data20, data23  ",
                            new String[]{String.valueOf(startDate), String.valueOf(endDate)});
                while (cursor.moveToNext()) {
                    photoItem = new PhotoItem();
                    photoItem.data1 = cursor.getString(0);
                    // Rounds to at most two decimals and drops trailing zeros, so 1500.0 becomes
                    // "1500" and 3.456 becomes "3.46".
                    photoItem.data2 = new DecimalFormat("#.##").format(cursor.getDouble(1));
                    photoItem.data3 = cursor.getString(2);

                    mList.add(photoItem);
                }
                cursor.close();

                //각 결제수단별 금액합계 구함
                dInTotal = 0;
                dOutTotal = 0;

                for (int j=0; j<mList.size(); j++ ) {

                    // Only groups whose data23 is exactly "IN" or "OUT" count. Any other value, or
                    // a null or empty sum, is skipped.
                    inoutGbn = StringUtil.nvl(mList.get(j).data3);

                    if(inoutGbn.equals("IN")) {             //수입 계산
                        if(!StringUtil.nvl(mList.get(j).data2).equals("")) {
                            // Group sums were already rounded to two places above, so each total
                            // is the sum of rounded group sums.
                            dInTotal += Double.parseDouble(mList.get(j).data2);
                        }
                    } else if(inoutGbn.equals("OUT")) {     //지출 계산
                        if(!StringUtil.nvl(mList.get(j).data2).equals("")) {
                            dOutTotal += Double.parseDouble(mList.get(j).data2);
                        }
                    }
                }

                total1 = new DecimalFormat("#.##").format(dInTotal);
                total2 = new DecimalFormat("#.##").format(dOutTotal);

                resultList.get(i).data19 = StringUtil.nvl(total1);
                resultList.get(i).data20 = StringUtil.nvl(total2);

                //시작날짜, 끝날짜 꾸미기
                if(StringUtil.nvl(startDate2).equals(StringUtil.nvl(endDate2))) {
                    resultList.get(i).data18 = startDate2;
                } else {
                    resultList.get(i).data18 = startDate2+"~"+endDate2;
                }
            }

            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * PhotoItem 자료형의 가계부 사진 리스트 구함
     * @param ledgerIdx 가계부 상세 인덱스
     * @return 가계부 사진 리스트
     */
    public ArrayList<PhotoItem> getLedgerPhotoList(int ledgerIdx) {

        // A photo belongs to a ledger detail when its data3 holds that detail's idx as text.
        // Photos come back in idx order, and the list is empty when nothing matches or the read
        // fails.
        ArrayList<PhotoItem> resultList = new ArrayList<>();
        PhotoItem photoItem;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, data30 " +
                    "FROM TABLE_4 WHERE data1 = 'LEDGER_PHOTO' AND data2 = 'LEDGER_PHOTO_INFO' " +
                    "AND data3 = '"+ledgerIdx+"' ORDER BY idx ASC", null);
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);       //인덱스
                photoItem.data1 = cursor.getString(1);
                photoItem.data2 = cursor.getString(2);
                photoItem.data3 = cursor.getString(3);          //가계부 상세 인덱스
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

                resultList.add(photoItem);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * ArrayList<Integer> 자료형의 반복 가계부 상세 인덱스 리스트 구함
     * @return ArrayList<Integer> 자료형의 반복 가계부 상세 인덱스 리스트
     */
    public ArrayList<Integer> getLedgerRepeatIdxArr(String gbn) {

        // Collects ledger detail rows in idx order whose data15, data17 and data18 are all
        // non-empty and whose data19 equals gbn. IFNULL turns NULL into '', so a NULL column
        // counts as empty.
        ArrayList<Integer> resultList = new ArrayList<>();
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT idx FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
                    "AND data2 = 'LEDGER_DETAIL_INFO' AND IFNULL(data15,'') <> '' " +
                    "AND IFNULL(data17,'') <> '' AND IFNULL(data18,'') <> '' " +
                    "AND data19 = ? ORDER BY idx ASC", new String[]{String.valueOf(gbn)});
            while (cursor.moveToNext()) {
                resultList.add(cursor.getInt(0));       //인덱스
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * PhotoGroup 자료형의 가계부 검색후 리스트 구함
     * @param keyword 검색키워드
     * @return PhotoGroup 자료형의 가계부 검색후 리스트
     */
    public ArrayList<PhotoGroup> getLedgerSearchList(String keyword) {

        // Returns the ledger details matching the keyword, each with an icon name and its photo
        // list attached.
        ArrayList<PhotoGroup> resultList = new ArrayList<>();
        ArrayList<PhotoItem> mList;
        PhotoItem photoItem;
        PhotoGroup photoGroup;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();


            mList = new ArrayList<>();
            // Categories are loaded once so each result can find its icon by category idx without
            // another query.
            cursor = db.rawQuery("SELECT idx, data7 FROM TABLE_4 " +
                    "WHERE data1 = 'INOUT_CATEGORY' " +
                    "AND data2 = 'INOUT_INFO' ", null);
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);
                photoItem.data7 = cursor.getString(1);      //이미지이름

                mList.add(photoItem);
            }
            cursor.close();

            String where = "";

            // The keyword is wrapped in % for a contains match. SQLite LIKE ignores ASCII case,
            // and a % or _ inside the keyword acts as a wildcard. An empty keyword matches every
            // non-null data10.
            cursor = db.rawQuery("SELECT idx FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
                    "AND data2 = 'LEDGER_DETAIL_INFO' AND data10 LIKE ?", new String[]{"%" + keyword + "%"});
            while (cursor.moveToNext()) {
                if(!where.equals("")) where += ",";
                where += cursor.getInt(0);
            }

            // A row matching in both data10 and data11 is listed twice in where, but the IN clause
            // below returns it only once.
            cursor = db.rawQuery("SELECT idx FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
                    "AND data2 = 'LEDGER_DETAIL_INFO' AND data11 LIKE ?", new String[]{"%" + keyword + "%"});
            while (cursor.moveToNext()) {
                if(!where.equals("")) where += ",";
                where += cursor.getInt(0);
            }

            // When nothing matched, where is empty and the clause becomes IN(), which SQLite
            // accepts and which matches no row. Results are ordered by data20, then idx.
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, " +
                    "data30, CAST(data22 as INTEGER) AS 'order_num' " +
                    "FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' " +
                    "AND data2 = 'LEDGER_DETAIL_INFO' " +
                    "AND idx IN("+where+") ORDER BY data20, idx ASC", null);
            while (cursor.moveToNext()) {

                photoGroup = new PhotoGroup();
                photoGroup.idx = cursor.getInt(0);
                photoGroup.data1 = cursor.getString(1);
                photoGroup.data2 = cursor.getString(2);
                photoGroup.data3 = cursor.getString(3);
                photoGroup.data4 = cursor.getString(4);
                photoGroup.data5 = cursor.getString(5);
                photoGroup.data6 = cursor.getString(6);
                photoGroup.data7 = cursor.getString(7);
                photoGroup.data8 = cursor.getString(8);
                photoGroup.data9 = cursor.getString(9);
                photoGroup.data10 = cursor.getString(10);
                photoGroup.data11 = cursor.getString(11);
                photoGroup.data12 = cursor.getString(12);
                photoGroup.data13 = cursor.getString(13);
                photoGroup.data14 = cursor.getString(14);
                photoGroup.data15 = cursor.getString(15);
                photoGroup.data16 = cursor.getString(16);
                photoGroup.data17 = cursor.getString(17);
                photoGroup.data18 = cursor.getString(18);
                photoGroup.data19 = cursor.getString(19);
                photoGroup.data20 = cursor.getString(20);
                photoGroup.data21 = cursor.getString(21);
                photoGroup.data22 = cursor.getString(22);
                photoGroup.data23 = cursor.getString(23);
                photoGroup.data24 = cursor.getString(24);
                photoGroup.data25 = cursor.getString(25);
                photoGroup.data26 = cursor.getString(26);
                photoGroup.data27 = cursor.getString(27);
                photoGroup.data28 = cursor.getString(28);
                photoGroup.data29 = cursor.getString(29);
                photoGroup.data30 = cursor.getString(30);

                for (int i=0; i<mList.size(); i++) {
                    // data5 is compared as text with the category idx. The first match wins, and a
                    // row with no match keeps iconName unset.
                    if(StringUtil.nvl(photoGroup.data5).equals(""+mList.get(i).idx)) {
                        photoGroup.iconName = mList.get(i).data7;       //이미지이름
                        break;
                    }
                }

                resultList.add(photoGroup);
            }

            for (int i = 0; i < resultList.size(); i++) {

                mList = new ArrayList<>();

                // Only idx and data1 through data10 of each photo are read.
                cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                        "data10 " +
                        "FROM TABLE_4 WHERE data1 = 'LEDGER_PHOTO' AND data2 = 'LEDGER_PHOTO_INFO' " +
                        "AND data3 = '"+resultList.get(i).idx+"' ORDER BY idx ASC", null);
                while (cursor.moveToNext()) {

                    photoItem = new PhotoItem();
                    photoItem.idx = cursor.getInt(0);       //인덱스
                    photoItem.data1 = cursor.getString(1);
                    photoItem.data2 = cursor.getString(2);
                    photoItem.data3 = cursor.getString(3);          //가계부 상세 인덱스
                    photoItem.data4 = cursor.getString(4);
                    photoItem.data5 = cursor.getString(5);
                    photoItem.data6 = cursor.getString(6);
                    photoItem.data7 = cursor.getString(7);
                    photoItem.data8 = cursor.getString(8);
                    photoItem.data9 = cursor.getString(9);
                    photoItem.data10 = cursor.getString(10);

                    mList.add(photoItem);

                }

                resultList.get(i).photoItemArr = mList;     //사진리스트 셋팅
            }


            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultList;
    }

    /**
     * PhotoItem 자료형의 가계부 설정데이터 구함
     * @return PhotoItem 자료형의 가계부 설정데이터
     */
    public PhotoItem getLedgerSetting() {

        // Stays null when no setting row exists. If several exist, the loop keeps the last one.
        PhotoItem photoItem = null;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT idx, data1, data2, data3, data4, data5, data6, data7, data8, data9, " +
                    "data10, data11, data12, data13, data14, data15, data16, data17, data18, data19, " +
                    "data20, data21, data22, data23, data24, data25, data26, data27, data28, data29, " +
                    "data30 " +
                    "FROM TABLE_4 WHERE data1 = 'LEDGER_SETTING' AND data2 = 'LEDGER_SETTING_INFO' ", null);
            while (cursor.moveToNext()) {

                photoItem = new PhotoItem();
                photoItem.idx = cursor.getInt(0);       //인덱스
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
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return photoItem;
    }

    /**
     * int 자료형의 가계부 설정데이터 개수 구함
     * @return int 자료형의 가계부 설정데이터 개수
     */
    public int getLedgerSettingCount() {

        // COUNT(idx) counts only rows whose idx is not NULL.
        int resultCount = 0;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT COUNT(idx) FROM TABLE_4 WHERE data1 = 'LEDGER_SETTING' AND data2 = 'LEDGER_SETTING_INFO' ", null);
            while (cursor.moveToNext()) {
                resultCount = cursor.getInt(0);       //개수
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return resultCount;
    }

    /**
     * PhotoItem 자료형의 잠금설정데이터 구함
     * @return PhotoItem 자료형의 잠금설정데이터
     */
    public PhotoItem getLockInfo() {

        // Only data3 and data4 are filled. The result is null when there is no lock row, and the
        // last row wins if there are several.
        PhotoItem photoItem = null;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT data3, data4 FROM TABLE_1 WHERE data1 = 'MYREMIND_LOCK' " +
                    "AND data2 = 'LOCK_INFO' ", null);
            while (cursor.moveToNext()) {
                photoItem = new PhotoItem();
                photoItem.data3 = cursor.getString(0);
                photoItem.data4 = cursor.getString(1);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return photoItem;
    }

    /**
     * int 자료형의 그룹 테이블 오더값 중 최대값+1 구함
     * @return int 자료형의 그룹 테이블 오더값 중 최대값+1
     */
    public int getMaxOrderNum() {

        int maxOrderNum = 0;
        SQLiteDatabase db = null;
        RemindDbHelper helper = null;
        Cursor cursor;

        try {

            helper = new RemindDbHelper(context);
            db = helper.getReadableDatabase();
            // A maximum of 4 returns 5. On an empty GROUP_T, MAX gives NULL and NULL+1 stays NULL,
            // so the query yields NULL rather than 1.
            cursor = db.rawQuery("SELECT MAX(order_num)+1 FROM GROUP_T ",null);
            while (cursor.moveToNext()) {
                maxOrderNum = cursor.getInt(0);
            }
            db.close();
            cursor.close();
            helper.close();

        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.format("-->"), "myLog");
        }

        return maxOrderNum;
    }
}
