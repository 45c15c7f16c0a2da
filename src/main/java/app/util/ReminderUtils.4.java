package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.model.CheckItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import kr.co.cysaria.myremind.R;
import org.json.JSONObject;

// Reminder scheduling and icon helpers, which expand a schedule event across dates
// and attach check, photo and comment items to each stored reminder.
public class ReminderUtils {

    public static int setLedgerPayIcon(Context context, String payType, int black) {
        String name;
        // payType must be non-null. Any code outside I2 to I17 falls back to the wallet icon, the
        // same as I16.
        if (payType.equals("I2")) {
            // A black value of exactly 1 picks the "_b" variant. Any other value picks "_w".
            name = black == 1 ? "@drawable/award_b" : "@drawable/award_w";
        } else if (payType.equals("I3")) {
            name = black == 1 ? "@drawable/bank_b" : "@drawable/bank_w";
        } else if (payType.equals("I4")) {
            name = black == 1 ? "@drawable/card_b" : "@drawable/card_w";
        } else if (payType.equals("I5")) {
            name = black == 1 ? "@drawable/coins_b" : "@drawable/coins_w";
        } else if (payType.equals("I6")) {
            name = black == 1 ? "@drawable/coupon_b" : "@drawable/coupon_w";
        } else if (payType.equals("I7")) {
            name = black == 1 ? "@drawable/currency_b" : "@drawable/currency_w";
        } else if (payType.equals("I8")) {
            name = black == 1 ? "@drawable/funds_b" : "@drawable/funds_w";
        } else if (payType.equals("I9")) {
            name = black == 1 ? "@drawable/mastercard_b" : "@drawable/mastercard_w";
        } else if (payType.equals("I10")) {
            name = black == 1 ? "@drawable/money_b" : "@drawable/money_w";
        } else if (payType.equals("I11")) {
            name = black == 1 ? "@drawable/paypal_b" : "@drawable/paypal_w";
        } else if (payType.equals("I12")) {
            name = black == 1 ? "@drawable/qr_b" : "@drawable/qr_w";
        } else if (payType.equals("I13")) {
            name = black == 1 ? "@drawable/refund_b" : "@drawable/refund_w";
        } else if (payType.equals("I14")) {
            name = black == 1 ? "@drawable/transfer_b" : "@drawable/transfer_w";
        } else if (payType.equals("I15")) {
            name = black == 1 ? "@drawable/visa_b" : "@drawable/visa_w";
        } else if (payType.equals("I16")) {
            name = black == 1 ? "@drawable/wallet_b" : "@drawable/wallet_w";
        } else if (payType.equals("I17")) {
            name = black == 1 ? "@drawable/none" : "@drawable/none_w";
        } else {
            name = black == 1 ? "@drawable/wallet_b" : "@drawable/wallet_w";
        }
        // getIdentifier returns 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    // Shows the next loading character in turn, cycling through 20 images.
    public static void setLoadingImage(Context context, ImageView view) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("adLoadingPos", 0);
            SharedPreferences.Editor editor = prefs.edit();
            // pos runs from 1 to 20 and defaults to 1 on first use. A stored value outside that
            // range sets no image but still advances.
            int pos = prefs.getInt("pos", 1);
            switch (pos) {
                case 1: view.setImageResource(R.drawable.char1); break;
                case 2: view.setImageResource(R.drawable.char2); break;
                case 3: view.setImageResource(R.drawable.char3); break;
                case 4: view.setImageResource(R.drawable.char4); break;
                case 5: view.setImageResource(R.drawable.char6); break;
                case 6: view.setImageResource(R.drawable.char7); break;
                case 7: view.setImageResource(R.drawable.char8); break;
                case 8: view.setImageResource(R.drawable.char9); break;
                case 9: view.setImageResource(R.drawable.char10); break;
                case 10: view.setImageResource(R.drawable.char17); break;
                case 11: view.setImageResource(R.drawable.char18); break;
                case 12: view.setImageResource(R.drawable.char19); break;
                case 13: view.setImageResource(R.drawable.char20); break;
                case 14: view.setImageResource(R.drawable.char21); break;
                case 15: view.setImageResource(R.drawable.char23); break;
                case 16: view.setImageResource(R.drawable.char24); break;
                case 17: view.setImageResource(R.drawable.char25); break;
                case 18: view.setImageResource(R.drawable.char26); break;
                case 19: view.setImageResource(R.drawable.char27); break;
                case 20: view.setImageResource(R.drawable.char30); break;
                default: break;
            }
            int next = pos + 1;
            // Wraps from 20 back to 1, so the next call restarts the cycle.
            editor.putInt("pos", next < 21 ? next : 1);
            // commit writes synchronously, so the next call reads the advanced position.
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Only the photo field is taken from each input item. The group index, date, menu, server
     * index and a fresh registration time are filled in here, giving one stored row per photo for
     * this date.
     */
    public static void setPhoto(RemindDao dao, ArrayList<PhotoItem2> photoItem, int schIdx, String useDate,
            String uid, String serverIdx) {
        for (int i = 0; i < photoItem.size(); i++) {
            PhotoItem2 item = new PhotoItem2();
            item.schIdx = schIdx;
            item.photo = photoItem.get(i).photo;
            item.useDate = useDate;
            item.menu = "REMIND";
            item.serverIdx = serverIdx;
            // Each row takes its own current timestamp, so rows in one call may differ slightly.
            item.regDate = dtCurrent();
            dao.setPhoto(item);
        }
    }

    public static int setSchDate(ScheduleEvent event, ArrayList<CheckItem> checkItems,
            ArrayList<PhotoItem2> photoItem, RemindDao dao, boolean IsChecked) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Both original dates must parse as yyyy-MM-dd. A parse failure is swallowed and the
            // method returns 1 without storing anything.
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            // A single-day event is stored once under its existing eventStartDate. The loop is
            // skipped and data9 is ignored.
            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                event.schIdx = 0;
                result = dao.setRemind(event);

                int schIdx = dao.getSchLastIdx();
                dao.setSchIdx(schIdx, schIdx);
                // Check and photo items are attached to the group index, so single-day and
                // multi-day paths store them the same way.
                if (checkItems.size() > 0) {
                    setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked,
                            event.uid, event.serverIdx);
                }

