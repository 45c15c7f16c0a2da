package app.util;

import app.common.LogUtil;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/*
 * Deletes time-tracker and time-plan records and rebuilds their index data.
 */
public class TargetTimeCalculator {

    /* Orders schedule events by their start date. */
    public static class StartDateComparator implements Comparator<ScheduleEvent> {
        /**
         * Ordering follows compareTo on eventStartDate, so an event with a null start date throws
         * here.
         */
        @Override
        public int compare(ScheduleEvent event1, ScheduleEvent event2) {
            return event1.eventStartDate.compareTo(event2.eventStartDate);
        }
    }

    /**
     * Removes the minutes owned by event i from one stored record and saves the rebuilt rows. i2
     * picks the record kind: 1 reads a time plan and 2 reads a time tracker. Any other value, or
     * no record stored under str, returns before anything is written.
     */
    public static void timeTrackerDelete(RemindDao remindDao, String str, int i, int sch_idx, int i2) {
        PhotoItem next;
        ArrayList arrayList = new ArrayList();
        PhotoItem timePlan = null;
        if (i2 == 1) {
            timePlan = remindDao.getTimePlan(str);
        } else if (i2 == 2) {
            timePlan = remindDao.getTimeTracker(str);
        }
        int i3 = timePlan != null ? timePlan.idx : 0;
        if (timePlan == null) {
            return;
        }
        try {
            // This colour cleanup runs before any parsing. It still takes effect when the method
            // returns early below because the stored strings do not line up. Exceptions are
            // swallowed so the delete can go on.
            if (remindDao.getRemindCount_SCH(sch_idx) == 0) {
                remindDao.deleteTimeTrackerColor("" + sch_idx);
            }
        } catch (Exception e) {
        }
        try {
            // data5, data6 and data7 are parallel lists. Each one is "|"-separated rows of
            // ","-separated minutes, holding a flag, an owning event idx and a colour for each
            // minute. A null field becomes "" and splits to one empty row, so three null fields
            // still count as aligned.
            String[] split = StringUtil.nvl(timePlan.data5).split("[|]");
            String[] split2 = StringUtil.nvl(timePlan.data6).split("[|]");
            String[] split3 = StringUtil.nvl(timePlan.data7).split("[|]");
            // If the three lists have different row counts, nothing is rebuilt or deleted.
            boolean z = split.length == split2.length;
            boolean z2 = split.length == split3.length;
            if (!z || !z2) {
                return;
            }
            for (int i4 = 0; i4 < split.length; i4++) {
                MinuteRecord minuteRecord = new MinuteRecord();
                String[] split4 = split[i4].split(",");
                String[] split5 = split2[i4].split(",");
                String[] split6 = split3[i4].split(",");
                // When a row's three minute lists differ in length, that row keeps all its default
                // slots. It is still added below, so list position i4 always matches row i4.
                boolean z3 = split4.length == split5.length;
                boolean z4 = split4.length == split6.length;
                if (z3 == true && z4 == true) {
                    for (int i5 = 0; i5 < split4.length; i5++) {
                        int timeParseInt = timeParseInt(split4[i5]);
                        int timeParseInt2 = timeParseInt(split5[i5]);
                        // Any value except an empty string passes through unchanged. Only an empty
                        // colour is turned into "0", so every slot holds a colour.
                        String str2 = !split6[i5].equals("0") ? split6[i5] : "0";
                        if (StringUtil.nvl(split6[i5]).equals("")) {
                            str2 = "0";
                        }
                        // A minute is cleared only when its flag is exactly 1 and its idx equals
                        // i. A minute whose idx matches but whose flag is something else keeps its
                        // values.
                        int i6 = timeParseInt;
                        String str3 = str2;
                        // The minute taken by the deleted schedule is cleared
                        if (timeParseInt == 1 && timeParseInt2 == i) {
                            str3 = "0";
                            i6 = 0;
                            timeParseInt2 = 0;
                        }
                        // Position i5 fills slot i5 + 1, so position 0 goes to min1 and position
                        // 59 goes to min60. Positions from 60 upward are dropped without notice.
                        // String.split also drops trailing empty entries, so "1,2," yields two
                        // positions, not three.
                        if (i5 == 0) {
                            minuteRecord.min1 = i6;
                            minuteRecord.minIdx1 = timeParseInt2;
                            minuteRecord.minColor1 = str3;
                        } else if (i5 == 1) {
                            minuteRecord.min2 = i6;
                            minuteRecord.minIdx2 = timeParseInt2;
                            minuteRecord.minColor2 = str3;
                        } else if (i5 == 2) {
                            minuteRecord.min3 = i6;
                            minuteRecord.minIdx3 = timeParseInt2;
                            minuteRecord.minColor3 = str3;
                        } else if (i5 == 3) {
                            minuteRecord.min4 = i6;
                            minuteRecord.minIdx4 = timeParseInt2;
                            minuteRecord.minColor4 = str3;
                        } else if (i5 == 4) {
                            minuteRecord.min5 = i6;
                            minuteRecord.minIdx5 = timeParseInt2;
                            minuteRecord.minColor5 = str3;
                        } else if (i5 == 5) {
                            minuteRecord.min6 = i6;
                            minuteRecord.minIdx6 = timeParseInt2;
                            minuteRecord.minColor6 = str3;
                        } else if (i5 == 6) {
                            minuteRecord.min7 = i6;
                            minuteRecord.minIdx7 = timeParseInt2;
                            minuteRecord.minColor7 = str3;
                        } else if (i5 == 7) {
                            minuteRecord.min8 = i6;
                            minuteRecord.minIdx8 = timeParseInt2;
                            minuteRecord.minColor8 = str3;
                        } else if (i5 == 8) {
                            minuteRecord.min9 = i6;
                            minuteRecord.minIdx9 = timeParseInt2;
                            minuteRecord.minColor9 = str3;
                        } else if (i5 == 9) {
                            minuteRecord.min10 = i6;
                            minuteRecord.minIdx10 = timeParseInt2;
                            minuteRecord.minColor10 = str3;
                        } else if (i5 == 10) {
                            minuteRecord.min11 = i6;
                            minuteRecord.minIdx11 = timeParseInt2;
                            minuteRecord.minColor11 = str3;
                        } else if (i5 == 11) {
                            minuteRecord.min12 = i6;
                            minuteRecord.minIdx12 = timeParseInt2;
                            minuteRecord.minColor12 = str3;
                        } else if (i5 == 12) {
                            minuteRecord.min13 = i6;
                            minuteRecord.minIdx13 = timeParseInt2;
                            minuteRecord.minColor13 = str3;
                        } else if (i5 == 13) {
                            minuteRecord.min14 = i6;
                            minuteRecord.minIdx14 = timeParseInt2;
                            minuteRecord.minColor14 = str3;
                        } else if (i5 == 14) {
                            minuteRecord.min15 = i6;
                            minuteRecord.minIdx15 = timeParseInt2;
                            minuteRecord.minColor15 = str3;
                        } else if (i5 == 15) {
                            minuteRecord.min16 = i6;
                            minuteRecord.minIdx16 = timeParseInt2;
                            minuteRecord.minColor16 = str3;
                        } else if (i5 == 16) {
                            minuteRecord.min17 = i6;
                            minuteRecord.minIdx17 = timeParseInt2;
                            minuteRecord.minColor17 = str3;
                        } else if (i5 == 17) {
                            minuteRecord.min18 = i6;
                            minuteRecord.minIdx18 = timeParseInt2;
                            minuteRecord.minColor18 = str3;
                        } else if (i5 == 18) {
                            minuteRecord.min19 = i6;
                            minuteRecord.minIdx19 = timeParseInt2;
                            minuteRecord.minColor19 = str3;
                        } else if (i5 == 19) {
                            minuteRecord.min20 = i6;
                            minuteRecord.minIdx20 = timeParseInt2;
                            minuteRecord.minColor20 = str3;
                        } else if (i5 == 20) {
                            minuteRecord.min21 = i6;
                            minuteRecord.minIdx21 = timeParseInt2;
                            minuteRecord.minColor21 = str3;
                        } else if (i5 == 21) {
                            minuteRecord.min22 = i6;
                            minuteRecord.minIdx22 = timeParseInt2;
                            minuteRecord.minColor22 = str3;
                        } else if (i5 == 22) {
                            minuteRecord.min23 = i6;
                            minuteRecord.minIdx23 = timeParseInt2;
                            minuteRecord.minColor23 = str3;
                        } else if (i5 == 23) {
                            minuteRecord.min24 = i6;
                            minuteRecord.minIdx24 = timeParseInt2;
                            minuteRecord.minColor24 = str3;
                        } else if (i5 == 24) {
                            minuteRecord.min25 = i6;
                            minuteRecord.minIdx25 = timeParseInt2;
                            minuteRecord.minColor25 = str3;
                        } else if (i5 == 25) {
                            minuteRecord.min26 = i6;
                            minuteRecord.minIdx26 = timeParseInt2;
                            minuteRecord.minColor26 = str3;
                        } else if (i5 == 26) {
                            minuteRecord.min27 = i6;
                            minuteRecord.minIdx27 = timeParseInt2;
                            minuteRecord.minColor27 = str3;
                        } else if (i5 == 27) {
                            minuteRecord.min28 = i6;
                            minuteRecord.minIdx28 = timeParseInt2;
                            minuteRecord.minColor28 = str3;
                        } else if (i5 == 28) {
                            minuteRecord.min29 = i6;
                            minuteRecord.minIdx29 = timeParseInt2;
                            minuteRecord.minColor29 = str3;
                        } else if (i5 == 29) {
                            minuteRecord.min30 = i6;
                            minuteRecord.minIdx30 = timeParseInt2;
                            minuteRecord.minColor30 = str3;
                        } else if (i5 == 30) {
                            minuteRecord.min31 = i6;
                            minuteRecord.minIdx31 = timeParseInt2;
                            minuteRecord.minColor31 = str3;
                        } else if (i5 == 31) {
                            minuteRecord.min32 = i6;
                            minuteRecord.minIdx32 = timeParseInt2;
                            minuteRecord.minColor32 = str3;
                        } else if (i5 == 32) {
                            minuteRecord.min33 = i6;
                            minuteRecord.minIdx33 = timeParseInt2;
                            minuteRecord.minColor33 = str3;
                        } else if (i5 == 33) {
                            minuteRecord.min34 = i6;
                            minuteRecord.minIdx34 = timeParseInt2;
                            minuteRecord.minColor34 = str3;
                        } else if (i5 == 34) {
                            minuteRecord.min35 = i6;
                            minuteRecord.minIdx35 = timeParseInt2;
                            minuteRecord.minColor35 = str3;
                        } else if (i5 == 35) {
                            minuteRecord.min36 = i6;
                            minuteRecord.minIdx36 = timeParseInt2;
                            minuteRecord.minColor36 = str3;
                        } else if (i5 == 36) {
                            minuteRecord.min37 = i6;
                            minuteRecord.minIdx37 = timeParseInt2;
                            minuteRecord.minColor37 = str3;
                        } else if (i5 == 37) {
                            minuteRecord.min38 = i6;
                            minuteRecord.minIdx38 = timeParseInt2;
                            minuteRecord.minColor38 = str3;
                        } else if (i5 == 38) {
                            minuteRecord.min39 = i6;
                            minuteRecord.minIdx39 = timeParseInt2;
                            minuteRecord.minColor39 = str3;
                        } else if (i5 == 39) {
                            minuteRecord.min40 = i6;
                            minuteRecord.minIdx40 = timeParseInt2;
                            minuteRecord.minColor40 = str3;
                        } else if (i5 == 40) {
                            minuteRecord.min41 = i6;
                            minuteRecord.minIdx41 = timeParseInt2;
                            minuteRecord.minColor41 = str3;
                        } else if (i5 == 41) {
                            minuteRecord.min42 = i6;
                            minuteRecord.minIdx42 = timeParseInt2;
                            minuteRecord.minColor42 = str3;
                        } else if (i5 == 42) {
                            minuteRecord.min43 = i6;
                            minuteRecord.minIdx43 = timeParseInt2;
                            minuteRecord.minColor43 = str3;
                        } else if (i5 == 43) {
                            minuteRecord.min44 = i6;
                            minuteRecord.minIdx44 = timeParseInt2;
                            minuteRecord.minColor44 = str3;
                        } else if (i5 == 44) {
                            minuteRecord.min45 = i6;
                            minuteRecord.minIdx45 = timeParseInt2;
                            minuteRecord.minColor45 = str3;
                        } else if (i5 == 45) {
                            minuteRecord.min46 = i6;
                            minuteRecord.minIdx46 = timeParseInt2;
                            minuteRecord.minColor46 = str3;
                        } else if (i5 == 46) {
                            minuteRecord.min47 = i6;
                            minuteRecord.minIdx47 = timeParseInt2;
                            minuteRecord.minColor47 = str3;
                        } else if (i5 == 47) {
                            minuteRecord.min48 = i6;
                            minuteRecord.minIdx48 = timeParseInt2;
                            minuteRecord.minColor48 = str3;
                        } else if (i5 == 48) {
                            minuteRecord.min49 = i6;
                            minuteRecord.minIdx49 = timeParseInt2;
                            minuteRecord.minColor49 = str3;
                        } else if (i5 == 49) {
                            minuteRecord.min50 = i6;
                            minuteRecord.minIdx50 = timeParseInt2;
                            minuteRecord.minColor50 = str3;
                        } else if (i5 == 50) {
                            minuteRecord.min51 = i6;
                            minuteRecord.minIdx51 = timeParseInt2;
                            minuteRecord.minColor51 = str3;
                        } else if (i5 == 51) {
                            minuteRecord.min52 = i6;
                            minuteRecord.minIdx52 = timeParseInt2;
                            minuteRecord.minColor52 = str3;
                        } else if (i5 == 52) {
                            minuteRecord.min53 = i6;
                            minuteRecord.minIdx53 = timeParseInt2;
                            minuteRecord.minColor53 = str3;
                        } else if (i5 == 53) {
                            minuteRecord.min54 = i6;
                            minuteRecord.minIdx54 = timeParseInt2;
                            minuteRecord.minColor54 = str3;
                        } else if (i5 == 54) {
                            minuteRecord.min55 = i6;
                            minuteRecord.minIdx55 = timeParseInt2;
                            minuteRecord.minColor55 = str3;
                        } else if (i5 == 55) {
                            minuteRecord.min56 = i6;
                            minuteRecord.minIdx56 = timeParseInt2;
                            minuteRecord.minColor56 = str3;
                        } else if (i5 == 56) {
                            minuteRecord.min57 = i6;
                            minuteRecord.minIdx57 = timeParseInt2;
                            minuteRecord.minColor57 = str3;
                        } else if (i5 == 57) {
                            minuteRecord.min58 = i6;
                            minuteRecord.minIdx58 = timeParseInt2;
                            minuteRecord.minColor58 = str3;
                        } else if (i5 == 58) {
                            minuteRecord.min59 = i6;
                            minuteRecord.minIdx59 = timeParseInt2;
                            minuteRecord.minColor59 = str3;
                        } else if (i5 == 59) {
                            minuteRecord.min60 = i6;
                            minuteRecord.minIdx60 = timeParseInt2;
                            minuteRecord.minColor60 = str3;
                        }
                    }
                }
                // Any exception while parsing is swallowed. The rows built up to that point are
                // kept and still saved below.
                arrayList.add(minuteRecord);
            }
        } catch (Exception e2) {
        }
        // Nothing is saved when no row was built, or when getSaveTimeType returns null. It is also
        // skipped when the rebuilt data5, data6 or data7 comes back empty.
        if (arrayList.size() <= 0 || (next = getSaveTimeType(arrayList)) == null || StringUtil.nvl(next.data5).equals("") || StringUtil.nvl(next.data6).equals("") || StringUtil.nvl(next.data7).equals("")) {
            return;
        }
        // The rebuilt item carries the idx of the record that was read, so the DAO call targets
        // that same stored row.
        next.idx = i3;
        if (i2 == 1) {
            remindDao.deleteTimePlanItem(next);
            // When timeTreackerMinCount reports zero for the rebuilt rows, the whole record i3 is
            // deleted as well.
            if (timeTreackerMinCount(arrayList) == 0) {
                remindDao.deleteTimePlan(i3);
            }
            // The remind count is checked again after the delete, because the count may have
            // changed since the check at the top.
            if (remindDao.getRemindCount_SCH(sch_idx) == 0) {
                remindDao.deleteTimeTrackerColor("" + sch_idx);
            }
        } else if (i2 == 2) {
            remindDao.deleteTimeTrackerItem(next);
            if (timeTreackerMinCount(arrayList) == 0) {
                remindDao.deleteTimeTracker(i3);
            }
            if (remindDao.getRemindCount_SCH(sch_idx) == 0) {
                remindDao.deleteTimeTrackerColor("" + sch_idx);
            }
        }
    }

