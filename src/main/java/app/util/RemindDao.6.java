package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.common.LogUtil;
import app.model.DiaryRange;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Every method opens its own RemindDbHelper and readable database, closes them before returning,
 * and logs any exception instead of throwing it. Callers get an empty or default result on
 * failure.
 */
public class RemindDao {
    /**
     * This must be set before any method is called, since each call builds a RemindDbHelper from
     * it.
     */
    public Context context;

    //남은 날짜 확장 아이템 가져오기
    public ArrayList<ScheduleEvent> getDdayArr() {

        ArrayList<ScheduleEvent> mArrayList = new ArrayList<>();

        String query = "";
        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // The column indices read below depend on this exact SELECT order, 69 columns numbered
            // 0 to 68. Inserting a column anywhere shifts every later index. The same list is
            // repeated in getDdayItemArr, and both must change together.
            query = "SELECT a.idx, a.sch_idx, a.server_idx, a.menu, a.group_idx, a.group_name, a.group_color, a.group_text_color, a.tag_idx, a.tag, a.tag_color, a.tag_text_color, a.event_s_time, a.event_e_time, a.event_week, a.start_date, a.end_date, a.event_flag, a.sction_start_date, a.ori_start_date, a.ori_end_date, a.s_alarm_yn, a.s_alarm_repeat_yn, a.s_alarm_repeat_minute, a.s_alarm_repeat_count, a.s_alarm_before, a.content, a.dday, a.check_yn, a.order_num, a.reg_date, a.flag, a.comment, a.check_date, a.open_yn, a.location, a.lat, a.lon, a.uid, a.share_name, a.share_photo, a.share_color, a.share_text_color, a.ori_uid, a.share_type, a.sync_update, a.new_yn, a.cal_yn, a.share_msg, a.data1, a.data2, a.data3, a.data4, a.data5, a.data6, a.data7, a.data8, a.data9, a.data10, a.data11, a.data12, a.data13, a.data14, a.data15, a.data16, a.data17, a.data18, a.data19, a.data20 FROM MEMO_T AS a WHERE menu = 'DDAY' ORDER BY order_num ASC";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while ((cursor.moveToNext())) {
                ScheduleEvent mArray = new ScheduleEvent();
                mArray.idx = cursor.getInt(0);
                mArray.schIdx = cursor.getInt(1);
                mArray.serverIdx = cursor.getString(2);
                mArray.menu = cursor.getString(3);
                mArray.groupIdx = cursor.getInt(4);
                mArray.groupName = cursor.getString(5);
                mArray.groupColor = cursor.getString(6);
                mArray.groupTextColor = cursor.getString(7);
                mArray.tagIdx = cursor.getInt(8);
                mArray.tag = cursor.getString(9);
                mArray.tagColor = cursor.getString(10);
                mArray.tagTextColor = cursor.getString(11);
                mArray.eventStartTime = cursor.getString(12);
                mArray.eventEndTime = cursor.getString(13);
                mArray.eventWeek = cursor.getString(14);
                mArray.eventStartDate = cursor.getString(15);
                mArray.eventEndDate = cursor.getString(16);
                mArray.eventFlag = cursor.getString(17);
                mArray.sectionStartDate = cursor.getString(18);
                mArray.oriEventStartDate = cursor.getString(19);
                mArray.oriEventEndDate = cursor.getString(20);
                mArray.startAlarmYn = cursor.getInt(21);
                mArray.startAlarmRepeatYn = cursor.getInt(22);
                mArray.startAlarmRepeatMinute = cursor.getInt(23);
                mArray.startAlarmRepeatCount = cursor.getInt(24);
                mArray.startAlarmBefore = cursor.getInt(25);
                mArray.content = cursor.getString(26);
                mArray.dday = cursor.getString(27);
                mArray.checkYn = cursor.getInt(28);
                mArray.orderNum = cursor.getInt(29);
                mArray.regDate = cursor.getString(30);
                mArray.flag = cursor.getString(31);
                mArray.comment = cursor.getString(32);
                mArray.checkDate = cursor.getString(33);
                mArray.openYn = cursor.getInt(34);
                mArray.location = cursor.getString(35);
                mArray.lat = cursor.getString(36);
                mArray.lon = cursor.getString(37);
                mArray.uid = cursor.getString(38);
                mArray.shareName = cursor.getString(39);
                mArray.sharePhoto = cursor.getString(40);
                mArray.shareColor = cursor.getString(41);
                mArray.shareTextColor = cursor.getString(42);
                mArray.oriUid = cursor.getString(43);
                mArray.shareType = cursor.getString(44);
                mArray.syncUpdate = cursor.getString(45);
                mArray.newYn = cursor.getInt(46);
                mArray.calYn = cursor.getInt(47);
                mArray.shareMsg = cursor.getString(48);
                mArray.data1 = cursor.getString(49);
                mArray.data2 = cursor.getString(50);
                mArray.data3 = cursor.getString(51);
                mArray.data4 = cursor.getString(52);
                mArray.data5 = cursor.getString(53);
                mArray.data6 = cursor.getString(54);
                mArray.data7 = cursor.getString(55);
                mArray.data8 = cursor.getString(56);
                mArray.data9 = cursor.getString(57);
                mArray.data10 = cursor.getString(58);
                mArray.data11 = cursor.getString(59);
                mArray.data12 = cursor.getString(60);
                mArray.data13 = cursor.getString(61);
                mArray.data14 = cursor.getString(62);
                mArray.data15 = cursor.getString(63);
                mArray.data16 = cursor.getString(64);
                mArray.data17 = cursor.getString(65);
                mArray.data18 = cursor.getString(66);
                mArray.data19 = cursor.getString(67);
                mArray.data20 = cursor.getString(68);

                mArrayList.add(mArray);
            }//while1

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            // On failure this returns the rows gathered before the exception, possibly none, and
            // never null.
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return mArrayList;
    }

