/*
 * Holds one date in both calendars. Each setter checks its input fully before it writes anything,
 * then sets all seven fields together, so after a successful call the solar and lunar getters
 * describe the same day. Both directions go through a count of days since the base lunar new year:
 * solar input is turned into a count with epochDay and walked forward through lunar years and
 * months. Lunar input is turned into a count by summing month lengths and then into a Gregorian
 * date with civilFromEpochDay. LUNAR_DATA is read only through lunarMonthDays, leapMonth and
 * leapMonthDays.
 */
package app.util;

import java.util.Locale;

/**
 * Converts dates between the solar (Gregorian) calendar and the Korean lunar calendar, for solar
 * dates from 1890-01-21 (lunar 1890-01-01) up to 2050-12-31. A date outside that range, or one
 * that does not exist, makes the setter throw IllegalArgumentException and leaves the last valid
 * date in place.
 */
public class LunarCalendar {

    /**
     * This is also the origin of the table index: LUNAR_DATA[year - BASE_YEAR].
     */
    private static final int BASE_YEAR = 1890;
    private static final int LAST_SOLAR_YEAR = 2050;

    /**
     * One entry per lunar year from BASE_YEAR. Bits 0-11: month 1-12 has 30 days when set, else
     * 29. Bits 12-15: the leap month that follows that month (0 when the year has none). Bit 16:
     * the leap month has 30 days.
     */
    private static final int[] LUNAR_DATA = {
            0x2ab6, 0xdaa, 0x6ee4, 0xea4, 0xd4a, 0x5555, 0xa97, 0x556, 0x355d, 0xad5,
            0x8bd2, 0x752, 0xea5, 0x5b2a, 0x64b, 0xa9b, 0x14aa6, 0x56a, 0xb59, 0x2baa,
            0x752, 0x6da5, 0xb25, 0xa4b, 0x595b, 0xaad, 0x56a, 0x25b5, 0xba9, 0x7dd2,
            0xd92, 0xd25, 0x5d2d, 0x956, 0x2b5, 0x4add, 0x6d4, 0xda9, 0x2eca, 0xe92,
            0x66a6, 0x527, 0xa57, 0x15956, 0xada, 0x6d4, 0x13751, 0x749, 0x17b13, 0xa93,
            0x52b, 0x1651b, 0x96d, 0xb6a, 0x14da4, 0xba4, 0xb49, 0x2d4b, 0xa95, 0x7aab,
            0x52d, 0xaad, 0x15aaa, 0xdb2, 0xda4, 0x13ea1, 0xd4a, 0x8d95, 0xa96, 0x556,
            0x6575, 0xad5, 0x6d2, 0x4755, 0xea5, 0xe4a, 0x364e, 0xa9b, 0x7ad6, 0x56a,
            0xb59, 0x5bb2, 0x752, 0x725, 0x4b2b, 0xa4b, 0x89ab, 0x2ad, 0x56b, 0x165a9,
            0xda9, 0xd92, 0x4d95, 0xd25, 0xae4d, 0xa56, 0x2b6, 0x6aed, 0x6d4, 0xda9,
            0x5ed2, 0xe92, 0xd26, 0x352e, 0xa57, 0x89b6, 0xb5a, 0x6d4, 0x5769, 0x749,
            0x693, 0x4a97, 0x52b, 0xa5b, 0x2aae, 0x36a, 0x7dd5, 0xba4, 0xb49, 0x5d53,
            0xa95, 0x52d, 0x1352d, 0xaad, 0x9baa, 0x5d2, 0xda5, 0x5eaa, 0xd4a, 0xa95,
            0x4a9d, 0x556, 0xab5, 0x2ad6, 0x6d2, 0x6765, 0xea5, 0xe4a, 0x5656, 0xc9b,
            0x55a, 0x356d, 0xb69, 0xbf52, 0x752, 0xb25, 0x16b0b, 0xa4b, 0x4ab, 0x52bb,
            0x56d, 0xb69, 0x2daa, 0xd92, 0x7ea5, 0xd25, 0xa4d, 0x15a4d, 0x2b6, 0x5b5,
            0x132d1,
    };

    /** Days from 1970-01-01 to lunar 1890-01-01 (solar 1890-01-21). */
    private static final long BASE_EPOCH_DAY = epochDay(1890, 1, 21);

    /**
     * These stay 0 until a setter succeeds, so a new instance prints "0000-00-00" from the ISO
     * getters and "0.0" from getLunarMMddFormat.
     */
    private int lunarYear;
    private int lunarMonth;
    private int lunarDay;
    private boolean intercalation;
    private int solarYear;
    private int solarMonth;
    private int solarDay;

    /**
     * Each call returns a separate instance, so callers share no date state.
     */
    public static LunarCalendar getInstance() {
        return new LunarCalendar();
    }

