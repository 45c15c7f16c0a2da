package app.util;

import java.util.ArrayList;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.model.ScheduleEvent;

/**
 * <pre>
 * 목표시간 밸류 계산
 * </pre>
 */
public class TargetTimeCalculator
{
    /**
     * planData, idData, flagData 밸러데이션 과정
     *
     * @param planData   planData
     * @param idData     idData
     * @param flagData   flagData
     * @param selectData selectData
     * @return PhotoItem
     */
    public static PhotoItem timeDataValidate(String planData, String idData, String flagData, String selectData)
    {
        // Any exception is swallowed and leaves this null. That includes a line missing from
        // idData or flagData, or a plan or flag line shorter than its id line. Callers therefore
        // get null both on failure and when all three results are empty.
        PhotoItem rtnPhotoData = null;
        try
        {
            rtnPhotoData = null;
            String planData_ALL = "";
            String idData_ALL = "";
            String flagData_ALL = "";

            // The three strings are parallel: line i of each, and entry j within that line,
            // describe the same slot. String.split drops trailing empty pieces, so "a|b|" gives
            // two lines.
            String[] planDatas = ReminderUtils.nvl(planData).split("[|]");
            String[] idDatas = ReminderUtils.nvl(idData).split("[|]");
            String[] flagDatas = ReminderUtils.nvl(flagData).split("[|]");
            String[] selectDatas = ReminderUtils.nvl(selectData).split(",");

            // Lines are driven by planData, so idData and flagData must have at least as many
            // lines.
            for (int i = 0; i < planDatas.length; i++)
            {
                String[] planData_Line = planDatas[i].split(",");
                String[] idData_Line = idDatas[i].split(",");
                String[] flagData_Line = flagDatas[i].split(",");

                String planData_Line_Value = "";
                String idData_Line_Value = "";
                String flagData_Line_Value = "";

                // Entries are driven by the id line. Plan and flag lines need at least as many
                // entries, and any plan or flag entries past the id count are not written back.
                for (int j = 0; j < idData_Line.length; j++)
                {
                    boolean equalChk = false;
                    // Membership is exact string equality against the selectData pieces, so " 2"
                    // or "02" does not match "2".
                    for (int k = 0; k < selectDatas.length; k++)
                    {
                        if (selectDatas[k].equals(idData_Line[j]))
                        {
                            equalChk = true;
                            break;
                        }

                    }

                    // Unselected slots are set to "0" in all three strings rather than removed,
                    // which keeps positions aligned across plan, id and flag. Example: plan
                    // "10,20|30", id "1,2|3", flag "1,1|1", select "2,3" gives "0,20|30", "0,2|3"
                    // and "0,1|1".
                    if (!equalChk) // 새로운 목표 라인 중에 존재하지않는 flag는 0으로 변경함.
                    {
                        planData_Line[j] = "0";
                        idData_Line[j] = "0";
                        flagData_Line[j] = "0";
                    }

                    // A comma is added only once something has accumulated. An empty entry at the
                    // start of a line therefore leaves no placeholder, and later entries shift
                    // left by one.
                    if (!planData_Line_Value.equals(""))
                    {
                        planData_Line_Value = planData_Line_Value + ",";
                    }
                    if (!idData_Line_Value.equals(""))
                    {
                        idData_Line_Value = idData_Line_Value + ",";
                    }
                    if (!flagData_Line_Value.equals(""))
                    {
                        flagData_Line_Value = flagData_Line_Value + ",";
                    }
                    planData_Line_Value = planData_Line_Value + planData_Line[j];
                    idData_Line_Value = idData_Line_Value + idData_Line[j];
                    flagData_Line_Value = flagData_Line_Value + flagData_Line[j];
                }

                // Lines follow the same rule: an empty line value before any content adds no "|",
                // so later lines move up one position.
                if (!ReminderUtils.nvl(planData_ALL).equals(""))
                {
                    planData_ALL = planData_ALL + "|";
                }
                if (!ReminderUtils.nvl(idData_ALL).equals(""))
                {
                    idData_ALL = idData_ALL + "|";
                }
                if (!ReminderUtils.nvl(flagData_ALL).equals(""))
                {
                    flagData_ALL = flagData_ALL + "|";
                }
                planData_ALL = planData_ALL + planData_Line_Value;
                idData_ALL = idData_ALL + idData_Line_Value;
                flagData_ALL = flagData_ALL + flagData_Line_Value;
            }

            if (ReminderUtils.nvl(planData_ALL).equals("") &&
                    ReminderUtils.nvl(idData_ALL).equals("") &&
                    ReminderUtils.nvl(flagData_ALL).equals(""))
            {
                rtnPhotoData = null;
            }
            else
            {
                // data5, data6 and data7 carry the plan, id and flag strings. timeIdxCheck and
                // timePlanNextDateUpdate read data5 and data6 in this layout.
                rtnPhotoData = new PhotoItem();
                rtnPhotoData.data5 = planData_ALL;
                rtnPhotoData.data6 = idData_ALL;
                rtnPhotoData.data7 = flagData_ALL;
            }
        }
        catch (Exception e)
        {
        }
        return rtnPhotoData;
    }

