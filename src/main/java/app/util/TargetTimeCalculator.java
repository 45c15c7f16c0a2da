package app.util;

import app.model.MinuteRecord;
import app.model.PhotoItem;
import java.util.ArrayList;

/**
 * Converts between MinuteRecord lists and the joined strings stored in PhotoItem, and counts
 * matching minutes per target value.
 */
public class TargetTimeCalculator {
    // Each record's 60 per-minute values are joined with ",", records are separated by "|".
    public static String getCv(ArrayList<MinuteRecord> list){
        // An empty list returns "".
        String rtv = ""; 
        for(int i=0; i<list.size(); i++){    
            // rtv is non-empty after any record, because each one adds 59 commas. So "|" goes
            // before every record but the first. Two records give "a1,...,a60|b1,...,b60".
            if(!rtv.equals("")) rtv = rtv + "|";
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
            // The 60th value has no trailing comma, so each record splits into exactly 60 fields
            // unless trailing values are empty.
            rtv = rtv + list.get(i).minColor60;
        }        
        return rtv;
    }
    
    /**
     * Same layout as getCv, over minIdx1..minIdx60. Field n of a record lines up with field n of
     * the same record in getMv.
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
            rtv = rtv + list.get(i).minIdx60;
        }
        return rtv;
    }
    
    /**
     * Same layout as getCv, over min1..min60. Its record and field order must match getIv, because
     * entries are paired by position later.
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
     * Builds one PhotoItem carrying all three joined strings for the same list. An empty list
     * gives "" in all three.
     */
    public static PhotoItem getSaveTimeType(ArrayList<MinuteRecord> list){
        PhotoItem record = new PhotoItem();   
        // data5/data6/data7 hold the mv, iv and cv strings that getTargetDateTimeInfo takes as its
        // three arguments, in that order.
        record.data5 = getMv(list);   
        record.data6 = getIv(list);
        record.data7 = getCv(list);
        return record;
    }
    
    // For each target value in cv, counts the minutes whose iv entry matches it and whose mv entry is 1.
    public static ArrayList<PhotoItem> getTargetDateTimeInfo(String mv ,String iv, String cv){
        ArrayList<PhotoItem> list = new ArrayList<>();
        try {
            PhotoItem row;
            String time, tmpStr;
            // cv is split on "," alone, so each element is one entry of the joined string and
            // becomes at most one row, in cv order.
            String[] arr = cv.split(",");
            int cnt, tvInt;
            for(int i=0; i<arr.length; i++){
                tmpStr = "";
                if(arr[i] == "") continue;
                // "0" entries are skipped and produce no row.
                if(arr[i].equals("0")) continue;
                tvInt = timeParseInt(arr[i]);
                cnt = 0;
                // mv and iv are split with "[|]" because split takes a regex and a bare "|" is an
                // empty alternation, which would split between every character. Both are re-split
                // for each target entry.
                String[] arrMv = StringUtil.nvl(mv).split("[|]");
                String[] arrIv = StringUtil.nvl(iv).split("[|]");
                // Records are paired by position, so getMv and getIv must emit records in the same
                // order. When the record counts differ, this target gets no row at all.
                if(arrMv.length == arrIv.length){
                    for(int m=0; m<arrMv.length; m++){
                        String[] arr1 = arrMv[m].split(",");
                        String[] arr2 = arrIv[m].split(",");
                        int tmpInt;
                        // A record whose mv and iv have different field counts adds nothing to
                        // cnt, but the row is still emitted. String.split drops trailing empty
                        // strings, so "1,0,," yields 2 fields, not 4.
                        if(arr1.length == arr2.length){
                            for(int n=0; n<arr1.length; n++){
                                tmpInt = timeParseInt(arr1[n]);
                                // Values are compared after timeParseInt, not as raw strings. For
                                // example, one record whose iv entries at minutes 1 and 3 match
                                // the target and whose mv entries there parse to 1 gives cnt 2.
                                if(tvInt == timeParseInt(arr2[n])){
                                    if(tmpInt==1){
                                        cnt++;
                                    }
                                }
                            }
                        }
                    }
                }else{
                    continue;
                }
                // cnt is a count of matching minutes. Only a positive count goes through
                // StringUtil.minToTime.
                if(cnt > 0){                    
                    time = StringUtil.minToTime(cnt);
                }else{
                    time = "0";
                }
                // data2 stays "" when nothing matched or when minToTime gives "" or "0". A row
                // with an empty data2 is still added.
                if(!StringUtil.nvl(time).equals("") && !StringUtil.nvl(time).equals("0")){
                    tmpStr = time;
                }

                // data1 keeps the cv entry exactly as given, not its parsed value.
                row = new PhotoItem();
                row.data1 = arr[i];
                row.data2 = tmpStr;
                list.add(row);
            }
        } catch (Exception e) {
        }
        // Any exception ends the scan silently, and the rows built before it are returned. With no
        // usable entries the list is empty.
        return list;
    }
}