    public void setSolarDate(int year, int month, int day) {
        if (year < BASE_YEAR || year > LAST_SOLAR_YEAR || month < 1 || month > 12 || day < 1
                || day > solarMonthDays(year, month))
            throw new IllegalArgumentException("solar date out of range");
        // offset is negative only for solar dates from the 1st to the 20th of January in the base
        // year. These pass the range check above but come before lunar new year.
        long offset = epochDay(year, month, day) - BASE_EPOCH_DAY;
        if (offset < 0)
            throw new IllegalArgumentException("solar date out of range");

        int y = BASE_YEAR;
        // Whole lunar years are taken off first. After the loop, y is the lunar year and offset is
        // the zero-based day within it.
        while (offset >= lunarYearDays(y)) {
            offset -= lunarYearDays(y);
            y++;
        }
        int leap = leapMonth(y);
        int m = 1;
        boolean leapMonth = false;
        while (true) {
            // Months are walked in calendar order, with the leap month right after its regular
            // month. With leap = 4 the order is 1, 2, 3, 4, leap 4, 5, and so on. When leap is 0,
            // m never equals it, so no leap month is visited.
            int days = leapMonth ? leapMonthDays(y) : lunarMonthDays(y, m);
            if (offset < days)
                break;
            offset -= days;
            if (!leapMonth && m == leap) {
                leapMonth = true;
            } else {
                leapMonth = false;
                m++;
            }
        }
        lunarYear = y;
        lunarMonth = m;
        // offset counts from zero within the month. If month 1 has 29 days, a year offset of 30
        // leaves month 2 with offset 1, which is day 2.
        lunarDay = (int) offset + 1;
        intercalation = leapMonth;
        solarYear = year;
        solarMonth = month;
        solarDay = day;
    }

    public void setLunarDate(int year, int month, int day, boolean isIntercalation) {
        // The year must index LUNAR_DATA. The solar upper bound can only be checked after
        // conversion, at the check below.
        if (year < BASE_YEAR || year >= BASE_YEAR + LUNAR_DATA.length || month < 1 || month > 12)
            throw new IllegalArgumentException("lunar date out of range");
        if (isIntercalation && leapMonth(year) != month)
            throw new IllegalArgumentException("no such leap month");
        int monthDays = isIntercalation ? leapMonthDays(year) : lunarMonthDays(year, month);
        if (day < 1 || day > monthDays)
            throw new IllegalArgumentException("no such lunar day");

        long offset = 0;
        for (int y = BASE_YEAR; y < year; y++)
            offset += lunarYearDays(y);
        int leap = leapMonth(year);
        // For each earlier month, its leap month is counted right after it. The leap month of the
        // requested month is not added here. Instead, when isIntercalation is set, the regular
        // month's days are added next, because the leap month follows it.
        for (int m = 1; m < month; m++) {
            offset += lunarMonthDays(year, m);
            if (m == leap)
                offset += leapMonthDays(year);
        }
        if (isIntercalation)
            offset += lunarMonthDays(year, month);
        offset += day - 1;

        int[] solar = civilFromEpochDay(BASE_EPOCH_DAY + offset);
        // Only the upper bound is needed here, because offset is never negative, so the result
        // falls on or after the base solar date.
        if (solar[0] > LAST_SOLAR_YEAR)
            throw new IllegalArgumentException("solar date out of range");
        lunarYear = year;
        lunarMonth = month;
        lunarDay = day;
        intercalation = isIntercalation;
        solarYear = solar[0];
        solarMonth = solar[1];
        solarDay = solar[2];
    }

    /** The lunar date as "yyyy-MM-dd". */
    public String getLunarIsoFormat() {
        return String.format(Locale.US, "%04d-%02d-%02d", lunarYear, lunarMonth, lunarDay);
    }

    /** The lunar month and day, unpadded and joined by a dot, e.g. "1.15" or "12.1". */
    public String getLunarMMddFormat() {
        return lunarMonth + "." + lunarDay;
    }

    /** The solar date as "yyyy-MM-dd". */
    public String getSolarIsoFormat() {
        return String.format(Locale.US, "%04d-%02d-%02d", solarYear, solarMonth, solarDay);
    }

    private static int lunarMonthDays(int year, int month) {
        // Month 1 reads bit 0 and month 12 reads bit 11, so month 3, for example, tests mask 0x4.
        return (LUNAR_DATA[year - BASE_YEAR] & (1 << (month - 1))) != 0 ? 30 : 29;
    }

    private static int leapMonth(int year) {
        return (LUNAR_DATA[year - BASE_YEAR] >> 12) & 0xF;
    }

    private static int leapMonthDays(int year) {
        // Returning 0 when the year has no leap month lets lunarYearDays add this value without
        // checking first.
        if (leapMonth(year) == 0)
            return 0;
        return (LUNAR_DATA[year - BASE_YEAR] & (1 << 16)) != 0 ? 30 : 29;
    }

    private static int lunarYearDays(int year) {
        int days = leapMonthDays(year);
        for (int m = 1; m <= 12; m++)
            days += lunarMonthDays(year, m);
        return days;
    }

    private static int solarMonthDays(int year, int month) {
        switch (month) {
            case 2:
                // Gregorian rule: 1900 is not a leap year and 2000 is.
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4: case 6: case 9: case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** Days from 1970-01-01 to the given proleptic Gregorian date. */
    private static long epochDay(int year, int month, int day) {
        // January and February count as the previous year, so the working year starts in March and
        // any leap day falls at its end. Trace for 1970-01-01: y = 1969, era = 4, yoe = 369, doy =
        // 306, doe = 135080, and 584388 + 135080 - 719468 = 0.
        long y = month <= 2 ? year - 1 : year;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        long doy = (153L * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    /** The inverse of epochDay: {year, month, day}. */
    private static int[] civilFromEpochDay(long epochDay) {
        long z = epochDay + 719468;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        // This gives yoe in 0..399, after taking out the leap days of the 400-year cycle. For
        // epoch day 0: doe = 135080, so yoe = 134991 / 365 = 369, and doy = 306.
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int day = (int) (doy - (153 * mp + 2) / 5 + 1);
        // mp counts months from March, with 0 for March and 11 for February. For epoch day 0, mp =
        // 10 gives month 1, day 1 and year 369 + 1600 + 1 = 1970.
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        int year = (int) (yoe + era * 400 + (month <= 2 ? 1 : 0));
        return new int[]{year, month, day};
    }
}
