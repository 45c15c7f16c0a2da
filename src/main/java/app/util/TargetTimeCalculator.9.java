package app.util;

import app.model.MinuteRecord;
import app.model.ScheduleEvent;
import java.util.ArrayList;
import java.util.Comparator;

public class TargetTimeCalculator {

    /**
     * Start dates are compared as strings. The order is chronological only when every date uses
     * one zero-padded, year-first format.
     */
    public static class DateComparator implements Comparator<ScheduleEvent> {
        @Override
        public int compare(ScheduleEvent arg0, ScheduleEvent arg1) {
            return arg0.eventStartDate.compareTo(arg1.eventStartDate);
        }
    }

    public static void timeTrackerIdxUpdate_ONEDAY(RemindDao remindDao, ScheduleEvent schedule, String date) {
        if(schedule == null)return;

        ArrayList<ScheduleEvent> EventList = new ArrayList<>();
        ArrayList<ScheduleEvent> RemindList = new ArrayList<>();
        schedule.eventStartDate = date;
        schedule.eventEndDate = date;
        schedule.oriEventStartDate = date;
        schedule.oriEventEndDate = date;
        EventList.add(schedule);
        RemindList.add(remindDao.getRemind(schedule.idx,0,"",""));

        ArrayList<MinuteRecord> ChangeList_ToRemindList = new ArrayList<>();
        ArrayList<MinuteRecord> DeleteList_ToRemindList = new ArrayList<>();
        ArrayList<MinuteRecord> ChangeList_ToEventList = new ArrayList<>();
        ArrayList<MinuteRecord> DeleteList_ToEventList = new ArrayList<>();

        // Both lists hold one entry here, so each change list gets at most one record. trakerData
        // carries the event's start date, which is `date`.
        for(int e=0; e<RemindList.size(); e++) { // 스케쥴>>>>>>>>리마인드 변경
            for(int b=0; b<EventList.size(); b++) {
                if (!CommonUtil.nvl(EventList.get(b).data3).equals("")) { // 트래킹 설정된 일정만!!,, 즉 존재하면!>>>>>>>>>>>>>>>>>>>>>>>!!
                    MinuteRecord mRecord_ToRemindList = new MinuteRecord();
                    mRecord_ToRemindList.idx = EventList.get(b).idx + "";
                    mRecord_ToRemindList.newIdx = RemindList.get(e).idx + "";
                    mRecord_ToRemindList.date = RemindList.get(e).eventStartDate;
                    mRecord_ToRemindList.trakerData = EventList.get(b).eventStartDate;
                    ChangeList_ToRemindList.add(mRecord_ToRemindList);
                }
                if (!CommonUtil.nvl(EventList.get(b).data6).equals("")) { // 트래킹 설정된 일정만!!,, 즉 존재하면!>>>>>>>>>>>>>>>>>>>>>>>!!
                    MinuteRecord mRecord_ToEventList = new MinuteRecord();
                    mRecord_ToEventList.idx = EventList.get(b).idx + "";
                    mRecord_ToEventList.newIdx = RemindList.get(e).idx + "";
                    mRecord_ToEventList.date = RemindList.get(e).eventStartDate;
                    mRecord_ToEventList.trakerData = EventList.get(b).eventStartDate;
                    ChangeList_ToEventList.add(mRecord_ToEventList);
                }

            }
        }
        // events without a remind on the same start date get their tracker data deleted
        for(int b=0; b<EventList.size(); b++){
            // Both flags are always set together, from the same start-date match.
            boolean EventExistsInRemind_ToRemindList = false;
            boolean EventExistsInRemind_ToEventList = false;
            for(int e=0; e<RemindList.size(); e++) {
                // nvl is applied to both sides, so two null start dates count as a match.
                if(CommonUtil.nvl(EventList.get(b).eventStartDate).equals(CommonUtil.nvl(RemindList.get(e).eventStartDate))){
                    EventExistsInRemind_ToRemindList = true;
                    EventExistsInRemind_ToEventList = true;
                }
            }
            // A delete needs tracking data on the event and no remind with the same start date.
            // Deletes are keyed by idx, schIdx and the event's own date.
            if(!CommonUtil.nvl(EventList.get(b).data3).equals("") && EventExistsInRemind_ToRemindList==false){
                MinuteRecord mRecord_ToRemindList = new MinuteRecord();
                mRecord_ToRemindList.idx = EventList.get(b).idx + "";
                mRecord_ToRemindList.schIdx = EventList.get(b).schIdx + "";
                mRecord_ToRemindList.date = EventList.get(b).eventStartDate;
                DeleteList_ToRemindList.add(mRecord_ToRemindList);
            }
            if(!CommonUtil.nvl(EventList.get(b).data6).equals("") && EventExistsInRemind_ToEventList==false){
                MinuteRecord mRecord_ToEventList = new MinuteRecord();
                mRecord_ToEventList.idx = EventList.get(b).idx + "";
                mRecord_ToEventList.schIdx = EventList.get(b).schIdx + "";
                mRecord_ToEventList.date = EventList.get(b).eventStartDate;
                DeleteList_ToEventList.add(mRecord_ToEventList);
            }
        }

        // The color update is wrapped on its own, so if it fails, the data updates and deletes
        // below still run. Both lists always hold exactly one entry here, so the 0 defaults are
        // never used.
        try {
            int eventSchIdx =  0;
            int remindSchIdx = 0;
            if(EventList.size()>0) eventSchIdx = EventList.get(0).schIdx;
            if(RemindList.size()>0) remindSchIdx = RemindList.get(0).schIdx;
            remindDao.updateTimeTrackerColor(0, eventSchIdx+"", "", remindSchIdx+"");
        } catch (Exception e) {
        }

        // Change records are applied before any deletes. Changes run mode 1 then 2, and deletes
        // run mode 2 then 1.
        timeDataUpdate(remindDao, ChangeList_ToEventList, 1);
        timeDataUpdate(remindDao, ChangeList_ToRemindList, 2);
        for(int i=0; i < DeleteList_ToRemindList.size(); i++){
            // Each delete has its own try block, so a failing parse or delete skips only that one
            // record.
            try{
                timeTrackerDelete(remindDao,DeleteList_ToRemindList.get(i).date,Integer.parseInt(DeleteList_ToRemindList.get(i).idx),Integer.parseInt(DeleteList_ToRemindList.get(i).schIdx), 2);
            }catch (Exception e){}
        }
        for(int i=0; i < DeleteList_ToEventList.size(); i++){
            try{
                timeTrackerDelete(remindDao,DeleteList_ToEventList.get(i).date,Integer.parseInt(DeleteList_ToEventList.get(i).idx),Integer.parseInt(DeleteList_ToEventList.get(i).schIdx), 1);
            }catch (Exception e){}
        }
    }

