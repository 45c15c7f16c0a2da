/*
 * Converts per-minute schedule data between MinuteRecord objects and three parallel strings kept
 * in PhotoItem.data5, data6 and data7. Each MinuteRecord holds up to 60 slots, and each slot has a
 * value, an owner index and a colour; in the strings, "|" separates rows and "," separates slots.
 * The builder methods split those strings, check that the three agree on row and slot counts,
 * rewrite chosen slots and serialize the rows again through getSaveTimeType. The methods that take
 * a RemindDao load plan or tracker records, rebuild them the same way to move slots from one owner
 * index to another or to clear them, and then insert, update or delete records through the DAO.
 * Counting helpers count slots whose value is exactly 1, optionally only those owned by a given
 * index, and no mutable static state is kept, so each call depends only on its arguments and the
 * DAO.
 */
package app.util;

import app.model.MinuteRecord;
import app.model.PhotoItem;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import app.model.ScheduleEvent;
import app.util.LogUtil;
import java.util.Collections;
import java.util.Comparator;

/**
 * Declares only static members, so every method works on its arguments and the RemindDao it is
 * given, and callers never create an instance. The row format all methods share is three parallel
 * strings, one row per "|" section and one slot per "," entry, where each row holds up to 60 slots
 * and slot k of a row fills the MinuteRecord fields numbered k + 1.
 */
public class TargetTimeCalculator {
    // Each record's 60 per-minute values are joined with ",", records are separated by "|".
    public static String getCv(ArrayList<MinuteRecord> list){
        // rtv starts empty, and a "|" is inserted only once rtv already holds text. Each record
        // contributes at least 59 commas, so every record after the first is preceded by exactly
        // one "|", and an empty list returns an empty string.
        String rtv = ""; 
        // Records are visited in list order, so row n of the result always comes from list element
        // n, which is what keeps the three strings built by getSaveTimeType in step.
        for(int i=0; i<list.size(); i++){    
            if(!rtv.equals("")) rtv = rtv + "|";
            // minColor values are Strings joined by string concatenation, so a null colour is
            // written as the four letters null, and a parser that reads it back sees a non-numeric
            // entry.
            rtv = rtv + list.get(i).minColor1 + ",";
            rtv = rtv + list.get(i).minColor2 + ",";
            rtv = rtv + list.get(i).minColor3 + ",";
            rtv = rtv + list.get(i).minColor4 + ",";
            rtv = rtv + list.get(i).minColor5 + ",";
            rtv = rtv + list.get(i).minColor6 + ",";
            rtv = rtv + list.get(i).minColor7 + ",";
            rtv = rtv + list.get(i).minColor8 + ",";
            rtv = rtv + list.get(i).minColor9 + ",";
            rtv = rtv + list.get(i).minColor10 + ",";
            rtv = rtv + list.get(i).minColor11 + ",";
            rtv = rtv + list.get(i).minColor12 + ",";
            rtv = rtv + list.get(i).minColor13 + ",";
            rtv = rtv + list.get(i).minColor14 + ",";
            rtv = rtv + list.get(i).minColor15 + ",";
            rtv = rtv + list.get(i).minColor16 + ",";
            rtv = rtv + list.get(i).minColor17 + ",";
            rtv = rtv + list.get(i).minColor18 + ",";
            rtv = rtv + list.get(i).minColor19 + ",";
            rtv = rtv + list.get(i).minColor20 + ",";
            rtv = rtv + list.get(i).minColor21 + ",";
            rtv = rtv + list.get(i).minColor22 + ",";
            rtv = rtv + list.get(i).minColor23 + ",";
            rtv = rtv + list.get(i).minColor24 + ",";
            rtv = rtv + list.get(i).minColor25 + ",";
            rtv = rtv + list.get(i).minColor26 + ",";
            rtv = rtv + list.get(i).minColor27 + ",";
            rtv = rtv + list.get(i).minColor28 + ",";
            rtv = rtv + list.get(i).minColor29 + ",";
            rtv = rtv + list.get(i).minColor30 + ",";
            rtv = rtv + list.get(i).minColor31 + ",";
            rtv = rtv + list.get(i).minColor32 + ",";
            rtv = rtv + list.get(i).minColor33 + ",";
            rtv = rtv + list.get(i).minColor34 + ",";
            rtv = rtv + list.get(i).minColor35 + ",";
            rtv = rtv + list.get(i).minColor36 + ",";
            rtv = rtv + list.get(i).minColor37 + ",";
            rtv = rtv + list.get(i).minColor38 + ",";
            rtv = rtv + list.get(i).minColor39 + ",";
            rtv = rtv + list.get(i).minColor40 + ",";
            rtv = rtv + list.get(i).minColor41 + ",";
            rtv = rtv + list.get(i).minColor42 + ",";
            rtv = rtv + list.get(i).minColor43 + ",";
            rtv = rtv + list.get(i).minColor44 + ",";
            rtv = rtv + list.get(i).minColor45 + ",";
            rtv = rtv + list.get(i).minColor46 + ",";
            rtv = rtv + list.get(i).minColor47 + ",";
            rtv = rtv + list.get(i).minColor48 + ",";
            rtv = rtv + list.get(i).minColor49 + ",";
            rtv = rtv + list.get(i).minColor50 + ",";
            rtv = rtv + list.get(i).minColor51 + ",";
            rtv = rtv + list.get(i).minColor52 + ",";
            rtv = rtv + list.get(i).minColor53 + ",";
            rtv = rtv + list.get(i).minColor54 + ",";
            rtv = rtv + list.get(i).minColor55 + ",";
            rtv = rtv + list.get(i).minColor56 + ",";
            rtv = rtv + list.get(i).minColor57 + ",";
            rtv = rtv + list.get(i).minColor58 + ",";
            rtv = rtv + list.get(i).minColor59 + ",";
            // The sixtieth value is written without a trailing comma, so each record yields
            // exactly 60 entries. Example: two records give 118 commas and one "|", and splitting
            // on "|" and then on "," restores 2 rows of 60, which is what the length checks
            // elsewhere in the class compare.
            rtv = rtv + list.get(i).minColor60;
        }        
        return rtv;
    }
    
    /**
     * Builds the index string with the same row and slot layout as getCv, reading minIdx1 to
     * minIdx60 instead of the colours. getSaveTimeType stores it in data6, and the matching code
     * in this class compares those entries with event indexes, either as text or through
     * timeParseInt.
     */
    public static String getIv(ArrayList<MinuteRecord> list){
        String rtv = "";
        for(int i=0; i<list.size(); i++){
            if(!rtv.equals("")) rtv = rtv + "|";
            rtv = rtv + list.get(i).minIdx1 + ",";
            rtv = rtv + list.get(i).minIdx2 + ",";
            rtv = rtv + list.get(i).minIdx3 + ",";
            rtv = rtv + list.get(i).minIdx4 + ",";
            rtv = rtv + list.get(i).minIdx5 + ",";
            rtv = rtv + list.get(i).minIdx6 + ",";
            rtv = rtv + list.get(i).minIdx7 + ",";
            rtv = rtv + list.get(i).minIdx8 + ",";
            rtv = rtv + list.get(i).minIdx9 + ",";
            rtv = rtv + list.get(i).minIdx10 + ",";
            rtv = rtv + list.get(i).minIdx11 + ",";
            rtv = rtv + list.get(i).minIdx12 + ",";
            rtv = rtv + list.get(i).minIdx13 + ",";
            rtv = rtv + list.get(i).minIdx14 + ",";
            rtv = rtv + list.get(i).minIdx15 + ",";
            rtv = rtv + list.get(i).minIdx16 + ",";
            rtv = rtv + list.get(i).minIdx17 + ",";
            rtv = rtv + list.get(i).minIdx18 + ",";
            rtv = rtv + list.get(i).minIdx19 + ",";
            rtv = rtv + list.get(i).minIdx20 + ",";
            rtv = rtv + list.get(i).minIdx21 + ",";
            rtv = rtv + list.get(i).minIdx22 + ",";
            rtv = rtv + list.get(i).minIdx23 + ",";
            rtv = rtv + list.get(i).minIdx24 + ",";
            rtv = rtv + list.get(i).minIdx25 + ",";
            rtv = rtv + list.get(i).minIdx26 + ",";
            rtv = rtv + list.get(i).minIdx27 + ",";
            rtv = rtv + list.get(i).minIdx28 + ",";
            rtv = rtv + list.get(i).minIdx29 + ",";
            rtv = rtv + list.get(i).minIdx30 + ",";
            rtv = rtv + list.get(i).minIdx31 + ",";
            rtv = rtv + list.get(i).minIdx32 + ",";
            rtv = rtv + list.get(i).minIdx33 + ",";
            rtv = rtv + list.get(i).minIdx34 + ",";
            rtv = rtv + list.get(i).minIdx35 + ",";
            rtv = rtv + list.get(i).minIdx36 + ",";
            rtv = rtv + list.get(i).minIdx37 + ",";
            rtv = rtv + list.get(i).minIdx38 + ",";
            rtv = rtv + list.get(i).minIdx39 + ",";
            rtv = rtv + list.get(i).minIdx40 + ",";
            rtv = rtv + list.get(i).minIdx41 + ",";
            rtv = rtv + list.get(i).minIdx42 + ",";
            rtv = rtv + list.get(i).minIdx43 + ",";
            rtv = rtv + list.get(i).minIdx44 + ",";
            rtv = rtv + list.get(i).minIdx45 + ",";
            rtv = rtv + list.get(i).minIdx46 + ",";
            rtv = rtv + list.get(i).minIdx47 + ",";
            rtv = rtv + list.get(i).minIdx48 + ",";
            rtv = rtv + list.get(i).minIdx49 + ",";
            rtv = rtv + list.get(i).minIdx50 + ",";
            rtv = rtv + list.get(i).minIdx51 + ",";
            rtv = rtv + list.get(i).minIdx52 + ",";
            rtv = rtv + list.get(i).minIdx53 + ",";
            rtv = rtv + list.get(i).minIdx54 + ",";
            rtv = rtv + list.get(i).minIdx55 + ",";
            rtv = rtv + list.get(i).minIdx56 + ",";
            rtv = rtv + list.get(i).minIdx57 + ",";
            rtv = rtv + list.get(i).minIdx58 + ",";
            rtv = rtv + list.get(i).minIdx59 + ",";
            // No comma follows the last index, so each record again gives 60 entries, and the row
            // lines up slot for slot with the rows written by getCv and getMv.
            rtv = rtv + list.get(i).minIdx60;
        }
        return rtv;
    }
    
    /**
     * Builds the value string from min1 to min60 in the same layout. getSaveTimeType stores it in
     * data5, and the counting helpers treat an entry equal to 1 as a counted minute, so a value of
     * 2 or more is kept in the string but is never counted.
     */
    public static String getMv(ArrayList<MinuteRecord> list){
        String rtv = "";
        for(int i=0; i<list.size(); i++){
            if(!rtv.equals("")) rtv = rtv + "|";
            rtv = rtv + list.get(i).min1 + ",";
            rtv = rtv + list.get(i).min2 + ",";
            rtv = rtv + list.get(i).min3 + ",";
            rtv = rtv + list.get(i).min4 + ",";
            rtv = rtv + list.get(i).min5 + ",";
            rtv = rtv + list.get(i).min6 + ",";
            rtv = rtv + list.get(i).min7 + ",";
            rtv = rtv + list.get(i).min8 + ",";
            rtv = rtv + list.get(i).min9 + ",";
            rtv = rtv + list.get(i).min10 + ",";
            rtv = rtv + list.get(i).min11 + ",";
            rtv = rtv + list.get(i).min12 + ",";
            rtv = rtv + list.get(i).min13 + ",";
            rtv = rtv + list.get(i).min14 + ",";
            rtv = rtv + list.get(i).min15 + ",";
            rtv = rtv + list.get(i).min16 + ",";
            rtv = rtv + list.get(i).min17 + ",";
            rtv = rtv + list.get(i).min18 + ",";
            rtv = rtv + list.get(i).min19 + ",";
            rtv = rtv + list.get(i).min20 + ",";
            rtv = rtv + list.get(i).min21 + ",";
            rtv = rtv + list.get(i).min22 + ",";
            rtv = rtv + list.get(i).min23 + ",";
            rtv = rtv + list.get(i).min24 + ",";
            rtv = rtv + list.get(i).min25 + ",";
            rtv = rtv + list.get(i).min26 + ",";
            rtv = rtv + list.get(i).min27 + ",";
            rtv = rtv + list.get(i).min28 + ",";
            rtv = rtv + list.get(i).min29 + ",";
            rtv = rtv + list.get(i).min30 + ",";
            rtv = rtv + list.get(i).min31 + ",";
            rtv = rtv + list.get(i).min32 + ",";
            rtv = rtv + list.get(i).min33 + ",";
            rtv = rtv + list.get(i).min34 + ",";
            rtv = rtv + list.get(i).min35 + ",";
            rtv = rtv + list.get(i).min36 + ",";
            rtv = rtv + list.get(i).min37 + ",";
            rtv = rtv + list.get(i).min38 + ",";
            rtv = rtv + list.get(i).min39 + ",";
            rtv = rtv + list.get(i).min40 + ",";
            rtv = rtv + list.get(i).min41 + ",";
            rtv = rtv + list.get(i).min42 + ",";
            rtv = rtv + list.get(i).min43 + ",";
            rtv = rtv + list.get(i).min44 + ",";
            rtv = rtv + list.get(i).min45 + ",";
            rtv = rtv + list.get(i).min46 + ",";
            rtv = rtv + list.get(i).min47 + ",";
            rtv = rtv + list.get(i).min48 + ",";
            rtv = rtv + list.get(i).min49 + ",";
            rtv = rtv + list.get(i).min50 + ",";
            rtv = rtv + list.get(i).min51 + ",";
            rtv = rtv + list.get(i).min52 + ",";
            rtv = rtv + list.get(i).min53 + ",";
            rtv = rtv + list.get(i).min54 + ",";
            rtv = rtv + list.get(i).min55 + ",";
            rtv = rtv + list.get(i).min56 + ",";
            rtv = rtv + list.get(i).min57 + ",";
            rtv = rtv + list.get(i).min58 + ",";
            rtv = rtv + list.get(i).min59 + ",";
            rtv = rtv + list.get(i).min60;
        }
        return rtv;
    }
    
    /**
     * Packs the three serializations of the same list into one new PhotoItem: values into data5,
     * indexes into data6 and colours into data7. It never returns null, and an empty list gives
     * three empty strings. Every builder in the class finishes through this method, so the three
     * strings it returns always share their row count and slot count.
     */
    public static PhotoItem getSaveTimeType(ArrayList<MinuteRecord> list){
        PhotoItem record = new PhotoItem();   
        // Each of the three calls walks the whole list in order, so the rows of data5, data6 and
        // data7 come out in the same order, and position n of each string belongs to the same
        // record.
        record.data5 = getMv(list);   
        record.data6 = getIv(list);
        record.data7 = getCv(list);
        return record;
    }
    
    // For each target value in cv, counts the minutes whose iv entry matches it and whose mv entry is 1.
    public static ArrayList<PhotoItem> getTargetDateTimeInfo(String mv ,String iv, String cv){
        // list is returned as filled so far when any exception escapes the loop, because the catch
        // below is empty, so a caller sees a shorter list rather than an error.
        ArrayList<PhotoItem> list = new ArrayList<>();
        try {
            PhotoItem row;
            // time holds the formatted count and tmpStr the text actually stored. tmpStr is reset
            // for every cv entry, so a previous duration never carries over into a later row.
            String time, tmpStr;
            // cv is split on "," and "|", so each element is one entry of the joined string and
            // becomes at most one row, in cv order.
            String[] arr = cv.split("[,|]");
            // cnt is reset for every cv entry, while tvInt holds that entry as a number for
            // comparison with the parsed iv slots.
            int cnt, tvInt;
            for(int i=0; i<arr.length; i++){
                tmpStr = "";
                if(arr[i] == "") continue;
                // A "0" entry is skipped before any counting, so no row is produced for it. A
                // value that appears several times in cv is counted and added once for each time
                // it appears, which gives duplicate rows.
                if(arr[i].equals("0")) continue;
                // timeParseInt turns a non-numeric entry into 0, so such an entry is compared as 0
                // against the parsed iv values instead of raising an error.
                tvInt = timeParseInt(arr[i]);
                cnt = 0;
                // mv and iv are split again for each cv entry, so the work grows with the number
                // of cv entries times the total number of slots.
                String[] arrMv = ReminderUtils.nvl(mv).split("[|]");
                String[] arrIv = ReminderUtils.nvl(iv).split("[|]");
                // The row counts of mv and iv must agree. Neither string changes between
                // iterations, so a mismatch skips every cv entry and the method returns an empty
                // list.
                if(arrMv.length == arrIv.length){
                    for(int m=0; m<arrMv.length; m++){
                        // Row m of mv and row m of iv are split into slots, and the two splits are
                        // compared position by position below.
                        String[] arr1 = arrMv[m].split(",");
                        String[] arr2 = arrIv[m].split(",");
                        int tmpInt;
                        // A row whose value and index slot counts differ adds nothing to cnt,
                        // while the other rows are still counted.
                        if(arr1.length == arr2.length){
                            for(int n=0; n<arr1.length; n++){
                                tmpInt = timeParseInt(arr1[n]);
                                // A slot counts when its index equals the target and its value is
                                // exactly 1. Example: mv "1,1,0", iv "7,7,7" and cv "7" give cnt =
                                // 2, because the third slot has value 0.
                                if(tvInt == timeParseInt(arr2[n])){
                                    if(tmpInt==1){
                                        cnt++;
                                    }
                                }
                            }
                        }
                    }
                }else{
                    // Skips the current cv entry without adding a row. The same happens for every
                    // entry, since mv and iv are the same each time.
                    continue;
                }
                // cnt is a count of matching minutes. Only a positive count goes through
                // ReminderUtils.minToTime.
                if(cnt > 0){                    
                    time = ReminderUtils.minToTime(cnt);
                }else{
                    time = "0";
                }
                // tmpStr keeps its empty start value unless the formatted time is non-empty and
                // not "0", so data2 is either a formatted duration or an empty string.
                if(!ReminderUtils.nvl(time).equals("") && !ReminderUtils.nvl(time).equals("0")){
                    tmpStr = time;
                }

                // data1 holds the raw cv entry as written, not its parsed number, so "07" and "7"
                // give different data1 texts even though both match the same iv slots.
                row = new PhotoItem();
                row.data1 = arr[i];
                row.data2 = tmpStr;
                list.add(row);
            }
        } catch (Exception e) {
        }
        // The caller always receives a list, possibly empty, and never null.
        return list;
    }