    /**
     * For each event, a non-empty data6 clears its minutes from the time plan, and a non-empty
     * data3 clears them from the time tracker. The first exception ends the loop, so later events
     * are left untouched.
     */
    public static void timeTrackerGroupDelete(RemindDao remindDao, ArrayList<ScheduleEvent> arrayList) {
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                if (!StringUtil.nvl(arrayList.get(i).data6).equals("")) {
                    timeTrackerDelete(remindDao, arrayList.get(i).eventStartDate, arrayList.get(i).idx, arrayList.get(i).schIdx, 1);
                }
                if (!StringUtil.nvl(arrayList.get(i).data3).equals("")) {
                    timeTrackerDelete(remindDao, arrayList.get(i).eventStartDate, arrayList.get(i).idx, arrayList.get(i).schIdx, 2);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Moves time-tracker and time-plan data from the events in oldList to the matching events in
     * newList. Then it clears every old event's minutes. Both lists are sorted in place, so the
     * caller sees the new order. An empty newList returns at once, and even the old data is not
     * cleared in that case.
     */
    public static void timeTrackerIdxUpdate(RemindDao remindDao, ArrayList<ScheduleEvent> oldList, ArrayList<ScheduleEvent> newList, int i) {
        if (newList.size() == 0) {
            return;
        }
        ArrayList<MinuteRecord> trackerUpdates = new ArrayList<>();
        ArrayList<MinuteRecord> trackerDeletes = new ArrayList<>();
        ArrayList<MinuteRecord> planUpdates = new ArrayList<>();
        ArrayList<MinuteRecord> planDeletes = new ArrayList<>();
        // Sorting happens before any DAO call. A null eventStartDate therefore throws here, with
        // nothing written yet.
        Collections.sort(oldList, new StartDateComparator());
        Collections.sort(newList, new StartDateComparator());
        // Pair each new event with the first old event of the same start date
        for (int i2 = 0; i2 < newList.size(); i2++) {
            // The pairing uses nvl and equals, while the sort above calls compareTo on the raw
            // value. Collections.sort is stable, so among old events with the same start date,
            // "first" means first in the caller's original order.
            for (int i3 = 0; i3 < oldList.size(); i3++) {
                if (!StringUtil.nvl(newList.get(i2).eventStartDate).equals(StringUtil.nvl(oldList.get(i3).eventStartDate))) {
                    continue;
                }
                if (!StringUtil.nvl(oldList.get(i3).data3).equals("")) {
                    MinuteRecord minuteRecord = new MinuteRecord();
                    // idx keeps the old event's idx and newIdx the new one's; old 12 and new 30
                    // give "12" and "30". date takes the new start date, while trakerData keeps
                    // the old one.
                    minuteRecord.idx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i3).idx, "");
                    minuteRecord.newIdx = LogUtil.appendAndToString(new StringBuilder(), newList.get(i2).idx, "");
                    minuteRecord.date = newList.get(i2).eventStartDate;
                    minuteRecord.trakerData = oldList.get(i3).eventStartDate;
                    trackerUpdates.add(minuteRecord);
                }
                if (!StringUtil.nvl(oldList.get(i3).data6).equals("")) {
                    MinuteRecord minuteRecord = new MinuteRecord();
                    minuteRecord.idx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i3).idx, "");
                    minuteRecord.newIdx = LogUtil.appendAndToString(new StringBuilder(), newList.get(i2).idx, "");
                    minuteRecord.date = newList.get(i2).eventStartDate;
                    minuteRecord.trakerData = oldList.get(i3).eventStartDate;
                    planUpdates.add(minuteRecord);
                }
                // The loop stops at the first date match, even when that old event has neither
                // data3 nor data6. In that case this new event gets no update at all. One old
                // event can still be paired with several new events that share its date.
                break;
            }
        }
        // Every old event that has data is queued for deletion, whether or not it was paired
        // above.
        for (int i2 = 0; i2 < oldList.size(); i2++) {
            if (!StringUtil.nvl(oldList.get(i2).data3).equals("")) {
                MinuteRecord minuteRecord = new MinuteRecord();
                minuteRecord.idx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i2).idx, "");
                minuteRecord.schIdx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i2).schIdx, "");
                minuteRecord.date = oldList.get(i2).eventStartDate;
                trackerDeletes.add(minuteRecord);
            }
            if (!StringUtil.nvl(oldList.get(i2).data6).equals("")) {
                MinuteRecord minuteRecord = new MinuteRecord();
                minuteRecord.idx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i2).idx, "");
                minuteRecord.schIdx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i2).schIdx, "");
                minuteRecord.date = oldList.get(i2).eventStartDate;
                planDeletes.add(minuteRecord);
            }
        }
        try {
            // newList is never empty at this point, so this is the schIdx of the earliest new
            // event after sorting.
            int newSchIdx = newList.size() > 0 ? newList.get(0).schIdx : 0;
            // A failure here is swallowed, so the data updates and deletes below still run.
            remindDao.updateTimeTrackerColor(0, "" + i, "", "" + newSchIdx);
        } catch (Exception e) {
        }
        // Plan updates run before tracker updates. Both run before any delete, so the deletes see
        // whatever timeDataUpdate wrote.
        timeDataUpdate(remindDao, planUpdates, 1);
        timeDataUpdate(remindDao, trackerUpdates, 2);
        // Each delete has its own try. A bad idx string or a failed delete skips only that entry.
        for (int i2 = 0; i2 < trackerDeletes.size(); i2++) {
            try {
                // The old start date and the old event idx are used, so only minutes still owned
                // by the old event are cleared.
                timeTrackerDelete(remindDao, trackerDeletes.get(i2).date,
                        Integer.parseInt(trackerDeletes.get(i2).idx),
                        Integer.parseInt(trackerDeletes.get(i2).schIdx), 2);
            } catch (Exception e) {
            }
        }
        for (int i2 = 0; i2 < planDeletes.size(); i2++) {
            try {
                timeTrackerDelete(remindDao, planDeletes.get(i2).date,
                        Integer.parseInt(planDeletes.get(i2).idx),
                        Integer.parseInt(planDeletes.get(i2).schIdx), 1);
            } catch (Exception e) {
            }
        }
    }
}
