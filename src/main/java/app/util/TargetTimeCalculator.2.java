package app.util;

import app.model.MinuteRecord;
import app.model.PhotoItem;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Static helpers for combining the per-group time, index and colour fields of PhotoItem objects.
 */
public class TargetTimeCalculator {

    /**
     * Merges two items group by group. H's times are kept for a group only when one of its indexes
     * appears in H.data30. L's coloured full-hour entries are then laid over them at the same
     * positions and stamped with plandate. In each item, data5, data6 and data7 hold '|'-separated
     * groups of ','-separated entries, and all three must have the same group count. The indexes
     * that were overwritten end up, without duplicates, in data29 of the result.
     */
    public static PhotoItem getTimePlanDateInfo_ADD( PhotoItem H, PhotoItem L, int plandate) {

        // Collects every index overwritten by L across all groups. The same value can appear more
        // than once.
        ArrayList<Integer> arrayListTerminal = new ArrayList<>();

        // Stays empty on the early-return paths, where the result is built from no records.
        ArrayList<MinuteRecord>  stackArrayList = new ArrayList<>();

        // The pattern is a character class because a bare '|' is regex alternation and would split
        // between every character. String.split drops trailing empty strings, so "1|2|" gives two
        // groups, while an empty field still gives one empty group. Both cases feed the length
        // checks below.
        String[] aryHPTIME_H1  = StringUtil.nvl( H.data5).split("[|]");
        String[] aryHPTIME_H2  = StringUtil.nvl( H.data6).split("[|]");
        String[] aryHPTIME_H3  = StringUtil.nvl( H.data7).split("[|]");

        String[] aryHPTIME_L1  = StringUtil.nvl( L.data5).split("[|]");
        String[] aryHPTIME_L2  = StringUtil.nvl( L.data6).split("[|]");
        String[] aryHPTIME_L3  = StringUtil.nvl( L.data7).split("[|]");

        // data5, data6 and data7 are parallel lists: group n of each describes the same group, so
        // all three need the same count before any position is shared.
        boolean H_check1 = aryHPTIME_H1.length==aryHPTIME_H2.length;
        boolean H_check2 = aryHPTIME_H1.length==aryHPTIME_H3.length;

        if(!(H_check1 && H_check2)){
            // The first item is inconsistent: fall back to the second one alone
            boolean L_check1 = aryHPTIME_L1.length==aryHPTIME_L2.length;
            boolean L_check2 = aryHPTIME_L1.length==aryHPTIME_L3.length;
            if(L_check1 && L_check2){
                return getTimePlanDateInfo_NEW_ADD(L, plandate);
            }
            // Neither item is consistent, so the result is built from an empty record list and
            // data29 is not set.
            return getSaveTimeType(stackArrayList);
        }

        boolean L_check1 = aryHPTIME_L1.length==aryHPTIME_L2.length;
        boolean L_check2 = aryHPTIME_L1.length==aryHPTIME_L3.length;
        // Unlike the case above, a consistent H with an inconsistent L does not fall back to H
        // alone. The result is built from no records.
        if(!(L_check1 && L_check2)){
            return getSaveTimeType(stackArrayList);
        }

        // Entries in data30 are compared numerically with H's data6 values, so "07" and "7" match.
        // Empty entries, such as the middle one in "3,,7", are skipped.
        String[] splitcolor = StringUtil.nvl( H.data30).split(",");
        // The merge pairs groups by position, so a different group count discards H and builds the
        // result from L alone. data29 is then left as that call sets it.
        if( aryHPTIME_H1.length != aryHPTIME_L1.length ) {
            return getTimePlanDateInfo_NEW_ADD(L, plandate);
        }

        // There is one record per group, in group order, so record n always describes group n of
        // both items.
        for(int baseloop=0; baseloop< aryHPTIME_H1.length; baseloop++) {

            // A fresh record per group keeps values from one group out of the next.
            MinuteRecord m = new MinuteRecord();

            String[] aryTimeH1  = aryHPTIME_H1[baseloop].split(",");
            String[] aryTimeH2  = aryHPTIME_H2[baseloop].split(",");
            String[] aryTimeH3  = aryHPTIME_H3[baseloop].split(",");

            // Keep the first item's times only if one of its indexes is listed in data30
            boolean originalcolor = false;
            for(int a=0; a<aryTimeH2.length;a++){
                for(int b=0; b<splitcolor.length;b++){
                    if( StringUtil.nvl(splitcolor[b]).equals("") ) continue;
                    // Integer.parseInt is strict here, unlike timeParseInt below. A non-numeric or
                    // empty data6 entry throws NumberFormatException as soon as data30 has a
                    // non-empty entry. Example: a data6 group "3,15" with data30 "15,20" sets the
                    // flag through 15.
                    if( Integer.parseInt(aryTimeH2[a]) == Integer.parseInt(splitcolor[b]) ) {
                        originalcolor = true;
                        // The break only leaves the inner loop. The outer loop keeps scanning,
                        // which does not change the result once the flag is set.
                        break;
                    }
                }
            }

            // When no index of this group is in data30, H contributes nothing and the record keeps
            // its initial values, so only L's entries can fill it.
            if(originalcolor){
                boolean timecheck = aryTimeH1.length==aryTimeH2.length;
                boolean colorcheck = aryTimeH1.length==aryTimeH3.length;
                // A group whose three entry lists differ in length is skipped for H as a whole
                // rather than partly copied. L is still applied below.
                if(timecheck && colorcheck){
                    // Entry i goes to the fields with suffix i+1. The record has sixty slots, so
                    // entries past the sixtieth are dropped.
                    for(int i=0; i<aryTimeH1.length; i++){
                        int _Hour = timeParseInt(aryTimeH1[i]);
                        int _Minute = timeParseInt(aryTimeH2[i]);
                        String _Color = aryTimeH3[i].equals("0")?"0":aryTimeH3[i];
                        // An empty colour is stored as "0", which the L pass treats as uncoloured.
                        if(StringUtil.nvl(aryTimeH3[i]).equals("")) _Color = "0";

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

            // Reusing baseloop is valid only because the group counts were found equal above.
            String[] aryTimeL1  = aryHPTIME_L1[baseloop].split(",");
            String[] aryTimeL2  = aryHPTIME_L2[baseloop].split(",");
            String[] aryTimeL3  = aryHPTIME_L3[baseloop].split(",");

            // Overlay the second item's coloured full-hour entries, remembering the replaced indexes
            boolean timecheck = aryTimeL1.length==aryTimeL2.length;
            boolean colorcheck = aryTimeL1.length==aryTimeL3.length;
            // If L's lists for this group disagree in length, the record keeps whatever H put in
            // it.
            if(timecheck && colorcheck) {
                // L's entry i replaces slot i+1 by position, whatever hour H had there. A slot H
                // never filled is still overwritten, and its initial index is recorded.
                for(int i=0; i<aryTimeL1.length; i++){
                    int   _Hour   = timeParseInt(aryTimeL1[i]);
                    int   _Minute = timeParseInt(aryTimeL2[i]);
                    String _Color = aryTimeL3[i].equals("0")?"0":aryTimeL3[i];
                    if(StringUtil.nvl(aryTimeL3[i]).equals("")) _Color = "0";

                    // Only entries read as a positive hour, a minute of exactly zero and a colour
                    // other than "0" or empty replace a slot. Example: with parsed hours 0,9,10,
                    // minutes 0,0,30 and colours 0,2,3, only the second entry qualifies. Slot 2
                    // then gets hour 9, colour "2" and index plandate.
                    if(_Hour>0 && _Minute==0 && !_Color.equals("0") ) {

                        if(i==0 ) {
                            // The old index must be recorded before minIdx is overwritten on the
                            // next line. In the reverse order only plandate would be collected.
                            arrayListTerminal.add( m.minIdx1 );
                            // The index becomes plandate rather than L's minute, which is always
                            // zero on this path.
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

            // The record is added even when neither pass changed it, so the list always has one
            // record per group.
            stackArrayList.add(m);
        }

        // Distinct replaced indexes, joined with commas
        HashSet<Integer> set = new HashSet<>(arrayListTerminal);
        // HashSet iteration order is not insertion order, so the joined list is not in replacement
        // order. Example: replaced indexes 12, 5, 12 give two entries, 5 and 12, in an unspecified
        // order.
        ArrayList<Integer> newArrayList = new ArrayList<>(set);

        String _input ="";
        for (int i=0; i < newArrayList.size() ; i++){
            // A separator is added only after the first number. An Integer never prints as empty,
            // so the emptiness test is true only on the first pass. With no replacements, data29
            // becomes an empty string.
            if( !StringUtil.nvl(_input).equals("") ) _input = (_input+",");
            _input = (_input+newArrayList.get(i));
        }

        // data29 is set only on this full merge path. The early returns leave it as
        // getSaveTimeType or getTimePlanDateInfo_NEW_ADD produce it.
        PhotoItem stackPhotoItem = getSaveTimeType(stackArrayList);
        stackPhotoItem.data29 = _input;

        return stackPhotoItem;
    }

}