    /**
     * 멤버 중에 현재 IDX 존재 여부 체크
     *
     * @param planPhotoData planPhotoData
     * @param remind         remind
     * @return boolean
     */
    public static boolean timeIdxCheck(PhotoItem planPhotoData, ScheduleEvent remind)
    {
        // Returns true when remind.idx equals any id in any line of data6. Null arguments or any
        // exception give false.
        boolean rtn_chk = false;
        if (planPhotoData == null)
        {
            return false;
        }
        if (remind == null)
        {
            return false;
        }

        try
        {
            int idx = remind.idx;

            // data6 is read as "|"-separated lines of ","-separated ids, the layout
            // timeDataValidate builds.
            String[] idDatas = ReminderUtils.nvl(planPhotoData.data6).split("[|]");
            rtn_chk = false;

            for (int i = 0; i < idDatas.length; i++)
            {

                String[] idData_Line = idDatas[i].split(",");
                for (int j = 0; j < idData_Line.length; j++)
                {
                    // Ids compare as numbers, and unparsable entries count as 0. So an idx of 0
                    // matches every "0" slot written by timeDataValidate and every non-numeric
                    // entry.
                    if (timeParseInt(idData_Line[j]) == idx)
                    {
                        rtn_chk = true;
                        // break leaves only the inner loop. Later lines are still scanned but
                        // cannot reset the result.
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {

        }

        return rtn_chk;
    }

    /**
     * 문자열을 정수로 변환, 실패 시 0
     *
     * @param value value
     * @return int
     */
    public static int timeParseInt(String value)
    {
        // Null, blank, non-numeric and out-of-int-range input all yield 0, so a real 0 cannot be
        // told apart from a failed parse. Example: "+12" gives 12, " 12" gives 0.
        int rtn = 0;
        try
        {
            rtn = Integer.parseInt(value);
        }
        catch (Exception e)
        {
        }
        return rtn;
    }

    /**
     * <pre>
     * Nexttime을 재 계산 해준다.
     * 알람이 울린 후..추가 작업을 한다.
     * 다가오는 알람이 있는지 체크해서 알람을 설정하는 용도로 사용
     * </pre>
     *
     * @param dataId         dataId
     * @param reminderIdx    reminderIdx
     * @param remindDao      remindDao
     * @param beforeChk      beforeChk
     * @param planPhotoData  planPhotoData 새로 저장한 블럭 데이터
     * @param remind         remind
     */
    public static void timePlanNextDateUpdate(int dataId, String reminderIdx, RemindDao remindDao, boolean beforeChk, PhotoItem planPhotoData, ScheduleEvent remind)
    {
        // Any exception here, including one from the DAO, is swallowed: nothing is written and the
        // caller is not told.
        try
        {

            // The stored plan and remind are read first. Passed-in values only stand in for them
            // in the save path.
            PhotoItem planPhotoData_Chk = remindDao.getTimePlan(reminderIdx);
            ScheduleEvent remind_Chk = remindDao.getRemind(0, dataId, reminderIdx, "");

            if (beforeChk) // 저장 로직
            {
                // In the save path the freshly saved block replaces the stored one when the stored
                // plan is missing, the stored remind is missing, or the stored plan does not hold
                // the remind's idx. timeIdxCheck returns false for either null argument.
                if (!timeIdxCheck(planPhotoData_Chk, remind_Chk) && planPhotoData != null) // 최근 저장된 데이터, 리마인드 전달 값을 신뢰함
                {
                    planPhotoData_Chk = planPhotoData;
                }
            }

            if (planPhotoData_Chk != null)
            {
                if (beforeChk) // 저장 로직
                {
                    // Only the save path falls back to the passed remind. Otherwise a missing
                    // stored remind ends the method with no update.
                    if (remind_Chk == null)
                    {
                        remind_Chk = remind;
                    }
                }

                // The update also needs a remind with non-empty data6; otherwise nothing is
                // written.
                if (remind_Chk != null)
                {

                    // 기 저장된 리마인드 불러오기
                    if (!ReminderUtils.nvl(remind_Chk.data6).equals(""))
                    {
                        int idx = remind_Chk.idx;
                        // idx_str is matched below by exact text, unlike the numeric match in
                        // timeIdxCheck. An entry such as "07" is found by timeIdxCheck for idx 7
                        // but is not cleared here.
                        String idx_str = idx + "";

                        // The count is computed from data5 and data6 as stored, before this method
                        // clears the remind's idx from data6. Moving it below the rewrite would
                        // change its input.
                        int time_Count = timeTreackerMinCount_IdxFilter(planPhotoData_Chk.data5, planPhotoData_Chk.data6, idx);

                        String targetTime = "0";
                        // A count of zero or less becomes "0" and is then cleared below.
                        if (time_Count > 0)
                        {
                            targetTime = ReminderUtils.minToTime(time_Count);
                        }
                        else
                        {
                            targetTime = "0";
                        }

                        // Both "0" and empty, whether from a non-positive count or from minToTime,
                        // end as an empty targetTime passed to the DAO.
                        if (ReminderUtils.nvl(targetTime).equals("") || ReminderUtils.nvl(targetTime).equals("0"))
                        {
                            targetTime = "";
                        }

                        ArrayList<MinuteRecord> listMinuteData = new ArrayList<MinuteRecord>();

                        // Only the id string is rebuilt; data5 is left as loaded.
                        String[] idDatas = ReminderUtils.nvl(planPhotoData_Chk.data6).split("[|]");

                        for (int i = 0; i < idDatas.length; i++)
                        {
                            // A fresh record is made for each line. Fields not set below keep
                            // MinuteRecord's initial values and are still written out.
                            MinuteRecord minuteData = new MinuteRecord();
                            String[] idData_Line = idDatas[i].split(",");

                            for (int j = 0; j < idData_Line.length; j++)
                            {
                                // The remind's own idx becomes 0 in every line, freeing its slots.
                                // Non-numeric ids also become 0 through timeParseInt.
                                int data_min_Value = timeParseInt(idData_Line[j]);
                                if (idx_str.equals(idData_Line[j]))
                                {
                                    data_min_Value = 0;
                                }

                                // Slot j goes to field minIdx(j+1). Entries past the sixtieth are
                                // dropped without notice.
                                if (j == 0)
                                {
                                    minuteData.minIdx1 = data_min_Value;
                                }
                                else if (j == 1)
                                {
                                    minuteData.minIdx2 = data_min_Value;
                                }
                                else if (j == 2)
                                {
                                    minuteData.minIdx3 = data_min_Value;
                                }
                                else if (j == 3)
                                {
                                    minuteData.minIdx4 = data_min_Value;
                                }
                                else if (j == 4)
                                {
                                    minuteData.minIdx5 = data_min_Value;
                                }
                                else if (j == 5)
                                {
                                    minuteData.minIdx6 = data_min_Value;
                                }
                                else if (j == 6)
                                {
                                    minuteData.minIdx7 = data_min_Value;
                                }
                                else if (j == 7)
                                {
                                    minuteData.minIdx8 = data_min_Value;
                                }
                                else if (j == 8)
                                {
                                    minuteData.minIdx9 = data_min_Value;
                                }
                                else if (j == 9)
                                {
                                    minuteData.minIdx10 = data_min_Value;
                                }
                                else if (j == 10)
                                {
                                    minuteData.minIdx11 = data_min_Value;
                                }
                                else if (j == 11)
                                {
                                    minuteData.minIdx12 = data_min_Value;
                                }
                                else if (j == 12)
                                {
                                    minuteData.minIdx13 = data_min_Value;
                                }
                                else if (j == 13)
                                {
                                    minuteData.minIdx14 = data_min_Value;
                                }
                                else if (j == 14)
                                {
                                    minuteData.minIdx15 = data_min_Value;
                                }
                                else if (j == 15)
                                {
                                    minuteData.minIdx16 = data_min_Value;
                                }
                                else if (j == 16)
                                {
                                    minuteData.minIdx17 = data_min_Value;
                                }
                                else if (j == 17)
                                {
                                    minuteData.minIdx18 = data_min_Value;
                                }
                                else if (j == 18)
                                {
                                    minuteData.minIdx19 = data_min_Value;
                                }
                                else if (j == 19)
                                {
                                    minuteData.minIdx20 = data_min_Value;
                                }
                                else if (j == 20)
                                {
                                    minuteData.minIdx21 = data_min_Value;
                                }
                                else if (j == 21)
                                {
                                    minuteData.minIdx22 = data_min_Value;
                                }
                                else if (j == 22)
                                {
                                    minuteData.minIdx23 = data_min_Value;
                                }
                                else if (j == 23)
                                {
                                    minuteData.minIdx24 = data_min_Value;
                                }
                                else if (j == 24)
                                {
                                    minuteData.minIdx25 = data_min_Value;
                                }
                                else if (j == 25)
                                {
                                    minuteData.minIdx26 = data_min_Value;
                                }
                                else if (j == 26)
                                {
                                    minuteData.minIdx27 = data_min_Value;
                                }
                                else if (j == 27)
                                {
                                    minuteData.minIdx28 = data_min_Value;
                                }
                                else if (j == 28)
                                {
                                    minuteData.minIdx29 = data_min_Value;
                                }
                                else if (j == 29)
                                {
                                    minuteData.minIdx30 = data_min_Value;
                                }
                                else if (j == 30)
                                {
                                    minuteData.minIdx31 = data_min_Value;
                                }
                                else if (j == 31)
                                {
                                    minuteData.minIdx32 = data_min_Value;
                                }
                                else if (j == 32)
                                {
                                    minuteData.minIdx33 = data_min_Value;
                                }
                                else if (j == 33)
                                {
                                    minuteData.minIdx34 = data_min_Value;
                                }
                                else if (j == 34)
                                {
                                    minuteData.minIdx35 = data_min_Value;
                                }
                                else if (j == 35)
                                {
                                    minuteData.minIdx36 = data_min_Value;
                                }
                                else if (j == 36)
                                {
                                    minuteData.minIdx37 = data_min_Value;
                                }
                                else if (j == 37)
                                {
                                    minuteData.minIdx38 = data_min_Value;
                                }
                                else if (j == 38)
                                {
                                    minuteData.minIdx39 = data_min_Value;
                                }
                                else if (j == 39)
                                {
                                    minuteData.minIdx40 = data_min_Value;
                                }
                                else if (j == 40)
                                {
                                    minuteData.minIdx41 = data_min_Value;
                                }
                                else if (j == 41)
                                {
                                    minuteData.minIdx42 = data_min_Value;
                                }
                                else if (j == 42)
                                {
                                    minuteData.minIdx43 = data_min_Value;
                                }
                                else if (j == 43)
                                {
                                    minuteData.minIdx44 = data_min_Value;
                                }
                                else if (j == 44)
                                {
                                    minuteData.minIdx45 = data_min_Value;
                                }
                                else if (j == 45)
                                {
                                    minuteData.minIdx46 = data_min_Value;
                                }
                                else if (j == 46)
                                {
                                    minuteData.minIdx47 = data_min_Value;
                                }
                                else if (j == 47)
                                {
                                    minuteData.minIdx48 = data_min_Value;
                                }
                                else if (j == 48)
                                {
                                    minuteData.minIdx49 = data_min_Value;
                                }
                                else if (j == 49)
                                {
                                    minuteData.minIdx50 = data_min_Value;
                                }
                                else if (j == 50)
                                {
                                    minuteData.minIdx51 = data_min_Value;
                                }
                                else if (j == 51)
                                {
                                    minuteData.minIdx52 = data_min_Value;
                                }
                                else if (j == 52)
                                {
                                    minuteData.minIdx53 = data_min_Value;
                                }
                                else if (j == 53)
                                {
                                    minuteData.minIdx54 = data_min_Value;
                                }
                                else if (j == 54)
                                {
                                    minuteData.minIdx55 = data_min_Value;
                                }
                                else if (j == 55)
                                {
                                    minuteData.minIdx56 = data_min_Value;
                                }
                                else if (j == 56)
                                {
                                    minuteData.minIdx57 = data_min_Value;
                                }
                                else if (j == 57)
                                {
                                    minuteData.minIdx58 = data_min_Value;
                                }
                                else if (j == 58)
                                {
                                    minuteData.minIdx59 = data_min_Value;
                                }
                                else if (j == 59)
                                {
                                    minuteData.minIdx60 = data_min_Value;
                                }
                            }
                            listMinuteData.add(minuteData);
                        }

                        // This is empty only when data6 splits into no lines, such as a string
                        // made only of "|" characters.
                        if (listMinuteData.size() > 0)
                        {

                            // Every line is written as exactly 60 comma-separated numbers, so
                            // shorter lines are padded and the line count matches data6. Example:
                            // data6 "5,7|7" with idx 7 gives "5,0," plus 58 more fields, then
                            // "|0," plus 59 more fields.
                            String dataMinute = "";
                            for (int i = 0; i < listMinuteData.size(); i++)
                            {
                                // Every line writes at least 60 numbers, so only the first line
                                // skips the "|".
                                if (!ReminderUtils.nvl(dataMinute).equals(""))
                                {
                                    dataMinute = dataMinute + "|";
                                }

                                dataMinute = dataMinute + listMinuteData.get(i).minIdx1 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx2 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx3 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx4 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx5 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx6 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx7 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx8 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx9 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx10 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx11 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx12 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx13 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx14 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx15 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx16 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx17 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx18 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx19 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx20 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx21 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx22 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx23 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx24 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx25 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx26 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx27 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx28 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx29 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx30 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx31 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx32 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx33 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx34 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx35 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx36 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx37 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx38 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx39 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx40 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx41 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx42 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx43 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx44 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx45 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx46 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx47 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx48 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx49 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx50 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx51 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx52 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx53 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx54 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx55 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx56 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx57 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx58 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx59 + ",";
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx60;
                            }

                            // This mutates planPhotoData_Chk. In the save path that may be the
                            // caller's own planPhotoData object, so the caller also sees the
                            // rewritten data6.
                            planPhotoData_Chk.data6 = dataMinute;
                            remindDao.timePlanNextDateUpdate(remindDao.getRemind_NextDate(dataId, reminderIdx), planPhotoData_Chk, targetTime);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {

        }
    }
}