    /**
     * Merges two items row by row into a new one. A row of H is copied only when one of its index
     * entries is listed in H.data30. Every slot of L with a value above 0, index 0 and a colour
     * other than "0" then overwrites the same slot and is given index plandate. The indexes
     * overwritten that way are returned comma-joined in data29, and inconsistent input falls back
     * to L alone or to an empty result.
     */
    public static PhotoItem getTimePlanDateInfo_ADD( PhotoItem H, PhotoItem L, int plandate) {

        // Collects the minIdx value a slot held just before L overwrote it, once per overwritten
        // slot, so the same index can appear many times until the HashSet below removes the
        // repeats.
        ArrayList<Integer> arrayListTerminal = new ArrayList<>();

        // One MinuteRecord per row, added in row order, so list position n always matches row n of
        // the input strings.
        ArrayList<MinuteRecord>  stackArrayList = new ArrayList<>();

        // data5, data6 and data7 of H are split into "|" rows, and each row is later split into
        // "," slots.
        String[] aryHPTIME_H1  = ReminderUtils.nvl( H.data5).split("[|]");
        String[] aryHPTIME_H2  = ReminderUtils.nvl( H.data6).split("[|]");
        String[] aryHPTIME_H3  = ReminderUtils.nvl( H.data7).split("[|]");

        // The same three strings of L are split. L supplies the slots that are handed to plandate.
        String[] aryHPTIME_L1  = ReminderUtils.nvl( L.data5).split("[|]");
        String[] aryHPTIME_L2  = ReminderUtils.nvl( L.data6).split("[|]");
        String[] aryHPTIME_L3  = ReminderUtils.nvl( L.data7).split("[|]");

        // H is usable only when data5, data6 and data7 split into the same number of rows. The
        // slot counts within each row are checked later.
        boolean H_check1 = aryHPTIME_H1.length==aryHPTIME_H2.length;
        boolean H_check2 = aryHPTIME_H1.length==aryHPTIME_H3.length;

        // With H unusable, the result depends on L alone. A consistent L is rebuilt by
        // getTimePlanDateInfo_NEW_ADD with index plandate; otherwise the empty list gives an item
        // whose three strings are empty.
        if(!(H_check1 && H_check2)){
            // The first item is inconsistent: fall back to the second one alone
            boolean L_check1 = aryHPTIME_L1.length==aryHPTIME_L2.length;
            boolean L_check2 = aryHPTIME_L1.length==aryHPTIME_L3.length;
            if(L_check1 && L_check2){
                return getTimePlanDateInfo_NEW_ADD(L, plandate);
            }
            // stackArrayList has not been filled yet, so this returns an item with data5, data6
            // and data7 all empty and data29 left unset.
            return getSaveTimeType(stackArrayList);
        }

        boolean L_check1 = aryHPTIME_L1.length==aryHPTIME_L2.length;
        boolean L_check2 = aryHPTIME_L1.length==aryHPTIME_L3.length;
        // H is usable but L is not, so the result is again an item built from an empty list, and
        // none of H's rows are kept on this path.
        if(!(L_check1 && L_check2)){
            return getSaveTimeType(stackArrayList);
        }

        // data30 holds the comma-separated indexes that decide which rows of H survive. Blank
        // entries are skipped in the search below.
        String[] splitcolor = ReminderUtils.nvl( H.data30).split(",");
        // When H and L have different row counts, H is dropped completely, and only L's qualifying
        // slots are returned with index plandate, without data29.
        if( aryHPTIME_H1.length != aryHPTIME_L1.length ) {
            return getTimePlanDateInfo_NEW_ADD(L, plandate);
        }

        // From here on both items have the same row count, so baseloop addresses the matching row
        // in all six split arrays.
        for(int baseloop=0; baseloop< aryHPTIME_H1.length; baseloop++) {

            MinuteRecord m = new MinuteRecord();

            // The row's three slot lists. Their lengths are compared only when the row is
            // selected.
            String[] aryTimeH1  = aryHPTIME_H1[baseloop].split(",");
            String[] aryTimeH2  = aryHPTIME_H2[baseloop].split(",");
            String[] aryTimeH3  = aryHPTIME_H3[baseloop].split(",");

            // Keep the first item's times only if one of its indexes is listed in data30
            boolean originalcolor = false;
            // The whole row is kept when any of its index entries equals any entry of data30. The
            // break leaves only the inner loop, and the outer loop keeps scanning, which does not
            // change the result once the flag is true.
            for(int a=0; a<aryTimeH2.length;a++){
                for(int b=0; b<splitcolor.length;b++){
                    if( ReminderUtils.nvl(splitcolor[b]).equals("") ) continue;
                    // timeParseInt is used here as below, so a non-numeric or empty entry reads
                    // as 0 instead of throwing. Example: a data6 group "3,15" with data30 "15,20"
                    // sets the flag through 15.
                    if( timeParseInt(aryTimeH2[a]) == timeParseInt(splitcolor[b]) ) {
                        originalcolor = true;
                        break;
                    }
                }
            }

            // A row whose indexes are not listed in data30 is not copied, so m keeps its initial
            // field values for every slot that L does not overwrite below.
            if(originalcolor){
                // A selected row is copied only when its three slot lists have the same length;
                // otherwise m again keeps its initial values.
                boolean timecheck = aryTimeH1.length==aryTimeH2.length;
                boolean colorcheck = aryTimeH1.length==aryTimeH3.length;
                if(timecheck && colorcheck){
                    for(int i=0; i<aryTimeH1.length; i++){
                        // _Hour is read from data5 and stored in min, and _Minute is read from
                        // data6 and stored in minIdx. Both go through timeParseInt, so unreadable
                        // text becomes 0.
                        int _Hour = timeParseInt(aryTimeH1[i]);
                        int _Minute = timeParseInt(aryTimeH2[i]);
                        // Both branches of the conditional yield the stored text, and an entry
                        // that is empty after nvl is then replaced by "0". The colour is therefore
                        // "0" for a blank slot and the stored string otherwise.
                        String _Color = aryTimeH3[i].equals("0")?"0":aryTimeH3[i];
                        if(ReminderUtils.nvl(aryTimeH3[i]).equals("")) _Color = "0";

                        // Position i fills the fields numbered i + 1, so position 0 goes to min1
                        // and position 59 to min60. Positions from 60 upward match no branch and
                        // are dropped.
                        if(i==0 ) {
                            m.min1      = _Hour;
                            m.minIdx1   = _Minute;
                            m.minColor1 = _Color;
                        }else if(i==1 ) {
                            m.min2      = _Hour;
                            m.minIdx2   = _Minute;
                            m.minColor2 = _Color;
                        }else if(i==2 ) {
                            m.min3      = _Hour;
                            m.minIdx3   = _Minute;
                            m.minColor3 = _Color;
                        }else if(i==3 ) {
                            m.min4      = _Hour;
                            m.minIdx4   = _Minute;
                            m.minColor4 = _Color;
                        }else if(i==4 ) {
                            m.min5      = _Hour;
                            m.minIdx5   = _Minute;
                            m.minColor5 = _Color;
                        }else if(i==5 ) {
                            m.min6      = _Hour;
                            m.minIdx6   = _Minute;
                            m.minColor6 = _Color;
                        }else if(i==6 ) {
                            m.min7      = _Hour;
                            m.minIdx7   = _Minute;
                            m.minColor7 = _Color;
                        }else if(i==7 ) {
                            m.min8      = _Hour;
                            m.minIdx8   = _Minute;
                            m.minColor8 = _Color;
                        }else if(i==8 ) {
                            m.min9      = _Hour;
                            m.minIdx9   = _Minute;
                            m.minColor9 = _Color;
                        }else if(i==9 ) {
                            m.min10     = _Hour;
                            m.minIdx10  = _Minute;
                            m.minColor10= _Color;
                        }else if(i==10 ){
                            m.min11     = _Hour;
                            m.minIdx11  = _Minute;
                            m.minColor11= _Color;
                        }else if(i==11 ){
                            m.min12     = _Hour;
                            m.minIdx12  = _Minute;
                            m.minColor12= _Color;
                        }else if(i==12 ){
                            m.min13     = _Hour;
                            m.minIdx13  = _Minute;
                            m.minColor13= _Color;
                        }else if(i==13 ){
                            m.min14     = _Hour;
                            m.minIdx14  = _Minute;
                            m.minColor14= _Color;
                        }else if(i==14 ){
                            m.min15     = _Hour;
                            m.minIdx15  = _Minute;
                            m.minColor15= _Color;
                        }else if(i==15 ){
                            m.min16     = _Hour;
                            m.minIdx16  = _Minute;
                            m.minColor16= _Color;
                        }else if(i==16 ){
                            m.min17     = _Hour;
                            m.minIdx17  = _Minute;
                            m.minColor17= _Color;
                        }else if(i==17 ){
                            m.min18     = _Hour;
                            m.minIdx18  = _Minute;
                            m.minColor18= _Color;
                        }else if(i==18 ){
                            m.min19     = _Hour;
                            m.minIdx19  = _Minute;
                            m.minColor19= _Color;
                        }else if(i==19 ){
                            m.min20     = _Hour;
                            m.minIdx20  = _Minute;
                            m.minColor20= _Color;
                        }else if(i==20 ){
                            m.min21     = _Hour;
                            m.minIdx21  = _Minute;
                            m.minColor21= _Color;
                        }else if(i==21 ){
                            m.min22     = _Hour;
                            m.minIdx22  = _Minute;
                            m.minColor22= _Color;
                        }else if(i==22 ){
                            m.min23     = _Hour;
                            m.minIdx23  = _Minute;
                            m.minColor23= _Color;
                        }else if(i==23 ){
                            m.min24     = _Hour;
                            m.minIdx24  = _Minute;
                            m.minColor24= _Color;
                        }else if(i==24 ){
                            m.min25     = _Hour;
                            m.minIdx25  = _Minute;
                            m.minColor25= _Color;
                        }else if(i==25 ){
                            m.min26     = _Hour;
                            m.minIdx26  = _Minute;
                            m.minColor26= _Color;
                        }else if(i==26 ){
                            m.min27     = _Hour;
                            m.minIdx27  = _Minute;
                            m.minColor27= _Color;
                        }else if(i==27 ){
                            m.min28     = _Hour;
                            m.minIdx28  = _Minute;
                            m.minColor28= _Color;
                        }else if(i==28 ){
                            m.min29     = _Hour;
                            m.minIdx29  = _Minute;
                            m.minColor29= _Color;
                        }else if(i==29 ){
                            m.min30     = _Hour;
                            m.minIdx30  = _Minute;
                            m.minColor30= _Color;
                        }else if(i==30 ){
                            m.min31     = _Hour;
                            m.minIdx31  = _Minute;
                            m.minColor31= _Color;
                        }else if(i==31 ){
                            m.min32     = _Hour;
                            m.minIdx32  = _Minute;
                            m.minColor32= _Color;
                        }else if(i==32 ){
                            m.min33     = _Hour;
                            m.minIdx33  = _Minute;
                            m.minColor33= _Color;
                        }else if(i==33 ){
                            m.min34     = _Hour;
                            m.minIdx34  = _Minute;
                            m.minColor34= _Color;
                        }else if(i==34 ){
                            m.min35     = _Hour;
                            m.minIdx35  = _Minute;
                            m.minColor35= _Color;
                        }else if(i==35 ){
                            m.min36     = _Hour;
                            m.minIdx36  = _Minute;
                            m.minColor36= _Color;
                        }else if(i==36 ){
                            m.min37     = _Hour;
                            m.minIdx37  = _Minute;
                            m.minColor37= _Color;
                        }else if(i==37 ){
                            m.min38     = _Hour;
                            m.minIdx38  = _Minute;
                            m.minColor38= _Color;
                        }else if(i==38 ){
                            m.min39     = _Hour;
                            m.minIdx39  = _Minute;
                            m.minColor39= _Color;
                        }else if(i==39 ){
                            m.min40     = _Hour;
                            m.minIdx40  = _Minute;
                            m.minColor40= _Color;
                        }else if(i==40 ){
                            m.min41     = _Hour;
                            m.minIdx41  = _Minute;
                            m.minColor41= _Color;
                        }else if(i==41 ){
                            m.min42     = _Hour;
                            m.minIdx42  = _Minute;
                            m.minColor42= _Color;
                        }else if(i==42 ){
                            m.min43     = _Hour;
                            m.minIdx43  = _Minute;
                            m.minColor43= _Color;
                        }else if(i==43 ){
                            m.min44     = _Hour;
                            m.minIdx44  = _Minute;
                            m.minColor44= _Color;
                        }else if(i==44 ){
                            m.min45     = _Hour;
                            m.minIdx45  = _Minute;
                            m.minColor45= _Color;
                        }else if(i==45 ){
                            m.min46     = _Hour;
                            m.minIdx46  = _Minute;
                            m.minColor46= _Color;
                        }else if(i==46 ){
                            m.min47     = _Hour;
                            m.minIdx47  = _Minute;
                            m.minColor47= _Color;
                        }else if(i==47 ){
                            m.min48     = _Hour;
                            m.minIdx48  = _Minute;
                            m.minColor48= _Color;
                        }else if(i==48 ){
                            m.min49     = _Hour;
                            m.minIdx49  = _Minute;
                            m.minColor49= _Color;
                        }else if(i==49 ){
                            m.min50     = _Hour;
                            m.minIdx50  = _Minute;
                            m.minColor50= _Color;
                        }else if(i==50 ){
                            m.min51     = _Hour;
                            m.minIdx51  = _Minute;
                            m.minColor51= _Color;
                        }else if(i==51 ){
                            m.min52     = _Hour;
                            m.minIdx52  = _Minute;
                            m.minColor52= _Color;
                        }else if(i==52 ){
                            m.min53     = _Hour;
                            m.minIdx53  = _Minute;
                            m.minColor53= _Color;
                        }else if(i==53 ){
                            m.min54     = _Hour;
                            m.minIdx54  = _Minute;
                            m.minColor54= _Color;
                        }else if(i==54 ){
                            m.min55     = _Hour;
                            m.minIdx55  = _Minute;
                            m.minColor55= _Color;
                        }else if(i==55 ){
                            m.min56     = _Hour;
                            m.minIdx56  = _Minute;
                            m.minColor56= _Color;
                        }else if(i==56 ){
                            m.min57     = _Hour;
                            m.minIdx57  = _Minute;
                            m.minColor57= _Color;
                        }else if(i==57 ){
                            m.min58     = _Hour;
                            m.minIdx58  = _Minute;
                            m.minColor58= _Color;
                        }else if(i==58 ){
                            m.min59     = _Hour;
                            m.minIdx59  = _Minute;
                            m.minColor59= _Color;
                        }else if(i==59 ){
                            m.min60     = _Hour;
                            m.minIdx60  = _Minute;
                            m.minColor60= _Color;
                        }
                    }
                }
            }

            // L's row baseloop is split the same way. The row counts of H and L were checked to be
            // equal, so this index is in range.
            String[] aryTimeL1  = aryHPTIME_L1[baseloop].split(",");
            String[] aryTimeL2  = aryHPTIME_L2[baseloop].split(",");
            String[] aryTimeL3  = aryHPTIME_L3[baseloop].split(",");

            // Overlay the second item's coloured full-hour entries, remembering the replaced indexes
            boolean timecheck = aryTimeL1.length==aryTimeL2.length;
            boolean colorcheck = aryTimeL1.length==aryTimeL3.length;
            // L's row is applied only when its three slot lists have equal length; otherwise m
            // keeps what was copied from H.
            if(timecheck && colorcheck) {
                for(int i=0; i<aryTimeL1.length; i++){
                    // As in H's copy, value and index go through timeParseInt, so unreadable L
                    // entries read as 0 and can never pass the value test below.
                    int   _Hour   = timeParseInt(aryTimeL1[i]);
                    int   _Minute = timeParseInt(aryTimeL2[i]);
                    String _Color = aryTimeL3[i].equals("0")?"0":aryTimeL3[i];
                    if(ReminderUtils.nvl(aryTimeL3[i]).equals("")) _Color = "0";

                    // A slot of L replaces the merged slot only when its value is above 0, its
                    // index is 0 and it has a colour. Example: value 1, index 0 and colour "5"
                    // overwrite the slot with index plandate, while value 1 with index 3 leaves
                    // H's slot as it was.
                    if(_Hour>0 && _Minute==0 && !_Color.equals("0") ) {

                        if(i==0 ) {
                            // The old minIdx is saved before it is replaced. When H's row was not
                            // copied, the saved value is whatever a new MinuteRecord holds in that
                            // field.
                            arrayListTerminal.add( m.minIdx1 );
                            // plandate becomes the owner index of every slot that L contributes,
                            // while the value and colour come from L.
                            m.minIdx1    = plandate;
                            m.min1       = _Hour;
                            m.minColor1  = _Color;
                        }else if(i==1 ){
                            arrayListTerminal.add( m.minIdx2 );
                            m.minIdx2    = plandate;
                            m.min2       = _Hour;
                            m.minColor2  = _Color;
                        }else if(i==2 ){
                            arrayListTerminal.add( m.minIdx3 );
                            m.minIdx3    = plandate;
                            m.min3       = _Hour;
                            m.minColor3  = _Color;
                        }else if(i==3 ){
                            arrayListTerminal.add( m.minIdx4 );
                            m.minIdx4    = plandate;
                            m.min4       = _Hour;
                            m.minColor4  = _Color;
                        }else if(i==4 ){
                            arrayListTerminal.add( m.minIdx5 );
                            m.minIdx5    = plandate;
                            m.min5       = _Hour;
                            m.minColor5  = _Color;
                        }else if(i==5 ){
                            arrayListTerminal.add( m.minIdx6 );
                            m.minIdx6    = plandate;
                            m.min6       = _Hour;
                            m.minColor6  = _Color;
                        }else if(i==6 ){
                            arrayListTerminal.add( m.minIdx7 );
                            m.minIdx7    = plandate;
                            m.min7       = _Hour;
                            m.minColor7  = _Color;
                        }else if(i==7 ){
                            arrayListTerminal.add( m.minIdx8 );
                            m.minIdx8    = plandate;
                            m.min8       = _Hour;
                            m.minColor8  = _Color;
                        }else if(i==8 ){
                            arrayListTerminal.add( m.minIdx9 );
                            m.minIdx9    = plandate;
                            m.min9       = _Hour;
                            m.minColor9  = _Color;
                        }else if(i==9 ){
                            arrayListTerminal.add( m.minIdx10 );
                            m.minIdx10   = plandate;
                            m.min10      = _Hour;
                            m.minColor10 = _Color;
                        }else if(i==10){
                            arrayListTerminal.add( m.minIdx11 );
                            m.minIdx11   = plandate;
                            m.min11      = _Hour;
                            m.minColor11 = _Color;
                        }else if(i==11){
                            arrayListTerminal.add( m.minIdx12 );
                            m.minIdx12   = plandate;
                            m.min12      = _Hour;
                            m.minColor12 = _Color;
                        }else if(i==12){
                            arrayListTerminal.add( m.minIdx13 );
                            m.minIdx13   = plandate;
                            m.min13      = _Hour;
                            m.minColor13 = _Color;
                        }else if(i==13){
                            arrayListTerminal.add( m.minIdx14 );
                            m.minIdx14   = plandate;
                            m.min14      = _Hour;
                            m.minColor14 = _Color;
                        }else if(i==14){
                            arrayListTerminal.add( m.minIdx15 );
                            m.minIdx15   = plandate;
                            m.min15      = _Hour;
                            m.minColor15 = _Color;
                        }else if(i==15){
                            arrayListTerminal.add( m.minIdx16 );
                            m.minIdx16   = plandate;
                            m.min16      = _Hour;
                            m.minColor16 = _Color;
                        }else if(i==16){
                            arrayListTerminal.add( m.minIdx17 );
                            m.minIdx17   = plandate;
                            m.min17      = _Hour;
                            m.minColor17 = _Color;
                        }else if(i==17){
                            arrayListTerminal.add( m.minIdx18 );
                            m.minIdx18   = plandate;
                            m.min18      = _Hour;
                            m.minColor18 = _Color;
                        }else if(i==18){
                            arrayListTerminal.add( m.minIdx19 );
                            m.minIdx19   = plandate;
                            m.min19      = _Hour;
                            m.minColor19 = _Color;
                        }else if(i==19){
                            arrayListTerminal.add( m.minIdx20 );
                            m.minIdx20   = plandate;
                            m.min20      = _Hour;
                            m.minColor20 = _Color;
                        }else if(i==20){
                            arrayListTerminal.add( m.minIdx21 );
                            m.minIdx21   = plandate;
                            m.min21      = _Hour;
                            m.minColor21 = _Color;
                        }else if(i==21){
                            arrayListTerminal.add( m.minIdx22 );
                            m.minIdx22   = plandate;
                            m.min22      = _Hour;
                            m.minColor22 = _Color;
                        }else if(i==22){
                            arrayListTerminal.add( m.minIdx23 );
                            m.minIdx23   = plandate;
                            m.min23      = _Hour;
                            m.minColor23 = _Color;
                        }else if(i==23){
                            arrayListTerminal.add( m.minIdx24 );
                            m.minIdx24   = plandate;
                            m.min24      = _Hour;
                            m.minColor24 = _Color;
                        }else if(i==24){
                            arrayListTerminal.add( m.minIdx25 );
                            m.minIdx25   = plandate;
                            m.min25      = _Hour;
                            m.minColor25 = _Color;
                        }else if(i==25){
                            arrayListTerminal.add( m.minIdx26 );
                            m.minIdx26   = plandate;
                            m.min26      = _Hour;
                            m.minColor26 = _Color;
                        }else if(i==26){
                            arrayListTerminal.add( m.minIdx27 );
                            m.minIdx27   = plandate;
                            m.min27      = _Hour;
                            m.minColor27 = _Color;
                        }else if(i==27){
                            arrayListTerminal.add( m.minIdx28 );
                            m.minIdx28   = plandate;
                            m.min28      = _Hour;
                            m.minColor28 = _Color;
                        }else if(i==28){
                            arrayListTerminal.add( m.minIdx29 );
                            m.minIdx29   = plandate;
                            m.min29      = _Hour;
                            m.minColor29 = _Color;
                        }else if(i==29){
                            arrayListTerminal.add( m.minIdx30 );
                            m.minIdx30   = plandate;
                            m.min30      = _Hour;
                            m.minColor30 = _Color;
                        }else if(i==30){
                            arrayListTerminal.add( m.minIdx31 );
                            m.minIdx31   = plandate;
                            m.min31      = _Hour;
                            m.minColor31 = _Color;
                        }else if(i==31){
                            arrayListTerminal.add( m.minIdx32 );
                            m.minIdx32   = plandate;
                            m.min32      = _Hour;
                            m.minColor32 = _Color;
                        }else if(i==32){
                            arrayListTerminal.add( m.minIdx33 );
                            m.minIdx33   = plandate;
                            m.min33      = _Hour;
                            m.minColor33 = _Color;
                        }else if(i==33){
                            arrayListTerminal.add( m.minIdx34 );
                            m.minIdx34   = plandate;
                            m.min34      = _Hour;
                            m.minColor34 = _Color;
                        }else if(i==34){
                            arrayListTerminal.add( m.minIdx35 );
                            m.minIdx35   = plandate;
                            m.min35      = _Hour;
                            m.minColor35 = _Color;
                        }else if(i==35){
                            arrayListTerminal.add( m.minIdx36 );
                            m.minIdx36   = plandate;
                            m.min36      = _Hour;
                            m.minColor36 = _Color;
                        }else if(i==36){
                            arrayListTerminal.add( m.minIdx37 );
                            m.minIdx37   = plandate;
                            m.min37      = _Hour;
                            m.minColor37 = _Color;
                        }else if(i==37){
                            arrayListTerminal.add( m.minIdx38 );
                            m.minIdx38   = plandate;
                            m.min38      = _Hour;
                            m.minColor38 = _Color;
                        }else if(i==38){
                            arrayListTerminal.add( m.minIdx39 );
                            m.minIdx39   = plandate;
                            m.min39      = _Hour;
                            m.minColor39 = _Color;
                        }else if(i==39){
                            arrayListTerminal.add( m.minIdx40 );
                            m.minIdx40   = plandate;
                            m.min40      = _Hour;
                            m.minColor40 = _Color;
                        }else if(i==40){
                            arrayListTerminal.add( m.minIdx41 );
                            m.minIdx41   = plandate;
                            m.min41      = _Hour;
                            m.minColor41 = _Color;
                        }else if(i==41){
                            arrayListTerminal.add( m.minIdx42 );
                            m.minIdx42   = plandate;
                            m.min42      = _Hour;
                            m.minColor42 = _Color;
                        }else if(i==42){
                            arrayListTerminal.add( m.minIdx43 );
                            m.minIdx43   = plandate;
                            m.min43      = _Hour;
                            m.minColor43 = _Color;
                        }else if(i==43){
                            arrayListTerminal.add( m.minIdx44 );
                            m.minIdx44   = plandate;
                            m.min44      = _Hour;
                            m.minColor44 = _Color;
                        }else if(i==44){
                            arrayListTerminal.add( m.minIdx45 );
                            m.minIdx45   = plandate;
                            m.min45      = _Hour;
                            m.minColor45 = _Color;
                        }else if(i==45){
                            arrayListTerminal.add( m.minIdx46 );
                            m.minIdx46   = plandate;
                            m.min46      = _Hour;
                            m.minColor46 = _Color;
                        }else if(i==46){
                            arrayListTerminal.add( m.minIdx47 );
                            m.minIdx47   = plandate;
                            m.min47      = _Hour;
                            m.minColor47 = _Color;
                        }else if(i==47){
                            arrayListTerminal.add( m.minIdx48 );
                            m.minIdx48   = plandate;
                            m.min48      = _Hour;
                            m.minColor48 = _Color;
                        }else if(i==48){
                            arrayListTerminal.add( m.minIdx49 );
                            m.minIdx49   = plandate;
                            m.min49      = _Hour;
                            m.minColor49 = _Color;
                        }else if(i==49){
                            arrayListTerminal.add( m.minIdx50 );
                            m.minIdx50   = plandate;
                            m.min50      = _Hour;
                            m.minColor50 = _Color;
                        }else if(i==50){
                            arrayListTerminal.add( m.minIdx51 );
                            m.minIdx51   = plandate;
                            m.min51      = _Hour;
                            m.minColor51 = _Color;
                        }else if(i==51){
                            arrayListTerminal.add( m.minIdx52 );
                            m.minIdx52   = plandate;
                            m.min52      = _Hour;
                            m.minColor52 = _Color;
                        }else if(i==52){
                            arrayListTerminal.add( m.minIdx53 );
                            m.minIdx53   = plandate;
                            m.min53      = _Hour;
                            m.minColor53 = _Color;
                        }else if(i==53){
                            arrayListTerminal.add( m.minIdx54 );
                            m.minIdx54   = plandate;
                            m.min54      = _Hour;
                            m.minColor54 = _Color;
                        }else if(i==54){
                            arrayListTerminal.add( m.minIdx55 );
                            m.minIdx55   = plandate;
                            m.min55      = _Hour;
                            m.minColor55 = _Color;
                        }else if(i==55){
                            arrayListTerminal.add( m.minIdx56 );
                            m.minIdx56   = plandate;
                            m.min56      = _Hour;
                            m.minColor56 = _Color;
                        }else if(i==56){
                            arrayListTerminal.add( m.minIdx57 );
                            m.minIdx57   = plandate;
                            m.min57      = _Hour;
                            m.minColor57 = _Color;
                        }else if(i==57){
                            arrayListTerminal.add( m.minIdx58 );
                            m.minIdx58   = plandate;
                            m.min58      = _Hour;
                            m.minColor58 = _Color;
                        }else if(i==58){
                            arrayListTerminal.add( m.minIdx59 );
                            m.minIdx59   = plandate;
                            m.min59      = _Hour;
                            m.minColor59 = _Color;
                        }else if(i==59){
                            arrayListTerminal.add( m.minIdx60 );
                            m.minIdx60   = plandate;
                            m.min60      = _Hour;
                            m.minColor60 = _Color;
                        }

                    }
                }
            }

            // m is added even when no slot was set, so the output keeps one row for each input
            // row.
            stackArrayList.add(m);
        }

        // Distinct replaced indexes, joined with commas
        HashSet<Integer> set = new HashSet<>(arrayListTerminal);
        // The HashSet removes repeated indexes but defines no order, so data29 lists each
        // displaced index once, in an order callers should not rely on. Example: displaced 4, 4
        // and 9 give either "4,9" or "9,4".
        ArrayList<Integer> newArrayList = new ArrayList<>(set);

        String _input ="";
        // Builds comma-joined text without a trailing comma. An empty list leaves _input empty.
        for (int i=0; i < newArrayList.size() ; i++){
            if( !ReminderUtils.nvl(_input).equals("") ) _input = (_input+",");
            _input = (_input+newArrayList.get(i));
        }

        PhotoItem stackPhotoItem = getSaveTimeType(stackArrayList);
        // data29 is set only on this full merge path; the early returns above leave it unset.
        stackPhotoItem.data29 = _input;

        return stackPhotoItem;
    }


// Builds minute records from the pipe- and comma-separated schedule strings of a photo item.
// getSaveTimeType and timeParseInt are declared elsewhere in this class.

