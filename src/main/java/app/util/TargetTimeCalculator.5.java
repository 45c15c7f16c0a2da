package app.util;

import app.model.MinuteRecord;
import app.model.PhotoItem;
import java.util.ArrayList;
import java.util.HashSet;

// One part of a larger class. Members it uses from the other parts:
//   public static PhotoItem getSaveTimeType(ArrayList<MinuteRecord> list)
//   public static int timeParseInt(String s)
public class TargetTimeCalculator {

    /**
     * Builds one MinuteRecord per pipe-separated segment from m1, clearing every slot whose saved
     * index equals delColorIdx. It then fills slots from m2 that have a time but no index. The
     * result is saved through getSaveTimeType, and the distinct indexes are stored in data29. It
     * returns null if the index is zero or the segment counts disagree.
     */
    public static PhotoItem getTimePlanUpdate(PhotoItem m1, PhotoItem m2,
                                              String delDate, String delColorIdx) {

        ArrayList<Integer> temp = new ArrayList<>();
        ArrayList<MinuteRecord> array = new ArrayList<>();

        // A parse failure stops reading; the records collected so far are still saved below.
        try {
            int n_delColorIdx = 0;
            if(!StringUtil.nvl(delColorIdx).equals("")) n_delColorIdx = Integer.parseInt(delColorIdx);

            // A zero index returns before any record is built, so nothing is saved.
            if(n_delColorIdx == 0) return null;

            String[] hour1         = (StringUtil.nvl(m1.data5).split("[|]"));
            String[] save1_colors  = (StringUtil.nvl(m1.data6).split("[|]"));
            String[] check1_colors = (StringUtil.nvl(m1.data7).split("[|]"));

            String[] hour2          = (StringUtil.nvl(m2.data5).split("[|]"));
            String[] save2_colors   = (StringUtil.nvl(m2.data6).split("[|]"));
            String[] check2_colors  = (StringUtil.nvl(m2.data7).split("[|]"));

            // Within each item, the time, saved and check strings must have the same number of
            // segments, because they are read in step by index i.
            boolean b1a = (hour1.length == save1_colors.length)  ? true : false;
            boolean b1b = (hour1.length == check1_colors.length) ? true : false;

            if(!b1a || !b1b) return null;

            boolean b2a = (hour2.length == save2_colors.length)  ? true : false;
            boolean b2b = (hour2.length == check2_colors.length) ? true : false;

            if(!b2a || !b2b) return null;

            // Both items must also have the same number of segments, because segment i of m2 is
            // laid over segment i of m1.
            if(hour1.length != hour2.length) return null;

            // This is not reset per segment, so only a change from the last positive index seen
            // anywhere is recorded. For example, indexes 2,2,5 then 5,2 record [2,5,2].
            int old_idx = 0;

            for(int i=0; i<hour1.length; i++) {

                // Slots that neither pass writes keep the record's defaults.
                MinuteRecord ms = new MinuteRecord();

                // An empty segment splits into one empty element, not zero elements.
                String[] h1 = hour1[i].split(",");
                String[] s1 = save1_colors[i].split(",");
                String[] c1 = check1_colors[i].split(",");

                boolean t1a = (h1.length == s1.length) ? true : false;
                boolean t1b = (h1.length == c1.length) ? true : false;

                // If the three lists of this segment differ in length, m1 contributes nothing to
                // it. The record is still added and may be filled from m2.
                if(t1a && t1b) {

                    // Only positions 0 to 59 have slots. Positions beyond that are not stored, but
                    // their indexes still reach data29.
                    for(int k=0; k<h1.length; k++) {

                        int tm  = timeParseInt(h1[k]);
                        int idx = timeParseInt(s1[k]);

                        // Together with the next line, the net effect is that an empty check value
                        // becomes "0" and any other value is kept.
                        String color = (!c1[k].equals("0")) ? c1[k] : "0";
                        color = (StringUtil.nvl(c1[k]).equals(""))     ? "0"   : color;
                        String csk = s1[k];

                        if(idx > 0) {
                            if(old_idx != idx) {
                                // The index is recorded before the deletion check below, so the
                                // deleted index itself still ends up in data29 whenever it appears
                                // in m1.
                                temp.add(idx);
                                old_idx = idx;
                            }
                        }

                        // The match is on the text, so a differently written number such as "07"
                        // does not clear slots saved as "7", even though both parse to the same
                        // index.
                        if(delColorIdx.equals(csk)) {
                            color = "0";
                            // A matched slot is cleared to time 0, index 0 and colour "0".
                            tm    = 0;
                            idx   = 0;
                        }

                        // Position k goes to slot k+1, so a segment holds at most 60 minutes.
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

                // The same segment of m2 is read here, after m1, so its writes win.
                String[] h2 = hour2[i].split(",");
                String[] s2 = save2_colors[i].split(",");
                String[] c2 = check2_colors[i].split(",");

                boolean t2a = (h2.length == s2.length) ? true : false;
                boolean t2b = (h2.length == c2.length) ? true : false;

                // A length mismatch here skips the m2 overlay for this segment only.
                if(t2a && t2b) {

                    for(int j=0; j<h2.length; j++) {

                        int tm = timeParseInt(h2[j]);
                        int idx = timeParseInt(s2[j]);

                        String color = (!c2[j].equals("0")) ? c2[j] : "0";
                        color = (StringUtil.nvl(c2[j]).equals(""))     ? "0"   : color;

                        // Only m2 minutes that have a time but no index are written, and they take
                        // the deleted index. They overwrite whatever m1 put in the same slot; all
                        // other m2 entries leave m1's values in place.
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

                // Every segment yields exactly one record, even when both passes were skipped, so
                // the list stays aligned with the segments. After an exception, the record of the
                // failing segment is not added.
                array.add(ms);
            }

        } catch(Exception ignored) { }

        // The HashSet drops repeats, so [2,5,2] becomes the set {2,5}. The list order follows
        // HashSet iteration, not first appearance.
        HashSet<Integer> s = new HashSet<>(temp);
        ArrayList<Integer> tempa = new ArrayList<>(s);

        String result = "";

        for(int i=0; i<tempa.size(); i++) {
            // A comma goes before every value except the first. For example, {2,5} gives "2,5",
            // and an empty set gives "".
            if(!StringUtil.nvl(result).equals("")) result += ",";
            result += tempa.get(i);
        }

        // The record list may be empty, for example when m1 is null or delColorIdx is not a
        // number. In that case getSaveTimeType receives an empty list.
        PhotoItem m = getSaveTimeType(array);
        // data29 is set only when a record came back. When the method returns null, the index list
        // is dropped.
        if(m != null) m.data29 = result;

        return m;
    }
}