    /**
     * Counts the min1..min60 flags equal to 1 across all records. Two records with 15 and 30 flags
     * set give 45. Flag values other than 1 are not counted.
     */
    public static int timeTreackerMinCount(ArrayList<MinuteRecord> timeTrackerList){
        int minCount = 0;
        for(int m=0; m<timeTrackerList.size(); m++){
            if(timeTrackerList.get(m).min1==1) minCount+=1;
            if(timeTrackerList.get(m).min2==1) minCount+=1;
            if(timeTrackerList.get(m).min3==1) minCount+=1;
            if(timeTrackerList.get(m).min4==1) minCount+=1;
            if(timeTrackerList.get(m).min5==1) minCount+=1;
            if(timeTrackerList.get(m).min6==1) minCount+=1;
            if(timeTrackerList.get(m).min7==1) minCount+=1;
            if(timeTrackerList.get(m).min8==1) minCount+=1;
            if(timeTrackerList.get(m).min9==1) minCount+=1;
            if(timeTrackerList.get(m).min10==1) minCount+=1;
            if(timeTrackerList.get(m).min11==1) minCount+=1;
            if(timeTrackerList.get(m).min12==1) minCount+=1;
            if(timeTrackerList.get(m).min13==1) minCount+=1;
            if(timeTrackerList.get(m).min14==1) minCount+=1;
            if(timeTrackerList.get(m).min15==1) minCount+=1;
            if(timeTrackerList.get(m).min16==1) minCount+=1;
            if(timeTrackerList.get(m).min17==1) minCount+=1;
            if(timeTrackerList.get(m).min18==1) minCount+=1;
            if(timeTrackerList.get(m).min19==1) minCount+=1;
            if(timeTrackerList.get(m).min20==1) minCount+=1;

            if(timeTrackerList.get(m).min21==1) minCount+=1;
            if(timeTrackerList.get(m).min22==1) minCount+=1;
            if(timeTrackerList.get(m).min23==1) minCount+=1;
            if(timeTrackerList.get(m).min24==1) minCount+=1;
            if(timeTrackerList.get(m).min25==1) minCount+=1;
            if(timeTrackerList.get(m).min26==1) minCount+=1;
            if(timeTrackerList.get(m).min27==1) minCount+=1;
            if(timeTrackerList.get(m).min28==1) minCount+=1;
            if(timeTrackerList.get(m).min29==1) minCount+=1;
            if(timeTrackerList.get(m).min30==1) minCount+=1;
            if(timeTrackerList.get(m).min31==1) minCount+=1;
            if(timeTrackerList.get(m).min32==1) minCount+=1;
            if(timeTrackerList.get(m).min33==1) minCount+=1;
            if(timeTrackerList.get(m).min34==1) minCount+=1;
            if(timeTrackerList.get(m).min35==1) minCount+=1;
            if(timeTrackerList.get(m).min36==1) minCount+=1;
            if(timeTrackerList.get(m).min37==1) minCount+=1;
            if(timeTrackerList.get(m).min38==1) minCount+=1;
            if(timeTrackerList.get(m).min39==1) minCount+=1;
            if(timeTrackerList.get(m).min40==1) minCount+=1;

            if(timeTrackerList.get(m).min41==1) minCount+=1;
            if(timeTrackerList.get(m).min42==1) minCount+=1;
            if(timeTrackerList.get(m).min43==1) minCount+=1;
            if(timeTrackerList.get(m).min44==1) minCount+=1;
            if(timeTrackerList.get(m).min45==1) minCount+=1;
            if(timeTrackerList.get(m).min46==1) minCount+=1;
            if(timeTrackerList.get(m).min47==1) minCount+=1;
            if(timeTrackerList.get(m).min48==1) minCount+=1;
            if(timeTrackerList.get(m).min49==1) minCount+=1;
            if(timeTrackerList.get(m).min50==1) minCount+=1;
            if(timeTrackerList.get(m).min51==1) minCount+=1;
            if(timeTrackerList.get(m).min52==1) minCount+=1;
            if(timeTrackerList.get(m).min53==1) minCount+=1;
            if(timeTrackerList.get(m).min54==1) minCount+=1;
            if(timeTrackerList.get(m).min55==1) minCount+=1;
            if(timeTrackerList.get(m).min56==1) minCount+=1;
            if(timeTrackerList.get(m).min57==1) minCount+=1;
            if(timeTrackerList.get(m).min58==1) minCount+=1;
            if(timeTrackerList.get(m).min59==1) minCount+=1;
            if(timeTrackerList.get(m).min60==1) minCount+=1;
        }

        return minCount;
    }