    //해당 월의 남은 날짜 가져오기
    public ArrayList<ScheduleEvent> getDdayDateArr(String date) {

        ArrayList<ScheduleEvent> yearEventArr = new ArrayList<ScheduleEvent>();

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // date must equal the first seven characters of dday. For example, a stored dday
            // shaped like yyyy-MM-dd matches only when a yyyy-MM value is passed.
            query = "SELECT idx, content, dday, group_color FROM MEMO_T WHERE menu = 'DDAY' AND substr(dday,1,7) = ? ";

            // A null date becomes the text "null" through String.valueOf, so the query runs and
            // matches nothing rather than failing.
            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(date)});

            while((cursor.moveToNext())){
                ScheduleEvent event = new ScheduleEvent();
                event.idx = cursor.getInt(0);
                event.content = cursor.getString(1);
                event.dday = cursor.getString(2);
                event.groupColor = cursor.getString(3);

                yearEventArr.add(event);
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return yearEventArr;
    }

    //해당 남은 날짜의 아이템을 어레이로 가져오기
    public ArrayList<ScheduleEvent> getDdayItemArr(String date) {

        ArrayList<ScheduleEvent> mArrayList = new ArrayList<>();

        String query = "";
        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // This uses an exact match on dday, unlike the month prefix in getDdayDateArr. Rows
            // keep order_num order.
            query = "SELECT a.idx, a.sch_idx, a.server_idx, a.menu, a.group_idx, a.group_name, a.group_color, a.group_text_color, a.tag_idx, a.tag, a.tag_color, a.tag_text_color, a.event_s_time, a.event_e_time, a.event_week, a.start_date, a.end_date, a.event_flag, a.sction_start_date, a.ori_start_date, a.ori_end_date, a.s_alarm_yn, a.s_alarm_repeat_yn, a.s_alarm_repeat_minute, a.s_alarm_repeat_count, a.s_alarm_before, a.content, a.dday, a.check_yn, a.order_num, a.reg_date, a.flag, a.comment, a.check_date, a.open_yn, a.location, a.lat, a.lon, a.uid, a.share_name, a.share_photo, a.share_color, a.share_text_color, a.ori_uid, a.share_type, a.sync_update, a.new_yn, a.cal_yn, a.share_msg, a.data1, a.data2, a.data3, a.data4, a.data5, a.data6, a.data7, a.data8, a.data9, a.data10, a.data11, a.data12, a.data13, a.data14, a.data15, a.data16, a.data17, a.data18, a.data19, a.data20 FROM MEMO_T AS a WHERE menu = 'DDAY' AND dday = ? ORDER BY order_num ASC";

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(date)});

            while ((cursor.moveToNext())) {
                ScheduleEvent mArray = new ScheduleEvent();
                mArray.idx = cursor.getInt(0);
                mArray.schIdx = cursor.getInt(1);
                mArray.serverIdx = cursor.getString(2);
                mArray.menu = cursor.getString(3);
                mArray.groupIdx = cursor.getInt(4);
                mArray.groupName = cursor.getString(5);
                mArray.groupColor = cursor.getString(6);
                mArray.groupTextColor = cursor.getString(7);
                mArray.tagIdx = cursor.getInt(8);
                mArray.tag = cursor.getString(9);
                mArray.tagColor = cursor.getString(10);
                mArray.tagTextColor = cursor.getString(11);
                mArray.eventStartTime = cursor.getString(12);
                mArray.eventEndTime = cursor.getString(13);
                mArray.eventWeek = cursor.getString(14);
                mArray.eventStartDate = cursor.getString(15);
                mArray.eventEndDate = cursor.getString(16);
                mArray.eventFlag = cursor.getString(17);
                mArray.sectionStartDate = cursor.getString(18);
                mArray.oriEventStartDate = cursor.getString(19);
                mArray.oriEventEndDate = cursor.getString(20);
                mArray.startAlarmYn = cursor.getInt(21);
                mArray.startAlarmRepeatYn = cursor.getInt(22);
                mArray.startAlarmRepeatMinute = cursor.getInt(23);
                mArray.startAlarmRepeatCount = cursor.getInt(24);
                mArray.startAlarmBefore = cursor.getInt(25);
                mArray.content = cursor.getString(26);
                mArray.dday = cursor.getString(27);
                mArray.checkYn = cursor.getInt(28);
                mArray.orderNum = cursor.getInt(29);
                mArray.regDate = cursor.getString(30);
                mArray.flag = cursor.getString(31);
                mArray.comment = cursor.getString(32);
                mArray.checkDate = cursor.getString(33);
                mArray.openYn = cursor.getInt(34);
                mArray.location = cursor.getString(35);
                mArray.lat = cursor.getString(36);
                mArray.lon = cursor.getString(37);
                mArray.uid = cursor.getString(38);
                mArray.shareName = cursor.getString(39);
                mArray.sharePhoto = cursor.getString(40);
                mArray.shareColor = cursor.getString(41);
                mArray.shareTextColor = cursor.getString(42);
                mArray.oriUid = cursor.getString(43);
                mArray.shareType = cursor.getString(44);
                mArray.syncUpdate = cursor.getString(45);
                mArray.newYn = cursor.getInt(46);
                mArray.calYn = cursor.getInt(47);
                mArray.shareMsg = cursor.getString(48);
                mArray.data1 = cursor.getString(49);
                mArray.data2 = cursor.getString(50);
                mArray.data3 = cursor.getString(51);
                mArray.data4 = cursor.getString(52);
                mArray.data5 = cursor.getString(53);
                mArray.data6 = cursor.getString(54);
                mArray.data7 = cursor.getString(55);
                mArray.data8 = cursor.getString(56);
                mArray.data9 = cursor.getString(57);
                mArray.data10 = cursor.getString(58);
                mArray.data11 = cursor.getString(59);
                mArray.data12 = cursor.getString(60);
                mArray.data13 = cursor.getString(61);
                mArray.data14 = cursor.getString(62);
                mArray.data15 = cursor.getString(63);
                mArray.data16 = cursor.getString(64);
                mArray.data17 = cursor.getString(65);
                mArray.data18 = cursor.getString(66);
                mArray.data19 = cursor.getString(67);
                mArray.data20 = cursor.getString(68);

                mArrayList.add(mArray);
            }//while1

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return mArrayList;
    }

    //남은 날짜 리스트 소트번호 가져오기
    public int getDdayMaxOrderNum() {

        int orderNum = 0;

        String query = "";
        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // When no DDAY row exists, MAX is NULL and NULL+1 stays NULL, which getInt reads as 0,
            // so the first item gets order 0. With existing orders 0, 1 and 4, this returns 5, so
            // gaps are never refilled.
            query = "SELECT MAX(order_num)+1 FROM MEMO_T WHERE menu = 'DDAY'";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            // An aggregate query always yields exactly one row, so this loop runs once.
            while ((cursor.moveToNext())) {
                orderNum = cursor.getInt(0);
            }//while1

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return orderNum;
    }

    //그룹에서 알람 날짜가 가장 빠른 일정 idx 가져오기
    public int getDefaultAlarmSchIdx(int schGroupIdx) {
        int schIdx = 0;

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // This returns the sch_idx with the earliest alarm_date in the group. If the group has
            // no alarm rows, the result stays 0, which cannot be told apart from a stored sch_idx
            // of 0.
            query = "SELECT sch_idx FROM ALARM_T WHERE sch_group_idx = "+schGroupIdx+" ORDER BY alarm_date ASC LIMIT 1";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while((cursor.moveToNext())){
                schIdx = cursor.getInt(0);
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return schIdx;
    }

    //기본 그룹 정보 가져오기
    public GroupItem getDefaultGroup() {

        // This stays null when GROUP_T is empty or the query fails, so callers must check for
        // null.
        GroupItem item = null;

        String query = "";

        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // The default group is the one with the lowest order_num. When order_num values tie,
            // which row comes first is not fixed.
            query = "SELECT idx, group_name, group_color, group_text_color, order_num, reg_date, flag FROM GROUP_T ORDER BY order_num ASC LIMIT 1";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while ((cursor.moveToNext())) {

                item = new GroupItem();
                item.idx = cursor.getInt(0);
                item.groupName = cursor.getString(1);
                item.groupColor = cursor.getString(2);
                item.groupTextColor = cursor.getString(3);
                item.orderNum = cursor.getInt(4);
                item.regDate = cursor.getString(5);
                item.flag = cursor.getInt(6);

            }

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();

        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return item;
    }

    //해당 일정과 이어진 리마인드 날짜 가져오기
    public ArrayList<String> getDeleteNextIdxArr(int sIdx, String startDate) {

        ArrayList<String> mArrayList = new ArrayList<String>();

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // sIdx is concatenated as an int, while startDate is bound. The >= includes startDate
            // itself. If start_date is stored as text, it is compared character by character,
            // which only orders correctly when both sides use the same fixed width.
            query = "SELECT start_date FROM REMIND_T WHERE start_date >= ? AND sch_idx = "+sIdx;

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(startDate)});

            while((cursor.moveToNext())){
                mArrayList.add(cursor.getString(0));
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return mArrayList;
    }

    //해당 일정과 이어진 리마인드 idx 가져오기
    public ArrayList<Integer> getDeleteNextItemIdxArr(int sIdx, String startDate) {

        ArrayList<Integer> mArrayList = new ArrayList<Integer>();

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // The filter matches getDeleteNextIdxArr, but neither query has an ORDER BY. Pairing
            // this list with that one by position is therefore not guaranteed to line up row for
            // row.
            query = "SELECT idx FROM REMIND_T WHERE start_date >= ? AND sch_idx = "+sIdx;

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(startDate)});

            while((cursor.moveToNext())){
                mArrayList.add(cursor.getInt(0));
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return mArrayList;
    }

    //삭제된 공유 유저 어레이 가져오기
    public ArrayList<String> getDeleteUidArr() {

        ArrayList<String> sArray = new ArrayList<>();

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            query = "SELECT share_uid FROM SHARE_DELETE_USET_T ";

            Cursor c = sqLiteDatabase.rawQuery(query,null);

            while(c.moveToNext()){
                sArray.add(c.getString(0));
            }//while

            sqLiteDatabase.close();
            c.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }
        return sArray;
    }

    //일기 범위 가져오기
    public DiaryRange getDiaryInfo(String date) {

        DiaryRange diary = new DiaryRange();

        String query = "";

        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(this.context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            // Each day is split into an 'S' row for the start and an 'E' row for the end, both
            // keyed by data5. If several rows match, the last one read wins. If none match, the
            // fields keep their DiaryRange defaults.
            query = "SELECT idx, data4 FROM TABLE_1 WHERE data1 = 'DIARY' AND data2 = 'DAILY_DIARY' AND data3 = 'S' AND data5 = ? ";

            Cursor c = db.rawQuery(query, new String[]{String.valueOf(date)});

            while (c.moveToNext()) {

                diary.sIdx = c.getInt(0);
                diary.diaryStart = c.getString(1);

            }//while


            query = "SELECT idx, data4 FROM TABLE_1 WHERE data1 = 'DIARY' AND data2 = 'DAILY_DIARY' AND data3 = 'E' AND data5 = ? ";

            // The second query reuses c for the 'E' row. Its results overwrite only eIdx and
            // diaryEnd.
            c = db.rawQuery(query, new String[]{String.valueOf(date)});

            while (c.moveToNext()) {

                diary.eIdx = c.getInt(0);
                diary.diaryEnd = c.getString(1);

            }//while

            db.close();
            c.close();
            remindDbHelper.close();

        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }//try

        return diary;
    }

    // 기간별 이월 합계 가져오기
    public ArrayList<PhotoItem> getForwardTotal(ArrayList<PhotoItem> dateArr, int lIdx) {

        ArrayList<PhotoItem> dataArr = new ArrayList<PhotoItem>();

        String query = "";

        try {
            RemindDbHelper remindDbHelper = new RemindDbHelper(this.context);
            SQLiteDatabase db = remindDbHelper.getReadableDatabase();

            Cursor c = null;

            // Each entry in dateArr runs one query, using data1 as the lower bound and data2 as
            // the upper bound, both inclusive. An aggregate without GROUP BY always yields one
            // row, so every range adds exactly one item, in dateArr order. A range with no matches
            // gives a null month and a SUM of 0.
            for (int i = 0; i < dateArr.size(); i++) {

                String[] args = new String[]{String.valueOf(dateArr.get(i).data1), String.valueOf(dateArr.get(i).data2)};

                // A positive lIdx narrows the rows to those whose data3 equals lIdx as text. Zero
                // or a negative value sums across every ledger.
                if (lIdx > 0) {
                    query = "SELECT substr(data20,1,7) AS data20, SUM(data9) AS data9 FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data3 = '" + lIdx + "' AND data20 >= ? AND data20 <= ? AND data5 = '-100'";
                    c = db.rawQuery(query, args);
                } else {
                    query = "SELECT substr(data20,1,7) AS data20, SUM(data9) AS data9 FROM TABLE_4 WHERE data1 = 'LEDGER_DETAIL' AND data2 = 'LEDGER_DETAIL_INFO' AND data20 >= ? AND data20 <= ? AND data5 = '-100'";
                    c = db.rawQuery(query, args);
                }

                while (c.moveToNext()) {
                    PhotoItem item = new PhotoItem();
                    item.data1 = c.getString(0);
                    // The "#.##" pattern rounds to at most two decimals (half-even), drops
                    // trailing zeros and adds no grouping. For example, 1234.567 becomes "1234.57"
                    // and 10.0 becomes "10". The decimal separator comes from the default locale,
                    // so it may be a comma.
                    DecimalFormat formatter = new DecimalFormat("#.##");
                    item.data2 = formatter.format(c.getDouble(1));

                    dataArr.add(item);
                }//while
            }

            // With an empty dateArr the loop never runs and c is still null here, so c.close()
            // throws; the exception is logged and the empty list is returned.
            db.close();
            c.close();
            remindDbHelper.close();

        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }//try

        return dataArr;
    }


    //그룹 리스트 가져오기
    public ArrayList<GroupItem> getGroupArr() {

        ArrayList<GroupItem> groupArr = new ArrayList<>();

        String query = "";
        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // Unlike getGroupCount, this includes rows with flag 2, so the list size can exceed
            // that count.
            query = "SELECT idx, group_name, group_color, group_text_color, order_num, reg_date, flag FROM GROUP_T ORDER BY order_num ASC";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while((cursor.moveToNext())){
                GroupItem item = new GroupItem();
                item.idx = cursor.getInt(0);
                item.groupName = cursor.getString(1);
                item.groupColor = cursor.getString(2);
                item.groupTextColor = cursor.getString(3);
                item.orderNum = cursor.getInt(4);
                item.regDate = cursor.getString(5);
                item.flag = cursor.getInt(6);

                groupArr.add(item);
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return groupArr;
    }

    //그룹 카운트 가져오기
    public int getGroupCount() {
        int groupCount = 0;

        String query = "";

        try{

            RemindDbHelper remindDbHelper = new RemindDbHelper(context);
            SQLiteDatabase sqLiteDatabase = remindDbHelper.getReadableDatabase();

            // COUNT always returns one row, so groupCount is 0 only when no group other than flag
            // 2 exists, or when the query fails.
            query = "SELECT COUNT(idx) FROM GROUP_T WHERE flag <> 2";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            while((cursor.moveToNext())){
                groupCount = cursor.getInt(0);
            }//while

            sqLiteDatabase.close();
            cursor.close();
            remindDbHelper.close();
        }catch(Exception e){
            LogUtil.logException(e, LogUtil.newMessage("-->"), "myLog");
        }

        return groupCount;
    }

}//class
