/*
 * Serializable record made only of public fields, with no methods, so other code reads and writes
 * them directly. It holds identifiers, flags, a date, a time, a position and colors, then sixty
 * numbered slots plus trakerData. Each slot n is spread across three parallel fields: minN,
 * minColorN and minIdxN. No serialVersionUID is declared, so Java derives one from the class
 * shape. Adding, removing or retyping any field therefore makes instances serialized earlier fail
 * to deserialize.
 */
package app.model;

import java.io.Serializable;

public class MinuteRecord implements Serializable {
    /**
     * Int fields here and below default to 0 when unset, so a stored 0 looks the same as a field
     * that was never assigned.
     */
    public int flag;

    /**
     * String fields without an initializer start as null, unlike the minColor fields.
     */
    public String idx;
    public String newIdx;
    public String schIdx;
    public String eventFlag;
    public String date;
    public int pos;
    public String time;
    public String color;
    public String lineColor;

    /**
     * Slot numbering runs from 1 to 60 with no slot 0. Slot n pairs minN with minColorN here and
     * with minIdxN further down, e.g. slot 1 is min1, minColor1 and minIdx1.
     */
    public int min1;
    /**
     * Every minColor field starts as the string "0" rather than null, so reading one that was
     * never set gives "0".
     */
    public String minColor1 = "0";

    public int min2;
    public String minColor2 = "0";

    public int min3;
    public String minColor3 = "0";

    public int min4;
    public String minColor4 = "0";

    public int min5;
    public String minColor5 = "0";

    public int min6;
    public String minColor6 = "0";

    public int min7;
    public String minColor7 = "0";

    public int min8;
    public String minColor8 = "0";

    public int min9;
    public String minColor9 = "0";

    public int min10;
    public String minColor10 = "0";

    public int min11;
    public String minColor11 = "0";

    public int min12;
    public String minColor12 = "0";

    public int min13;
    public String minColor13 = "0";

    public int min14;
    public String minColor14 = "0";

    public int min15;
    public String minColor15 = "0";

    public int min16;
    public String minColor16 = "0";

    public int min17;
    public String minColor17 = "0";

    public int min18;
    public String minColor18 = "0";

    public int min19;
    public String minColor19 = "0";

    public int min20;
    public String minColor20 = "0";

    public int min21;
    public String minColor21 = "0";

    public int min22;
    public String minColor22 = "0";

    public int min23;
    public String minColor23 = "0";

    public int min24;
    public String minColor24 = "0";

    public int min25;
    public String minColor25 = "0";

    public int min26;
    public String minColor26 = "0";

    public int min27;
    public String minColor27 = "0";

    public int min28;
    public String minColor28 = "0";

    public int min29;
    public String minColor29 = "0";

    public int min30;
    public String minColor30 = "0";

    public int min31;
    public String minColor31 = "0";

    public int min32;
    public String minColor32 = "0";

    public int min33;
    public String minColor33 = "0";

    public int min34;
    public String minColor34 = "0";

    public int min35;
    public String minColor35 = "0";

    public int min36;
    public String minColor36 = "0";

    public int min37;
    public String minColor37 = "0";

    public int min38;
    public String minColor38 = "0";

    public int min39;
    public String minColor39 = "0";

    public int min40;
    public String minColor40 = "0";

    public int min41;
    public String minColor41 = "0";

    public int min42;
    public String minColor42 = "0";

    public int min43;
    public String minColor43 = "0";

    public int min44;
    public String minColor44 = "0";

    public int min45;
    public String minColor45 = "0";

    public int min46;
    public String minColor46 = "0";

    public int min47;
    public String minColor47 = "0";

    public int min48;
    public String minColor48 = "0";

    public int min49;
    public String minColor49 = "0";

    public int min50;
    public String minColor50 = "0";

    public int min51;
    public String minColor51 = "0";

    public int min52;
    public String minColor52 = "0";

    public int min53;
    public String minColor53 = "0";

    public int min54;
    public String minColor54 = "0";

    public int min55;
    public String minColor55 = "0";

    public int min56;
    public String minColor56 = "0";

    public int min57;
    public String minColor57 = "0";

    public int min58;
    public String minColor58 = "0";

    public int min59;
    public String minColor59 = "0";

    public int min60;
    /**
     * This is the last of the sixty slots; a slot 61 would need new fields in all three sets.
     */
    public String minColor60 = "0";

    /**
     * Starts as null, like the other Strings without an initializer.
     */
    public String trakerData;

    /**
     * Third parallel set, numbered the same way as min1 to min60, with each field starting at 0.
     */
    public int minIdx1;
    public int minIdx2;
    public int minIdx3;
    public int minIdx4;
    public int minIdx5;
    public int minIdx6;
    public int minIdx7;
    public int minIdx8;
    public int minIdx9;
    public int minIdx10;
    public int minIdx11;
    public int minIdx12;
    public int minIdx13;
    public int minIdx14;
    public int minIdx15;
    public int minIdx16;
    public int minIdx17;
    public int minIdx18;
    public int minIdx19;
    public int minIdx20;
    public int minIdx21;
    public int minIdx22;
    public int minIdx23;
    public int minIdx24;
    public int minIdx25;
    public int minIdx26;
    public int minIdx27;
    public int minIdx28;
    public int minIdx29;
    public int minIdx30;
    public int minIdx31;
    public int minIdx32;
    public int minIdx33;
    public int minIdx34;
    public int minIdx35;
    public int minIdx36;
    public int minIdx37;
    public int minIdx38;
    public int minIdx39;
    public int minIdx40;
    public int minIdx41;
    public int minIdx42;
    public int minIdx43;
    public int minIdx44;
    public int minIdx45;
    public int minIdx46;
    public int minIdx47;
    public int minIdx48;
    public int minIdx49;
    public int minIdx50;
    public int minIdx51;
    public int minIdx52;
    public int minIdx53;
    public int minIdx54;
    public int minIdx55;
    public int minIdx56;
    public int minIdx57;
    public int minIdx58;
    public int minIdx59;
    public int minIdx60;

}