	public static PhotoItem getTimePlanDateInfo_NEW(PhotoItem param, int i) {

		// data is the same object as param, not a copy, and the method only reads its fields. Each
		// row becomes one record that keeps only the slots with a value above 0, index 0 and a
		// colour, and those slots are given owner index i.
		PhotoItem data = param;
		
		// Holds one MinuteRecord per "|" row. It is filled only when the three strings agree on
		// row count.
		ArrayList<MinuteRecord> minuteList = new ArrayList<>();
		
		String a =  ReminderUtils.nvl(data.data5);
		String b =  ReminderUtils.nvl(data.data6);
		String c =  ReminderUtils.nvl(data.data7);
		
		// The three strings are cut into rows, and the row count of each must match before
		// anything is built.
		String[] aList = a.split("[|]");
		String[] bList = b.split("[|]");
		String[] cList = c.split("[|]");
		
		// Both flags compare against aList, so data5's row count must match both data6 and data7.
		// Either mismatch returns an item built from the empty list, with three empty strings.
		boolean aFlag = aList.length == bList.length ;
		boolean bFlag = aList.length == cList.length ;

		if (! aFlag) {
			return getSaveTimeType(minuteList);
		}
		
		if (! bFlag) {
			return getSaveTimeType(minuteList);
		}
		
		for (int n = 0; n < aList.length; n++) {
			
			// A record is created for each row before the slot check, so a row whose slot lists
			// differ still adds an untouched record, and later rows keep their positions.
			MinuteRecord mr = new MinuteRecord();
			
			// Row n is cut into slots. The lengths are compared before any slot is read, so the
			// index and colour arrays stay in bounds.
			String[] aaList = aList[n].split(",");
			String[] bbList = bList[n].split(",");
			String[] ccList = cList[n].split(",");
			
			aFlag = aaList.length == bbList.length ;
			bFlag = aaList.length == ccList.length ;
			
			// A group with mismatched lengths still adds an empty record
			if (aFlag && bFlag) {
			
			// k runs over the value list, and the equal-length check above makes k valid for the
			// index and colour lists too.
			for (int k = 0; k < aaList.length ; k++) {
				
				String almin = aaList[k];
				// almin1 is the value and flag1 the index from data6. Unreadable text reads as 0
				// through timeParseInt.
				int almin1 = timeParseInt(almin);
				
				String flag = bbList[k];
				int flag1 = timeParseInt(flag);
				
				String color = "0";
				// The colour starts as "0" and takes the stored text only when that text is not
				// "0". An entry that is empty after nvl is then set back to "0".
				if (! ccList[k].equals("0")) {
					color = ccList[k];
				}
				
				if (ReminderUtils.nvl(ccList[k]).equals("")) {
					color = "0";
				}
				
				// Only slots with a value above 0, index 0 and a colour are kept. Example with i =
				// 8: values "1,1,0", indexes "0,5,0" and colours "3,3,0" keep slot 0 as value 1,
				// index 8 and colour "3". Slot 1 is skipped because of its index, and slot 2
				// because of its value.
				if(!(almin1 > 0 && flag1 == 0 && ( ! color.equals("0")))) {
					continue;
				}

				// Store the entry in the slot matching its position (up to 60)
				if (k == 0) {
				  // A kept slot is stored with i as its owner index. Skipped slots keep whatever a
				  // new MinuteRecord holds.
				  mr.min1 = almin1;
				  mr.minIdx1 = i;
				  mr.minColor1 = color;
			  } else if (k == 1) {
				  mr.min2 = almin1;
				  mr.minIdx2 = i;
				  mr.minColor2 = color;
			  } else if (k == 2) {
				  mr.min3 = almin1;
				  mr.minIdx3 = i;
				  mr.minColor3 = color;
			  } else if (k == 3) {
				  mr.min4 = almin1;
				  mr.minIdx4 = i;
				  mr.minColor4 = color;
			  } else if (k == 4) {
				  mr.min5 = almin1;
				  mr.minIdx5 = i;
				  mr.minColor5 = color;
			  } else if (k == 5) {
				  mr.min6 = almin1;
				  mr.minIdx6 = i;
				  mr.minColor6 = color;
			  } else if (k == 6) {
				  mr.min7 = almin1;
				  mr.minIdx7 = i;
				  mr.minColor7 = color;
			  } else if (k == 7) {
				  mr.min8 = almin1;
				  mr.minIdx8 = i;
				  mr.minColor8 = color;
			  } else if (k == 8) {
				  mr.min9 = almin1;
				  mr.minIdx9 = i;
				  mr.minColor9 = color;
			  } else if (k == 9) {
				  mr.min10 = almin1;
				  mr.minIdx10 = i;
				  mr.minColor10 = color;
			  } else if (k == 10) {
				  mr.min11 = almin1;
				  mr.minIdx11 = i;
				  mr.minColor11 = color;
			  } else if (k == 11) {
				  mr.min12 = almin1;
				  mr.minIdx12 = i;
				  mr.minColor12 = color;
			  } else if (k == 12) {
				  mr.min13 = almin1;
				  mr.minIdx13 = i;
				  mr.minColor13 = color;
			  } else if (k == 13) {
				  mr.min14 = almin1;
				  mr.minIdx14 = i;
				  mr.minColor14 = color;
			  } else if (k == 14) {
				  mr.min15 = almin1;
				  mr.minIdx15 = i;
				  mr.minColor15 = color;
			  } else if (k == 15) {
				  mr.min16 = almin1;
				  mr.minIdx16 = i;
				  mr.minColor16 = color;
			  } else if (k == 16) {
				  mr.min17 = almin1;
				  mr.minIdx17 = i;
				  mr.minColor17 = color;
			  } else if (k == 17) {
				  mr.min18 = almin1;
				  mr.minIdx18 = i;
				  mr.minColor18 = color;
			  } else if (k == 18) {
				  mr.min19 = almin1;
				  mr.minIdx19 = i;
				  mr.minColor19 = color;
			  } else if (k == 19) {
				  mr.min20 = almin1;
				  mr.minIdx20 = i;
				  mr.minColor20 = color;
			  } else if (k == 20) {
				  mr.min21 = almin1;
				  mr.minIdx21 = i;
				  mr.minColor21 = color;
			  } else if (k == 21) {
				  mr.min22 = almin1;
				  mr.minIdx22 = i;
				  mr.minColor22 = color;
			  } else if (k == 22) {
				  mr.min23 = almin1;
				  mr.minIdx23 = i;
				  mr.minColor23 = color;
			  } else if (k == 23) {
				  mr.min24 = almin1;
				  mr.minIdx24 = i;
				  mr.minColor24 = color;
			  } else if (k == 24) {
				  mr.min25 = almin1;
				  mr.minIdx25 = i;
				  mr.minColor25 = color;
			  } else if (k == 25) {
				  mr.min26 = almin1;
				  mr.minIdx26 = i;
				  mr.minColor26 = color;
			  } else if (k == 26) {
				  mr.min27 = almin1;
				  mr.minIdx27 = i;
				  mr.minColor27 = color;
			  } else if (k == 27) {
				  mr.min28 = almin1;
				  mr.minIdx28 = i;
				  mr.minColor28 = color;
			  } else if (k == 28) {
				  mr.min29 = almin1;
				  mr.minIdx29 = i;
				  mr.minColor29 = color;
			  } else if (k == 29) {
				  mr.min30 = almin1;
				  mr.minIdx30 = i;
				  mr.minColor30 = color;
			  } else if (k == 30) {
				  mr.min31 = almin1;
				  mr.minIdx31 = i;
				  mr.minColor31 = color;
			  } else if (k == 31) {
				  mr.min32 = almin1;
				  mr.minIdx32 = i;
				  mr.minColor32 = color;
			  } else if (k == 32) {
				  mr.min33 = almin1;
				  mr.minIdx33 = i;
				  mr.minColor33 = color;
			  } else if (k == 33) {
				  mr.min34 = almin1;
				  mr.minIdx34 = i;
				  mr.minColor34 = color;
			  } else if (k == 34) {
				  mr.min35 = almin1;
				  mr.minIdx35 = i;
				  mr.minColor35 = color;
			  } else if (k == 35) {
				  mr.min36 = almin1;
				  mr.minIdx36 = i;
				  mr.minColor36 = color;
			  } else if (k == 36) {
				  mr.min37 = almin1;
				  mr.minIdx37 = i;
				  mr.minColor37 = color;
			  } else if (k == 37) {
				  mr.min38 = almin1;
				  mr.minIdx38 = i;
				  mr.minColor38 = color;
			  } else if (k == 38) {
				  mr.min39 = almin1;
				  mr.minIdx39 = i;
				  mr.minColor39 = color;
			  } else if (k == 39) {
				  mr.min40 = almin1;
				  mr.minIdx40 = i;
				  mr.minColor40 = color;
			  } else if (k == 40) {
				  mr.min41 = almin1;
				  mr.minIdx41 = i;
				  mr.minColor41 = color;
			  } else if (k == 41) {
				  mr.min42 = almin1;
				  mr.minIdx42 = i;
				  mr.minColor42 = color;
			  } else if (k == 42) {
				  mr.min43 = almin1;
				  mr.minIdx43 = i;
				  mr.minColor43 = color;
			  } else if (k == 43) {
				  mr.min44 = almin1;
				  mr.minIdx44 = i;
				  mr.minColor44 = color;
			  } else if (k == 44) {
				  mr.min45 = almin1;
				  mr.minIdx45 = i;
				  mr.minColor45 = color;
			  } else if (k == 45) {
				  mr.min46 = almin1;
				  mr.minIdx46 = i;
				  mr.minColor46 = color;
			  } else if (k == 46) {
				  mr.min47 = almin1;
				  mr.minIdx47 = i;
				  mr.minColor47 = color;
			  } else if (k == 47) {
				  mr.min48 = almin1;
				  mr.minIdx48 = i;
				  mr.minColor48 = color;
			  } else if (k == 48) {
				  mr.min49 = almin1;
				  mr.minIdx49 = i;
				  mr.minColor49 = color;
			  } else if (k == 49) {
				  mr.min50 = almin1;
				  mr.minIdx50 = i;
				  mr.minColor50 = color;
			  } else if (k == 50) {
				  mr.min51 = almin1;
				  mr.minIdx51 = i;
				  mr.minColor51 = color;
			  } else if (k == 51) {
				  mr.min52 = almin1;
				  mr.minIdx52 = i;
				  mr.minColor52 = color;
			  } else if (k == 52) {
				  mr.min53 = almin1;
				  mr.minIdx53 = i;
				  mr.minColor53 = color;
			  } else if (k == 53) {
				  mr.min54 = almin1;
				  mr.minIdx54 = i;
				  mr.minColor54 = color;
			  } else if (k == 54) {
				  mr.min55 = almin1;
				  mr.minIdx55 = i;
				  mr.minColor55 = color;
			  } else if (k == 55) {
				  mr.min56 = almin1;
				  mr.minIdx56 = i;
				  mr.minColor56 = color;
			  } else if (k == 56) {
				  mr.min57 = almin1;
				  mr.minIdx57 = i;
				  mr.minColor57 = color;
			  } else if (k == 57) {
				  mr.min58 = almin1;
				  mr.minIdx58 = i;
				  mr.minColor58 = color;
			  } else if (k == 58) {
				  mr.min59 = almin1;
				  mr.minIdx59 = i;
				  mr.minColor59 = color;
			  } else if (k == 59) {
				  mr.min60 = almin1;
				  mr.minIdx60 = i;
				  mr.minColor60 = color;
			  }
				
			}
			
			}
			
			// The record is added even when its row was skipped, so output row n still matches
			// input row n.
			minuteList.add(mr);
		}
		

		// The rows are serialized through getSaveTimeType, so the result always has 60 entries per
		// row, however many slots the input row had.
		return getSaveTimeType(minuteList);
		
	}
	
	/**
	 * Forwards both arguments unchanged. getTimePlanDateInfo_ADD calls this name for its fallback
	 * to the second item alone.
	 */
	public static PhotoItem getTimePlanDateInfo_NEW_ADD(PhotoItem param, int i) {
		return getTimePlanDateInfo_NEW(param,i);
	}


/**
 * 시간 계획 데이터 관련 유틸리티
 */

	public final static String DATA_FORMAT_DELIMITER = ",";

	// 시간대 데이터
	public static PhotoItem getTimePlanInsert(PhotoItem item, String timeIdx) {

		// mr is replaced by a new MinuteRecord at the start of each row, so no slot values carry
		// over from one row to the next.
		MinuteRecord mr = null;
		ArrayList<MinuteRecord> mrList = new ArrayList<MinuteRecord>();

		int moveType = 0;
		// timeIdx is parsed with Integer.parseInt without a catch, so non-numeric text raises
		// NumberFormatException to the caller. A value that is empty after nvl leaves moveType at
		// 0.
		if(!ReminderUtils.nvl(timeIdx).equals("")) moveType = Integer.parseInt(timeIdx);
		
		// getTimePlanDateInfo_NEW returns an item with empty strings on bad input, but this method
		// returns null both for a zero move index and for a row count mismatch, so callers need a
		// null check.
		if(moveType == 0) {
			// 값이 0인 경우 처리하지 않고 종료
			item = null;
		}else {
			// 시간 블럭 목록
			String[] tempHours = ReminderUtils.nvl(item.data5).split("[|]");
			// 인덱스 블럭 목록
			String[] tempHoursIdx = ReminderUtils.nvl(item.data6).split("[|]");
			// 색상 블럭 목록
			String[] tempHoursColor = ReminderUtils.nvl(item.data7).split("[|]");
			
			// 블럭 수 검사
			boolean isSame = false;
			// Compares the row counts of data5 and data6, and the next check compares data5 with
			// data7; both must hold to continue.
			if(tempHours.length == tempHoursIdx.length) {
				isSame = true;
			}
			
			// 블럭 수 검사(색상)
			boolean isActive = false;
			// The colour string must have as many rows as the value string. Together with the
			// index check, this keeps the three row arrays in step.
			if(tempHours.length == tempHoursColor.length) {
				isActive = true;
			}
			
			// With mismatched row counts, no rows are built and null is returned.
			if(isSame && isActive) {
				// 블럭별 처리
				for (int h=0; h < tempHours.length; h++) {
					// Creates a record for each row. It is added below even when the row's slot
					// lists disagree, so row positions are kept.
					mr = new MinuteRecord();
					
					// 분 단위 시간
					String[] tempMins = tempHours[h].split(DATA_FORMAT_DELIMITER);
					// 분 단위 인덱스
					String[] tempMinsIdx = tempHoursIdx[h].split(DATA_FORMAT_DELIMITER);
					// 분 단위 색상
					String[] tempMinsColor = tempHoursColor[h].split(DATA_FORMAT_DELIMITER);
					
					// 시간/인덱스 수 검사
					isSame = false;
					// isSame and isActive are reused for the slot-level check; their row-level
					// results are no longer needed here.
					if(tempMins.length == tempMinsIdx.length) {
						isSame = true;
					}
					
					// 시간/색상 수 검사
					isActive = false;
					if(tempMins.length == tempMinsColor.length) {
						isActive = true;
					}
					
					// When the slot lists of this row differ in length, no slot is set, and the
					// row is stored with its initial field values.
					if(isSame && isActive) {

						for (int m=0; m < tempMins.length; m++) {
							// Value and index are parsed through timeParseInt, so non-numeric
							// entries become 0 and may then pass the check below as unowned slots.
							int tempMin = timeParseInt(tempMins[m]);
							int tempIdx = timeParseInt(tempMinsIdx[m]);
							
							// tempColor starts as "0" and is replaced only for slots that pass the
							// check. Every other slot is therefore written with colour "0" even if
							// it had a stored colour, while its value and index are kept.
							String tempColor = "0";
							
							// A slot with a value above 0 and index 0 is taken over: it gets
							// moveType as its index and keeps its stored colour. Example with
							// moveType 6: value 1, index 0 and colour "9" become 1, 6 and "9",
							// while value 1, index 4 and colour "9" become 1, 4 and "0".
							if(tempMin > 0 && tempIdx == 0) {
								// Both branches yield the stored text, and the next check keeps
								// "0" when the entry is empty after nvl.
								String tempColorValue = !tempMinsColor[m].equals("0") ? tempMinsColor[m] : "0";
								
								// When the stored colour is empty after nvl, tempColor stays "0",
								// even for a slot that is taken over.
								if(!ReminderUtils.nvl(tempMinsColor[m]).equals("")) {
									tempColor = tempColorValue;
								}
								// The index is replaced even when the slot has no colour, unlike
								// getTimePlanDateInfo_NEW, which skips slots without a colour.
								tempIdx = moveType;
							}
							
							// Position m fills the fields numbered m + 1, and positions from 60
							// upward are dropped. Every slot of a row that passed the length check
							// is written, whether it was taken over or not.
							if(m==0) {
								mr.min1 = tempMin; mr.minIdx1 = tempIdx; mr.minColor1 = tempColor;
							}else if(m==1) {
								mr.min2 = tempMin; mr.minIdx2 = tempIdx; mr.minColor2 = tempColor;
							}else if(m==2) {
								mr.min3 = tempMin; mr.minIdx3 = tempIdx; mr.minColor3 = tempColor;
							}else if (m == 3) {
								mr.min4 = tempMin; mr.minIdx4 = tempIdx; mr.minColor4 = tempColor;
							} else if (m == 4) {
								mr.min5 = tempMin; mr.minIdx5 = tempIdx; mr.minColor5 = tempColor;
							} else if (m == 5) {
								mr.min6 = tempMin; mr.minIdx6 = tempIdx; mr.minColor6 = tempColor;
							} else if (m == 6) {
								mr.min7 = tempMin; mr.minIdx7 = tempIdx; mr.minColor7 = tempColor;
							} else if (m == 7) {
								mr.min8 = tempMin; mr.minIdx8 = tempIdx; mr.minColor8 = tempColor;
							} else if (m == 8) {
								mr.min9 = tempMin; mr.minIdx9 = tempIdx; mr.minColor9 = tempColor;
							} else if (m == 9) {
								mr.min10 = tempMin; mr.minIdx10 = tempIdx; mr.minColor10 = tempColor;
							} else if (m == 10) {
								mr.min11 = tempMin; mr.minIdx11 = tempIdx; mr.minColor11 = tempColor;
							} else if (m == 11) {
								mr.min12 = tempMin; mr.minIdx12 = tempIdx; mr.minColor12 = tempColor;
							} else if (m == 12) {
								mr.min13 = tempMin; mr.minIdx13 = tempIdx; mr.minColor13 = tempColor;
							} else if (m == 13) {
								mr.min14 = tempMin; mr.minIdx14 = tempIdx; mr.minColor14 = tempColor;
							} else if (m == 14) {
								mr.min15 = tempMin; mr.minIdx15 = tempIdx; mr.minColor15 = tempColor;
							} else if (m == 15) {
								mr.min16 = tempMin; mr.minIdx16 = tempIdx; mr.minColor16 = tempColor;
							} else if (m == 16) {
								mr.min17 = tempMin; mr.minIdx17 = tempIdx; mr.minColor17 = tempColor;
							} else if (m == 17) {
								mr.min18 = tempMin; mr.minIdx18 = tempIdx; mr.minColor18 = tempColor;
							} else if (m == 18) {
								mr.min19 = tempMin; mr.minIdx19 = tempIdx; mr.minColor19 = tempColor;
							} else if (m == 19) {
								mr.min20 = tempMin; mr.minIdx20 = tempIdx; mr.minColor20 = tempColor;
							} else if (m == 20) {
								mr.min21 = tempMin; mr.minIdx21 = tempIdx; mr.minColor21 = tempColor;
							} else if (m == 21) {
								mr.min22 = tempMin; mr.minIdx22 = tempIdx; mr.minColor22 = tempColor;
							} else if (m == 22) {
								mr.min23 = tempMin; mr.minIdx23 = tempIdx; mr.minColor23 = tempColor;
							} else if (m == 23) {
								mr.min24 = tempMin; mr.minIdx24 = tempIdx; mr.minColor24 = tempColor;
							} else if (m == 24) {
								mr.min25 = tempMin; mr.minIdx25 = tempIdx; mr.minColor25 = tempColor;
							} else if (m == 25) {
								mr.min26 = tempMin; mr.minIdx26 = tempIdx; mr.minColor26 = tempColor;
							} else if (m == 26) {
								mr.min27 = tempMin; mr.minIdx27 = tempIdx; mr.minColor27 = tempColor;
							} else if (m == 27) {
								mr.min28 = tempMin; mr.minIdx28 = tempIdx; mr.minColor28 = tempColor;
							} else if (m == 28) {
								mr.min29 = tempMin; mr.minIdx29 = tempIdx; mr.minColor29 = tempColor;
							} else if (m == 29) {
								mr.min30 = tempMin; mr.minIdx30 = tempIdx; mr.minColor30 = tempColor;
							} else if (m == 30) {
								mr.min31 = tempMin; mr.minIdx31 = tempIdx; mr.minColor31 = tempColor;
							} else if (m == 31) {
								mr.min32 = tempMin; mr.minIdx32 = tempIdx; mr.minColor32 = tempColor;
							} else if (m == 32) {
								mr.min33 = tempMin; mr.minIdx33 = tempIdx; mr.minColor33 = tempColor;
							} else if (m == 33) {
								mr.min34 = tempMin; mr.minIdx34 = tempIdx; mr.minColor34 = tempColor;
							} else if (m == 34) {
								mr.min35 = tempMin; mr.minIdx35 = tempIdx; mr.minColor35 = tempColor;
							} else if (m == 35) {
								mr.min36 = tempMin; mr.minIdx36 = tempIdx; mr.minColor36 = tempColor;
							} else if (m == 36) {
								mr.min37 = tempMin; mr.minIdx37 = tempIdx; mr.minColor37 = tempColor;
							} else if (m == 37) {
								mr.min38 = tempMin; mr.minIdx38 = tempIdx; mr.minColor38 = tempColor;
							} else if (m == 38) {
								mr.min39 = tempMin; mr.minIdx39 = tempIdx; mr.minColor39 = tempColor;
							} else if (m == 39) {
								mr.min40 = tempMin; mr.minIdx40 = tempIdx; mr.minColor40 = tempColor;
							} else if (m == 40) {
								mr.min41 = tempMin; mr.minIdx41 = tempIdx; mr.minColor41 = tempColor;
							} else if (m == 41) {
								mr.min42 = tempMin; mr.minIdx42 = tempIdx; mr.minColor42 = tempColor;
							} else if (m == 42) {
								mr.min43 = tempMin; mr.minIdx43 = tempIdx; mr.minColor43 = tempColor;
							} else if (m == 43) {
								mr.min44 = tempMin; mr.minIdx44 = tempIdx; mr.minColor44 = tempColor;
							} else if (m == 44) {
								mr.min45 = tempMin; mr.minIdx45 = tempIdx; mr.minColor45 = tempColor;
							} else if (m == 45) {
								mr.min46 = tempMin; mr.minIdx46 = tempIdx; mr.minColor46 = tempColor;
							} else if (m == 46) {
								mr.min47 = tempMin; mr.minIdx47 = tempIdx; mr.minColor47 = tempColor;
							} else if (m == 47) {
								mr.min48 = tempMin; mr.minIdx48 = tempIdx; mr.minColor48 = tempColor;
							} else if (m == 48) {
								mr.min49 = tempMin; mr.minIdx49 = tempIdx; mr.minColor49 = tempColor;
							} else if (m == 49) {
								mr.min50 = tempMin; mr.minIdx50 = tempIdx; mr.minColor50 = tempColor;
							} else if (m == 50) {
								mr.min51 = tempMin; mr.minIdx51 = tempIdx; mr.minColor51 = tempColor;
							} else if (m == 51) {
								mr.min52 = tempMin; mr.minIdx52 = tempIdx; mr.minColor52 = tempColor;
							} else if (m == 52) {
								mr.min53 = tempMin; mr.minIdx53 = tempIdx; mr.minColor53 = tempColor;
							} else if (m == 53) {
								mr.min54 = tempMin; mr.minIdx54 = tempIdx; mr.minColor54 = tempColor;
							} else if (m == 54) {
								mr.min55 = tempMin; mr.minIdx55 = tempIdx; mr.minColor55 = tempColor;
							} else if (m == 55) {
								mr.min56 = tempMin; mr.minIdx56 = tempIdx; mr.minColor56 = tempColor;
							} else if (m == 56) {
								mr.min57 = tempMin; mr.minIdx57 = tempIdx; mr.minColor57 = tempColor;
							} else if (m == 57) {
								mr.min58 = tempMin; mr.minIdx58 = tempIdx; mr.minColor58 = tempColor;
							} else if (m == 58) {
								mr.min59 = tempMin; mr.minIdx59 = tempIdx; mr.minColor59 = tempColor;
							} else if (m == 59) {
								mr.min60 = tempMin; mr.minIdx60 = tempIdx; mr.minColor60 = tempColor;
							}
						}
						
					}
					// The record is added after every row, whether or not the row was applied.
					mrList.add(mr);
				}

				// item is reassigned, so the caller's object is not modified, and the method
				// returns the new serialized item.
				item = getSaveTimeType(mrList);
			}else {
				// The row counts differ, so the result is null and no row is built.
				item = null;
			}
		}
		
		return item;

	}




// One part of a larger class. Members it uses from the other parts:
//   public static PhotoItem getSaveTimeType(ArrayList<MinuteRecord> list)
//   public static int timeParseInt(String s)