                if (photoItem.size() > 0) {
                    setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid,
                            event.serverIdx);
                }

            } else {

                int schIdx = 0;

                // The step in days between generated reminders. An empty data9 keeps a daily step.
                // A non-numeric value throws, is swallowed below, and nothing is stored. Example:
                // term 5 from day 1 to day 12 stores days 1, 6 and 11.
                int term = 1;

                if (!nvl(event.data9).equals("")) {
                    term = Integer.parseInt(event.data9);
                }
                String date = "";

                // Calendar.compareTo returns 1 only when beginTime is after endTime, so this loops
                // over every step from the start date up to and including the end date.
                while (beginTime.compareTo(endTime) != 1) {
                    // The event object is reused for every insert, so after the loop its start
                    // date, end date and schIdx hold the last stored row's values. Callers see the
                    // mutated event.
                    event.eventStartDate = date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));
                    event.eventEndDate = date;

                    event.schIdx = schIdx;
                    result = dao.setRemind(event);

                    // Only the first stored row gets schIdx 0. Its own index is then read back and
                    // written into itself, and every later row in the range carries that index as
                    // its group. getSchLastIdx must run right after that first setRemind, before
                    // any other insert.
                    if (schIdx == 0) {
                        schIdx = dao.getSchLastIdx();
                        dao.setSchIdx(schIdx, schIdx);
                    }
                    if (checkItems.size() > 0) {
                        setCheckBox(dao, checkItems, schIdx, date, IsChecked, event.uid, event.serverIdx);
                    }

                    // The same photo list is copied for every generated date, so N dates with P
                    // photos store N times P photo rows.
                    if (photoItem.size() > 0) {
                        setPhoto(dao, photoItem, schIdx, date, event.uid, event.serverIdx);
                    }
                    // Adding term days lets Calendar roll over month and year ends, for example
                    // from the 30th of a 31-day month by 5 days to the 4th of the next.
                    beginTime.add(Calendar.DATE, term);
                }
            }

        } catch (Exception e) {

        }
        // The result of the last setRemind call. It stays 1 when nothing was stored or when
        // parsing or storing threw.
        return result;
    }

    public static int setSchDateComment(ScheduleEvent event, JSONObject commentJson,
                                        RemindDao dao, int schIdx, String uid_value) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            // A single-day event gets one comment under its current eventStartDate.
            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                setCommentInfo(commentJson, event.eventStartDate, dao, schIdx, uid_value);
            } else {
                String date = "";
                // Comments step one day at a time regardless of data9, and all use the schIdx
                // passed in by the caller rather than a fresh index.
                while (beginTime.compareTo(endTime) != 1) {
                    date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));
                    setCommentInfo(commentJson, date, dao, schIdx, uid_value);
                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }


    public static int setSchDay(ScheduleEvent event, ArrayList<CheckItem> checkItems,
                                ArrayList<PhotoItem2> photoItem, RemindDao dao, boolean IsChecked) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            // Single-day events skip the day-of-month filter and are stored once, like in
            // setSchDate.
            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                event.schIdx = 0;
                result = dao.setRemind(event);

                int schIdx = dao.getSchLastIdx();
                dao.setSchIdx(schIdx, schIdx);
                if (checkItems.size() > 0) {
                    setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked,
                            event.uid, event.serverIdx);
                }

                if (photoItem.size() > 0) {
                    setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid,
                            event.serverIdx);
                }

            } else {

                int schIdx = 0;

                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    // Monthly repeat: only dates whose day-of-month matches the event's day are
                    // stored. Months without that day get no row; a day of 31 skips months of 30
                    // days or fewer. The reassignment below keeps the same day part, so later
                    // comparisons still match.
                    if (event.eventStartDate.split("-")[2].equals(dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {

                        event.eventStartDate = date;
                        event.eventEndDate = date;

                        event.schIdx = schIdx;
                        result = dao.setRemind(event);

                        if (schIdx == 0) {
                            schIdx = dao.getSchLastIdx();
                            dao.setSchIdx(schIdx, schIdx);
                        }
                        if (checkItems.size() > 0) {
                            setCheckBox(dao, checkItems, schIdx, date, IsChecked, event.uid, event.serverIdx);
                        }

                        if (photoItem.size() > 0) {
                            setPhoto(dao, photoItem, schIdx, date, event.uid, event.serverIdx);
                        }
                    }
                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }

    public static int setSchDayComment(ScheduleEvent event, JSONObject commentJson,
                                       RemindDao dao, int schIdx, String uid_value) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                setCommentInfo(commentJson, event.eventStartDate, dao, schIdx, uid_value);
            } else {
                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    // Same day-of-month filter as setSchDay, so comments land on the same dates
                    // the reminders were stored on.
                    if (event.eventStartDate.split("-")[2].equals(dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {
                        setCommentInfo(commentJson, date, dao, schIdx, uid_value);
                    }
                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }


    public static int setSchDayYear(ScheduleEvent event, ArrayList<CheckItem> checkItems,
                                    ArrayList<PhotoItem2> photoItem, RemindDao dao, boolean IsChecked) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                event.schIdx = 0;
                result = dao.setRemind(event);

                int schIdx = dao.getSchLastIdx();
                dao.setSchIdx(schIdx, schIdx);
                if (checkItems.size() > 0) {
                    setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked,
                            event.uid, event.serverIdx);
                }

                if (photoItem.size() > 0) {
                    setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid,
                            event.serverIdx);
                }

            } else {
                int schIdx = 0;

                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    // Yearly repeat: only dates with the same month and day are stored, so a start
                    // on February 29 produces rows only in leap years within the range.
                    if ((event.eventStartDate.split("-")[1] + "-" + event.eventStartDate.split("-")[2]).
                            equals(dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {

                        event.eventStartDate = date;
                        event.eventEndDate = date;

                        event.schIdx = schIdx;
                        result = dao.setRemind(event);
                        if (schIdx == 0) {
                            schIdx = dao.getSchLastIdx();
                            dao.setSchIdx(schIdx, schIdx);
                        }

                        if (checkItems.size() > 0) {
                            setCheckBox(dao, checkItems, schIdx, date, IsChecked, event.uid, event.serverIdx);
                        }

                        if (photoItem.size() > 0) {
                            setPhoto(dao, photoItem, schIdx, date, event.uid, event.serverIdx);
                        }
                    }

                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }

    public static int setSchDayYearComment(ScheduleEvent event, JSONObject commentJson,
                                           RemindDao dao, int schIdx, String uid_value) {

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                setCommentInfo(commentJson, event.eventStartDate, dao, schIdx, uid_value);
            } else {
                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    // Same month-day filter as setSchDayYear, keeping comments aligned with the
                    // stored yearly reminders.
                    if ((event.eventStartDate.split("-")[1] + "-" + event.eventStartDate.split("-")[2]).
                            equals(dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {
                        setCommentInfo(commentJson, date, dao, schIdx, uid_value);
                    }

                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        // Always returns 1, whether or not any comment was stored.
        return 1;
    }


    public static int setSchDayLunarYear(ScheduleEvent event, ArrayList<CheckItem> checkItems,
                                         ArrayList<PhotoItem2> photoItem, RemindDao dao, boolean IsChecked) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            String strOldDate = event.oriEventStartDate;
            String strOldEndDate = event.oriEventEndDate;

            // Single-day lunar events are converted and stored once under the converted start
            // date.
            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                event.eventStartDate = convertLunarToSolar(strOldDate);
                event.eventEndDate = convertLunarToSolar(strOldEndDate);

                event.schIdx = 0;
                result = dao.setRemind(event);

                int schIdx = dao.getSchLastIdx();
                dao.setSchIdx(schIdx, schIdx);
                if (checkItems.size() > 0) {
                    setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked,
                            event.uid, event.serverIdx);
                }

                if (photoItem.size() > 0) {
                    setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid,
                            event.serverIdx);
                }

            } else {
                int schIdx = 0;
                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    // Compare against strOldDate, not event.eventStartDate, because the latter is
                    // overwritten below with a converted solar date whose month-day no longer
                    // matches the lunar month-day being searched for.
                    if ((strOldDate.split("-")[1] + "-" + strOldDate.split("-")[2]).
                            equals(dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {

                        // Each loop date is read as a lunar date and converted, so the check and
                        // photo rows below use the converted date rather than the loop date.
                        event.eventStartDate = convertLunarToSolar(date);
                        event.eventEndDate = convertLunarToSolar(date);

                        event.schIdx = schIdx;
                        result = dao.setRemind(event);

                        if (schIdx == 0) {
                            schIdx = dao.getSchLastIdx();
                            dao.setSchIdx(schIdx, schIdx);
                        }

                        if (checkItems.size() > 0) {
                            // Items are keyed by the converted solar date, which is the date
                            // stored on the reminder row.
                            setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked, event.uid, event.serverIdx);
                        }

                        if (photoItem.size() > 0) {
                            setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid, event.serverIdx);
                        }
                    }

                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }
}