    /**
     * Both strings are pipe-separated groups of comma-separated values, paired by position. A
     * position counts when the value in cnt equals idx and the value in emptyFilter is 1. For
     * example, filter "1,0|1", cnt "3,3|3" and idx 3 give 2. If the group counts differ, the
     * result is 0. Any exception, such as a shorter cnt group, returns the count reached so far.
     */
    public static int timeTreackerMinCount_IdxFilter(String emptyFilter, String cnt, int idx){
        int minCount = 0;
        int idx_compare;

        try{
            // "[|]" is a character class, so the split is on a literal pipe. A bare "|" would be
            // read as an empty regex alternation.
            String[] timeTrackerList_filter = CommonUtil.nvl(emptyFilter).split("[|]");
            String[] timeTrackerList = CommonUtil.nvl(cnt).split("[|]");

            if (timeTrackerList_filter.length != timeTrackerList.length) {
                return minCount;
            }

            for (int i = 0; i < timeTrackerList_filter.length; i++) {
                String[] singleTimeTrackerList = timeTrackerList_filter[i].split(",");
                String[] singleTimeTracker = timeTrackerList[i].split(",");

                for(int t = 0; t< singleTimeTrackerList.length; t++){
                    idx_compare = timeParseInt(singleTimeTrackerList[t]);
                    if(timeParseInt(singleTimeTracker[t]) == idx && idx_compare==1){
                        minCount+=1;
                    }
                }

            }
        }catch (Exception e) {
        }

        return minCount;
    }

    /**
     * Counts every value equal to 1 across all pipe groups. For example, "1,0,1|1" gives 3. An
     * exception returns the partial count.
     */
    public static int timeTreackerMinCount_String(String cnt){
        int minCount = 0;

        try{
            String[] timeTrackerList = CommonUtil.nvl(cnt).split("[|]");

            for (int i = 0; i < timeTrackerList.length; i++) {
                String[] singleTimeTracker = timeTrackerList[i].split(",");

                for(int t = 0; t< singleTimeTracker.length; t++){
                    if(timeParseInt(singleTimeTracker[t])==1) minCount+=1;
                }

            }
        }catch (Exception e) {
        }

        return minCount;
    }

}