    public static PhotoItem getTimePlanUpdate(PhotoItem m1, PhotoItem m2,
                                              String delDate, String delColorIdx) {

        // temp gathers the positive indexes met while reading m1, and array holds the rebuilt
        // rows. The method copies m1, clears the slots owned by delColorIdx, and then gives m2's
        // unowned slots to that index.
        ArrayList<Integer> temp = new ArrayList<>();
        ArrayList<MinuteRecord> array = new ArrayList<>();

        // A parse failure stops reading; the records collected so far are still saved below.
        try {
            // delColorIdx is parsed inside the try, so non-numeric text jumps to the empty catch.
            // The method then returns an item built from an empty list, with empty strings and an
            // empty data29, rather than null.
            int n_delColorIdx = 0;
            if(!ReminderUtils.nvl(delColorIdx).equals("")) n_delColorIdx = Integer.parseInt(delColorIdx);

            // A delColorIdx of zero, or one that is empty after nvl, returns null before either
            // item is split.
            if(n_delColorIdx == 0) return null;

            // m1 supplies the values, indexes and colours of the rows that are kept, and m2
            // supplies the candidate slots for the new owner.
            String[] hour1         = (ReminderUtils.nvl(m1.data5).split("[|]"));
            String[] save1_colors  = (ReminderUtils.nvl(m1.data6).split("[|]"));
            String[] check1_colors = (ReminderUtils.nvl(m1.data7).split("[|]"));

            String[] hour2          = (ReminderUtils.nvl(m2.data5).split("[|]"));
            String[] save2_colors   = (ReminderUtils.nvl(m2.data6).split("[|]"));
            String[] check2_colors  = (ReminderUtils.nvl(m2.data7).split("[|]"));

            // The three strings of m1 must agree on row count, then those of m2, and finally m1
            // and m2 must agree with each other; any mismatch returns null.
            boolean b1a = (hour1.length == save1_colors.length)  ? true : false;
            boolean b1b = (hour1.length == check1_colors.length) ? true : false;

            // Returns null before any row is built when m1's strings disagree on row count.
            if(!b1a || !b1b) return null;

            boolean b2a = (hour2.length == save2_colors.length)  ? true : false;
            boolean b2b = (hour2.length == check2_colors.length) ? true : false;

            if(!b2a || !b2b) return null;

            if(hour1.length != hour2.length) return null;

            // old_idx remembers the last index added to temp, across rows as well, so only
            // immediate repeats are skipped. Example: indexes 3, 3, 5, 3 add 3, 5 and 3, and the
            // HashSet below reduces them to 3 and 5.
            int old_idx = 0;

            for(int i=0; i<hour1.length; i++) {

                MinuteRecord ms = new MinuteRecord();

                // The row of m1 is split into slots, and the value list drives the loop.
                String[] h1 = hour1[i].split(",");
                String[] s1 = save1_colors[i].split(",");
                String[] c1 = check1_colors[i].split(",");

                boolean t1a = (h1.length == s1.length) ? true : false;
                boolean t1b = (h1.length == c1.length) ? true : false;

                // A row of m1 with unequal slot lists is not copied, but m2's row is still applied
                // to the same record below.
                if(t1a && t1b) {

                    for(int k=0; k<h1.length; k++) {

                        // tm is the value and idx the parsed owner index. Unreadable text reads as
                        // 0.
                        int tm  = timeParseInt(h1[k]);
                        int idx = timeParseInt(s1[k]);

                        // The colour is the stored text, and an entry that is empty after nvl
                        // becomes "0".
                        String color = (!c1[k].equals("0")) ? c1[k] : "0";
                        color = (ReminderUtils.nvl(c1[k]).equals(""))     ? "0"   : color;
                        // csk keeps the raw index text, so the match below is a string comparison:
                        // "07" does not match a delColorIdx of "7".
                        String csk = s1[k];

                        // Only positive indexes are recorded, and this happens before the deletion
                        // check, so the deleted index itself also appears in data29.
                        if(idx > 0) {
                            if(old_idx != idx) {
                                temp.add(idx);
                                old_idx = idx;
                            }
                        }

                        // A slot owned by delColorIdx is cleared to value 0, index 0 and colour
                        // "0". All other slots are copied unchanged.
                        if(delColorIdx.equals(csk)) {
                            color = "0";
                            tm    = 0;
                            idx   = 0;
                        }

                        // These are independent if statements rather than else if. Only one
                        // matches for a given k, and positions from 60 upward match none.
                        if(k == 0)  { ms.min1  = tm; ms.minIdx1  = idx; ms.minColor1  = color; }
                        if(k == 1)  { ms.min2  = tm; ms.minIdx2  = idx; ms.minColor2  = color; }
                        if(k == 2)  { ms.min3  = tm; ms.minIdx3  = idx; ms.minColor3  = color; }
                        if(k == 3)  { ms.min4  = tm; ms.minIdx4  = idx; ms.minColor4  = color; }
                        if(k == 4)  { ms.min5  = tm; ms.minIdx5  = idx; ms.minColor5  = color; }
                        if(k == 5)  { ms.min6  = tm; ms.minIdx6  = idx; ms.minColor6  = color; }
                        if(k == 6)  { ms.min7  = tm; ms.minIdx7  = idx; ms.minColor7  = color; }
                        if(k == 7)  { ms.min8  = tm; ms.minIdx8  = idx; ms.minColor8  = color; }
                        if(k == 8)  { ms.min9  = tm; ms.minIdx9  = idx; ms.minColor9  = color; }
                        if(k == 9)  { ms.min10 = tm; ms.minIdx10 = idx; ms.minColor10 = color; }
                        if(k == 10) { ms.min11 = tm; ms.minIdx11 = idx; ms.minColor11 = color; }
                        if(k == 11) { ms.min12 = tm; ms.minIdx12 = idx; ms.minColor12 = color; }
                        if(k == 12) { ms.min13 = tm; ms.minIdx13 = idx; ms.minColor13 = color; }
                        if(k == 13) { ms.min14 = tm; ms.minIdx14 = idx; ms.minColor14 = color; }
                        if(k == 14) { ms.min15 = tm; ms.minIdx15 = idx; ms.minColor15 = color; }
                        if(k == 15) { ms.min16 = tm; ms.minIdx16 = idx; ms.minColor16 = color; }
                        if(k == 16) { ms.min17 = tm; ms.minIdx17 = idx; ms.minColor17 = color; }
                        if(k == 17) { ms.min18 = tm; ms.minIdx18 = idx; ms.minColor18 = color; }
                        if(k == 18) { ms.min19 = tm; ms.minIdx19 = idx; ms.minColor19 = color; }
                        if(k == 19) { ms.min20 = tm; ms.minIdx20 = idx; ms.minColor20 = color; }
                        if(k == 20) { ms.min21 = tm; ms.minIdx21 = idx; ms.minColor21 = color; }
                        if(k == 21) { ms.min22 = tm; ms.minIdx22 = idx; ms.minColor22 = color; }
                        if(k == 22) { ms.min23 = tm; ms.minIdx23 = idx; ms.minColor23 = color; }
                        if(k == 23) { ms.min24 = tm; ms.minIdx24 = idx; ms.minColor24 = color; }
                        if(k == 24) { ms.min25 = tm; ms.minIdx25 = idx; ms.minColor25 = color; }
                        if(k == 25) { ms.min26 = tm; ms.minIdx26 = idx; ms.minColor26 = color; }
                        if(k == 26) { ms.min27 = tm; ms.minIdx27 = idx; ms.minColor27 = color; }
                        if(k == 27) { ms.min28 = tm; ms.minIdx28 = idx; ms.minColor28 = color; }
                        if(k == 28) { ms.min29 = tm; ms.minIdx29 = idx; ms.minColor29 = color; }
                        if(k == 29) { ms.min30 = tm; ms.minIdx30 = idx; ms.minColor30 = color; }
                        if(k == 30) { ms.min31 = tm; ms.minIdx31 = idx; ms.minColor31 = color; }
                        if(k == 31) { ms.min32 = tm; ms.minIdx32 = idx; ms.minColor32 = color; }
                        if(k == 32) { ms.min33 = tm; ms.minIdx33 = idx; ms.minColor33 = color; }
                        if(k == 33) { ms.min34 = tm; ms.minIdx34 = idx; ms.minColor34 = color; }
                        if(k == 34) { ms.min35 = tm; ms.minIdx35 = idx; ms.minColor35 = color; }
                        if(k == 35) { ms.min36 = tm; ms.minIdx36 = idx; ms.minColor36 = color; }
                        if(k == 36) { ms.min37 = tm; ms.minIdx37 = idx; ms.minColor37 = color; }
                        if(k == 37) { ms.min38 = tm; ms.minIdx38 = idx; ms.minColor38 = color; }
                        if(k == 38) { ms.min39 = tm; ms.minIdx39 = idx; ms.minColor39 = color; }
                        if(k == 39) { ms.min40 = tm; ms.minIdx40 = idx; ms.minColor40 = color; }

                        if(k == 40) { ms.min41 = tm; ms.minIdx41 = idx; ms.minColor41 = color; }
                        if(k == 41) { ms.min42 = tm; ms.minIdx42 = idx; ms.minColor42 = color; }
                        if(k == 42) { ms.min43 = tm; ms.minIdx43 = idx; ms.minColor43 = color; }
                        if(k == 43) { ms.min44 = tm; ms.minIdx44 = idx; ms.minColor44 = color; }
                        if(k == 44) { ms.min45 = tm; ms.minIdx45 = idx; ms.minColor45 = color; }
                        if(k == 45) { ms.min46 = tm; ms.minIdx46 = idx; ms.minColor46 = color; }
                        if(k == 46) { ms.min47 = tm; ms.minIdx47 = idx; ms.minColor47 = color; }
                        if(k == 47) { ms.min48 = tm; ms.minIdx48 = idx; ms.minColor48 = color; }
                        if(k == 48) { ms.min49 = tm; ms.minIdx49 = idx; ms.minColor49 = color; }
                        if(k == 49) { ms.min50 = tm; ms.minIdx50 = idx; ms.minColor50 = color; }

                        if(k == 50) { ms.min51 = tm; ms.minIdx51 = idx; ms.minColor51 = color; }
                        if(k == 51) { ms.min52 = tm; ms.minIdx52 = idx; ms.minColor52 = color; }
                        if(k == 52) { ms.min53 = tm; ms.minIdx53 = idx; ms.minColor53 = color; }
                        if(k == 53) { ms.min54 = tm; ms.minIdx54 = idx; ms.minColor54 = color; }
                        if(k == 54) { ms.min55 = tm; ms.minIdx55 = idx; ms.minColor55 = color; }
                        if(k == 55) { ms.min56 = tm; ms.minIdx56 = idx; ms.minColor56 = color; }
                        if(k == 56) { ms.min57 = tm; ms.minIdx57 = idx; ms.minColor57 = color; }
                        if(k == 57) { ms.min58 = tm; ms.minIdx58 = idx; ms.minColor58 = color; }
                        if(k == 58) { ms.min59 = tm; ms.minIdx59 = idx; ms.minColor59 = color; }
                        if(k == 59) { ms.min60 = tm; ms.minIdx60 = idx; ms.minColor60 = color; }
                    }
                }

                // m2's row uses the same row index, since the row counts were checked equal above.
                String[] h2 = hour2[i].split(",");
                String[] s2 = save2_colors[i].split(",");
                String[] c2 = check2_colors[i].split(",");

                boolean t2a = (h2.length == s2.length) ? true : false;
                boolean t2b = (h2.length == c2.length) ? true : false;

                if(t2a && t2b) {

                    for(int j=0; j<h2.length; j++) {

                        // m2's value and index are parsed the same way as m1's, so unreadable text
                        // reads as 0.
                        int tm = timeParseInt(h2[j]);
                        int idx = timeParseInt(s2[j]);

                        // The colour is normalised as for m1: the stored text, or "0" when it is
                        // empty after nvl.
                        String color = (!c2[j].equals("0")) ? c2[j] : "0";
                        color = (ReminderUtils.nvl(c2[j]).equals(""))     ? "0"   : color;

                        // Any m2 slot with a value above 0 and index 0 is given index
                        // n_delColorIdx and overwrites what m1 left in that slot. Unlike
                        // getTimePlanDateInfo_ADD there is no colour test, so a slot with colour
                        // "0" is also taken.
                        if(tm > 0 && idx == 0) {
                            if      (j == 0)  { ms.min1  = tm; ms.minIdx1  = n_delColorIdx; ms.minColor1   = color; }
                            else if (j == 1)  { ms.min2  = tm; ms.minIdx2  = n_delColorIdx; ms.minColor2   = color; }
                            else if (j == 2)  { ms.min3  = tm; ms.minIdx3  = n_delColorIdx; ms.minColor3   = color; }
                            else if (j == 3)  { ms.min4  = tm; ms.minIdx4  = n_delColorIdx; ms.minColor4   = color; }
                            else if (j == 4)  { ms.min5  = tm; ms.minIdx5  = n_delColorIdx; ms.minColor5   = color; }
                            else if (j == 5)  { ms.min6  = tm; ms.minIdx6  = n_delColorIdx; ms.minColor6   = color; }
                            else if (j == 6)  { ms.min7  = tm; ms.minIdx7  = n_delColorIdx; ms.minColor7   = color; }
                            else if (j == 7)  { ms.min8  = tm; ms.minIdx8  = n_delColorIdx; ms.minColor8   = color; }
                            else if (j == 8)  { ms.min9  = tm; ms.minIdx9  = n_delColorIdx; ms.minColor9   = color; }
                            else if (j == 9)  { ms.min10 = tm; ms.minIdx10 = n_delColorIdx; ms.minColor10  = color; }
                            else if (j == 10) { ms.min11 = tm; ms.minIdx11 = n_delColorIdx; ms.minColor11  = color; }
                            else if (j == 11) { ms.min12 = tm; ms.minIdx12 = n_delColorIdx; ms.minColor12  = color; }
                            else if (j == 12) { ms.min13 = tm; ms.minIdx13 = n_delColorIdx; ms.minColor13  = color; }
                            else if (j == 13) { ms.min14 = tm; ms.minIdx14 = n_delColorIdx; ms.minColor14  = color; }
                            else if (j == 14) { ms.min15 = tm; ms.minIdx15 = n_delColorIdx; ms.minColor15  = color; }
                            else if (j == 15) { ms.min16 = tm; ms.minIdx16 = n_delColorIdx; ms.minColor16  = color; }
                            else if (j == 16) { ms.min17 = tm; ms.minIdx17 = n_delColorIdx; ms.minColor17  = color; }
                            else if (j == 17) { ms.min18 = tm; ms.minIdx18 = n_delColorIdx; ms.minColor18  = color; }
                            else if (j == 18) { ms.min19 = tm; ms.minIdx19 = n_delColorIdx; ms.minColor19  = color; }
                            else if (j == 19) { ms.min20 = tm; ms.minIdx20 = n_delColorIdx; ms.minColor20  = color; }
                            else if (j == 20) { ms.min21 = tm; ms.minIdx21 = n_delColorIdx; ms.minColor21  = color; }
                            else if (j == 21) { ms.min22 = tm; ms.minIdx22 = n_delColorIdx; ms.minColor22  = color; }
                            else if (j == 22) { ms.min23 = tm; ms.minIdx23 = n_delColorIdx; ms.minColor23  = color; }
                            else if (j == 23) { ms.min24 = tm; ms.minIdx24 = n_delColorIdx; ms.minColor24  = color; }
                            else if (j == 24) { ms.min25 = tm; ms.minIdx25 = n_delColorIdx; ms.minColor25  = color; }
                            else if (j == 25) { ms.min26 = tm; ms.minIdx26 = n_delColorIdx; ms.minColor26  = color; }
                            else if (j == 26) { ms.min27 = tm; ms.minIdx27 = n_delColorIdx; ms.minColor27  = color; }
                            else if (j == 27) { ms.min28 = tm; ms.minIdx28 = n_delColorIdx; ms.minColor28  = color; }
                            else if (j == 28) { ms.min29 = tm; ms.minIdx29 = n_delColorIdx; ms.minColor29  = color; }
                            else if (j == 29) { ms.min30 = tm; ms.minIdx30 = n_delColorIdx; ms.minColor30  = color; }
                            else if (j == 30) { ms.min31 = tm; ms.minIdx31 = n_delColorIdx; ms.minColor31  = color; }
                            else if (j == 31) { ms.min32 = tm; ms.minIdx32 = n_delColorIdx; ms.minColor32  = color; }
                            else if (j == 32) { ms.min33 = tm; ms.minIdx33 = n_delColorIdx; ms.minColor33  = color; }
                            else if (j == 33) { ms.min34 = tm; ms.minIdx34 = n_delColorIdx; ms.minColor34  = color; }
                            else if (j == 34) { ms.min35 = tm; ms.minIdx35 = n_delColorIdx; ms.minColor35  = color; }
                            else if (j == 35) { ms.min36 = tm; ms.minIdx36 = n_delColorIdx; ms.minColor36  = color; }
                            else if (j == 36) { ms.min37 = tm; ms.minIdx37 = n_delColorIdx; ms.minColor37  = color; }
                            else if (j == 37) { ms.min38 = tm; ms.minIdx38 = n_delColorIdx; ms.minColor38  = color; }
                            else if (j == 38) { ms.min39 = tm; ms.minIdx39 = n_delColorIdx; ms.minColor39  = color; }
                            else if (j == 39) { ms.min40 = tm; ms.minIdx40 = n_delColorIdx; ms.minColor40  = color; }

                            else if (j == 40) { ms.min41 = tm; ms.minIdx41 = n_delColorIdx; ms.minColor41  = color; }
                            else if (j == 41) { ms.min42 = tm; ms.minIdx42 = n_delColorIdx; ms.minColor42  = color; }
                            else if (j == 42) { ms.min43 = tm; ms.minIdx43 = n_delColorIdx; ms.minColor43  = color; }
                            else if (j == 43) { ms.min44 = tm; ms.minIdx44 = n_delColorIdx; ms.minColor44  = color; }
                            else if (j == 44) { ms.min45 = tm; ms.minIdx45 = n_delColorIdx; ms.minColor45  = color; }
                            else if (j == 45) { ms.min46 = tm; ms.minIdx46 = n_delColorIdx; ms.minColor46  = color; }
                            else if (j == 46) { ms.min47 = tm; ms.minIdx47 = n_delColorIdx; ms.minColor47  = color; }
                            else if (j == 47) { ms.min48 = tm; ms.minIdx48 = n_delColorIdx; ms.minColor48  = color; }
                            else if (j == 48) { ms.min49 = tm; ms.minIdx49 = n_delColorIdx; ms.minColor49  = color; }
                            else if (j == 49) { ms.min50 = tm; ms.minIdx50 = n_delColorIdx; ms.minColor50  = color; }

                            else if (j == 50) { ms.min51 = tm; ms.minIdx51 = n_delColorIdx; ms.minColor51  = color; }
                            else if (j == 51) { ms.min52 = tm; ms.minIdx52 = n_delColorIdx; ms.minColor52  = color; }
                            else if (j == 52) { ms.min53 = tm; ms.minIdx53 = n_delColorIdx; ms.minColor53  = color; }
                            else if (j == 53) { ms.min54 = tm; ms.minIdx54 = n_delColorIdx; ms.minColor54  = color; }
                            else if (j == 54) { ms.min55 = tm; ms.minIdx55 = n_delColorIdx; ms.minColor55  = color; }
                            else if (j == 55) { ms.min56 = tm; ms.minIdx56 = n_delColorIdx; ms.minColor56  = color; }
                            else if (j == 56) { ms.min57 = tm; ms.minIdx57 = n_delColorIdx; ms.minColor57  = color; }
                            else if (j == 57) { ms.min58 = tm; ms.minIdx58 = n_delColorIdx; ms.minColor58  = color; }
                            else if (j == 58) { ms.min59 = tm; ms.minIdx59 = n_delColorIdx; ms.minColor59  = color; }
                            else if (j == 59) { ms.min60 = tm; ms.minIdx60 = n_delColorIdx; ms.minColor60  = color; }
                        }
                    }
                }

                // The record is added for every row, even when neither row could be applied, which
                // keeps row positions aligned.
                array.add(ms);
            }

        } catch(Exception ignored) { }

        // Removes repeated indexes. The HashSet gives no defined order, so data29 may list them in
        // any order.
        HashSet<Integer> s = new HashSet<>(temp);
        ArrayList<Integer> tempa = new ArrayList<>(s);

        // result is built as a comma list with no trailing comma, and an empty temp leaves it
        // empty.
        String result = "";

        for(int i=0; i<tempa.size(); i++) {
            if(!ReminderUtils.nvl(result).equals("")) result += ",";
            result += tempa.get(i);
        }

        PhotoItem m = getSaveTimeType(array);
        // getSaveTimeType always returns a new item, so data29 is always set here, to an empty
        // string when no positive index was seen.
        if(m != null) m.data29 = result;

        return m;
    }


	/**
	 * Each entry of minuteDataArrList describes one move: idx is the old owner, newIdx the new
	 * owner, date the target record and trakerData the source record. saveType 1 works on time
	 * plans and 2 on time trackers; any other value loads nothing and writes nothing. Targets
	 * found to be unused are deleted in bulk after the loop.
	 */
	public static void timeDataUpdate(RemindDao remindDao, ArrayList<MinuteRecord> minuteDataArrList, int saveType){
		PhotoItem photoItem;
		String tempIdx = "";		//계획 idx
		int tempNewIdx = 0;			//변경된 idx
		// trackerIdxArr and planIdxArr collect the idx values of target records to delete once all
		// entries are handled; those deletes run last.
		ArrayList<Integer> trackerIdxArr = new ArrayList<Integer>();
		ArrayList<Integer> planIdxArr = new ArrayList<Integer>();
		// updateIdxArr collects tempNewIdx once for each slot moved during a merge. After the loop
		// its distinct values go to getTimePlanUpdateTragetReset, but only when saveType is 1.
		ArrayList<Integer> updateIdxArr = new ArrayList<Integer>();
		ArrayList<MinuteRecord> minuteDataArrList2 = new ArrayList<MinuteRecord>();
		for(int i = 0; i < minuteDataArrList.size(); i++){
			photoItem = null;
			// The rows for each entry are built fresh in every iteration, so nothing carries over
			// between moves.
			minuteDataArrList2 = new ArrayList<MinuteRecord>();
			// photoItem stays null for any saveType other than 1 or 2. That sends the entry to the
			// rebuild path, which has no source either, so nothing is written.
			if(saveType == 1){
				photoItem = remindDao.getTimePlan(minuteDataArrList.get(i).date);
			}else if(saveType == 2){
				photoItem = remindDao.getTimeTracker(minuteDataArrList.get(i).date);
			}
			
			tempIdx = "";
			// Both values are reset before parsing, so a parse failure leaves the values that skip
			// the entry.
			tempNewIdx = 0;
			try{
				tempIdx = ReminderUtils.nvl(minuteDataArrList.get(i).idx);
				// tempIdx stays text because slots are matched by exact text. newIdx must parse to
				// a number, and any failure sets tempNewIdx to 0, which skips the entry.
				tempNewIdx = Integer.parseInt(minuteDataArrList.get(i).newIdx);
				
			}catch(Exception e){
				tempNewIdx = 0;
			}
			
			// The empty statement does nothing, so the work in the else runs only when there is
			// both an old index and a non-zero new index.
			if(ReminderUtils.nvl(tempIdx).equals("") || tempNewIdx == 0);
			else{
					int planIdx = 0;
					
					if(photoItem != null){
						// planIdx keeps the target's idx. It is used only on the merge path, where
						// photoItem stays non-null.
						planIdx = photoItem.idx;
					}
					//기존 계획의 idx들이 더 이상 사용되지 않으면 삭제 대상으로 등록
					if(photoItem != null){
						// Gathers every index text other than "0" found in the target's data6,
						// across all rows, so the DAO can be asked whether those owners still
						// exist.
						String calActPlanAddArr = ReminderUtils.nvl(photoItem.data6);
						ArrayList<String> targetGroups =new ArrayList<String>();
						String targetGroupsResult = "";
						if(ReminderUtils.nvl(calActPlanAddArr).equals("")){
						}else{
							// Walks the rows and slots of the whole target, taking each entry that
							// is not "0".
							String[] dayGoals = calActPlanAddArr.split("[|]");
							for(int g=0;g<dayGoals.length;g++){
								String[] dayGoals_detail = dayGoals[g].split(",");
								for(int j=0;j<dayGoals_detail.length;j++){
									if(ReminderUtils.nvl(dayGoals_detail[j]).equals("0")){
										
									}else{
										targetGroups.add(dayGoals_detail[j]);
									}
								}	
							}
							
							Set<String> hs =new HashSet<String>(targetGroups);			//중복 idx 제거
							ArrayList<String> targetGroups2 = new ArrayList<String>(hs);
							// Joins the distinct indexes with commas, with no trailing comma.
							for(int t = 0; t < targetGroups2.size(); t++){
								if(!ReminderUtils.nvl(targetGroupsResult).equals("")){
									targetGroupsResult += ",";
								}
								
								targetGroupsResult += targetGroups2.get(t);
							}
						}
						
						// dbCheck stays 0 when no index was found, but that case is kept out of
						// the deletion test below.
						int dbCheck = 0;
						if(!ReminderUtils.nvl(targetGroupsResult).equals("")){
							// getRemindCount_IDX receives the distinct indexes joined by commas.
							// It is called only when at least one index was found.
							dbCheck = remindDao.getRemindCount_IDX(ReminderUtils.nvl(targetGroupsResult));
						}
						
						// A target with no owner index at all skips this test and is merged below.
						// Only a non-empty list with a zero count discards the target.
						if(!ReminderUtils.nvl(targetGroupsResult).equals("") ){
							if(dbCheck == 0){
								if(saveType == 1){
									// The target's idx is queued for deletion after the loop, and
									// photoItem is cleared so that the next block rebuilds the
									// record from the source alone.
									planIdxArr.add(photoItem.idx);
								}else if(saveType == 2){
									trackerIdxArr.add(photoItem.idx);
								}
								// Clearing photoItem sends this entry to the rebuild path, and the
								// old record is deleted only after the loop.
								photoItem = null;
							}
						}
						
					}
					
					// Reached when no target record exists or the target was just discarded. The
					// result is a new record that holds only the moved slots.
					if(photoItem == null){
						//trakerData 계획의 분들 중 현재 idx와 같은 분만 새 idx로 등록
						try{
							// The source record is loaded from trakerData, and only its slots
							// owned by tempIdx are carried over.
							MinuteRecord minuteRecord_temp = null;
							if(saveType == 1){
								photoItem = remindDao.getTimePlan(minuteDataArrList.get(i).trakerData);
							}else if(saveType == 2){
								photoItem = remindDao.getTimeTracker(minuteDataArrList.get(i).trakerData);
							}
								// A missing source record leaves minuteDataArrList2 empty, so
								// nothing is saved for this entry.
								if(photoItem != null){
									String[] myTimeCutting = ReminderUtils.nvl(photoItem.data5).split("[|]");
									String[] myTimeColorCutting = ReminderUtils.nvl(photoItem.data7).split("[|]");
									String[] myTimeIdxCutting = ReminderUtils.nvl(photoItem.data6).split("[|]");
									boolean timeLengthCheck = myTimeCutting.length == myTimeColorCutting.length;
									boolean idxLengthCheck = myTimeCutting.length == myTimeIdxCutting.length;
									// The row counts of the source's three strings must agree;
									// otherwise no rows are built and nothing is saved for this
									// entry.
									if(timeLengthCheck == true && idxLengthCheck == true){
										for(int k = 0; k < myTimeCutting.length; k++){
											// A record is created for each source row and added
											// even when no slot matches, so row positions are
											// kept.
											minuteRecord_temp = new MinuteRecord();
											String[] myTimeCutting_detail = myTimeCutting[k].split(",");
											String[] myTimeIdxCutting_detail = myTimeIdxCutting[k].split(",");
											String[] myTimeColorCutting_detail = myTimeColorCutting[k].split(",");
											// The slot counts of the source row must agree. A row
											// that fails is still added, with its initial values.
											boolean timeLengthCheck2 = myTimeCutting_detail.length == myTimeIdxCutting_detail.length;
											boolean idxLengthCheck2 = myTimeCutting_detail.length == myTimeColorCutting_detail.length;
											if(timeLengthCheck2 == true && idxLengthCheck2 == true){
												for(int m = 0; m < myTimeCutting_detail.length; m++){
													// The value is parsed, but the index is kept as text
													// for the exact match with tempIdx.
													int tempTime = timeParseInt(myTimeCutting_detail[m]);		//행동 타임(코드)
													String tempIdx2 = myTimeIdxCutting_detail[m];							//플랜 인덱스
													String tempColor = "0";
													if(myTimeColorCutting_detail[m].equals("0")){
														tempColor = "0";
													}else{
														tempColor = myTimeColorCutting_detail[m];
													}
													
													if(ReminderUtils.nvl(myTimeColorCutting_detail[m]).equals("")){
														tempColor = "0";
													}
													
													// Only slots whose index text equals tempIdx are
													// copied, with the index replaced by tempNewIdx;
													// other slots keep their initial values. Example:
													// indexes "4,4,7", tempIdx "4" and newIdx 12 copy
													// slots 0 and 1 with index 12 and leave slot 2
													// unset.
													if(tempIdx.equals(tempIdx2)){
														if(m == 0){
														    minuteRecord_temp.min1 = tempTime;		minuteRecord_temp.minIdx1 = tempNewIdx;	minuteRecord_temp.minColor1 = tempColor;
														}else if(m == 1){
														    minuteRecord_temp.min2 = tempTime;		minuteRecord_temp.minIdx2 = tempNewIdx;	minuteRecord_temp.minColor2 = tempColor;
														}else if(m == 2){
														    minuteRecord_temp.min3 = tempTime;		minuteRecord_temp.minIdx3 = tempNewIdx;	minuteRecord_temp.minColor3 = tempColor;
														}else if(m == 3){
														    minuteRecord_temp.min4 = tempTime;		minuteRecord_temp.minIdx4 = tempNewIdx;	minuteRecord_temp.minColor4 = tempColor;
														}else if(m == 4){
														    minuteRecord_temp.min5 = tempTime;		minuteRecord_temp.minIdx5 = tempNewIdx;	minuteRecord_temp.minColor5 = tempColor;
														}else if(m == 5){
														    minuteRecord_temp.min6 = tempTime;		minuteRecord_temp.minIdx6 = tempNewIdx;	minuteRecord_temp.minColor6 = tempColor;
														}else if(m == 6){
														    minuteRecord_temp.min7 = tempTime;		minuteRecord_temp.minIdx7 = tempNewIdx;	minuteRecord_temp.minColor7 = tempColor;
														}else if(m == 7){
														    minuteRecord_temp.min8 = tempTime;		minuteRecord_temp.minIdx8 = tempNewIdx;	minuteRecord_temp.minColor8 = tempColor;
														}else if(m == 8){
														    minuteRecord_temp.min9 = tempTime;		minuteRecord_temp.minIdx9 = tempNewIdx;	minuteRecord_temp.minColor9 = tempColor;
														}else if(m == 9){
														    minuteRecord_temp.min10 = tempTime;		minuteRecord_temp.minIdx10 = tempNewIdx;	minuteRecord_temp.minColor10 = tempColor;
														}else if(m == 10){
														    minuteRecord_temp.min11 = tempTime;		minuteRecord_temp.minIdx11 = tempNewIdx;	minuteRecord_temp.minColor11 = tempColor;
														}else if(m == 11){
														    minuteRecord_temp.min12 = tempTime;		minuteRecord_temp.minIdx12 = tempNewIdx;	minuteRecord_temp.minColor12 = tempColor;
														}else if(m == 12){
														    minuteRecord_temp.min13 = tempTime;		minuteRecord_temp.minIdx13 = tempNewIdx;	minuteRecord_temp.minColor13 = tempColor;
														}else if(m == 13){
														    minuteRecord_temp.min14 = tempTime;		minuteRecord_temp.minIdx14 = tempNewIdx;	minuteRecord_temp.minColor14 = tempColor;
														}else if(m == 14){
														    minuteRecord_temp.min15 = tempTime;		minuteRecord_temp.minIdx15 = tempNewIdx;	minuteRecord_temp.minColor15 = tempColor;
														}else if(m == 15){
														    minuteRecord_temp.min16 = tempTime;		minuteRecord_temp.minIdx16 = tempNewIdx;	minuteRecord_temp.minColor16 = tempColor;
														}else if(m == 16){
														    minuteRecord_temp.min17 = tempTime;		minuteRecord_temp.minIdx17 = tempNewIdx;	minuteRecord_temp.minColor17 = tempColor;
														}else if(m == 17){
														    minuteRecord_temp.min18 = tempTime;		minuteRecord_temp.minIdx18 = tempNewIdx;	minuteRecord_temp.minColor18 = tempColor;
														}else if(m == 18){
														    minuteRecord_temp.min19 = tempTime;		minuteRecord_temp.minIdx19 = tempNewIdx;	minuteRecord_temp.minColor19 = tempColor;
														}else if(m == 19){
														    minuteRecord_temp.min20 = tempTime;		minuteRecord_temp.minIdx20 = tempNewIdx;	minuteRecord_temp.minColor20 = tempColor;
														}else if(m == 20){
														    minuteRecord_temp.min21 = tempTime;		minuteRecord_temp.minIdx21 = tempNewIdx;	minuteRecord_temp.minColor21 = tempColor;
														}else if(m == 21){
														    minuteRecord_temp.min22 = tempTime;		minuteRecord_temp.minIdx22 = tempNewIdx;	minuteRecord_temp.minColor22 = tempColor;
														}else if(m == 22){
														    minuteRecord_temp.min23 = tempTime;		minuteRecord_temp.minIdx23 = tempNewIdx;	minuteRecord_temp.minColor23 = tempColor;
														}else if(m == 23){
														    minuteRecord_temp.min24 = tempTime;		minuteRecord_temp.minIdx24 = tempNewIdx;	minuteRecord_temp.minColor24 = tempColor;
														}else if(m == 24){
														    minuteRecord_temp.min25 = tempTime;		minuteRecord_temp.minIdx25 = tempNewIdx;	minuteRecord_temp.minColor25 = tempColor;
														}else if(m == 25){
														    minuteRecord_temp.min26 = tempTime;		minuteRecord_temp.minIdx26 = tempNewIdx;	minuteRecord_temp.minColor26 = tempColor;
														}else if(m == 26){
														    minuteRecord_temp.min27 = tempTime;		minuteRecord_temp.minIdx27 = tempNewIdx;	minuteRecord_temp.minColor27 = tempColor;
														}else if(m == 27){
														    minuteRecord_temp.min28 = tempTime;		minuteRecord_temp.minIdx28 = tempNewIdx;	minuteRecord_temp.minColor28 = tempColor;
														}else if(m == 28){
														    minuteRecord_temp.min29 = tempTime;		minuteRecord_temp.minIdx29 = tempNewIdx;	minuteRecord_temp.minColor29 = tempColor;
														}else if(m == 29){
														    minuteRecord_temp.min30 = tempTime;		minuteRecord_temp.minIdx30 = tempNewIdx;	minuteRecord_temp.minColor30 = tempColor;
														}else if(m == 30){
														    minuteRecord_temp.min31 = tempTime;		minuteRecord_temp.minIdx31 = tempNewIdx;	minuteRecord_temp.minColor31 = tempColor;
														}else if(m == 31){
														    minuteRecord_temp.min32 = tempTime;		minuteRecord_temp.minIdx32 = tempNewIdx;	minuteRecord_temp.minColor32 = tempColor;
														}else if(m == 32){
														    minuteRecord_temp.min33 = tempTime;		minuteRecord_temp.minIdx33 = tempNewIdx;	minuteRecord_temp.minColor33 = tempColor;
														}else if(m == 33){
														    minuteRecord_temp.min34 = tempTime;		minuteRecord_temp.minIdx34 = tempNewIdx;	minuteRecord_temp.minColor34 = tempColor;
														}else if(m == 34){
														    minuteRecord_temp.min35 = tempTime;		minuteRecord_temp.minIdx35 = tempNewIdx;	minuteRecord_temp.minColor35 = tempColor;
														}else if(m == 35){
														    minuteRecord_temp.min36 = tempTime;		minuteRecord_temp.minIdx36 = tempNewIdx;	minuteRecord_temp.minColor36 = tempColor;
														}else if(m == 36){
														    minuteRecord_temp.min37 = tempTime;		minuteRecord_temp.minIdx37 = tempNewIdx;	minuteRecord_temp.minColor37 = tempColor;
														}else if(m == 37){
														    minuteRecord_temp.min38 = tempTime;		minuteRecord_temp.minIdx38 = tempNewIdx;	minuteRecord_temp.minColor38 = tempColor;
														}else if(m == 38){
														    minuteRecord_temp.min39 = tempTime;		minuteRecord_temp.minIdx39 = tempNewIdx;	minuteRecord_temp.minColor39 = tempColor;
														}else if(m == 39){
														    minuteRecord_temp.min40 = tempTime;		minuteRecord_temp.minIdx40 = tempNewIdx;	minuteRecord_temp.minColor40 = tempColor;
														}else if(m == 40){
														    minuteRecord_temp.min41 = tempTime;		minuteRecord_temp.minIdx41 = tempNewIdx;	minuteRecord_temp.minColor41 = tempColor;
														}else if(m == 41){
														    minuteRecord_temp.min42 = tempTime;		minuteRecord_temp.minIdx42 = tempNewIdx;	minuteRecord_temp.minColor42 = tempColor;
														}else if(m == 42){
														    minuteRecord_temp.min43 = tempTime;		minuteRecord_temp.minIdx43 = tempNewIdx;	minuteRecord_temp.minColor43 = tempColor;
														}else if(m == 43){
														    minuteRecord_temp.min44 = tempTime;		minuteRecord_temp.minIdx44 = tempNewIdx;	minuteRecord_temp.minColor44 = tempColor;
														}else if(m == 44){
														    minuteRecord_temp.min45 = tempTime;		minuteRecord_temp.minIdx45 = tempNewIdx;	minuteRecord_temp.minColor45 = tempColor;
														}else if(m == 45){
														    minuteRecord_temp.min46 = tempTime;		minuteRecord_temp.minIdx46 = tempNewIdx;	minuteRecord_temp.minColor46 = tempColor;
														}else if(m == 46){
														    minuteRecord_temp.min47 = tempTime;		minuteRecord_temp.minIdx47 = tempNewIdx;	minuteRecord_temp.minColor47 = tempColor;
														}else if(m == 47){
														    minuteRecord_temp.min48 = tempTime;		minuteRecord_temp.minIdx48 = tempNewIdx;	minuteRecord_temp.minColor48 = tempColor;
														}else if(m == 48){
														    minuteRecord_temp.min49 = tempTime;		minuteRecord_temp.minIdx49 = tempNewIdx;	minuteRecord_temp.minColor49 = tempColor;
														}else if(m == 49){
														    minuteRecord_temp.min50 = tempTime;		minuteRecord_temp.minIdx50 = tempNewIdx;	minuteRecord_temp.minColor50 = tempColor;
														}else if(m == 50){
														    minuteRecord_temp.min51 = tempTime;		minuteRecord_temp.minIdx51 = tempNewIdx;	minuteRecord_temp.minColor51 = tempColor;
														}else if(m == 51){
														    minuteRecord_temp.min52 = tempTime;		minuteRecord_temp.minIdx52 = tempNewIdx;	minuteRecord_temp.minColor52 = tempColor;
														}else if(m == 52){
														    minuteRecord_temp.min53 = tempTime;		minuteRecord_temp.minIdx53 = tempNewIdx;	minuteRecord_temp.minColor53 = tempColor;
														}else if(m == 53){
														    minuteRecord_temp.min54 = tempTime;		minuteRecord_temp.minIdx54 = tempNewIdx;	minuteRecord_temp.minColor54 = tempColor;
														}else if(m == 54){
														    minuteRecord_temp.min55 = tempTime;		minuteRecord_temp.minIdx55 = tempNewIdx;	minuteRecord_temp.minColor55 = tempColor;
														}else if(m == 55){
														    minuteRecord_temp.min56 = tempTime;		minuteRecord_temp.minIdx56 = tempNewIdx;	minuteRecord_temp.minColor56 = tempColor;
														}else if(m == 56){
														    minuteRecord_temp.min57 = tempTime;		minuteRecord_temp.minIdx57 = tempNewIdx;	minuteRecord_temp.minColor57 = tempColor;
														}else if(m == 57){
														    minuteRecord_temp.min58 = tempTime;		minuteRecord_temp.minIdx58 = tempNewIdx;	minuteRecord_temp.minColor58 = tempColor;
														}else if(m == 58){
														    minuteRecord_temp.min59 = tempTime;		minuteRecord_temp.minIdx59 = tempNewIdx;	minuteRecord_temp.minColor59 = tempColor;
														}else if(m == 59){
														    minuteRecord_temp.min60 = tempTime;		minuteRecord_temp.minIdx60 = tempNewIdx;	minuteRecord_temp.minColor60 = tempColor;
														}
														
		
													}
												}
											}
											// The record is added after the row's slots are
											// processed, whether or not any slot matched.
											minuteDataArrList2.add(minuteRecord_temp);
										
										}
		
									}
								}
						}catch(Exception e){}
						try{
							//해당 날짜의 계획을 새로 등록
							if(minuteDataArrList2.size() > 0){
								// getSaveTimeType never returns null, so this check always passes.
								// Rows built before a failure in the loop above are still saved
								// here.
								PhotoItem item = getSaveTimeType(minuteDataArrList2);
								if(item != null){
									
									
									if(saveType == 1){
										//타임플랜 저장
										
										PhotoItem saveItem = new PhotoItem();
										// A new record is built from the fixed kind strings, the
										// entry's idx and date, and the serialized rows. It is
										// inserted with setMultiInfo3 only when
										// timeTreackerMinCount finds at least one slot with value
										// 1.
										saveItem.data1 = "TIME_PLAN";
										saveItem.data2 = "TIME_PLAN_INFO";
										saveItem.data3 = ""+ minuteDataArrList.get(i).idx;
										saveItem.data4 = minuteDataArrList.get(i).date;
										saveItem.data5 = ReminderUtils.nvl(item.data5);
										saveItem.data6 = ReminderUtils.nvl(item.data6);
										saveItem.data7 = ReminderUtils.nvl(item.data7);
										
										// timeTreackerMinCount counts slots with value exactly 1
										// in the rows just built, so a result with no such slot is
										// not inserted.
										if(timeTreackerMinCount(minuteDataArrList2) > 0){
											remindDao.setMultiInfo3(saveItem);
										}
									}else if(saveType == 2){
										//타임트래커 저장
											PhotoItem saveItem = new PhotoItem();
											// Same as the plan branch, but with the tracker kind
											// strings; an empty result is not inserted.
											saveItem.data1 = "TIME_TRACKER";
											saveItem.data2 = "TIME_TRACKER";
											saveItem.data3 = ""+ minuteDataArrList.get(i).idx;
											saveItem.data4 = minuteDataArrList.get(i).date;
											saveItem.data5 = ReminderUtils.nvl(item.data5);
											saveItem.data6 = ReminderUtils.nvl(item.data6);
											saveItem.data7 = ReminderUtils.nvl(item.data7);
											if(timeTreackerMinCount(minuteDataArrList2) > 0){
												remindDao.setMultiInfo3(saveItem);
											}
										
									}
								}
							}
							
						}catch(Exception e){}
					}else{
						//기존 계획의 분들에 trakerData 계획의 분들 중 현재 idx와 같은 분을 합쳐 업데이트
							try{
								
								// Merge path: the existing target rows are copied with their own
								// indexes, and then the source's slots owned by tempIdx overwrite
								// the matching positions with tempNewIdx.
								String[] myTimeCutting = ReminderUtils.nvl(photoItem.data5).split("[|]");
								String[] myTimeIdxCutting = ReminderUtils.nvl(photoItem.data6).split("[|]");
								String[] myTimeColorCutting = ReminderUtils.nvl(photoItem.data7).split("[|]");
								PhotoItem trakerItem = null;
								// The source record is loaded from trakerData by kind, just as on
								// the rebuild path.
								if(saveType == 1){
									trakerItem = remindDao.getTimePlan(minuteDataArrList.get(i).trakerData);
								}else if(saveType == 2){
									trakerItem = remindDao.getTimeTracker(minuteDataArrList.get(i).trakerData);
								}
								// A null trakerItem makes this field access throw. The catch then
								// ends the merge with minuteDataArrList2 possibly empty, and
								// nothing is written when it is.
								String[] myTimeCutting2 = ReminderUtils.nvl(trakerItem.data5).split("[|]");
								String[] myTimeIdxCutting2 = ReminderUtils.nvl(trakerItem.data6).split("[|]");
								String[] myTimeColorCutting2 = ReminderUtils.nvl(trakerItem.data7).split("[|]");
								// Each record's three strings must agree on row count before the
								// two records are compared with each other.
								boolean timeLengthCheck = myTimeCutting.length == myTimeIdxCutting.length && myTimeCutting.length == myTimeColorCutting.length;
								boolean timeLengthCheck2 = myTimeCutting2.length == myTimeIdxCutting2.length && myTimeCutting2.length == myTimeColorCutting2.length;
								
								// Both records must be internally consistent and have the same row
								// count; otherwise no rows are built.
								if(timeLengthCheck == true && timeLengthCheck2 == true && myTimeCutting.length == myTimeCutting2.length){
									for(int p = 0; p < myTimeCutting.length; p++){
										MinuteRecord minuteRecord_temp = new MinuteRecord();
										String[] myTimeCutting_detail = myTimeCutting[p].split(",");
										String[] myTimeIdxCutting_detail = myTimeIdxCutting[p].split(",");
										String[] myTimeColorCutting_detail = myTimeColorCutting[p].split(",");
										boolean timeLengthCheck3 = myTimeCutting_detail.length == myTimeIdxCutting_detail.length;
										boolean timeLengthCheck4 = myTimeCutting_detail.length == myTimeColorCutting_detail.length;
										// The target row is copied as stored, indexes included. A
										// row with unequal slot lists leaves the record at its
										// initial values before the overlay.
										if(timeLengthCheck3 == true && timeLengthCheck4 == true){
											//기존 계획의 분 정보 그대로 등록
											for(int m = 0; m < myTimeCutting_detail.length; m++){
												int tempTime = timeParseInt(myTimeCutting_detail[m]);		//행동 타임(코드)
												// Here the index is parsed to a number, whereas the
												// overlay below compares the source index as text.
												int tempIdx2 = timeParseInt(myTimeIdxCutting_detail[m]);						//플랜 인덱스
												String tempColor = "0";
												if(myTimeColorCutting_detail[m].equals("0")){
													tempColor = "0";
												}else{
													tempColor = myTimeColorCutting_detail[m];
												}
												
												if(ReminderUtils.nvl(myTimeColorCutting_detail[m]).equals("")){
													tempColor = "0";
												}
												
												if(m == 0){
												    minuteRecord_temp.min1 = tempTime;		minuteRecord_temp.minIdx1 = tempIdx2;	minuteRecord_temp.minColor1 = tempColor;
												}else if(m == 1){
												    minuteRecord_temp.min2 = tempTime;		minuteRecord_temp.minIdx2 = tempIdx2;	minuteRecord_temp.minColor2 = tempColor;
												}else if(m == 2){
												    minuteRecord_temp.min3 = tempTime;		minuteRecord_temp.minIdx3 = tempIdx2;	minuteRecord_temp.minColor3 = tempColor;
												}else if(m == 3){
												    minuteRecord_temp.min4 = tempTime;		minuteRecord_temp.minIdx4 = tempIdx2;	minuteRecord_temp.minColor4 = tempColor;
												}else if(m == 4){
												    minuteRecord_temp.min5 = tempTime;		minuteRecord_temp.minIdx5 = tempIdx2;	minuteRecord_temp.minColor5 = tempColor;
												}else if(m == 5){
												    minuteRecord_temp.min6 = tempTime;		minuteRecord_temp.minIdx6 = tempIdx2;	minuteRecord_temp.minColor6 = tempColor;
												}else if(m == 6){
												    minuteRecord_temp.min7 = tempTime;		minuteRecord_temp.minIdx7 = tempIdx2;	minuteRecord_temp.minColor7 = tempColor;
												}else if(m == 7){
												    minuteRecord_temp.min8 = tempTime;		minuteRecord_temp.minIdx8 = tempIdx2;	minuteRecord_temp.minColor8 = tempColor;
												}else if(m == 8){
												    minuteRecord_temp.min9 = tempTime;		minuteRecord_temp.minIdx9 = tempIdx2;	minuteRecord_temp.minColor9 = tempColor;
												}else if(m == 9){
												    minuteRecord_temp.min10 = tempTime;		minuteRecord_temp.minIdx10 = tempIdx2;	minuteRecord_temp.minColor10 = tempColor;
												}else if(m == 10){
												    minuteRecord_temp.min11 = tempTime;		minuteRecord_temp.minIdx11 = tempIdx2;	minuteRecord_temp.minColor11 = tempColor;
												}else if(m == 11){
												    minuteRecord_temp.min12 = tempTime;		minuteRecord_temp.minIdx12 = tempIdx2;	minuteRecord_temp.minColor12 = tempColor;
												}else if(m == 12){
												    minuteRecord_temp.min13 = tempTime;		minuteRecord_temp.minIdx13 = tempIdx2;	minuteRecord_temp.minColor13 = tempColor;
												}else if(m == 13){
												    minuteRecord_temp.min14 = tempTime;		minuteRecord_temp.minIdx14 = tempIdx2;	minuteRecord_temp.minColor14 = tempColor;
												}else if(m == 14){
												    minuteRecord_temp.min15 = tempTime;		minuteRecord_temp.minIdx15 = tempIdx2;	minuteRecord_temp.minColor15 = tempColor;
												}else if(m == 15){
												    minuteRecord_temp.min16 = tempTime;		minuteRecord_temp.minIdx16 = tempIdx2;	minuteRecord_temp.minColor16 = tempColor;
												}else if(m == 16){
												    minuteRecord_temp.min17 = tempTime;		minuteRecord_temp.minIdx17 = tempIdx2;	minuteRecord_temp.minColor17 = tempColor;
												}else if(m == 17){
												    minuteRecord_temp.min18 = tempTime;		minuteRecord_temp.minIdx18 = tempIdx2;	minuteRecord_temp.minColor18 = tempColor;
												}else if(m == 18){
												    minuteRecord_temp.min19 = tempTime;		minuteRecord_temp.minIdx19 = tempIdx2;	minuteRecord_temp.minColor19 = tempColor;
												}else if(m == 19){
												    minuteRecord_temp.min20 = tempTime;		minuteRecord_temp.minIdx20 = tempIdx2;	minuteRecord_temp.minColor20 = tempColor;
												}else if(m == 20){
												    minuteRecord_temp.min21 = tempTime;		minuteRecord_temp.minIdx21 = tempIdx2;	minuteRecord_temp.minColor21 = tempColor;
												}else if(m == 21){
												    minuteRecord_temp.min22 = tempTime;		minuteRecord_temp.minIdx22 = tempIdx2;	minuteRecord_temp.minColor22 = tempColor;
												}else if(m == 22){
												    minuteRecord_temp.min23 = tempTime;		minuteRecord_temp.minIdx23 = tempIdx2;	minuteRecord_temp.minColor23 = tempColor;
												}else if(m == 23){
												    minuteRecord_temp.min24 = tempTime;		minuteRecord_temp.minIdx24 = tempIdx2;	minuteRecord_temp.minColor24 = tempColor;
												}else if(m == 24){
												    minuteRecord_temp.min25 = tempTime;		minuteRecord_temp.minIdx25 = tempIdx2;	minuteRecord_temp.minColor25 = tempColor;
												}else if(m == 25){
												    minuteRecord_temp.min26 = tempTime;		minuteRecord_temp.minIdx26 = tempIdx2;	minuteRecord_temp.minColor26 = tempColor;
												}else if(m == 26){
												    minuteRecord_temp.min27 = tempTime;		minuteRecord_temp.minIdx27 = tempIdx2;	minuteRecord_temp.minColor27 = tempColor;
												}else if(m == 27){
												    minuteRecord_temp.min28 = tempTime;		minuteRecord_temp.minIdx28 = tempIdx2;	minuteRecord_temp.minColor28 = tempColor;
												}else if(m == 28){
												    minuteRecord_temp.min29 = tempTime;		minuteRecord_temp.minIdx29 = tempIdx2;	minuteRecord_temp.minColor29 = tempColor;
												}else if(m == 29){
												    minuteRecord_temp.min30 = tempTime;		minuteRecord_temp.minIdx30 = tempIdx2;	minuteRecord_temp.minColor30 = tempColor;
												}else if(m == 30){
												    minuteRecord_temp.min31 = tempTime;		minuteRecord_temp.minIdx31 = tempIdx2;	minuteRecord_temp.minColor31 = tempColor;
												}else if(m == 31){
												    minuteRecord_temp.min32 = tempTime;		minuteRecord_temp.minIdx32 = tempIdx2;	minuteRecord_temp.minColor32 = tempColor;
												}else if(m == 32){
												    minuteRecord_temp.min33 = tempTime;		minuteRecord_temp.minIdx33 = tempIdx2;	minuteRecord_temp.minColor33 = tempColor;
												}else if(m == 33){
												    minuteRecord_temp.min34 = tempTime;		minuteRecord_temp.minIdx34 = tempIdx2;	minuteRecord_temp.minColor34 = tempColor;
												}else if(m == 34){
												    minuteRecord_temp.min35 = tempTime;		minuteRecord_temp.minIdx35 = tempIdx2;	minuteRecord_temp.minColor35 = tempColor;
												}else if(m == 35){
												    minuteRecord_temp.min36 = tempTime;		minuteRecord_temp.minIdx36 = tempIdx2;	minuteRecord_temp.minColor36 = tempColor;
												}else if(m == 36){
												    minuteRecord_temp.min37 = tempTime;		minuteRecord_temp.minIdx37 = tempIdx2;	minuteRecord_temp.minColor37 = tempColor;
												}else if(m == 37){
												    minuteRecord_temp.min38 = tempTime;		minuteRecord_temp.minIdx38 = tempIdx2;	minuteRecord_temp.minColor38 = tempColor;
												}else if(m == 38){
												    minuteRecord_temp.min39 = tempTime;		minuteRecord_temp.minIdx39 = tempIdx2;	minuteRecord_temp.minColor39 = tempColor;
												}else if(m == 39){
												    minuteRecord_temp.min40 = tempTime;		minuteRecord_temp.minIdx40 = tempIdx2;	minuteRecord_temp.minColor40 = tempColor;
												}else if(m == 40){
												    minuteRecord_temp.min41 = tempTime;		minuteRecord_temp.minIdx41 = tempIdx2;	minuteRecord_temp.minColor41 = tempColor;
												}else if(m == 41){
												    minuteRecord_temp.min42 = tempTime;		minuteRecord_temp.minIdx42 = tempIdx2;	minuteRecord_temp.minColor42 = tempColor;
												}else if(m == 42){
												    minuteRecord_temp.min43 = tempTime;		minuteRecord_temp.minIdx43 = tempIdx2;	minuteRecord_temp.minColor43 = tempColor;
												}else if(m == 43){
												    minuteRecord_temp.min44 = tempTime;		minuteRecord_temp.minIdx44 = tempIdx2;	minuteRecord_temp.minColor44 = tempColor;
												}else if(m == 44){
												    minuteRecord_temp.min45 = tempTime;		minuteRecord_temp.minIdx45 = tempIdx2;	minuteRecord_temp.minColor45 = tempColor;
												}else if(m == 45){
												    minuteRecord_temp.min46 = tempTime;		minuteRecord_temp.minIdx46 = tempIdx2;	minuteRecord_temp.minColor46 = tempColor;
												}else if(m == 46){
												    minuteRecord_temp.min47 = tempTime;		minuteRecord_temp.minIdx47 = tempIdx2;	minuteRecord_temp.minColor47 = tempColor;
												}else if(m == 47){
												    minuteRecord_temp.min48 = tempTime;		minuteRecord_temp.minIdx48 = tempIdx2;	minuteRecord_temp.minColor48 = tempColor;
												}else if(m == 48){
												    minuteRecord_temp.min49 = tempTime;		minuteRecord_temp.minIdx49 = tempIdx2;	minuteRecord_temp.minColor49 = tempColor;
												}else if(m == 49){
												    minuteRecord_temp.min50 = tempTime;		minuteRecord_temp.minIdx50 = tempIdx2;	minuteRecord_temp.minColor50 = tempColor;
												}else if(m == 50){
												    minuteRecord_temp.min51 = tempTime;		minuteRecord_temp.minIdx51 = tempIdx2;	minuteRecord_temp.minColor51 = tempColor;
												}else if(m == 51){
												    minuteRecord_temp.min52 = tempTime;		minuteRecord_temp.minIdx52 = tempIdx2;	minuteRecord_temp.minColor52 = tempColor;
												}else if(m == 52){
												    minuteRecord_temp.min53 = tempTime;		minuteRecord_temp.minIdx53 = tempIdx2;	minuteRecord_temp.minColor53 = tempColor;
												}else if(m == 53){
												    minuteRecord_temp.min54 = tempTime;		minuteRecord_temp.minIdx54 = tempIdx2;	minuteRecord_temp.minColor54 = tempColor;
												}else if(m == 54){
												    minuteRecord_temp.min55 = tempTime;		minuteRecord_temp.minIdx55 = tempIdx2;	minuteRecord_temp.minColor55 = tempColor;
												}else if(m == 55){
												    minuteRecord_temp.min56 = tempTime;		minuteRecord_temp.minIdx56 = tempIdx2;	minuteRecord_temp.minColor56 = tempColor;
												}else if(m == 56){
												    minuteRecord_temp.min57 = tempTime;		minuteRecord_temp.minIdx57 = tempIdx2;	minuteRecord_temp.minColor57 = tempColor;
												}else if(m == 57){
												    minuteRecord_temp.min58 = tempTime;		minuteRecord_temp.minIdx58 = tempIdx2;	minuteRecord_temp.minColor58 = tempColor;
												}else if(m == 58){
												    minuteRecord_temp.min59 = tempTime;		minuteRecord_temp.minIdx59 = tempIdx2;	minuteRecord_temp.minColor59 = tempColor;
												}else if(m == 59){
												    minuteRecord_temp.min60 = tempTime;		minuteRecord_temp.minIdx60 = tempIdx2;	minuteRecord_temp.minColor60 = tempColor;
												}

											}
										}
										
										// The source row at the same position p. The equal row
										// counts checked above keep p in range.
										String[] myTimeCutting2_detail = myTimeCutting2[p].split(",");
										String[] myTimeIdxCutting2_detail = myTimeIdxCutting2[p].split(",");
										String[] myTimeColorCutting2_detail = myTimeColorCutting2[p].split(",");
										boolean timeLengthCheck5 = myTimeCutting2_detail.length == myTimeIdxCutting2_detail.length;
										boolean timeLengthCheck6 = myTimeCutting2_detail.length == myTimeColorCutting2_detail.length;
										
										// The overlay runs even when the target row could not be
										// copied, so a moved slot still lands in an otherwise
										// blank row.
										if(timeLengthCheck5 == true && timeLengthCheck6 == true){
											//trakerData 계획의 분 중 현재 idx와 같은 분은 새 idx로 덮어씀
											for(int m = 0; m < myTimeCutting2_detail.length; m++){
												int tempTime = timeParseInt(myTimeCutting2_detail[m]);		//행동 타임(코드)
												String tempIdx2 = myTimeIdxCutting2_detail[m];							//플랜 인덱스
												String tempcolor = "0";
												if(myTimeColorCutting2_detail[m].equals("0")){
													tempcolor = "0";
												}else{
													tempcolor = myTimeColorCutting2_detail[m];
												}
												
												if(ReminderUtils.nvl(myTimeColorCutting2_detail[m]).equals("")){
													tempcolor = "0";
												}
												// A matching slot takes the source's value, the new
												// index and the source's colour, and tempNewIdx is
												// recorded once for each slot. The repeats are
												// removed after the loop.
												if(tempIdx.equals(tempIdx2)){
													updateIdxArr.add(tempNewIdx);
													if(m == 0){
													    minuteRecord_temp.min1 = tempTime;		minuteRecord_temp.minIdx1 = tempNewIdx;	minuteRecord_temp.minColor1 = tempcolor;
													}else if(m == 1){
													    minuteRecord_temp.min2 = tempTime;		minuteRecord_temp.minIdx2 = tempNewIdx;	minuteRecord_temp.minColor2 = tempcolor;
													}else if(m == 2){
													    minuteRecord_temp.min3 = tempTime;		minuteRecord_temp.minIdx3 = tempNewIdx;	minuteRecord_temp.minColor3 = tempcolor;
													}else if(m == 3){
													    minuteRecord_temp.min4 = tempTime;		minuteRecord_temp.minIdx4 = tempNewIdx;	minuteRecord_temp.minColor4 = tempcolor;
													}else if(m == 4){
													    minuteRecord_temp.min5 = tempTime;		minuteRecord_temp.minIdx5 = tempNewIdx;	minuteRecord_temp.minColor5 = tempcolor;
													}else if(m == 5){
													    minuteRecord_temp.min6 = tempTime;		minuteRecord_temp.minIdx6 = tempNewIdx;	minuteRecord_temp.minColor6 = tempcolor;
													}else if(m == 6){
													    minuteRecord_temp.min7 = tempTime;		minuteRecord_temp.minIdx7 = tempNewIdx;	minuteRecord_temp.minColor7 = tempcolor;
													}else if(m == 7){
													    minuteRecord_temp.min8 = tempTime;		minuteRecord_temp.minIdx8 = tempNewIdx;	minuteRecord_temp.minColor8 = tempcolor;
													}else if(m == 8){
													    minuteRecord_temp.min9 = tempTime;		minuteRecord_temp.minIdx9 = tempNewIdx;	minuteRecord_temp.minColor9 = tempcolor;
													}else if(m == 9){
													    minuteRecord_temp.min10 = tempTime;		minuteRecord_temp.minIdx10 = tempNewIdx;	minuteRecord_temp.minColor10 = tempcolor;
													}else if(m == 10){
													    minuteRecord_temp.min11 = tempTime;		minuteRecord_temp.minIdx11 = tempNewIdx;	minuteRecord_temp.minColor11 = tempcolor;
													}else if(m == 11){
													    minuteRecord_temp.min12 = tempTime;		minuteRecord_temp.minIdx12 = tempNewIdx;	minuteRecord_temp.minColor12 = tempcolor;
													}else if(m == 12){
													    minuteRecord_temp.min13 = tempTime;		minuteRecord_temp.minIdx13 = tempNewIdx;	minuteRecord_temp.minColor13 = tempcolor;
													}else if(m == 13){
													    minuteRecord_temp.min14 = tempTime;		minuteRecord_temp.minIdx14 = tempNewIdx;	minuteRecord_temp.minColor14 = tempcolor;
													}else if(m == 14){
													    minuteRecord_temp.min15 = tempTime;		minuteRecord_temp.minIdx15 = tempNewIdx;	minuteRecord_temp.minColor15 = tempcolor;
													}else if(m == 15){
													    minuteRecord_temp.min16 = tempTime;		minuteRecord_temp.minIdx16 = tempNewIdx;	minuteRecord_temp.minColor16 = tempcolor;
													}else if(m == 16){
													    minuteRecord_temp.min17 = tempTime;		minuteRecord_temp.minIdx17 = tempNewIdx;	minuteRecord_temp.minColor17 = tempcolor;
													}else if(m == 17){
													    minuteRecord_temp.min18 = tempTime;		minuteRecord_temp.minIdx18 = tempNewIdx;	minuteRecord_temp.minColor18 = tempcolor;
													}else if(m == 18){
													    minuteRecord_temp.min19 = tempTime;		minuteRecord_temp.minIdx19 = tempNewIdx;	minuteRecord_temp.minColor19 = tempcolor;
													}else if(m == 19){
													    minuteRecord_temp.min20 = tempTime;		minuteRecord_temp.minIdx20 = tempNewIdx;	minuteRecord_temp.minColor20 = tempcolor;
													}else if(m == 20){
													    minuteRecord_temp.min21 = tempTime;		minuteRecord_temp.minIdx21 = tempNewIdx;	minuteRecord_temp.minColor21 = tempcolor;
													}else if(m == 21){
													    minuteRecord_temp.min22 = tempTime;		minuteRecord_temp.minIdx22 = tempNewIdx;	minuteRecord_temp.minColor22 = tempcolor;
													}else if(m == 22){
													    minuteRecord_temp.min23 = tempTime;		minuteRecord_temp.minIdx23 = tempNewIdx;	minuteRecord_temp.minColor23 = tempcolor;
													}else if(m == 23){
													    minuteRecord_temp.min24 = tempTime;		minuteRecord_temp.minIdx24 = tempNewIdx;	minuteRecord_temp.minColor24 = tempcolor;
													}else if(m == 24){
													    minuteRecord_temp.min25 = tempTime;		minuteRecord_temp.minIdx25 = tempNewIdx;	minuteRecord_temp.minColor25 = tempcolor;
													}else if(m == 25){
													    minuteRecord_temp.min26 = tempTime;		minuteRecord_temp.minIdx26 = tempNewIdx;	minuteRecord_temp.minColor26 = tempcolor;
													}else if(m == 26){
													    minuteRecord_temp.min27 = tempTime;		minuteRecord_temp.minIdx27 = tempNewIdx;	minuteRecord_temp.minColor27 = tempcolor;
													}else if(m == 27){
													    minuteRecord_temp.min28 = tempTime;		minuteRecord_temp.minIdx28 = tempNewIdx;	minuteRecord_temp.minColor28 = tempcolor;
													}else if(m == 28){
													    minuteRecord_temp.min29 = tempTime;		minuteRecord_temp.minIdx29 = tempNewIdx;	minuteRecord_temp.minColor29 = tempcolor;
													}else if(m == 29){
													    minuteRecord_temp.min30 = tempTime;		minuteRecord_temp.minIdx30 = tempNewIdx;	minuteRecord_temp.minColor30 = tempcolor;
													}else if(m == 30){
													    minuteRecord_temp.min31 = tempTime;		minuteRecord_temp.minIdx31 = tempNewIdx;	minuteRecord_temp.minColor31 = tempcolor;
													}else if(m == 31){
													    minuteRecord_temp.min32 = tempTime;		minuteRecord_temp.minIdx32 = tempNewIdx;	minuteRecord_temp.minColor32 = tempcolor;
													}else if(m == 32){
													    minuteRecord_temp.min33 = tempTime;		minuteRecord_temp.minIdx33 = tempNewIdx;	minuteRecord_temp.minColor33 = tempcolor;
													}else if(m == 33){
													    minuteRecord_temp.min34 = tempTime;		minuteRecord_temp.minIdx34 = tempNewIdx;	minuteRecord_temp.minColor34 = tempcolor;
													}else if(m == 34){
													    minuteRecord_temp.min35 = tempTime;		minuteRecord_temp.minIdx35 = tempNewIdx;	minuteRecord_temp.minColor35 = tempcolor;
													}else if(m == 35){
													    minuteRecord_temp.min36 = tempTime;		minuteRecord_temp.minIdx36 = tempNewIdx;	minuteRecord_temp.minColor36 = tempcolor;
													}else if(m == 36){
													    minuteRecord_temp.min37 = tempTime;		minuteRecord_temp.minIdx37 = tempNewIdx;	minuteRecord_temp.minColor37 = tempcolor;
													}else if(m == 37){
													    minuteRecord_temp.min38 = tempTime;		minuteRecord_temp.minIdx38 = tempNewIdx;	minuteRecord_temp.minColor38 = tempcolor;
													}else if(m == 38){
													    minuteRecord_temp.min39 = tempTime;		minuteRecord_temp.minIdx39 = tempNewIdx;	minuteRecord_temp.minColor39 = tempcolor;
													}else if(m == 39){
													    minuteRecord_temp.min40 = tempTime;		minuteRecord_temp.minIdx40 = tempNewIdx;	minuteRecord_temp.minColor40 = tempcolor;
													}else if(m == 40){
													    minuteRecord_temp.min41 = tempTime;		minuteRecord_temp.minIdx41 = tempNewIdx;	minuteRecord_temp.minColor41 = tempcolor;
													}else if(m == 41){
													    minuteRecord_temp.min42 = tempTime;		minuteRecord_temp.minIdx42 = tempNewIdx;	minuteRecord_temp.minColor42 = tempcolor;
													}else if(m == 42){
													    minuteRecord_temp.min43 = tempTime;		minuteRecord_temp.minIdx43 = tempNewIdx;	minuteRecord_temp.minColor43 = tempcolor;
													}else if(m == 43){
													    minuteRecord_temp.min44 = tempTime;		minuteRecord_temp.minIdx44 = tempNewIdx;	minuteRecord_temp.minColor44 = tempcolor;
													}else if(m == 44){
													    minuteRecord_temp.min45 = tempTime;		minuteRecord_temp.minIdx45 = tempNewIdx;	minuteRecord_temp.minColor45 = tempcolor;
													}else if(m == 45){
													    minuteRecord_temp.min46 = tempTime;		minuteRecord_temp.minIdx46 = tempNewIdx;	minuteRecord_temp.minColor46 = tempcolor;
													}else if(m == 46){
													    minuteRecord_temp.min47 = tempTime;		minuteRecord_temp.minIdx47 = tempNewIdx;	minuteRecord_temp.minColor47 = tempcolor;
													}else if(m == 47){
													    minuteRecord_temp.min48 = tempTime;		minuteRecord_temp.minIdx48 = tempNewIdx;	minuteRecord_temp.minColor48 = tempcolor;
													}else if(m == 48){
													    minuteRecord_temp.min49 = tempTime;		minuteRecord_temp.minIdx49 = tempNewIdx;	minuteRecord_temp.minColor49 = tempcolor;
													}else if(m == 49){
													    minuteRecord_temp.min50 = tempTime;		minuteRecord_temp.minIdx50 = tempNewIdx;	minuteRecord_temp.minColor50 = tempcolor;
													}else if(m == 50){
													    minuteRecord_temp.min51 = tempTime;		minuteRecord_temp.minIdx51 = tempNewIdx;	minuteRecord_temp.minColor51 = tempcolor;
													}else if(m == 51){
													    minuteRecord_temp.min52 = tempTime;		minuteRecord_temp.minIdx52 = tempNewIdx;	minuteRecord_temp.minColor52 = tempcolor;
													}else if(m == 52){
													    minuteRecord_temp.min53 = tempTime;		minuteRecord_temp.minIdx53 = tempNewIdx;	minuteRecord_temp.minColor53 = tempcolor;
													}else if(m == 53){
													    minuteRecord_temp.min54 = tempTime;		minuteRecord_temp.minIdx54 = tempNewIdx;	minuteRecord_temp.minColor54 = tempcolor;
													}else if(m == 54){
													    minuteRecord_temp.min55 = tempTime;		minuteRecord_temp.minIdx55 = tempNewIdx;	minuteRecord_temp.minColor55 = tempcolor;
													}else if(m == 55){
													    minuteRecord_temp.min56 = tempTime;		minuteRecord_temp.minIdx56 = tempNewIdx;	minuteRecord_temp.minColor56 = tempcolor;
													}else if(m == 56){
													    minuteRecord_temp.min57 = tempTime;		minuteRecord_temp.minIdx57 = tempNewIdx;	minuteRecord_temp.minColor57 = tempcolor;
													}else if(m == 57){
													    minuteRecord_temp.min58 = tempTime;		minuteRecord_temp.minIdx58 = tempNewIdx;	minuteRecord_temp.minColor58 = tempcolor;
													}else if(m == 58){
													    minuteRecord_temp.min59 = tempTime;		minuteRecord_temp.minIdx59 = tempNewIdx;	minuteRecord_temp.minColor59 = tempcolor;
													}else if(m == 59){
													    minuteRecord_temp.min60 = tempTime;		minuteRecord_temp.minIdx60 = tempNewIdx;	minuteRecord_temp.minColor60 = tempcolor;
													}
												
												}
											}
											
										}
										// The merged row is added at position p, so the output
										// keeps the target's row order.
										minuteDataArrList2.add(minuteRecord_temp);
									}
								}
								
							}catch(Exception e){}
							
							// After a failure partway through, the rows merged so far are still
							// written, because the catch above does not stop this step.
							if(minuteDataArrList2.size() > 0){
								 
								// getSaveTimeType always returns a non-null item.
								PhotoItem item = getSaveTimeType(minuteDataArrList2);
								if(item != null){
									// On this path planIdx equals photoItem.idx, and the update
									// and delete calls use photoItem.idx.
									item.idx = planIdx;
									if(saveType == 1){
										//타임플랜 업데이트
										photoItem.data5 = ReminderUtils.nvl(item.data5);
										// photoItem's fields are overwritten before the update
										// call, so the loaded object now holds the merged strings.
										photoItem.data6 = ReminderUtils.nvl(item.data6);
										photoItem.data7 = ReminderUtils.nvl(item.data7);
										
										// The merged strings are written to the target record's
										// idx.
										remindDao.updateTimePlanItem(photoItem.idx, ReminderUtils.nvl(photoItem.data5), ReminderUtils.nvl(photoItem.data6), ReminderUtils.nvl(photoItem.data7));
										//남은 분이 없으면 계획 삭제
										if(timeTreackerMinCount(minuteDataArrList2) == 0){
											// When no merged slot has value 1, the record is
											// deleted right after it was updated.
											remindDao.deleteTimePlan(photoItem.idx);
										}
									}else if(saveType == 2){
										//타임트래커 업데이트
											photoItem.data5 = ReminderUtils.nvl(item.data5);
											photoItem.data6 = ReminderUtils.nvl(item.data6);
											photoItem.data7 = ReminderUtils.nvl(item.data7);
											
											remindDao.updateTimeTrackerItem(photoItem.idx, ReminderUtils.nvl(photoItem.data5), ReminderUtils.nvl(photoItem.data6), ReminderUtils.nvl(photoItem.data7));
											//남은 분이 없으면 트래커 삭제
											if(timeTreackerMinCount(minuteDataArrList2) == 0){
												// Trackers follow the same rule: an update that
												// leaves no slot with value 1 deletes the tracker.
												remindDao.deleteTimeTracker(photoItem.idx);
											}
										
									}
									
								}
							}
					}
			}
		}
		// Only plan moves reset the targets of the new indexes. Tracker moves also add to
		// updateIdxArr, but only saveType 1 reaches this reset.
		if(saveType == 1){
			if(updateIdxArr.size() > 0){
				//변경된 idx들을 모아 계획 대상 초기화
				
				Set<Integer> hs = new HashSet<Integer>(updateIdxArr);
				// The HashSet removes repeated indexes, in no defined order, before they are
				// comma-joined.
				ArrayList<Integer> groups2 = new ArrayList<Integer>(hs);
				String groupsResult2 = "";
				for(int t = 0; t < groups2.size(); t++){
					
					if(!ReminderUtils.nvl(groupsResult2).equals("")){
						groupsResult2 += ",";
					}
					
					groupsResult2 += groups2.get(t);
				}
				
				if(!ReminderUtils.nvl(groupsResult2).equals("")){
					// Reached only when at least one slot was moved in a plan merge.
					remindDao.getTimePlanUpdateTragetReset(groupsResult2);
				}
			}
		}
		
		// The bulk deletes of targets found unused run after all moves, trackers first and then
		// plans.
		if(trackerIdxArr.size() > 0){
			remindDao.deleteTimeTrackerArr(trackerIdxArr);
		}
		if(planIdxArr.size() > 0){
			remindDao.deleteTimePlanArr(planIdxArr);
		}
	}

/**
 * <pre>
 * 목표시간 밸류 계산
 * </pre>
 */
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
        // Rebuilds the three strings with every slot whose id is not listed in selectData set to
        // "0" in all three. The result stays null until the loop finishes, so any exception, such
        // as having fewer id or flag rows than plan rows, returns null.
        PhotoItem rtnPhotoData = null;
        try
        {
            rtnPhotoData = null;
            String planData_ALL = "";
            String idData_ALL = "";
            String flagData_ALL = "";

            // The three data strings are split into rows, and selectData is split into the allowed
            // ids.
            String[] planDatas = ReminderUtils.nvl(planData).split("[|]");
            String[] idDatas = ReminderUtils.nvl(idData).split("[|]");
            String[] flagDatas = ReminderUtils.nvl(flagData).split("[|]");
            String[] selectDatas = ReminderUtils.nvl(selectData).split(",");

            // The row loop is driven by planData's row count and reads idDatas and flagDatas with
            // the same i.
            for (int i = 0; i < planDatas.length; i++)
            {
                // Each row is split into slots, and these arrays are changed in place when a slot
                // is zeroed.
                String[] planData_Line = planDatas[i].split(",");
                String[] idData_Line = idDatas[i].split(",");
                String[] flagData_Line = flagDatas[i].split(",");

                String planData_Line_Value = "";
                String idData_Line_Value = "";
                String flagData_Line_Value = "";

                // The slot loop is driven by the id row's length, so plan and flag entries beyond
                // it are dropped, and a shorter plan or flag row throws, which ends in null.
                for (int j = 0; j < idData_Line.length; j++)
                {
                    boolean equalChk = false;
                    for (int k = 0; k < selectDatas.length; k++)
                    {
                        // Ids are compared as text. Example: selectData "3,8" keeps a slot with id
                        // "3" and zeroes one with id "5", and "03" is also zeroed.
                        if (selectDatas[k].equals(idData_Line[j]))
                        {
                            equalChk = true;
                            break;
                        }

                    }

                    if (!equalChk) // 새로운 목표 라인 중에 존재하지않는 flag는 0으로 변경함.
                    {
                        planData_Line[j] = "0";
                        idData_Line[j] = "0";
                        flagData_Line[j] = "0";
                    }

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
                    // Each slot is appended to its line whether it was kept or zeroed, so the
                    // three rebuilt lines keep the id row's length.
                    planData_Line_Value = planData_Line_Value + planData_Line[j];
                    idData_Line_Value = idData_Line_Value + idData_Line[j];
                    flagData_Line_Value = flagData_Line_Value + flagData_Line[j];
                }

                // Rows are joined with "|", and the separator is added only once the joined string
                // already holds text.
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

            // When all three rebuilt strings are empty, the method returns null instead of an
            // item.
            if (ReminderUtils.nvl(planData_ALL).equals("") &&
                    ReminderUtils.nvl(idData_ALL).equals("") &&
                    ReminderUtils.nvl(flagData_ALL).equals(""))
            {
                rtnPhotoData = null;
            }
            else
            {
                // A new item with only data5, data6 and data7 set.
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
        // Returns true when any index in data6 parses to remind.idx. Non-numeric entries parse to
        // 0, so an idx of 0 also matches such entries.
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

            String[] idDatas = ReminderUtils.nvl(planPhotoData.data6).split("[|]");
            rtn_chk = false;

            // Scans every row and slot of data6.
            for (int i = 0; i < idDatas.length; i++)
            {

                String[] idData_Line = idDatas[i].split(",");
                for (int j = 0; j < idData_Line.length; j++)
                {
                    // The comparison is numeric, so "07" matches an idx of 7 here.
                    if (timeParseInt(idData_Line[j]) == idx)
                    {
                        rtn_chk = true;
                        // The break ends only the inner loop. The outer loop keeps scanning, which
                        // leaves rtn_chk true.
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
        // Integer.parseInt does not trim and rejects decimals, so "12" gives 12, while "", " 3",
        // "1.5" and null all give 0. Callers cannot tell a stored 0 from unreadable text.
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
        // Loads the stored plan and remind for reminderIdx and chooses between them and the passed
        // planPhotoData and remind. It then counts the remind's minutes, clears the remind's index
        // from data6, and hands the new data6 and the time text to the DAO's next-date update.
        // Every failure is swallowed by the empty catch at the end.
        try
        {

            // The stored plan is looked up with reminderIdx.
            PhotoItem planPhotoData_Chk = remindDao.getTimePlan(reminderIdx);
            // getRemind is called with 0 and an empty string for its other arguments. remind_Chk
            // may be null, and timeIdxCheck and the branches below handle that.
            ScheduleEvent remind_Chk = remindDao.getRemind(0, dataId, reminderIdx, "");

            if (beforeChk) // 저장 로직
            {
                // On the save path, the passed planPhotoData replaces the stored plan when the
                // stored plan does not contain the remind's idx. timeIdxCheck also returns false
                // when either value is null.
                if (!timeIdxCheck(planPhotoData_Chk, remind_Chk) && planPhotoData != null) // 최근 저장된 데이터, 리마인드 전달 값을 신뢰함
                {
                    planPhotoData_Chk = planPhotoData;
                }
            }

            // Without a plan, whether stored or passed, nothing is changed.
            if (planPhotoData_Chk != null)
            {
                if (beforeChk) // 저장 로직
                {
                    // On the save path, the passed remind is used when none is stored. Otherwise a
                    // missing remind ends the method without changes.
                    if (remind_Chk == null)
                    {
                        remind_Chk = remind;
                    }
                }

                if (remind_Chk != null)
                {

                    // 기 저장된 리마인드 불러오기
                    if (!ReminderUtils.nvl(remind_Chk.data6).equals(""))
                    {
                        // idx_str is the text form used below to clear matching entries, while
                        // time_Count compares parsed numbers.
                        int idx = remind_Chk.idx;
                        String idx_str = idx + "";

                        // data5 supplies the values and data6 the indexes, so this counts the
                        // slots with value 1 that the remind owns.
                        int time_Count = timeTreackerMinCount_IdxFilter(planPhotoData_Chk.data5, planPhotoData_Chk.data6, idx);

                        String targetTime = "0";
                        // targetTime starts as "0" and is replaced only for a positive count.
                        if (time_Count > 0)
                        {
                            targetTime = ReminderUtils.minToTime(time_Count);
                        }
                        else
                        {
                            targetTime = "0";
                        }

                        // targetTime ends as a formatted time for a positive count and as an empty
                        // string otherwise.
                        if (ReminderUtils.nvl(targetTime).equals("") || ReminderUtils.nvl(targetTime).equals("0"))
                        {
                            targetTime = "";
                        }

                        ArrayList<MinuteRecord> listMinuteData = new ArrayList<MinuteRecord>();

                        // Only data6 is rebuilt; data5 and data7 are passed on as loaded.
                        String[] idDatas = ReminderUtils.nvl(planPhotoData_Chk.data6).split("[|]");

                        for (int i = 0; i < idDatas.length; i++)
                        {
                            // A new record for each data6 row. Only its minIdx fields are set,
                            // since only data6 is rewritten.
                            MinuteRecord minuteData = new MinuteRecord();
                            String[] idData_Line = idDatas[i].split(",");

                            for (int j = 0; j < idData_Line.length; j++)
                            {
                                int data_min_Value = timeParseInt(idData_Line[j]);
                                // The remind's own index is cleared by text comparison, so an
                                // entry like "07" is counted above through timeParseInt but is not
                                // cleared here.
                                if (idx_str.equals(idData_Line[j]))
                                {
                                    data_min_Value = 0;
                                }

                                // Position j fills minIdx j + 1, and positions from 60 upward are
                                // dropped. The serialization below always writes 60 entries, so a
                                // shorter row is padded with the initial minIdx values.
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
                            // Each row's record is added in order, so the rebuilt data6 keeps the
                            // stored row count.
                            listMinuteData.add(minuteData);
                        }

                        if (listMinuteData.size() > 0)
                        {

                            // Joins minIdx1 to minIdx60 of each record with "," and the records
                            // with "|", the same layout getIv produces.
                            String dataMinute = "";
                            // Walks the rebuilt rows in order.
                            for (int i = 0; i < listMinuteData.size(); i++)
                            {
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
                                // The last index has no trailing comma, which gives 60 entries per
                                // row.
                                dataMinute = dataMinute + listMinuteData.get(i).minIdx60;
                            }

                            // planPhotoData_Chk may be the caller's planPhotoData object, which
                            // then carries the new data6 after the call.
                            planPhotoData_Chk.data6 = dataMinute;
                            // The next date looked up for dataId and reminderIdx is passed
                            // together with the changed plan and the time text.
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

/*
 * Deletes time-tracker and time-plan records and rebuilds their index data.
 */

    /* Orders schedule events by their start date. */
    public static class StartDateComparator implements Comparator<ScheduleEvent> {
        /**
         * Compares the start date strings lexicographically, which orders dates only when they all
         * use one fixed-width format. A null start date throws NullPointerException.
         */
        @Override
        public int compare(ScheduleEvent event1, ScheduleEvent event2) {
            // Returns a negative, zero or positive int, as String.compareTo does.
            return event1.eventStartDate.compareTo(event2.eventStartDate);
        }
    }

    /**
     * Removes the minutes owned by event eventIdx from one stored record and saves the rebuilt
     * rows. kind picks the record kind: 1 reads a time plan and 2 reads a time tracker. Any other
     * value, or no record stored under date, returns before anything is written.
     */
    public static void timeTrackerDelete(RemindDao remindDao, String date, int eventIdx, int sch_idx, int kind) {
        // rebuilt is assigned inside the final condition and holds the serialized rows sent to the
        // DAO.
        PhotoItem rebuilt;
        // Holds one MinuteRecord per row of the stored record. The list is also passed to
        // timeTreackerMinCount.
        ArrayList records = new ArrayList();
        PhotoItem timePlan = null;
        // kind 1 reads the plan for date and kind 2 the tracker; any other value leaves timePlan
        // null.
        if (kind == 1) {
            timePlan = remindDao.getTimePlan(date);
        } else if (kind == 2) {
            timePlan = remindDao.getTimeTracker(date);
        }
        // recordIdx is taken before the null check. It becomes the idx of the rebuilt item and the
        // key for a full delete.
        int recordIdx = timePlan != null ? timePlan.idx : 0;
        if (timePlan == null) {
            return;
        }
        try {
            // The colour entry of sch_idx is removed as soon as the DAO counts no entries for
            // sch_idx. A failure here is ignored, and the rebuild goes on.
            if (remindDao.getRemindCount_SCH(sch_idx) == 0) {
                remindDao.deleteTimeTrackerColor("" + sch_idx);
            }
        } catch (Exception e) {
        }
        try {
            // data5, data6 and data7 hold the values, owners and colours, read here as rows.
            String[] flagRows = ReminderUtils.nvl(timePlan.data5).split("[|]");
            String[] idxRows = ReminderUtils.nvl(timePlan.data6).split("[|]");
            String[] colorRows = ReminderUtils.nvl(timePlan.data7).split("[|]");
            boolean idxRowsMatch = flagRows.length == idxRows.length;
            boolean colorRowsMatch = flagRows.length == colorRows.length;
            // A record whose three strings differ in row count is left untouched.
            if (!idxRowsMatch || !colorRowsMatch) {
                return;
            }
            // Each row becomes one record, in stored order.
            for (int row = 0; row < flagRows.length; row++) {
                MinuteRecord minuteRecord = new MinuteRecord();
                String[] flags = flagRows[row].split(",");
                String[] idxs = idxRows[row].split(",");
                String[] colors = colorRows[row].split(",");
                // When a row's three minute lists differ in length, that row keeps all its default
                // slots. It is still added below, so list position row always matches that row.
                boolean idxsMatch = flags.length == idxs.length;
                boolean colorsMatch = flags.length == colors.length;
                if (idxsMatch == true && colorsMatch == true) {
                    for (int pos = 0; pos < flags.length; pos++) {
                        // flag is the value from data5 and ownerIdx the index from data6; both
                        // read as 0 when unreadable.
                        int flag = timeParseInt(flags[pos]);
                        int ownerIdx = timeParseInt(idxs[pos]);
                        // The colour is normalised to the stored text, or to "0" for an entry that
                        // is empty after nvl.
                        String color = !colors[pos].equals("0") ? colors[pos] : "0";
                        if (ReminderUtils.nvl(colors[pos]).equals("")) {
                            color = "0";
                        }
                        // A minute is cleared only when its flag is exactly 1 and its idx equals
                        // eventIdx. A minute whose idx matches but whose flag is something else
                        // keeps its values.
                        int newFlag = flag;
                        String newColor = color;
                        // The minute taken by the deleted schedule is cleared
                        if (flag == 1 && ownerIdx == eventIdx) {
                            // Example with eventIdx 5: flags "1,1,2" and indexes "5,6,5" clear
                            // slot 0 only, since slot 1 belongs to 6 and slot 2 has flag 2.
                            newColor = "0";
                            newFlag = 0;
                            ownerIdx = 0;
                        }
                        // Position pos fills slot pos + 1, so position 0 goes to min1 and position
                        // 59 goes to min60. Positions from 60 upward are dropped without notice.
                        // String.split also drops trailing empty entries, so "1,2," yields two
                        // positions, not three.
                        if (pos == 0) {
                            // Slot values are written for every position, cleared or not, so
                            // minutes that do not match survive unchanged.
                            minuteRecord.min1 = newFlag;
                            minuteRecord.minIdx1 = ownerIdx;
                            minuteRecord.minColor1 = newColor;
                        } else if (pos == 1) {
                            minuteRecord.min2 = newFlag;
                            minuteRecord.minIdx2 = ownerIdx;
                            minuteRecord.minColor2 = newColor;
                        } else if (pos == 2) {
                            minuteRecord.min3 = newFlag;
                            minuteRecord.minIdx3 = ownerIdx;
                            minuteRecord.minColor3 = newColor;
                        } else if (pos == 3) {
                            minuteRecord.min4 = newFlag;
                            minuteRecord.minIdx4 = ownerIdx;
                            minuteRecord.minColor4 = newColor;
                        } else if (pos == 4) {
                            minuteRecord.min5 = newFlag;
                            minuteRecord.minIdx5 = ownerIdx;
                            minuteRecord.minColor5 = newColor;
                        } else if (pos == 5) {
                            minuteRecord.min6 = newFlag;
                            minuteRecord.minIdx6 = ownerIdx;
                            minuteRecord.minColor6 = newColor;
                        } else if (pos == 6) {
                            minuteRecord.min7 = newFlag;
                            minuteRecord.minIdx7 = ownerIdx;
                            minuteRecord.minColor7 = newColor;
                        } else if (pos == 7) {
                            minuteRecord.min8 = newFlag;
                            minuteRecord.minIdx8 = ownerIdx;
                            minuteRecord.minColor8 = newColor;
                        } else if (pos == 8) {
                            minuteRecord.min9 = newFlag;
                            minuteRecord.minIdx9 = ownerIdx;
                            minuteRecord.minColor9 = newColor;
                        } else if (pos == 9) {
                            minuteRecord.min10 = newFlag;
                            minuteRecord.minIdx10 = ownerIdx;
                            minuteRecord.minColor10 = newColor;
                        } else if (pos == 10) {
                            minuteRecord.min11 = newFlag;
                            minuteRecord.minIdx11 = ownerIdx;
                            minuteRecord.minColor11 = newColor;
                        } else if (pos == 11) {
                            minuteRecord.min12 = newFlag;
                            minuteRecord.minIdx12 = ownerIdx;
                            minuteRecord.minColor12 = newColor;
                        } else if (pos == 12) {
                            minuteRecord.min13 = newFlag;
                            minuteRecord.minIdx13 = ownerIdx;
                            minuteRecord.minColor13 = newColor;
                        } else if (pos == 13) {
                            minuteRecord.min14 = newFlag;
                            minuteRecord.minIdx14 = ownerIdx;
                            minuteRecord.minColor14 = newColor;
                        } else if (pos == 14) {
                            minuteRecord.min15 = newFlag;
                            minuteRecord.minIdx15 = ownerIdx;
                            minuteRecord.minColor15 = newColor;
                        } else if (pos == 15) {
                            minuteRecord.min16 = newFlag;
                            minuteRecord.minIdx16 = ownerIdx;
                            minuteRecord.minColor16 = newColor;
                        } else if (pos == 16) {
                            minuteRecord.min17 = newFlag;
                            minuteRecord.minIdx17 = ownerIdx;
                            minuteRecord.minColor17 = newColor;
                        } else if (pos == 17) {
                            minuteRecord.min18 = newFlag;
                            minuteRecord.minIdx18 = ownerIdx;
                            minuteRecord.minColor18 = newColor;
                        } else if (pos == 18) {
                            minuteRecord.min19 = newFlag;
                            minuteRecord.minIdx19 = ownerIdx;
                            minuteRecord.minColor19 = newColor;
                        } else if (pos == 19) {
                            minuteRecord.min20 = newFlag;
                            minuteRecord.minIdx20 = ownerIdx;
                            minuteRecord.minColor20 = newColor;
                        } else if (pos == 20) {
                            minuteRecord.min21 = newFlag;
                            minuteRecord.minIdx21 = ownerIdx;
                            minuteRecord.minColor21 = newColor;
                        } else if (pos == 21) {
                            minuteRecord.min22 = newFlag;
                            minuteRecord.minIdx22 = ownerIdx;
                            minuteRecord.minColor22 = newColor;
                        } else if (pos == 22) {
                            minuteRecord.min23 = newFlag;
                            minuteRecord.minIdx23 = ownerIdx;
                            minuteRecord.minColor23 = newColor;
                        } else if (pos == 23) {
                            minuteRecord.min24 = newFlag;
                            minuteRecord.minIdx24 = ownerIdx;
                            minuteRecord.minColor24 = newColor;
                        } else if (pos == 24) {
                            minuteRecord.min25 = newFlag;
                            minuteRecord.minIdx25 = ownerIdx;
                            minuteRecord.minColor25 = newColor;
                        } else if (pos == 25) {
                            minuteRecord.min26 = newFlag;
                            minuteRecord.minIdx26 = ownerIdx;
                            minuteRecord.minColor26 = newColor;
                        } else if (pos == 26) {
                            minuteRecord.min27 = newFlag;
                            minuteRecord.minIdx27 = ownerIdx;
                            minuteRecord.minColor27 = newColor;
                        } else if (pos == 27) {
                            minuteRecord.min28 = newFlag;
                            minuteRecord.minIdx28 = ownerIdx;
                            minuteRecord.minColor28 = newColor;
                        } else if (pos == 28) {
                            minuteRecord.min29 = newFlag;
                            minuteRecord.minIdx29 = ownerIdx;
                            minuteRecord.minColor29 = newColor;
                        } else if (pos == 29) {
                            minuteRecord.min30 = newFlag;
                            minuteRecord.minIdx30 = ownerIdx;
                            minuteRecord.minColor30 = newColor;
                        } else if (pos == 30) {
                            minuteRecord.min31 = newFlag;
                            minuteRecord.minIdx31 = ownerIdx;
                            minuteRecord.minColor31 = newColor;
                        } else if (pos == 31) {
                            minuteRecord.min32 = newFlag;
                            minuteRecord.minIdx32 = ownerIdx;
                            minuteRecord.minColor32 = newColor;
                        } else if (pos == 32) {
                            minuteRecord.min33 = newFlag;
                            minuteRecord.minIdx33 = ownerIdx;
                            minuteRecord.minColor33 = newColor;
                        } else if (pos == 33) {
                            minuteRecord.min34 = newFlag;
                            minuteRecord.minIdx34 = ownerIdx;
                            minuteRecord.minColor34 = newColor;
                        } else if (pos == 34) {
                            minuteRecord.min35 = newFlag;
                            minuteRecord.minIdx35 = ownerIdx;
                            minuteRecord.minColor35 = newColor;
                        } else if (pos == 35) {
                            minuteRecord.min36 = newFlag;
                            minuteRecord.minIdx36 = ownerIdx;
                            minuteRecord.minColor36 = newColor;
                        } else if (pos == 36) {
                            minuteRecord.min37 = newFlag;
                            minuteRecord.minIdx37 = ownerIdx;
                            minuteRecord.minColor37 = newColor;
                        } else if (pos == 37) {
                            minuteRecord.min38 = newFlag;
                            minuteRecord.minIdx38 = ownerIdx;
                            minuteRecord.minColor38 = newColor;
                        } else if (pos == 38) {
                            minuteRecord.min39 = newFlag;
                            minuteRecord.minIdx39 = ownerIdx;
                            minuteRecord.minColor39 = newColor;
                        } else if (pos == 39) {
                            minuteRecord.min40 = newFlag;
                            minuteRecord.minIdx40 = ownerIdx;
                            minuteRecord.minColor40 = newColor;
                        } else if (pos == 40) {
                            minuteRecord.min41 = newFlag;
                            minuteRecord.minIdx41 = ownerIdx;
                            minuteRecord.minColor41 = newColor;
                        } else if (pos == 41) {
                            minuteRecord.min42 = newFlag;
                            minuteRecord.minIdx42 = ownerIdx;
                            minuteRecord.minColor42 = newColor;
                        } else if (pos == 42) {
                            minuteRecord.min43 = newFlag;
                            minuteRecord.minIdx43 = ownerIdx;
                            minuteRecord.minColor43 = newColor;
                        } else if (pos == 43) {
                            minuteRecord.min44 = newFlag;
                            minuteRecord.minIdx44 = ownerIdx;
                            minuteRecord.minColor44 = newColor;
                        } else if (pos == 44) {
                            minuteRecord.min45 = newFlag;
                            minuteRecord.minIdx45 = ownerIdx;
                            minuteRecord.minColor45 = newColor;
                        } else if (pos == 45) {
                            minuteRecord.min46 = newFlag;
                            minuteRecord.minIdx46 = ownerIdx;
                            minuteRecord.minColor46 = newColor;
                        } else if (pos == 46) {
                            minuteRecord.min47 = newFlag;
                            minuteRecord.minIdx47 = ownerIdx;
                            minuteRecord.minColor47 = newColor;
                        } else if (pos == 47) {
                            minuteRecord.min48 = newFlag;
                            minuteRecord.minIdx48 = ownerIdx;
                            minuteRecord.minColor48 = newColor;
                        } else if (pos == 48) {
                            minuteRecord.min49 = newFlag;
                            minuteRecord.minIdx49 = ownerIdx;
                            minuteRecord.minColor49 = newColor;
                        } else if (pos == 49) {
                            minuteRecord.min50 = newFlag;
                            minuteRecord.minIdx50 = ownerIdx;
                            minuteRecord.minColor50 = newColor;
                        } else if (pos == 50) {
                            minuteRecord.min51 = newFlag;
                            minuteRecord.minIdx51 = ownerIdx;
                            minuteRecord.minColor51 = newColor;
                        } else if (pos == 51) {
                            minuteRecord.min52 = newFlag;
                            minuteRecord.minIdx52 = ownerIdx;
                            minuteRecord.minColor52 = newColor;
                        } else if (pos == 52) {
                            minuteRecord.min53 = newFlag;
                            minuteRecord.minIdx53 = ownerIdx;
                            minuteRecord.minColor53 = newColor;
                        } else if (pos == 53) {
                            minuteRecord.min54 = newFlag;
                            minuteRecord.minIdx54 = ownerIdx;
                            minuteRecord.minColor54 = newColor;
                        } else if (pos == 54) {
                            minuteRecord.min55 = newFlag;
                            minuteRecord.minIdx55 = ownerIdx;
                            minuteRecord.minColor55 = newColor;
                        } else if (pos == 55) {
                            minuteRecord.min56 = newFlag;
                            minuteRecord.minIdx56 = ownerIdx;
                            minuteRecord.minColor56 = newColor;
                        } else if (pos == 56) {
                            minuteRecord.min57 = newFlag;
                            minuteRecord.minIdx57 = ownerIdx;
                            minuteRecord.minColor57 = newColor;
                        } else if (pos == 57) {
                            minuteRecord.min58 = newFlag;
                            minuteRecord.minIdx58 = ownerIdx;
                            minuteRecord.minColor58 = newColor;
                        } else if (pos == 58) {
                            minuteRecord.min59 = newFlag;
                            minuteRecord.minIdx59 = ownerIdx;
                            minuteRecord.minColor59 = newColor;
                        } else if (pos == 59) {
                            minuteRecord.min60 = newFlag;
                            minuteRecord.minIdx60 = ownerIdx;
                            minuteRecord.minColor60 = newColor;
                        }
                    }
                }
                // A record is added for every row, so the rebuilt string keeps the stored row
                // order and count.
                records.add(minuteRecord);
            }
        } catch (Exception e2) {
        }
        // Each record serializes to at least 59 commas, and getSaveTimeType never returns null, so
        // in practice only an empty records list ends the method here.
        if (records.size() <= 0 || (rebuilt = getSaveTimeType(records)) == null || ReminderUtils.nvl(rebuilt.data5).equals("") || ReminderUtils.nvl(rebuilt.data6).equals("") || ReminderUtils.nvl(rebuilt.data7).equals("")) {
            return;
        }
        // The rebuilt item carries the stored record's idx for the DAO calls below.
        rebuilt.idx = recordIdx;
        if (kind == 1) {
            // Kind 1 writes through the plan calls, and the minute count decides whether the whole
            // plan is also removed.
            remindDao.deleteTimePlanItem(rebuilt);
            // When timeTreackerMinCount reports zero for the rebuilt rows, the whole record
            // recordIdx is deleted as well.
            if (timeTreackerMinCount(records) == 0) {
                remindDao.deleteTimePlan(recordIdx);
            }
            // The colour check is repeated after the rebuild, so the count is read again once the
            // record has been written.
            if (remindDao.getRemindCount_SCH(sch_idx) == 0) {
                remindDao.deleteTimeTrackerColor("" + sch_idx);
            }
        } else if (kind == 2) {
            // Kind 2 mirrors the plan branch, using the tracker calls.
            remindDao.deleteTimeTrackerItem(rebuilt);
            if (timeTreackerMinCount(records) == 0) {
                // A tracker with no slot of value 1 left is deleted.
                remindDao.deleteTimeTracker(recordIdx);
            }
            if (remindDao.getRemindCount_SCH(sch_idx) == 0) {
                remindDao.deleteTimeTrackerColor("" + sch_idx);
            }
        }
    }

    /**
     * For each event, a non-empty data6 clears its minutes from the plan of its start date, and a
     * non-empty data3 clears them from the tracker. One exception stops the loop, so later events
     * are not processed.
     */
    public static void timeTrackerGroupDelete(RemindDao remindDao, ArrayList<ScheduleEvent> arrayList) {
        try {
            // Events are handled in list order, and each can trigger two calls.
            for (int i = 0; i < arrayList.size(); i++) {
                if (!ReminderUtils.nvl(arrayList.get(i).data6).equals("")) {
                    timeTrackerDelete(remindDao, arrayList.get(i).eventStartDate, arrayList.get(i).idx, arrayList.get(i).schIdx, 1);
                }
                // When both fields are set, the tracker clearing follows the plan clearing for the
                // same event.
                if (!ReminderUtils.nvl(arrayList.get(i).data3).equals("")) {
                    timeTrackerDelete(remindDao, arrayList.get(i).eventStartDate, arrayList.get(i).idx, arrayList.get(i).schIdx, 2);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Moves minutes from old events to new events that share a start date, then clears what each
     * old event still owns. An empty newList returns before anything is sorted or written.
     */
    public static void timeTrackerIdxUpdate(RemindDao remindDao, ArrayList<ScheduleEvent> oldList, ArrayList<ScheduleEvent> newList, int oldSchIdx) {
        // Nothing is sorted or written for an empty new list, even when old events exist.
        if (newList.size() == 0) {
            return;
        }
        // Four work lists: moves and clearings, each for trackers and for plans.
        ArrayList<MinuteRecord> trackerUpdates = new ArrayList<>();
        ArrayList<MinuteRecord> trackerDeletes = new ArrayList<>();
        ArrayList<MinuteRecord> planUpdates = new ArrayList<>();
        ArrayList<MinuteRecord> planDeletes = new ArrayList<>();
        // Both lists are sorted in place, so the caller sees them reordered by start date.
        Collections.sort(oldList, new StartDateComparator());
        Collections.sort(newList, new StartDateComparator());
        // Pair each new event with the first old event of the same start date
        for (int i = 0; i < newList.size(); i++) {
            // Each new event takes only the first old event with the same start date, and new
            // events without one produce no update.
            for (int j = 0; j < oldList.size(); j++) {
                // Dates are compared as text after nvl.
                if (!ReminderUtils.nvl(newList.get(i).eventStartDate).equals(ReminderUtils.nvl(oldList.get(j).eventStartDate))) {
                    continue;
                }
                // data3 marks a tracker move and data6 a plan move. Since the dates are equal,
                // date and trakerData hold the same text.
                if (!ReminderUtils.nvl(oldList.get(j).data3).equals("")) {
                    MinuteRecord minuteRecord = new MinuteRecord();
                    // The results of LogUtil.appendAndToString are stored in the text fields idx
                    // and newIdx, which timeDataUpdate parses back later.
                    minuteRecord.idx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(j).idx, "");
                    minuteRecord.newIdx = LogUtil.appendAndToString(new StringBuilder(), newList.get(i).idx, "");
                    minuteRecord.date = newList.get(i).eventStartDate;
                    minuteRecord.trakerData = oldList.get(j).eventStartDate;
                    trackerUpdates.add(minuteRecord);
                }
                if (!ReminderUtils.nvl(oldList.get(j).data6).equals("")) {
                    MinuteRecord minuteRecord = new MinuteRecord();
                    minuteRecord.idx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(j).idx, "");
                    minuteRecord.newIdx = LogUtil.appendAndToString(new StringBuilder(), newList.get(i).idx, "");
                    minuteRecord.date = newList.get(i).eventStartDate;
                    minuteRecord.trakerData = oldList.get(j).eventStartDate;
                    planUpdates.add(minuteRecord);
                }
                // The break ends the search after the first match, even when that old event had
                // neither field set.
                break;
            }
        }
        // Every old event with data3 or data6 is queued for clearing, matched or not. The clearing
        // runs after both timeDataUpdate calls, so it works on the records as they were rewritten
        // there.
        for (int i = 0; i < oldList.size(); i++) {
            if (!ReminderUtils.nvl(oldList.get(i).data3).equals("")) {
                MinuteRecord minuteRecord = new MinuteRecord();
                minuteRecord.idx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i).idx, "");
                minuteRecord.schIdx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i).schIdx, "");
                minuteRecord.date = oldList.get(i).eventStartDate;
                // Clearing records keep the old event's own start date and schIdx.
                trackerDeletes.add(minuteRecord);
            }
            if (!ReminderUtils.nvl(oldList.get(i).data6).equals("")) {
                MinuteRecord minuteRecord = new MinuteRecord();
                minuteRecord.idx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i).idx, "");
                minuteRecord.schIdx = LogUtil.appendAndToString(new StringBuilder(), oldList.get(i).schIdx, "");
                minuteRecord.date = oldList.get(i).eventStartDate;
                planDeletes.add(minuteRecord);
            }
        }
        try {
            // newList is non-empty here, so the first new event's schIdx is always used.
            int newSchIdx = newList.size() > 0 ? newList.get(0).schIdx : 0;
            // Tracker colours of the old schedule index are moved to the new one, and a failure is
            // ignored.
            remindDao.updateTimeTrackerColor(0, "" + oldSchIdx, "", "" + newSchIdx);
        } catch (Exception e) {
        }
        // Plans are updated before trackers, and both finish before any clearing starts.
        timeDataUpdate(remindDao, planUpdates, 1);
        timeDataUpdate(remindDao, trackerUpdates, 2);
        for (int i = 0; i < trackerDeletes.size(); i++) {
            try {
                // The stored strings are parsed back to numbers, and a failure skips only that
                // entry.
                timeTrackerDelete(remindDao, trackerDeletes.get(i).date,
                        Integer.parseInt(trackerDeletes.get(i).idx),
                        Integer.parseInt(trackerDeletes.get(i).schIdx), 2);
            } catch (Exception e) {
            }
        }
        // Plan clearings run after all tracker clearings.
        for (int i = 0; i < planDeletes.size(); i++) {
            try {
                timeTrackerDelete(remindDao, planDeletes.get(i).date,
                        Integer.parseInt(planDeletes.get(i).idx),
                        Integer.parseInt(planDeletes.get(i).schIdx), 1);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Orders events the same way as StartDateComparator, comparing start date strings
     * lexicographically.
     */
    public static class DateComparator implements Comparator<ScheduleEvent> {
        @Override
        public int compare(ScheduleEvent arg0, ScheduleEvent arg1) {
            return arg0.eventStartDate.compareTo(arg1.eventStartDate);
        }
    }

    /**
     * Handles a single schedule on one day. The schedule is paired with its stored remind, and
     * minutes are moved from the schedule's index to the remind's, or cleared when the dates
     * differ. A null schedule or a missing remind returns without writes.
     */
    public static void timeTrackerIdxUpdate_ONEDAY(RemindDao remindDao, ScheduleEvent schedule, String date) {
        // A null schedule returns before any field is changed.
        if(schedule == null)return;

        ArrayList<ScheduleEvent> EventList = new ArrayList<>();
        ArrayList<ScheduleEvent> RemindList = new ArrayList<>();
        // The four date fields of the caller's schedule are overwritten with date before use.
        schedule.eventStartDate = date;
        schedule.eventEndDate = date;
        schedule.oriEventStartDate = date;
        schedule.oriEventEndDate = date;
        EventList.add(schedule);
        // The remind is looked up by the schedule's idx, with the other lookup arguments set to 0
        // or empty.
        ScheduleEvent remind = remindDao.getRemind(schedule.idx,0,"","");
        // Without a stored remind nothing is written, although the schedule's dates were already
        // overwritten.
        if(remind == null) return;
        RemindList.add(remind);

        ArrayList<MinuteRecord> ChangeList_ToRemindList = new ArrayList<>();
        ArrayList<MinuteRecord> DeleteList_ToRemindList = new ArrayList<>();
        ArrayList<MinuteRecord> ChangeList_ToEventList = new ArrayList<>();
        ArrayList<MinuteRecord> DeleteList_ToEventList = new ArrayList<>();

        // With one schedule and one remind, each list gets at most one change. The remind's start
        // date is the target, and the schedule's date is the source.
        for(int e=0; e<RemindList.size(); e++) { // 스케쥴>>>>>>>>리마인드 변경
            for(int b=0; b<EventList.size(); b++) {
                // data3 set means the schedule has tracker data to move to the remind.
                if (!ReminderUtils.nvl(EventList.get(b).data3).equals("")) { // 트래킹 설정된 일정만!!,, 즉 존재하면!>>>>>>>>>>>>>>>>>>>>>>>!!
                    MinuteRecord mRecord_ToRemindList = new MinuteRecord();
                    mRecord_ToRemindList.idx = EventList.get(b).idx + "";
                    mRecord_ToRemindList.newIdx = RemindList.get(e).idx + "";
                    mRecord_ToRemindList.date = RemindList.get(e).eventStartDate;
                    mRecord_ToRemindList.trakerData = EventList.get(b).eventStartDate;
                    ChangeList_ToRemindList.add(mRecord_ToRemindList);
                }
                // data6 set means the schedule has plan data to move.
                if (!ReminderUtils.nvl(EventList.get(b).data6).equals("")) { // 트래킹 설정된 일정만!!,, 즉 존재하면!>>>>>>>>>>>>>>>>>>>>>>>!!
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
            // Both flags are set together, so tracker clearing and plan clearing depend only on
            // whether the remind's start date equals date.
            boolean EventExistsInRemind_ToRemindList = false;
            boolean EventExistsInRemind_ToEventList = false;
            for(int e=0; e<RemindList.size(); e++) {
                // The schedule's start date was set to date above, so this compares the remind's
                // start date with date.
                if(ReminderUtils.nvl(EventList.get(b).eventStartDate).equals(ReminderUtils.nvl(RemindList.get(e).eventStartDate))){
                    EventExistsInRemind_ToRemindList = true;
                    EventExistsInRemind_ToEventList = true;
                }
            }
            // Queues tracker clearing for the schedule when the remind falls on another date.
            if(!ReminderUtils.nvl(EventList.get(b).data3).equals("") && EventExistsInRemind_ToRemindList==false){
                MinuteRecord mRecord_ToRemindList = new MinuteRecord();
                mRecord_ToRemindList.idx = EventList.get(b).idx + "";
                mRecord_ToRemindList.schIdx = EventList.get(b).schIdx + "";
                mRecord_ToRemindList.date = EventList.get(b).eventStartDate;
                DeleteList_ToRemindList.add(mRecord_ToRemindList);
            }
            if(!ReminderUtils.nvl(EventList.get(b).data6).equals("") && EventExistsInRemind_ToEventList==false){
                MinuteRecord mRecord_ToEventList = new MinuteRecord();
                mRecord_ToEventList.idx = EventList.get(b).idx + "";
                mRecord_ToEventList.schIdx = EventList.get(b).schIdx + "";
                mRecord_ToEventList.date = EventList.get(b).eventStartDate;
                DeleteList_ToEventList.add(mRecord_ToEventList);
            }
        }

        try {
            int eventSchIdx =  0;
            int remindSchIdx = 0;
            if(EventList.size()>0) eventSchIdx = EventList.get(0).schIdx;
            if(RemindList.size()>0) remindSchIdx = RemindList.get(0).schIdx;
            // The schedule's schIdx and the remind's schIdx are passed to move the tracker
            // colours, and a failure is ignored.
            remindDao.updateTimeTrackerColor(0, eventSchIdx+"", "", remindSchIdx+"");
        } catch (Exception e) {
        }

        // Plan changes run first, then tracker changes, then the clearing of trackers and plans
        // for a remind on another date.
        timeDataUpdate(remindDao, ChangeList_ToEventList, 1);
        timeDataUpdate(remindDao, ChangeList_ToRemindList, 2);
        // Each clearing has its own try, so one failure does not stop the others.
        for(int i=0; i < DeleteList_ToRemindList.size(); i++){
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
     * Counts slots with value exactly 1 across all records; other values, such as 2, are not
     * counted. Example: a record with min1 = 1, min2 = 1 and min3 = 2 adds 2.
     */
    public static int timeTreackerMinCount(ArrayList<MinuteRecord> timeTrackerList){
        int minCount = 0;
        // Each record contributes at most 60 to the count.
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
     * emptyFilter supplies the values (data5) and cnt the indexes (data6). A slot counts when its
     * value is 1 and its index parses to idx, and different row counts return 0.
     */
    public static int timeTreackerMinCount_IdxFilter(String emptyFilter, String cnt, int idx){
        int minCount = 0;
        int idx_compare;

        try{
            // Both strings are split into rows.
            String[] timeTrackerList_filter = ReminderUtils.nvl(emptyFilter).split("[|]");
            String[] timeTrackerList = ReminderUtils.nvl(cnt).split("[|]");

            // Mismatched row counts return 0 without counting.
            if (timeTrackerList_filter.length != timeTrackerList.length) {
                return minCount;
            }

            for (int i = 0; i < timeTrackerList_filter.length; i++) {
                String[] singleTimeTrackerList = timeTrackerList_filter[i].split(",");
                String[] singleTimeTracker = timeTrackerList[i].split(",");

                for(int t = 0; t< singleTimeTrackerList.length; t++){
                    idx_compare = timeParseInt(singleTimeTrackerList[t]);
                    // t runs over the value row, so a shorter index row throws, and the catch
                    // returns the count reached so far. Example: values "1,1,0", indexes "4,5,4"
                    // and idx 4 give 1.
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
     * Counts every entry equal to 1 in a values string, across all rows; unreadable entries count
     * as 0. Example: "1,0,1|1" gives 3.
     */
    public static int timeTreackerMinCount_String(String cnt){
        int minCount = 0;

        try{
            // Only the values string is needed, so indexes and colours play no part in this count.
            String[] timeTrackerList = ReminderUtils.nvl(cnt).split("[|]");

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
