/*
 * Gives the rest of the app static helpers for dates held as yyyy-MM-dd strings, alarm and photo
 * cleanup, view height animations, and layout, colour and font choices driven by the AppSettings
 * singleton. Most date helpers parse with SimpleDateFormat, move a Calendar, and rebuild the
 * string with dateNotiFormat for two-digit months and days; on a parse failure many of them return
 * their input unchanged or zero. The layout getters first call ReminderUtils.loadUserData and then
 * branch on AppSettings.fontType. The colour getters cache a preference value in AppSettings,
 * using 0 to mean not yet loaded. The setSch* writers expand one ScheduleEvent into database rows
 * through RemindDao: they insert a row, read back the newest index, and attach every later row,
 * check item and photo to that first index.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.model.AlarmItem;
import app.model.CommentPhotoItem;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.receiver.AlarmReceiver;
import android.os.Environment;
import java.util.HashMap;
import app.model.ScheduleEvent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;
import java.text.DateFormat;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.res.ResourcesCompat;
import java.text.DecimalFormat;
import app.model.CheckItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ShareInfo;
import app.model.SettingItem;
import org.json.JSONObject;
import static app.util.ReminderUtils.nvl;
import static app.util.ReminderUtils.getDateCal;
import static app.util.ReminderUtils.getDateDayTextOri;
import static app.util.ReminderUtils.getDateDayTextOriEng;
import static app.util.ReminderUtils.getDateDayTextShort;
import static app.util.ReminderUtils.getDateDayTextShortEng;
import static app.util.ReminderUtils.setCheckBox;
import static app.util.ReminderUtils.setPhoto;
import static app.util.ReminderUtils.setCommentInfo;
import static app.util.ReminderUtils.getDateDayEng;

// Static helpers: date arithmetic, distance, view animation, file handling,
// version lookup and layout/colour selection.
public class StringUtil {

    /**
     * Builds a PendingIntent for AlarmReceiver with the same action and with idx as the request
     * code, then hands it to AlarmManager.cancel. An alarm is cancelled only when its
     * PendingIntent matches on these, so the action string and the idx-as-request-code rule must
     * equal those used when the alarm was set. FLAG_UPDATE_CURRENT makes getBroadcast return or
     * update the existing PendingIntent rather than a fresh unrelated one.
     */
    public static void alarmCancel(Context context, int idx) {

        Log.d("myLog", "--alarmCancel-->" + idx);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("kr.co.cysaria.myremind.alarm");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, idx, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
    }

    /**
     * Looks up every alarm row tied to schedule sch_idx, and for each one deletes the row and
     * cancels the system alarm. Each alarm's own idx serves both as the row key and as the request
     * code that alarmCancel rebuilds. An empty list from the DAO does nothing.
     */
    public static void alarmDelete(Context context, RemindDao remindDao, int sch_idx) {

        ArrayList<AlarmItem> alarmItems = remindDao.getAlarmSch(sch_idx);
        for (int i = 0; i < alarmItems.size(); i++) {

            Log.d("myLog", "11-->" + alarmItems.get(i).idx);
            remindDao.alarmDelete(alarmItems.get(i).idx);
            StringUtil.alarmCancel(context, alarmItems.get(i).idx);
        }
    }

    /**
     * Same row delete and system cancel as alarmDelete, but the alarm rows are chosen by group_idx
     * through getAlarmGroup, so every alarm of every schedule in that group is removed in one
     * call.
     */
    public static void alarmGroupDelete(Context context, RemindDao remindDao, int group_idx) {

        ArrayList<AlarmItem> alarmItems = remindDao.getAlarmGroup(group_idx);
        for (int i = 0; i < alarmItems.size(); i++) {

            Log.d("myLog", "22-->" + alarmItems.get(i).idx);
            remindDao.alarmDelete(alarmItems.get(i).idx);
            StringUtil.alarmCancel(context, alarmItems.get(i).idx);
        }
    }

    /**
     * Returns the absolute number of whole days between two yyyy-MM-dd dates, so argument order
     * makes no difference: the 1st and the 10th of one month give 9 either way. A string that
     * fails to parse leaves the result at 0, which looks the same as two equal dates. For a signed
     * difference, use diffOfDate.
     */
    public static long calDateBetweenAandB(String a, String b) {
        long diffDay = 0;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date FirstDate;
        java.util.Date SecondDate;
        try {
            FirstDate = formatter.parse(a);
            SecondDate = formatter.parse(b);

            long calDate = FirstDate.getTime() - SecondDate.getTime();
            // 24 × 60 × 60 × 1000 is 86,400,000 ms per day. The integer division discards any
            // remainder, so only whole days are counted.
            long calDateDays = calDate / (24 * 60 * 60 * 1000);

            diffDay = Math.abs(calDateDays);

        } catch (ParseException e) {
        }
        return diffDay;
    }

    /**
     * Great-circle distance in kilometres by the spherical law of cosines, taking latitudes and
     * longitudes in degrees. The cosine of the central angle is built from the two latitudes and
     * the longitude gap theta, and acos gives the angle in radians. Two points one degree of
     * latitude apart on the same meridian give an angle of π/180, which comes out near 60 × 1.1515
     * × 1.609344 ≈ 111.2 km.
     */
    public static double calDistance(double lat1, double lon1, double lat2, double lon2) {

        double theta, dist;
        theta = lon1 - lon2;
        dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) + Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
        dist = Math.acos(dist);
        dist = dist * 180.0 / Math.PI;
        // Converts degrees of arc to nautical miles at 60 per degree, then to statute miles with
        // the factor 1.1515.
        dist = dist * 60 * 1.1515;

        // Statute miles to kilometres, so the returned value is in km.
        dist = dist * 1.609344;

        return dist;

    }

    /**
     * Shrinks v from its current measured height to zero and then hides it with GONE, so it stops
     * taking layout space. The height comes from the last measure pass, so a view that was never
     * measured reads 0, which gives a zero duration as well. Call expand to reverse it.
     */
    public static void collapse(final View v) {
        // Captured once before the animation starts; every frame scales this fixed starting value
        // rather than the height the view has reached.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Only the final frame has interpolatedTime exactly 1. There the view becomes GONE
                // instead of getting height 0, so its layout params keep the last partial height
                // until expand overwrites them.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height falls linearly with time: starting from 300 px, at interpolatedTime
                    // 0.25 the view is 300 − 75 = 225 px. requestLayout is needed because changing
                    // the params object alone does not trigger a new layout.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            // Returning true tells the animation system that the view's bounds change on every
            // frame, so the parent lays out again rather than only redrawing.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Duration example: on a screen of density 3, a 300 px view is 100 dp, so the collapse
        // takes 100 ms.
        v.startAnimation(a);
    }

    /**
     * Same shrink-then-GONE animation as collapse, but with a fixed 150 ms duration. When it ends,
     * it sends a local broadcast with the calendar open-status action so receivers registered in
     * this process can react to the new visibility. Use this for the calendar view and plain
     * collapse elsewhere.
     */
    public static void collapseCalendar(final View v, final Context context) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(150);

        // The listener is attached before startAnimation so that the end callback cannot be
        // missed; only onAnimationEnd does any work.
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // A failure while getting the broadcaster or sending is swallowed, so the
                // animation callback never throws.
                try {
                    LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);
                    Intent intent = new Intent();
                    intent.setAction("kr.co.cysaria.myremind.br_calendar_open_status"); //Filter와 일치하는 Action을 설정합니다.
                    broadcaster.sendBroadcast(intent);

                } catch (Exception e) {
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        v.startAnimation(a);
    }

    /**
     * Runs the same collapse through an Animation with duration 0. The view reaches GONE when the
     * animation is first applied on a draw pass, not during this call, so code that reads
     * visibility right after the call still sees the old state.
     */
    public static void collapse_NoAnim(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(0);

        v.startAnimation(a);
    }

    /**
     * Deletes the comment-photo rows for one date and remind id. A photo file is removed from disk
     * only when getUsePhotoCount reports no remaining uses of its path. Each row is deleted before
     * its file's uses are counted, so a file still named by another row stays on disk.
     */
    public static void commentPhotoDelete(RemindDao remindDao, String sDate, String remind_id) {

        ArrayList<CommentPhotoItem> commentPhotoItems = remindDao.getCommentPhotoList_Date(sDate, nvl(remind_id));
        for (int i = 0; i < commentPhotoItems.size(); i++) {
            remindDao.deleteCommentPhoto(commentPhotoItems.get(i).idx);
            if (remindDao.getUsePhotoCount(commentPhotoItems.get(i).photo) == 0) {
                StringUtil.fileDelete(commentPhotoItems.get(i).photo);    //사용안하는 사진 삭제
            }
        }
    }

    /**
     * Same row and file cleanup as commentPhotoDelete, but it passes an empty string as the date
     * and hands remind_id to the DAO as given, without nvl.
     */
    public static void commentPhotoRemindDelete(RemindDao remindDao, String remind_id) {

        ArrayList<CommentPhotoItem> commentPhotoItems = remindDao.getCommentPhotoList_Date("", remind_id);
        for (int i = 0; i < commentPhotoItems.size(); i++) {
            remindDao.deleteCommentPhoto(commentPhotoItems.get(i).idx);
            if (remindDao.getUsePhotoCount(commentPhotoItems.get(i).photo) == 0) {
                StringUtil.fileDelete(commentPhotoItems.get(i).photo);    //사용안하는 사진 삭제
            }
        }
    }

    /**
     * Converts a solar date to the value of LunarCalendar.getLunarMMddFormat. Years above 2050
     * return an empty string before LunarCalendar is used at all. Any exception from the
     * conversion also leaves the empty string, so callers cannot tell an out-of-range year from a
     * failure.
     */
    public static String converSolarToLunar(int solar_year, int solar_month, int solar_day) {
        String lunar_date = "";

        if (solar_year > 2050) return "";

        try {
            LunarCalendar calendar = LunarCalendar.getInstance();
            calendar.setSolarDate(solar_year, solar_month, solar_day);
            lunar_date = calendar.getLunarMMddFormat();

        } catch (Exception e) {
        }

        return lunar_date;
    }

    /**
     * Same guard and error handling as converSolarToLunar, but it returns getLunarIsoFormat
     * instead of the month-day form.
     */
    public static String converSolarToLunarOri(int solar_year, int solar_month, int solar_day) {
        String lunar_date = "";

        if (solar_year > 2050) return "";

        try {
            LunarCalendar calendar = LunarCalendar.getInstance();
            calendar.setSolarDate(solar_year, solar_month, solar_day);
            lunar_date = calendar.getLunarIsoFormat();

        } catch (Exception e) {
        }

        return lunar_date;
    }

    /**
     * Scales by the screen's physical horizontal dpi divided by the 160 baseline, not by the
     * logical densityDpi that convertPixelsToDp uses. The two are therefore exact inverses only
     * where xdpi equals densityDpi. With xdpi 320, 50 dp becomes 50 × 2 = 100 px; Math.round makes
     * it whole before it is returned as a float.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Converts a lunar date string to the solar ISO form that LunarCalendar produces. Input is
     * used only when nvl gives a non-empty, 10-character value such as yyyy-MM-dd. Any other
     * length, and any exception while parsing or converting, returns the input unchanged.
     */
    public static String convertLunarToSolar(String lunar_day) {
        String result_day = lunar_day;

        try {
            if (!nvl(lunar_day).equals("") && nvl(lunar_day).length() == 10) {
                // With the hyphens removed, the 8-digit remainder splits by position: characters
                // 0–4 give the year, 4–6 the month, and 6 to the end the day.
                String _lunar_day = lunar_day.replaceAll("-", "");
                LunarCalendar calendar = LunarCalendar.getInstance();
                int _lunar_year = Integer.parseInt(_lunar_day.substring(0, 4));
                int _lunar_month = Integer.parseInt(_lunar_day.substring(4, 6));
                int _lunar_day2 = Integer.parseInt(_lunar_day.substring(6));
                calendar.setLunarDate(_lunar_year, _lunar_month, _lunar_day2, false);
                result_day = calendar.getSolarIsoFormat();
            }

        } catch (Exception e) {
        }

        return result_day;
    }

    /**
     * Divides by densityDpi / 160, the logical scale factor: 300 px at densityDpi 480 is 300 / 3 =
     * 100 dp. The float cast keeps 240 / 160 at 1.5 instead of truncating it to 1.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Builds an animator for the view's rotation property, from from to to degrees at constant
     * speed, but does not start it. The caller calls start and may add listeners or a repeat count
     * first.
     */
    public static ObjectAnimator createRotateAnimator(final View target, final float from, final float to, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * Current date in the default time zone as yyyy-MM-dd, the form that the parsing helpers in
     * this class read.
     */
    public static String currentDate() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date currentTime = new Date();

        return mSimpleDateFormat.format(currentTime);
    }

    /**
     * Current year and month as yyyy-MM, the form that getNextMonth and getPrevMonth parse.
     */
    public static String currentDate_yyyyMM() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Date currentTime = new Date();

        return mSimpleDateFormat.format(currentTime);
    }

    /**
     * Compares two dates by fixed character positions: year at 0–4, month at 5–7 and day at 8–10.
     * Any separator therefore works, but both strings need at least ten characters; shorter input
     * throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException. Returns
     * 1 when paramDate2 is later, 2 when both fall on the same day, and 0 otherwise.
     */
    public static int dateCompare(String paramDate1, String paramDate2) {
        int result = 0;

        String temp_year1 = paramDate1.substring(0, 4);
        String temp_month1 = paramDate1.substring(5, 7);
        String temp_day1 = paramDate1.substring(8, 10);

        String temp_year2 = paramDate2.substring(0, 4);
        String temp_month2 = paramDate2.substring(5, 7);
        String temp_day2 = paramDate2.substring(8, 10);

        // Each Calendar starts from the current time, and set() replaces only year, month and day,
        // so both keep the current time of day.
        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();

        // Calendar months are 0-based, so a month field of 03 becomes index 2.
        date1.set(Integer.parseInt(temp_year1), Integer.parseInt(temp_month1) - 1,
                Integer.parseInt(temp_day1));
        date2.set(Integer.parseInt(temp_year2), Integer.parseInt(temp_month2) - 1,
                Integer.parseInt(temp_day2));

        int diffDay = (int) ((date2.getTimeInMillis() - date1
                .getTimeInMillis()) / (1000 * 60 * 60 * 24));

        // Only the sign of the whole-day gap matters: a gap of +5 gives 1, 0 gives 2, and −5
        // leaves the initial 0.
        if (diffDay > 0) {
            result = 1;
        } else if (diffDay == 0) {
            result = 2;
        }

        return result;
    }

    /**
     * Pads a one-character number with a leading zero: 7 becomes "07" and 12 stays "12". A
     * negative value such as −5 already has two characters and stays "−5". Values of 100 or more
     * keep all their digits.
     */
    public static String dateNotiFormat(int value) {
        String result = Integer.toString(value);
        if (result.length() == 1) {
            result = "0" + result;
        }

        return result;
    }

    /**
     * Deletes the entries directly inside the app's private photo folder under
     * /data/data/<package>/photo. A subfolder is passed to File.delete, which removes only empty
     * directories, so a non-empty subfolder stays.
     */
    public static void delTempPhoto(Context context) {

        File file = new File("/data/data/" + context.getPackageName() + "/photo");
        // A missing folder reports a length of 0, so in that case nothing is listed and nothing is
        // deleted.
        if (file.length() > 0) {
            if (file.listFiles().length > 0) {
                for (File childFile : file.listFiles()) {
                    childFile.delete();    //파일 삭제
                }
            }
        }
    }

    /**
     * Signed whole-day difference end − begin: begin on the 1st and end on the 10th gives 9, and
     * the reverse gives −9. Unlike calDateBetweenAandB it keeps the sign. A parse failure, or any
     * other exception, returns 0.
     */
    public static int diffOfDate(String begin, String end) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        java.util.Date startDate = null;
        int result = 0;
        try {
            startDate = formatter.parse(begin);

            java.util.Date endDate = formatter.parse(end);

            result = (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
        } catch (Exception e) {
        }

        return result;

    }

    /**
     * Current local date and time to the second, on a 24-hour clock: yyyy-MM-dd HH:mm:ss.
     */
    public static String dtCurrent() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date currentTime = new Date();

        return mSimpleDateFormat.format(currentTime);
    }

    /**
     * Like dtCurrent but to the minute, in yyyy-MM-dd HH:mm.
     */
    public static String dtCurrent2() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date currentTime = new Date();

        return mSimpleDateFormat.format(currentTime);
    }

    /**
     * Measures v at its parent's current width with unbounded height to learn its natural height,
     * grows it from 1 px to that height, and on the last frame sets WRAP_CONTENT so later content
     * changes still resize it. The parent must already be laid out: a parent width of 0 measures v
     * at zero width and so gives a wrong target height.
     */
    public static void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();

        // The height is set to 1 px before the view is made VISIBLE, so it does not show at its
        // old or full size in the frame before the animation begins.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Growth is linear: with targtetHeight 300, interpolatedTime 0.5 gives 150 px. The
                // final frame switches to WRAP_CONTENT instead of keeping the fixed 300.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Same pace of 1 dp per ms as collapse: 300 px at density 2 is 150 dp, so the expansion
        // takes 150 ms.
        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Same grow animation as expand, with a fixed 150 ms duration. It ends with the same
     * open-status local broadcast as collapseCalendar, so a receiver gets one broadcast for each
     * open or close.
     */
    public static void expandCalendar(final View v, final Context context) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(150);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // As in collapseCalendar, a broadcast failure is swallowed inside the animation
                // callback.
                try {
                    LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);
                    Intent intent = new Intent();
                    intent.setAction("kr.co.cysaria.myremind.br_calendar_open_status"); //Filter와 일치하는 Action을 설정합니다.
                    broadcaster.sendBroadcast(intent);

                } catch (Exception e) {
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        v.startAnimation(a);
    }

    /**
     * Zero-duration form of expand. The view is measured and made VISIBLE at 1 px during this
     * call, and it reaches WRAP_CONTENT when the animation first runs on a draw pass.
     */
    public static void expand_NoAnim(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(0);

        v.startAnimation(a);
    }

    /**
     * Copies inputFileName to outFileName in chunks of 1024 bytes, creating or truncating the
     * output file. Nothing happens when the source does not exist. Every exception is swallowed,
     * so the caller cannot tell a finished copy from a failed one.
     */
    public static void fileCopy(String inputFileName, String outFileName) {

        File file = new File(inputFileName);
        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                FileOutputStream outputStream = new FileOutputStream(outFileName);
                byte[] buffer = new byte[1024];
                int i = 0;
                // read returns the number of bytes it filled, at most 1024, or −1 at end of file.
                // Writing exactly i bytes keeps a short final chunk from also writing stale bytes
                // left in the buffer by the previous read.
                while ((i = inputStream.read(buffer, 0, 1024)) != -1) {
                    outputStream.write(buffer, 0, i);
                }

                outputStream.close();
                inputStream.close();

            } catch (Exception e) {
            }
        }
    }

    /**
     * Removes a regular file at path. An empty path returns at once. A directory or a missing file
     * fails isFile and is left alone. A failed delete is silent; only a success is logged.
     */
    public static void fileDelete(String path) {

        if (nvl(path).equals("")) return;

        try {
            File file = new File(path);    //파일 정보를 읽음
            if (file.isFile()) {
                if (file.delete()) {
                    Log.d("myLog", "-del ok->" + path);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Turns a comma list of three-letter day codes such as "mon,fri" into a comma list of
     * localized day names from ReminderUtils.getDayText, kept in input order. A code other than
     * the seven listed adds no name.
     */
    public static String geWeekRepeatDate(Context context, String temp_week) {

        String week_repeat = "";
        try {

            String[] strInfo = temp_week.split(",");
            for (int i = 0; i < strInfo.length; i++) {
                // The comma is added whenever the built string is non-empty, so an unknown code
                // that follows a known one still adds its comma: "mon,xyz,fri" gives the Monday
                // name, an empty entry, and the Friday name.
                if (!nvl(week_repeat).equals("")) {
                    week_repeat += ",";
                }

                if (strInfo[i].equals("mon")) {
                    week_repeat += ReminderUtils.getDayText(Calendar.MONDAY, context);

                } else if (strInfo[i].equals("tue")) {
                    week_repeat += ReminderUtils.getDayText(Calendar.TUESDAY, context);

                } else if (strInfo[i].equals("wed")) {
                    week_repeat += ReminderUtils.getDayText(Calendar.WEDNESDAY, context);

                } else if (strInfo[i].equals("thu")) {
                    week_repeat += ReminderUtils.getDayText(Calendar.THURSDAY, context);

                } else if (strInfo[i].equals("fri")) {
                    week_repeat += ReminderUtils.getDayText(Calendar.FRIDAY, context);

                } else if (strInfo[i].equals("sat")) {
                    week_repeat += ReminderUtils.getDayText(Calendar.SATURDAY, context);

                } else if (strInfo[i].equals("sun")) {
                    week_repeat += ReminderUtils.getDayText(Calendar.SUNDAY, context);
                }
            }
            // On an exception, for example a null temp_week failing on split, this assignment is
            // skipped and the input is returned as it came in.
            temp_week = week_repeat;

        } catch (Exception e) {
        }

        return temp_week;
    }

    /**
     * 버전명
     */
    public static String getAppVersion(Context context) {
        String currentVersion = "";
        try {
            // Flag 0 asks for no extra package details. A lookup failure leaves the empty string
            // as the result.
            PackageInfo i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersion = i.versionName;
        } catch (Exception e) {
        }

        return currentVersion;
    }

    /**
     * Returns the installed version code, or 0 if the lookup fails.
     */
    public static int getAppVersionCode(Context context) {
        int result = 0;
        try {
            PackageInfo i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // From API 28, getLongVersionCode is read and cast to int, which keeps the low 32
            // bits, the plain versionCode part. Older releases read the int field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                result = (int) i.getLongVersionCode();
            } else {
                result = i.versionCode;
            }

        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Reads the background colour from the "themaType" preferences, defaulting to the baseBgColor
     * resource, and caches it in AppSettings; later calls return the cache without reading
     * preferences. 0 marks the cache as empty, so a stored colour of 0 (transparent black) is read
     * again on every call. Code that writes a new colour to the preference must also update or
     * clear AppSettings.baseBgColor, or the old colour keeps being returned.
     */
    public static int getBgColor(Context context) {
        int result = 0;
        if (AppSettings.getInstance().baseBgColor == 0) {
            result = context.getSharedPreferences("themaType", 0).getInt("baseBgColor", StringUtil.getColor(context, R.color.baseBgColor));

            AppSettings.getInstance().baseBgColor = result;
        } else {
            result = AppSettings.getInstance().baseBgColor;
        }

        return result;
    }

    /**
     * Picks the day-line cell layout for the user's font type. loadUserData runs first, so
     * fontType is read only after the user data has been loaded. Values 2 to 5 pick the matching
     * variant; any other value, including 0 and 1, gets the _en layout.
     */
    public static int getCellDayLine(Context contexnt) {
        int result = 0;

        ReminderUtils.loadUserData(contexnt);
        if (AppSettings.getInstance().fontType == 2) {
            result = R.layout.cell_day_line;
        } else if (AppSettings.getInstance().fontType == 3) {
            result = R.layout.cell_day_line_ja;
        } else if (AppSettings.getInstance().fontType == 4) {
            result = R.layout.cell_day_line_ko2;
        } else if (AppSettings.getInstance().fontType == 5) {
            result = R.layout.cell_day_line_ja2;
        } else {
            result = R.layout.cell_day_line_en;
        }

        return result;
    }

    /**
     * Header-cell counterpart of getCellDayLine, with the same loadUserData call and the same
     * fontType branches.
     */
    public static int getCellHeader(Context contexnt) {
        int result = 0;

        ReminderUtils.loadUserData(contexnt);
        if (AppSettings.getInstance().fontType == 2) {
            result = R.layout.cell_header;
        } else if (AppSettings.getInstance().fontType == 3) {
            result = R.layout.cell_header_ja;
        } else if (AppSettings.getInstance().fontType == 4) {
            result = R.layout.cell_header_ko2;
        } else if (AppSettings.getInstance().fontType == 5) {
            result = R.layout.cell_header_ja2;
        } else {
            result = R.layout.cell_header_en;
        }

        return result;
    }

    /**
     * Second header-cell set, whose layout names end in _2; it uses the same fontType mapping as
     * getCellHeader.
     */
    public static int getCellHeader2(Context contexnt) {
        int result = 0;

        ReminderUtils.loadUserData(contexnt);
        if (AppSettings.getInstance().fontType == 2) {
            result = R.layout.cell_header_2;
        } else if (AppSettings.getInstance().fontType == 3) {
            result = R.layout.cell_header_ja_2;
        } else if (AppSettings.getInstance().fontType == 4) {
            result = R.layout.cell_header_ko2_2;
        } else if (AppSettings.getInstance().fontType == 5) {
            result = R.layout.cell_header_ja2_2;
        } else {
            result = R.layout.cell_header_en_2;
        }

        return result;
    }

    /**
     * Maps the id strings "1" to "45" to drawable ids. Each id gets the char drawable with the
     * same number, except "31", which maps to widget_free. Any other value, including a
     * zero-padded "01", returns 0, so callers must treat 0 as meaning no image.
     */
    public static int getCharImage(String id) {

        return nvl(id).equals("1") ? R.drawable.char1
                : nvl(id).equals("2") ? R.drawable.char2
                : nvl(id).equals("3") ? R.drawable.char3
                : nvl(id).equals("4") ? R.drawable.char4
                : nvl(id).equals("5") ? R.drawable.char5
                : nvl(id).equals("6") ? R.drawable.char6
                : nvl(id).equals("7") ? R.drawable.char7
                : nvl(id).equals("8") ? R.drawable.char8
                : nvl(id).equals("9") ? R.drawable.char9
                : nvl(id).equals("10") ? R.drawable.char10
                : nvl(id).equals("11") ? R.drawable.char11
                : nvl(id).equals("12") ? R.drawable.char12
                : nvl(id).equals("13") ? R.drawable.char13
                : nvl(id).equals("14") ? R.drawable.char14
                : nvl(id).equals("15") ? R.drawable.char15
                : nvl(id).equals("16") ? R.drawable.char16
                : nvl(id).equals("17") ? R.drawable.char17
                : nvl(id).equals("18") ? R.drawable.char18
                : nvl(id).equals("19") ? R.drawable.char19
                : nvl(id).equals("20") ? R.drawable.char20
                : nvl(id).equals("21") ? R.drawable.char21
                : nvl(id).equals("22") ? R.drawable.char22
                : nvl(id).equals("23") ? R.drawable.char23
                : nvl(id).equals("24") ? R.drawable.char24
                : nvl(id).equals("25") ? R.drawable.char25
                : nvl(id).equals("26") ? R.drawable.char26
                : nvl(id).equals("27") ? R.drawable.char27
                : nvl(id).equals("28") ? R.drawable.char28
                : nvl(id).equals("29") ? R.drawable.char29
                : nvl(id).equals("30") ? R.drawable.char30
                : nvl(id).equals("31") ? R.drawable.widget_free
                : nvl(id).equals("32") ? R.drawable.char32
                : nvl(id).equals("33") ? R.drawable.char33
                : nvl(id).equals("34") ? R.drawable.char34
                : nvl(id).equals("35") ? R.drawable.char35
                : nvl(id).equals("36") ? R.drawable.char36
                : nvl(id).equals("37") ? R.drawable.char37
                : nvl(id).equals("38") ? R.drawable.char38
                : nvl(id).equals("39") ? R.drawable.char39
                : nvl(id).equals("40") ? R.drawable.char40
                : nvl(id).equals("41") ? R.drawable.char41
                : nvl(id).equals("42") ? R.drawable.char42
                : nvl(id).equals("43") ? R.drawable.char43
                : nvl(id).equals("44") ? R.drawable.char44
                : nvl(id).equals("45") ? R.drawable.char45
                : 0;
    }

    /**
     * Resolves a colour resource through ContextCompat, which applies the context's theme on API
     * 23 and later.
     */
    public static int getColor(Context context, int resourceId) {
        return ContextCompat.getColor(context, resourceId);
    }



	
	/**
	 * Adds one day with Calendar, which rolls over month and year: the 31st of a 31-day month
	 * becomes the 1st of the next month, and the 31st of December becomes the 1st of January of
	 * the next year. Month and day are rebuilt with two digits. An input that cannot be parsed is
	 * printed to the log and returned unchanged.
	 */
	public static String getNextDay(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.DATE, 1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Works on yyyy-MM strings both ways. Month 12 rolls to month 01 of the next year. An
	 * unparseable input is returned unchanged.
	 */
	public static String getNextMonth(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.MONTH, 1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    
    	    date = yy+"-"+MM;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Calendar.add keeps the day inside the target month rather than spilling into the next one:
	 * the 31st of January becomes the 28th or 29th of February, and the 31st of March becomes the
	 * 30th of April. Repeated calls therefore do not return to the 31st.
	 */
	public static String getNextMonthDate(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.MONTH, 1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Adds one year. The 29th of February becomes the 28th of February in the next year, because
	 * add limits the day to the target month's length.
	 */
	public static String getNextYear(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.YEAR, 1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Adds add years; a negative add moves back, and 0 returns the same date with its month and
	 * day re-padded. The same rule for the 29th of February applies whenever the target year is
	 * not a leap year.
	 */
	public static String getNextYear_More(String date, int add) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.YEAR, add);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Turns a 24-hour time into a 12-hour one with the localized am or pm string from resources.
	 * When am_pm is 1 the marker comes after the time; any other value puts it before. Hour 0
	 * reads as 12 am and hour 12 as 12 pm. Example: hour 15, minute 5, am_pm 1 gives "03:05", a
	 * space, then the pm string.
	 */
	public static String getNotiTime(Context mContext, int hour, int min, int am_pm){
		
		String endStyle = "";

		int startHour = hour;
		
		if(hour>=12){
			
			// Hours 12 to 23 map to 0 to 11, and 0 is then shown as 12, so 12:30 reads as 12:30 pm
			// rather than 0:30.
			startHour = hour-12;
			
			if(startHour==0){
				startHour = 12;
				
			}
			
			if(am_pm==1){
				endStyle = dateNotiFormat(startHour)+":"+dateNotiFormat(min) + " " + mContext.getString(R.string.pm);

			}else{
				endStyle = mContext.getString(R.string.pm) + " " + dateNotiFormat(startHour)+":"+dateNotiFormat(min);
			}
	
			
		}else{

			// The morning branch needs the same 0 → 12 step, so midnight shows as 12 am.
			if(startHour==0){
				startHour = 12;
				
			}
			
			if(am_pm==1){
				endStyle = dateNotiFormat(startHour)+":"+dateNotiFormat(min) + " " + mContext.getString(R.string.am);
				
			}else{
				endStyle = mContext.getString(R.string.am)+" "+dateNotiFormat(startHour)+":"+dateNotiFormat(min);
			}
		}

		return endStyle;
	}
	
	/**
	 * Same 12-hour conversion as getNotiTime, but the marker always comes first and the hour is
	 * not padded: hour 9, minute 5 gives the am string, a space, and then "9:05". Minutes are
	 * still padded to two digits.
	 */
	public static String getNotiTime2(Context mContext, int hour, int min){
		
		String endStyle = "";

		int startHour = hour;
		
		if(hour>=12){
			
			startHour = hour-12;
			
			if(startHour==0){
				startHour = 12;
				
			}
						
			endStyle = mContext.getString(R.string.pm) + " " + startHour+":"+dateNotiFormat(min);

		}else{

			if(startHour==0){
				startHour = 12;
				
			}
			
			endStyle = mContext.getString(R.string.am)+" "+startHour+":"+dateNotiFormat(min);			
		}

		return endStyle;
	}
	
	/**
	 * Returns the DCIM/Camera folder on external storage, creating it when missing. If it neither
	 * exists nor can be created, it falls back to a playground folder at the external storage root
	 * and attempts to create that. The fallback path is returned whether or not its mkdirs
	 * succeeds.
	 */
	public static String getPhotoPath() {
		String select_dir = new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append(Environment.DIRECTORY_DCIM).append(File.separator).append("Camera").toString();
		  File file1 = new File(select_dir);
    
			  if (!file1.exists() && !file1.mkdirs())
			  {
			    	select_dir = Environment.getExternalStorageDirectory() + "/playground";
			    	File file2 = new File(select_dir);
			    	file2.mkdirs();
			  }
		  
		  return select_dir;
	}
	
	/**
	 * Subtracts one day, rolling back across months and years: the 1st of March becomes the last
	 * day of February, the 28th or the 29th depending on the year.
	 */
	public static String getPrevDate(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.DATE, -1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Moves a yyyy-MM value back one month; month 01 becomes month 12 of the previous year.
	 */
	public static String getPrevMonth(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.MONTH, -1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    
    	    date = yy+"-"+MM;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Moves back one month and keeps the day inside the shorter month: the 31st of May becomes the
	 * 30th of April, and the 31st of March becomes the last day of February.
	 */
	public static String getPrevMonthDate(String date) {

		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date d = sdfNow.parse(date);
    		Calendar cal = Calendar.getInstance();

    	    cal.setTime(d);

    	    cal.add(Calendar.MONTH, -1);
    	    
    	    String yy = cal.get(Calendar.YEAR)+"";
    	    String MM = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
    	    String dd = StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
    	    
    	    date = yy+"-"+MM+"-"+dd;
		} catch (ParseException e) {
			
			e.printStackTrace();
			
		}
		
		return date;
	}
	
	/**
	 * Lists the yyyy-MM-dd dates on which an event occurs, according to eventFlag. ONE_DAY gives
	 * eventStartDate alone. WEEK, DAY, DAY_YEAR, SECTION and DATE walk every day from
	 * oriEventStartDate to oriEventEndDate inclusive and keep the days that match their rule. An
	 * unknown flag returns an empty list. An exception ends that walk and returns what was
	 * collected so far.
	 */
	public static ArrayList<String> getRemindEventDate(ScheduleEvent dto){
		
		ArrayList<String> list = new ArrayList<String>();
		
		if(ReminderUtils.nvl(dto.eventFlag).equals("ONE_DAY")){
			
			list.add(dto.eventStartDate);
			
		}else if(ReminderUtils.nvl(dto.eventFlag).equals("WEEK")){

			
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				String[] eventWeekArr = dto.eventWeek.split(",");
				
				// Calendar.compareTo returns −1, 0 or 1, so != 1 keeps looping until the cursor
				// passes the end date. Equal start and end dates give exactly one pass, and an end
				// before the start gives none.
				while(startCal.compareTo(endCal)!=1){
		        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;
	            	// Days are matched by plain string equality between this value and the entries
	            	// of eventWeek, so both must use the same day codes.
	            	String select_week = ReminderUtils.getDateDayEng(select_date);
	        	
	            	for(int x=0;x<eventWeekArr.length;x++){
	            		
	            		// A day code listed twice in eventWeek adds its date twice.
	            		if(eventWeekArr[x].equals(select_week)){	            		
		            		
	            			list.add(select_date);
		            		
		            	}
	            		
	            	}
	            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}else if(ReminderUtils.nvl(dto.eventFlag).equals("DAY")){

			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				while(startCal.compareTo(endCal)!=1){
		        			        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;
	            	
	            	// DAY keeps the dates whose day of month equals the day part of
	            	// eventStartDate; the range itself comes from oriEventStartDate and
	            	// oriEventEndDate. With day 15 and a three-month range, the 15th of each month
	            	// is kept. With day 31, months that have fewer days add nothing.
	            	if(dto.eventStartDate.split("-")[2].equals(StringUtil.dateNotiFormat(startCal.get(Calendar.DATE)))){
	            		
	            		list.add(select_date);
	            		
	            	}
	            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}else if(ReminderUtils.nvl(dto.eventFlag).equals("DAY_YEAR")){

			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				while(startCal.compareTo(endCal)!=1){
		        			        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;
	            	
	            	// DAY_YEAR compares each date's MM-dd with that of eventStartDate, so it keeps
	            	// one date per year within the range. A start on the 29th of February matches
	            	// only in leap years.
	            	if((dto.eventStartDate.split("-")[1]+"-"+dto.eventStartDate.split("-")[2]).equals(StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1)+"-"+StringUtil.dateNotiFormat(startCal.get(Calendar.DATE)))){
	            		
	            		list.add(select_date);
	            		
	            	}
	            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}else if(ReminderUtils.nvl(dto.eventFlag).equals("SECTION")){

			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				while(startCal.compareTo(endCal)!=1){
		        			        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;

	            	// SECTION keeps every day of the range.
	            	list.add(select_date);
	            		            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}else if(ReminderUtils.nvl(dto.eventFlag).equals("DATE")){

			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date formatDate = format.parse(dto.oriEventStartDate);
				Date formartEndDate = format.parse(dto.oriEventEndDate);
				
				Calendar startCal = Calendar.getInstance();
				Calendar endCal = Calendar.getInstance();
				
				startCal.setTime(formatDate);
				endCal.setTime(formartEndDate);
				
				while(startCal.compareTo(endCal)!=1){
		        			        	
		        	String select_year = startCal.get(Calendar.YEAR)+"";
	            	String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
	            	String select_day = StringUtil.dateNotiFormat(startCal.get(Calendar.DATE));
	            	
	            	String select_date = select_year+"-"+select_month+"-"+select_day;

	            	// DATE produces the same full day-by-day range as SECTION.
	            	list.add(select_date);
	            		            	
	            	startCal.add(Calendar.DAY_OF_MONTH, 1);
	            	
				}
				
			} catch (Exception e) {

			}
			
		}

		
		return list;
		
	}
	
	/**
	 * Returns the period containing date as a map with the keys startDate and endDate. datapage 1
	 * gives the calendar month, from the 1st to ReminderUtils.getMonthLastDay. Any other value n
	 * is a period that runs from day n of one month to day n−1 of the next. Example: with n = 25
	 * and a date on the 10th, the period runs from the 25th of the previous month to the 24th of
	 * the date's month.
	 */
	public static HashMap<String,String> getSelectDate(String date, int datapage){
		
		String startDate, endDate;

		if(datapage==1){
			
			Calendar cal = getDateCal(date);
			
			String select_year = cal.get(Calendar.YEAR)+"";
			String select_month = StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1);
		
			startDate = select_year+"-"+select_month+"-"+StringUtil.dateNotiFormat(1);				
			endDate = select_year+"-"+select_month+"-"+ReminderUtils.getMonthLastDay(date);
			
		}else{
			
			Calendar startCal = getDateCal(date);
				
			// dateCompare returns 1 only when date is later than day n−1 of its own month. In that
			// case the base month moves forward one month, so a date on the 26th, with n = 25,
			// falls in the period ending on the 24th of the next month. A date exactly on day n−1
			// returns 2 and stays in the period that ends that day.
			if(StringUtil.dateCompare(startCal.get(Calendar.YEAR)+"-"+StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1)+"-"+StringUtil.dateNotiFormat(datapage-1), date) == 1){			
				
				startCal = getDateCal(StringUtil.getNextMonthDate(date));

			}

			String select_year = startCal.get(Calendar.YEAR)+"";
			String select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
		
			// getPrevMonth works on yyyy-MM, so the start rolls back across a year boundary: for a
			// period ending in January it gives December of the year before.
			startDate = StringUtil.getPrevMonth(select_year+"-"+select_month)+"-"+StringUtil.dateNotiFormat(datapage);
			
			select_year = startCal.get(Calendar.YEAR)+"";
			select_month = StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH)+1);
				
			endDate = select_year+"-"+select_month+"-"+StringUtil.dateNotiFormat(datapage-1);
			
		}
		
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("startDate", startDate);
		map.put("endDate", endDate);
		
		return map;
		
	}
	
	/**
	 * Maps the codes "1" to "20" to the tape drawables with the same number. Any other code
	 * returns 0.
	 */
	public static int getStickerImage(String code){
		
		if(nvl(code).equals("1")){
			return R.drawable.tape_1;
		}else if(nvl(code).equals("2")){
			return R.drawable.tape_2;
		}else if(nvl(code).equals("3")){
			return R.drawable.tape_3;
		}else if(nvl(code).equals("4")){
			return R.drawable.tape_4;
		}else if(nvl(code).equals("5")){
			return R.drawable.tape_5;
		}else if(nvl(code).equals("6")){
			return R.drawable.tape_6;
		}else if(nvl(code).equals("7")){
			return R.drawable.tape_7;
		}else if(nvl(code).equals("8")){
			return R.drawable.tape_8;
		}else if(nvl(code).equals("9")){
			return R.drawable.tape_9;
		}else if(nvl(code).equals("10")){
			return R.drawable.tape_10;
		}else if(nvl(code).equals("11")){
			return R.drawable.tape_11;
		}else if(nvl(code).equals("12")){
			return R.drawable.tape_12;
		}else if(nvl(code).equals("13")){
			return R.drawable.tape_13;
		}else if(nvl(code).equals("14")){
			return R.drawable.tape_14;
		}else if(nvl(code).equals("15")){
			return R.drawable.tape_15;
		}else if(nvl(code).equals("16")){
			return R.drawable.tape_16;
		}else if(nvl(code).equals("17")){
			return R.drawable.tape_17;
		}else if(nvl(code).equals("18")){
			return R.drawable.tape_18;
		}else if(nvl(code).equals("19")){
			return R.drawable.tape_19;
		}else if(nvl(code).equals("20")){
			return R.drawable.tape_20;
		}
		
		return 0;
	}
	
	/**
	 * Text-colour counterpart of getBgColor, using the same "themaType" preferences file,
	 * defaulting to the baseTextColor resource, and caching in AppSettings.baseTextColor.
	 */
	public static int getTextColor(Context mContext){
		
		int baseTextColor;
		
		// A cached value of 0 means the color has not been loaded yet. Once read from the
		// "themaType" preferences, the color is kept in AppSettings and the preferences are not read
		// again. A stored color of 0 is never cached and is reread on every call.
		if(AppSettings.getInstance().baseTextColor==0){
			
			baseTextColor = mContext.getSharedPreferences("themaType", 0).getInt("baseTextColor", StringUtil.getColor(mContext, R.color.baseTextColor));//Color 폰트
			AppSettings.getInstance().baseTextColor = baseTextColor;

		}else{
			
			baseTextColor = AppSettings.getInstance().baseTextColor;
		}
		
		return baseTextColor;
	}
	
	/**
	 * Builds a title for a date from two user choices. dateFormat picks the order and separators
	 * of year, month and day, from 1 to 11; any other value formats like 1. dayType 1 appends a
	 * long weekday, 2 a short one, and any other value none. For languages other than ko and ja,
	 * dayType 1 is turned into 2. An empty date is returned as is, and any exception returns the
	 * input unchanged.
	 */
	public static String getTitleDateFormat(Context mContext, String lang, String currentDate, int dayType, int dateFormat){
		
		try{
			
			if(nvl(currentDate).equals("")){
				return currentDate;
			}
			
			if(dayType==1){
				
				if(!(nvl(lang).equals("ko")) && !(nvl(lang).equals("ja"))){				
					dayType = 2;				
				}
				
			}
			
			String yyyyMMdd = "";
			String dayText = "";
			String dayStr = "";
			
			if(dayType==1){
				
				dayText = getDateDayTextOri(currentDate, mContext);
				
				
				// Formats 3, 4, 8 and 9 spell the month in English, and for these the weekday
				// switches to its English form as well.
				if(dateFormat==3 || dateFormat==4 || dateFormat==8 || dateFormat==9){
					dayText = getDateDayTextOriEng(currentDate, mContext);
				}
				
			}else if(dayType==2){
					
				if((nvl(lang).equals("ko")) || (nvl(lang).equals("ja"))){
					
					// For ko and ja the short weekday is wrapped in parentheses; for other
					// languages it stands without them.
					dayText = "("+getDateDayTextShort(currentDate, mContext)+")";
					
					if(dateFormat==3 || dateFormat==4 || dateFormat==8 || dateFormat==9){
						
						dayText = "("+getDateDayTextShortEng(currentDate, mContext)+")";
						
					}
					
				}else{
				
					dayText = getDateDayTextShort(currentDate, mContext); // 요일 포맷 
					
				}
				
			}
			
			if(!nvl(dayText).equals("")){
				
				// A space goes between date and weekday only when there is weekday text, so
				// dayType 0 leaves no trailing space.
				dayText = " "+dayText;
				
			}
			
			if(dateFormat==1){
				
				Calendar cal = getDateCal(currentDate);
				
				// Month and day are not zero-padded: month 3, day 5 show as 3 and 5, not 03 and
				// 05.
				yyyyMMdd = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE);
				
			}else if(dateFormat==2){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.YEAR) + "/" + (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.DATE);
				
			}else if(dateFormat==3){
				
				Calendar cal = getDateCal(currentDate);
				
				// Format 3 gives day/Mon/year, with the three-letter month from getEngMonthShort;
				// for the 5th of March that is 5/Mar/ followed by the year.
				yyyyMMdd = cal.get(Calendar.DATE) + "/" + getEngMonthShort(cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==4){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.DATE) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==5){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.DATE) + "/" + (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==6){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.DATE) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==7){
				
				// Format 7 and the final else both produce the same year.month.day text as format
				// 1.
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE);
				
			}else if(dateFormat==8){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.DATE) + "." + getEngMonthShort(cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==9){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==10){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.DATE) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==11){
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE) + "." + cal.get(Calendar.YEAR);
				
			}else{
				
				Calendar cal = getDateCal(currentDate);
				
				yyyyMMdd = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DATE);
				
			}
			
			dayStr = yyyyMMdd+dayText;
			currentDate = dayStr;
			
		}catch(Exception e){
			
		}
		
		return currentDate;
		
	}
	
	/**
	 * Joins year, month and day, each followed by its localized year, month or day string, with
	 * spaces between the parts; none of the numbers are padded. An empty input is returned as is,
	 * and any failure returns the input unchanged.
	 */
	public static String getTitleDateFormat_KO_JA(Context mContext, String currentDate){
		
		// 한국 포멧 : 2022년 12월 1일
		
		try{
			
			if(nvl(currentDate).equals("")){
				return currentDate;
			}
			
			String yyyyMMdd = "";
			String dayStr = "";
					
			Calendar cal = getDateCal(currentDate);
			
			yyyyMMdd = cal.get(Calendar.YEAR) + mContext.getResources().getString(R.string.year) + " " + (cal.get(Calendar.MONTH)+1) + mContext.getResources().getString(R.string.month) + " " + cal.get(Calendar.DATE) + mContext.getResources().getString(R.string.day);
							
			dayStr = yyyyMMdd;
			currentDate = dayStr;
			
		}catch(Exception e){
			
		}
		
		return currentDate;
		
	}
	
	
	/**
	 * Year-and-month counterpart of getTitleDateFormat, using the same dateFormat codes. Formats 3
	 * and 4 both give Mon/year, and 8 and 9 both give Mon.year, because the day that told them
	 * apart is dropped. An empty input is returned as is, and any exception returns the input
	 * unchanged.
	 */
	public static String getTitleDateShortFormat(Context mContext, String lang, String currentDate, int dateFormat){
		
		try{
			
			if(nvl(currentDate).equals("")){
				return currentDate;
			}
			
			if(dateFormat==1){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1);
				
			}else if(dateFormat==2){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = cal.get(Calendar.YEAR) + "/" + (cal.get(Calendar.MONTH)+1);
				
			}else if(dateFormat==3){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==4){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==5){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==6){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==7){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1);
				
			}else if(dateFormat==8){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==9){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = getEngMonthShort(cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==10){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else if(dateFormat==11){
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.YEAR);
				
			}else{
				
				Calendar cal = getDateCal(currentDate);
				
				currentDate = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1);
				
			}
			
		}catch(Exception e){
			
		}
		
		return currentDate;
		
	}
	


    /**
     * Year and month, each followed by its localized string, with a space between them. An empty
     * sDate is returned as is, and a failure also returns sDate.
     */
    public static String getTitleDateShortFormat_KO_JA(Context content, String sDate) {
        String result = "";
        if(nvl(sDate).equals("")){
            return sDate;
        }
        try{
            Calendar calendar = getDateCal(sDate);
            result = calendar.get(Calendar.YEAR)+content.getResources().getString(R.string.year) + " "+(calendar.get(Calendar.MONTH) + 1)+
                    content.getResources().getString(R.string.month);
        }catch (Exception e){
            result = sDate;
        }

        return result;
    }

    /**
     * Parses month and day to ints, with an empty value counting as 0, and joins them in the order
     * and with the separator chosen by type, using the same codes as getTitleDateFormat. When both
     * are 0 the result is "0.0", whatever the type. A non-numeric value throws while parsing, and
     * the catch joins the raw strings with a dot instead.
     */
    public static String getTitleMonthDayFormat(Context content, String year, String month, String day, int type){
        String result = "";
        int iMonth = 0, iDay = 0;
        try{
            if(!nvl(month).equals("")) iMonth = Integer.parseInt(month);
            if(!nvl(day).equals("")) iDay = Integer.parseInt(day);
            if(iMonth == 0 && iDay == 0){
                return iMonth+"." + iDay;
            }

            if(type == 1){          //0.00
                result = iMonth+"." + iDay;
            }else if(type ==2){     //0/00
                result = iMonth+"/" + iDay;
            }else if(type ==3){     //00/Apr.
                result = iDay+"/" + getEngMonthShort(iMonth);
            }else if(type ==4){     //Apr./00
                result = getEngMonthShort(iMonth)+"/" + iDay;
            }else if(type ==5){     //00/0
                result = iDay+"/" + iMonth;
            }else if(type ==6){     //0/00
                result = iMonth+"/" + iDay;
            }else if(type ==7){     //0.00
                result = iMonth+"." + iDay;
            }else if(type ==8){     //00.Apr.
                result = iDay+"." + getEngMonthShort(iMonth);
            }else if(type ==9){     //Apr..00
                result = getEngMonthShort(iMonth)+"." + iDay;
            }else if(type ==10){     //00.0
                result = iDay+"." + iMonth;
            }else if(type ==11){     //0.00
                result = iMonth+"." + iDay;
            }else{
                result = iMonth+"." + iDay;
            }

        }catch (Exception e){
            result = month + "." + day;
        }

        return result;
    }

    /**
     * Formats the month and day of sDate, not its year, according to widgetDateType, with the same
     * code mapping as getTitleMonthDayFormat. Values outside 1–11 fall back to month.day. An empty
     * sDate is returned as is, and any failure returns sDate.
     */
    public static String getTitleYearMonthFormat(Context content, String type, String sDate, int widgetDateType) {
        if(nvl(sDate).equals("")){
            return sDate;
        }
        String result = sDate;
        try{
            if(widgetDateType == 1){            // 	(0.00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "."+calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 2){      //	(0/00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "/"+calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 3){      //(00 / Dec)
                Calendar calendar = getDateCal(sDate);
                result = calendar.get(Calendar.DAY_OF_MONTH) + "/"+getEngMonthShort(calendar.get(Calendar.MONTH) + 1);
            }else if(widgetDateType == 4){      //(Dec / 00)
                Calendar calendar = getDateCal(sDate);
                result = getEngMonthShort(calendar.get(Calendar.MONTH) + 1) +  "/" +calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 5){      //(00/0)
                Calendar calendar = getDateCal(sDate);
                result = calendar.get(Calendar.DAY_OF_MONTH) + "/"+(calendar.get(Calendar.MONTH) + 1);
            }else if(widgetDateType == 6){      //(0 / 00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "/"+calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 7){      //(0.00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "."+calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 8){      //(00 . Dec)
                Calendar calendar = getDateCal(sDate);
                result = calendar.get(Calendar.DAY_OF_MONTH) + "."+getEngMonthShort(calendar.get(Calendar.MONTH) + 1);
            }else if(widgetDateType == 9){      //(Dec . 00)
                Calendar calendar = getDateCal(sDate);
                result = getEngMonthShort(calendar.get(Calendar.MONTH) + 1) +  "." +calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 10){      //(00.0)
                Calendar calendar = getDateCal(sDate);
                result = calendar.get(Calendar.DAY_OF_MONTH) + "."+(calendar.get(Calendar.MONTH) + 1);
            }else if(widgetDateType == 11){      //(0.00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "."+calendar.get(Calendar.DAY_OF_MONTH);
            }else{
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "."+calendar.get(Calendar.DAY_OF_MONTH);
            }
        }catch (Exception e){
            result = sDate;
        }

        return result;
    }

    /**
     * Day of month, from 1 to 31, of a yyyy-MM-dd string, or 0 when the string cannot be parsed.
     */
    public static int getToday_DAY(String aDate){
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date tmpDate = null;
        int today_day = 0;
        try {
            tmpDate = fm.parse(aDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(tmpDate);
            today_day = cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return today_day;
    }

    /**
     * Drops any '#' and prefixes alpha 77 hex, which is 119 of 255 or about 47 % opacity:
     * "#FF0000" becomes "#77FF0000". An empty or null value is returned as is.
     */
    public static String getTranslucentColor(String color){
        try{
            if(nvl(color).equals("")) return color;
            color = color.replaceAll("#","");
            color = "#77" + color;
        }catch(Exception e){

        }
        return color;
    }

    /**
     * Null or empty input gives false. Otherwise the whole sequence must match Android's
     * Patterns.EMAIL_ADDRESS; a partial match is not enough.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Chooses a layout variant by AppSettings fontType. Only 2 to 5 select a variant, and any other
     * value uses the English layout. The same mapping is repeated in each getWidget* method below.
     */
    public static int getWidgetMonthCell(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.cell_day_this_month_line;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.cell_day_this_month_line_ja;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.cell_day_this_month_line_ko2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.cell_day_this_month_line_ja2;
        }else{
            layout = R.layout.cell_day_this_month_line_eng;
        }
        return layout;
    }

    /**
     * Second month-cell set, with layout names ending in _2, under the same fontType mapping as
     * getWidgetMonthCell.
     */
    public static int getWidgetMonthCell2(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.cell_day_this_month_line_2;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.cell_day_this_month_line_ja_2;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.cell_day_this_month_line_ko2_2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.cell_day_this_month_line_ja2_2;
        }else{
            layout = R.layout.cell_day_this_month_line_eng_2;
        }
        return layout;
    }

    /**
     * Main widget layout for the current fontType; values outside 2–5 get widget_layout_en.
     */
    public static int getWidgetLayout(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.widget_layout;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.widget_layout_ja;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.widget_layout_ko2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.widget_layout_ja2;
        }else{
            layout = R.layout.widget_layout_en;
        }
        return layout;
    }

    public static int getWidgetLayoutMemoList(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.widget_layout_memo_list;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.widget_layout_memo_list_ja;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.widget_layout_memo_list_ko2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.widget_layout_memo_list_ja2;
        }else{
            layout = R.layout.widget_layout_memo_list_en;
        }
        return layout;
    }

    /**
     * Row layout for the widget list, chosen by the same fontType mapping.
     */
    public static int getWidgetListLayout(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.widget_listview_row;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.widget_listview_row_ja;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.widget_listview_row_ko2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.widget_listview_row_ja2;
        }else{
            layout = R.layout.widget_listview_row_en;
        }
        return layout;
    }

    public static int getWidgetListLayoutMemoList(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.widget_listview_memo_list_row;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.widget_listview_memo_list_row_ja;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.widget_listview_memo_list_row_ko2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.widget_listview_memo_list_row_ja2;
        }else{
            layout = R.layout.widget_listview_memo_list_row_en;
        }
        return layout;
    }

    /**
     * Week-cell layout for an ordinary day; getWidgetWeekTodayCell gives the counterpart for
     * today.
     */
    public static int getWidgetWeekCell(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.cell_day_this_week_line;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.cell_day_this_week_line_ja;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.cell_day_this_week_line_ko2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.cell_day_this_week_line_ja2;
        }else{
            layout = R.layout.cell_day_this_week_line_eng;
        }
        return layout;
    }

    public static int getWidgetWeekTodayCell(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.cell_day_this_week_line_today;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.cell_day_this_week_line_today_ja;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.cell_day_this_week_line_today_ko2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.cell_day_this_week_line_today_ja2;
        }else{
            layout = R.layout.cell_day_this_week_line_today_eng;
        }
        return layout;
    }

    /**
     * Check-item row layout used in widgets, chosen by fontType after loadUserData.
     */
    public static int getWidgetCheckLayout(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.checkbox_read_item_w;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.checkbox_read_item_w_ja;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.checkbox_read_item_w_ko2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.checkbox_read_item_w_ja2;
        }else{
            layout = R.layout.checkbox_read_item_w_en;
        }
        return layout;
    }

    public static int getWidgetLineLayout(Context context){
        ReminderUtils.loadUserData(context);
        int layout = 0;
        if(AppSettings.getInstance().fontType == 2){
            layout = R.layout.widget_line_layout;
        }else if(AppSettings.getInstance().fontType == 3){
            layout = R.layout.widget_line_layout_ja;
        }else if(AppSettings.getInstance().fontType == 4){
            layout = R.layout.widget_line_layout_ko2;
        }else if(AppSettings.getInstance().fontType == 5){
            layout = R.layout.widget_line_layout_ja2;
        }else{
            layout = R.layout.widget_line_layout_eng;
        }
        return layout;
    }

    /**
     * Counts the days from sdate to edate and turns them into a D-day label from string resources,
     * picking the style by the language of the first configured locale. For ko and ja, a past
     * target shows the count with dday_m, and today or a later day shows count + 1 with dday_p.
     * Other languages split into more than one day ago, one day ago, today, and later. An empty
     * sdate gives an empty string, and so does a parse failure.
     */
    public static String getddayType(Context context, String edate, String sdate){
        if(nvl(sdate).equals("")){
            return "";
        }
        String sDday = "";
        String lang = "";
        try{
            Configuration config = context.getResources().getConfiguration();
            Locale locale = config.getLocales().get(0);
            String country = locale.getCountry().toLowerCase();
            lang = locale.getLanguage();
        }catch(Exception e){

        }
        try{
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date FirstDate = dateFormat.parse(edate);
            Date SecondDate = dateFormat.parse(sdate);

            long diff = FirstDate.getTime() - SecondDate.getTime();
            // Whole days by integer division: an edate three days after sdate gives 3, and three
            // days before gives −3.
            long Ddays = diff / (24 * 60 * 60 * 1000);

            try{
                if(nvl(lang).equals("ko") || nvl(lang).equals("ja")){
                    if (Ddays < 0) {
                        sDday = Math.abs(Ddays) + context.getResources().getString(R.string.dday_m);		//전
                    } else {
                        // The +1 counts the target day itself as the first day: an edate equal to
                        // sdate gives 1, followed by the dday_p text.
                        sDday = (Math.abs(Ddays) + 1) + context.getResources().getString(R.string.dday_p);		//후
                    }
                }else{
                    // Below −1 uses dday_m2, and exactly −1 uses dday_m, so one day ago can be
                    // worded differently from several days ago.
                    if(Ddays < -1){
                        sDday = Math.abs(Ddays)+context.getResources().getString(R.string.dday_m2);
                    }else{
                        if(Ddays == -1){
                            sDday = Math.abs(Ddays)+context.getResources().getString(R.string.dday_m);
                        }else if(Ddays == 0){
                            // dday_p2 and dday_p3 are format strings that take the count as a
                            // string argument; today gives 1, and three days ahead gives 4.
                            sDday = String.format(context.getResources().getString(R.string.dday_p2), Math.abs(Ddays+1)+"");
                        }else{
                            sDday = String.format(context.getResources().getString(R.string.dday_p3), Math.abs(Ddays+1)+"");
                        }
                    }
                }
            }catch(Exception e){
                // If a resource lookup or format fails, a plain signed number is used with the
                // same +1 offset for today and later, for example −3 or +4.
                if (Ddays < 0) {
                    sDday = "-"+Math.abs(Ddays);		//전
                } else {
                    sDday = "+"+(Math.abs(Ddays) + 1);		//후
                }
            }



        }catch(Exception e){}

        return sDday;
    }

    /**
     * Anything Double.parseDouble accepts counts as numeric, including "1e3", " 12 " with
     * surrounding spaces, "NaN" and "Infinity". Only NumberFormatException is caught, so a null
     * argument throws NullPointerException to the caller.
     */
    public static boolean isNumeric(String str){
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * True only when ConnectivityManager reports an active network that is connected; no active
     * network gives false. Whether a server can actually be reached is not tested.
     */
    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Year and month, each followed by its localized string, taken from a yyyy-MM-dd date; on a
     * parse failure the input is returned unchanged.
     */
    public static String getYearMonth(String date, Context content) {
        String result = date;
        SimpleDateFormat dte = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            java.util.Date aDate = (java.util.Date) dte.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(aDate);

            result = calendar.get(Calendar.YEAR)+content.getString(R.string.year) + " "+(calendar.get(Calendar.MONTH) + 1)+
                    content.getString(R.string.month);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Year.month without padding, so month 3 appears as 3; on a parse failure the input is
     * returned unchanged.
     */
    public static String getYearMonth_ENG(String date, Context content) {
        String result = date;
        SimpleDateFormat dte = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            java.util.Date aDate = (java.util.Date) dte.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(aDate);

            result = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * yyyy-MM with the month padded, the form that getNextMonth and getPrevMonth accept; on a
     * parse failure the input is returned unchanged.
     */
    public static String getYearMonthType(String date) {
        String result = date;
        SimpleDateFormat dte = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            java.util.Date aDate = (java.util.Date) dte.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(aDate);

            result = calendar.get(Calendar.YEAR) + "-" + dateNotiFormat(calendar.get(Calendar.MONTH) + 1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Passes sDate and widgetDateType to getTitleYearMonthFormat, which returns month and day.
     * Here an empty sDate gives "" rather than the input itself.
     */
    public static String getYearRepeatDate(Context content, String sDate, int widgetDateType, String type) {
        if(nvl(sDate).equals("")){
            return "";
        }
        String result = sDate;
        try{
            result = getTitleYearMonthFormat(content, type, sDate, widgetDateType);
        }catch (Exception e){
            result = sDate;
        }

        return result;
    }


    /**
     * Writes a single-day event. The order is: insert with setRemind, read the newest index with
     * getSchLastIdx, then store that index as the row's own schedule index with setSchIdx, so the
     * row heads its own group. Check items and photos are then attached under that index and
     * oriEventStartDate. Empty lists skip their helper. Returns the result of setRemind.
     */
    public static int setSchOneday(ScheduleEvent scheduleEvent, ArrayList<CheckItem> checkItems, ArrayList<PhotoItem2> photoItems, RemindDao db, boolean isSync) {

        int result = 0;
        int scheduleIdx = 0;

        result = db.setRemind(scheduleEvent);

        scheduleIdx = db.getSchLastIdx();

        db.setSchIdx(scheduleIdx, scheduleIdx);

        if(checkItems.size() > 0) {

            setCheckBox(db, checkItems, scheduleIdx, scheduleEvent.oriEventStartDate, isSync, scheduleEvent.uid, scheduleEvent.serverIdx);

        }

        if(photoItems.size() > 0) {

            setPhoto(db, photoItems, scheduleIdx, scheduleEvent.oriEventStartDate, scheduleEvent.uid, scheduleEvent.serverIdx);

        }

        return result;

    }

    /**
     * Stores the comment data in obj for the event's start date through
     * ReminderUtils.setCommentInfo, and returns 1 once that call completes.
     */
    public static int setSchOnedayComment(ScheduleEvent scheduleEvent, JSONObject obj, RemindDao db, int eventIdx, String uid) {

        setCommentInfo(obj ,scheduleEvent.eventStartDate, db, eventIdx, uid);

        return 1;

    }

    /**
     * Writes one row for each day from oriEventStartDate to oriEventEndDate inclusive, changing
     * the passed ScheduleEvent for each day: eventStartDate and eventEndDate become that day, and
     * sectionStartDate keeps the original start. The first row's index becomes schIdx for every
     * later row, so all days form one group. Check items and photos are copied to every day.
     * Returns the last setRemind result, or 1 if no day is written; a parse failure is swallowed.
     */
    public static int setSchSction(ScheduleEvent scheduleEvent, ArrayList<CheckItem> checkItems, ArrayList<PhotoItem2> photoItems, RemindDao db, boolean isSync) {

        int result = 1;

        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dat1 = dateFormat.parse(scheduleEvent.oriEventStartDate);
            Date dat2 = dateFormat.parse(scheduleEvent.oriEventEndDate);
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(dat1);
            cal2.setTime(dat2);

            int eventIdx = 0;
            int scheduleIdx = 0;

            String oriEventStartDate = scheduleEvent.oriEventStartDate;

            while (cal1.compareTo(cal2) != 1) {

                // schIdx is 0 for the first insert; after that it holds the first row's index,
                // linking each later day to the group head.
                scheduleEvent.schIdx = eventIdx;

                scheduleEvent.sectionStartDate = oriEventStartDate;

                scheduleEvent.eventStartDate = cal1.get(Calendar.YEAR) + "-" + dateNotiFormat(cal1.get(Calendar.MONTH) + 1) + "-" + dateNotiFormat(cal1.get(Calendar.DAY_OF_MONTH));
                scheduleEvent.eventEndDate = cal1.get(Calendar.YEAR) + "-" + dateNotiFormat(cal1.get(Calendar.MONTH) + 1) + "-" + dateNotiFormat(cal1.get(Calendar.DAY_OF_MONTH));

                result = db.setRemind(scheduleEvent);


                // Only the first pass reads the index back. setSchIdx then makes the first row
                // point to itself, as setSchOneday does.
                if(eventIdx == 0) {

                    eventIdx = db.getSchLastIdx();
                    scheduleIdx = eventIdx;

                    db.setSchIdx(eventIdx, scheduleIdx);

                }

                if(checkItems.size() > 0) {

                    setCheckBox(db, checkItems, eventIdx, scheduleEvent.eventStartDate, isSync, scheduleEvent.uid, scheduleEvent.serverIdx);

                }

                if(photoItems.size() > 0) {

                    setPhoto(db, photoItems, eventIdx, scheduleEvent.eventStartDate, scheduleEvent.uid, scheduleEvent.serverIdx);

                }

                // When the method returns, the caller's event still holds the last day's dates in
                // eventStartDate and eventEndDate.
                cal1.add(Calendar.DATE, 1);

            }

        } catch(Exception e) {



        }

        return result;

    }

    /**
     * Stores the comment data in obj once, for eventStartDate, against eventIdx. If
     * oriEventStartDate or oriEventEndDate fails to parse, the catch skips the store. The method
     * returns 1 in both cases.
     */
    public static int setSchSctionComment(ScheduleEvent scheduleEvent, JSONObject obj, RemindDao db, int eventIdx, String uid) {

        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dat1 = dateFormat.parse(scheduleEvent.oriEventStartDate);
            Date dat2 = dateFormat.parse(scheduleEvent.oriEventEndDate);
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(dat1);
            cal2.setTime(dat2);

            setCommentInfo(obj ,scheduleEvent.eventStartDate, db, eventIdx, uid);

        } catch(Exception e) {

        }

        return 1;

    }


    /**
     * Writes rows for a weekly repeating event. When start and end dates are equal, the weekday of
     * eventStartDate is checked against the eventWeek codes and written once for each matching
     * code. Otherwise every day in the range whose code is listed is written, with data9, when
     * set, giving a repeat interval in weeks. As in setSchSction, the first insert's index becomes
     * the shared schIdx, and the passed event is left holding the last written date.
     */
    public static int setSchWeek(ScheduleEvent scheduleEvent, ArrayList<CheckItem> checkItems, ArrayList<PhotoItem2> photoItems, RemindDao db, boolean isSync) {

        int result = 1;

        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dat1 = dateFormat.parse(scheduleEvent.oriEventStartDate);
            Date dat2 = dateFormat.parse(scheduleEvent.oriEventEndDate);
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(dat1);
            cal2.setTime(dat2);
            String scWeek = scheduleEvent.eventWeek;

            String[] weekSplit = scWeek.split(",");

            int eventIdx = 0;
            int scheduleIdx = 0;

            boolean isSingleWeek = false;

            if(scheduleEvent.oriEventStartDate.equals(scheduleEvent.oriEventEndDate)) {

                isSingleWeek = true;

            }

            if(isSingleWeek) {

                // The single-day case reads the weekday of eventStartDate, not oriEventStartDate.
                // A code listed twice writes the day twice.
                String date_dayEng = getDateDayEng(scheduleEvent.eventStartDate);

                for (int i = 0; i < weekSplit.length; i++) {

                    if(weekSplit[i].equals(date_dayEng)) {

                        scheduleEvent.schIdx = eventIdx;

                        result = db.setRemind(scheduleEvent);

                        if(eventIdx == 0) {

                            eventIdx = db.getSchLastIdx();
                            scheduleIdx = eventIdx;

                            db.setSchIdx(eventIdx, scheduleIdx);

                        }

                        if(checkItems.size() > 0) {

                            setCheckBox(db, checkItems, eventIdx, scheduleEvent.eventStartDate, isSync, scheduleEvent.uid, scheduleEvent.serverIdx);

                        }

                        if(photoItems.size() > 0) {

                            setPhoto(db, photoItems, eventIdx, scheduleEvent.eventStartDate, scheduleEvent.uid, scheduleEvent.serverIdx);

                        }

                    }

                }

            } else {

                int weekChkSun_i = 0;
                int weekChkMon_i = 0;
                int weekChkTue_i = 0;
                int weekChkWed_i = 0;
                int weekChkThu_i = 0;
                int weekChkFri_i = 0;
                int weekChkSat_i = 0;

                // data9 holds the interval in weeks, with 1 when it is empty. A non-numeric value
                // throws here; the outer catch then ends the method before any row is written, and
                // 1 is returned.
                int count = 1;

                if(!nvl(scheduleEvent.data9).equals("")) {

                    count = Integer.parseInt(scheduleEvent.data9);

                }

                // Week runs Monday to Sunday: days from the start day through Sunday fire in the first week,
                // earlier days wait for the next repeat.
                if(count > 1) {

                    // Each counter preset to count makes that day's first occurrence fire at once,
                    // since count + 1 ≥ count resets it to 0; after that it fires on every
                    // count-th occurrence. Days before the start day in the first Monday–Sunday
                    // week stay at 0 and so line up with the same weeks: with count 2 and a
                    // Wednesday start, Wednesday and Sunday fire in weeks 1, 3 and 5, and a listed
                    // Monday first fires in week 3.
                    String oriEventStartDate = getDateDayEng(scheduleEvent.oriEventStartDate);

                    if(oriEventStartDate.equals("sun")) {

                        weekChkSun_i = count;

                    } else if(oriEventStartDate.equals("tue")) {

                        weekChkSun_i = count;
                        weekChkTue_i = count;
                        weekChkWed_i = count;
                        weekChkThu_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    } else if(oriEventStartDate.equals("wed")) {

                        weekChkSun_i = count;
                        weekChkWed_i = count;
                        weekChkThu_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    } else if(oriEventStartDate.equals("thu")) {

                        weekChkSun_i = count;
                        weekChkThu_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    } else if(oriEventStartDate.equals("fri")) {

                        weekChkSun_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    } else if(oriEventStartDate.equals("sat")) {

                        weekChkSun_i = count;
                        weekChkSat_i = count;

                    } else {

                        // Monday or any other value
                        weekChkSun_i = count;
                        weekChkMon_i = count;
                        weekChkTue_i = count;
                        weekChkWed_i = count;
                        weekChkThu_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    }

                }

                // Each day is handled in its own try, so an error on one day only breaks out of
                // this loop.
                while (cal1.compareTo(cal2) != 1) {

                    try {

                        StringBuilder sbDate = new StringBuilder();
                        sbDate.append(cal1.get(Calendar.YEAR)).append("-").append(dateNotiFormat(cal1.get(Calendar.MONTH) + 1)).append("-").append(dateNotiFormat(cal1.get(Calendar.DAY_OF_MONTH)));
                        String date1 = sbDate.toString();
                        String date_dayEng = getDateDayEng(date1);

                        for (int i = 0; i < weekSplit.length; i++) {

                            if(weekSplit[i].equals(date_dayEng)) {

                                // true means this occurrence falls in a skipped week and no row is
                                // written. Counters advance only on days that match a listed code,
                                // so an unlisted day does not move the cycle.
                                boolean isContinue = false;

                                if(count > 1) {

                                    if(date_dayEng.equals("sun")) {

                                        weekChkSun_i++;
                                        if(weekChkSun_i >= count) {

                                            weekChkSun_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("mon")) {

                                        weekChkMon_i++;
                                        if(weekChkMon_i >= count) {

                                            weekChkMon_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("tue")) {

                                        weekChkTue_i++;
                                        if(weekChkTue_i >= count) {

                                            weekChkTue_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("wed")) {

                                        weekChkWed_i++;
                                        if(weekChkWed_i >= count) {

                                            weekChkWed_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("thu")) {

                                        weekChkThu_i++;
                                        if(weekChkThu_i >= count) {

                                            weekChkThu_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("fri")) {

                                        weekChkFri_i++;
                                        if(weekChkFri_i >= count) {

                                            weekChkFri_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("sat")) {

                                        weekChkSat_i++;
                                        if(weekChkSat_i >= count) {

                                            weekChkSat_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    }

                                }

                                if(!isContinue) {

                                    // The event's start and end dates are set to this day before
                                    // the insert, and the same values go to setCheckBox and
                                    // setPhoto.
                                    scheduleEvent.eventStartDate = date1;
                                    scheduleEvent.eventEndDate = date1;

                                    scheduleEvent.schIdx = eventIdx;

                                    result = db.setRemind(scheduleEvent);

                                    if(eventIdx == 0) {

                                        eventIdx = db.getSchLastIdx();
                                        scheduleIdx = eventIdx;

                                        db.setSchIdx(eventIdx, scheduleIdx);

                                    }

                                    if(checkItems.size() > 0) {

                                        setCheckBox(db, checkItems, eventIdx, scheduleEvent.eventStartDate, isSync, scheduleEvent.uid, scheduleEvent.serverIdx);

                                    }

                                    if(photoItems.size() > 0) {

                                        setPhoto(db, photoItems, eventIdx, scheduleEvent.eventStartDate, scheduleEvent.uid, scheduleEvent.serverIdx);

                                    }

                                }

                            }

                        }

                        cal1.add(Calendar.DATE, 1);

                    } catch(Exception e) {

                        // An error on one day ends the whole walk; rows already written stay in
                        // the database.
                        break;

                    }

                }

            }

        } catch (Exception e) {



        }

        return result;

    }

    /**
     * Applies the comment data in obj to the days that setSchWeek walks, but without the data9
     * interval. In the single-day case it is applied to eventStartDate once for each matching
     * code. Otherwise every day in the range whose code is listed gets a setCommentInfo call, all
     * under the one eventIdx. A failure is swallowed, and 1 is returned.
     */
    public static int setSchWeekComment(ScheduleEvent scheduleEvent, JSONObject obj, RemindDao db, int eventIdx, String uid) {

        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dat1 = dateFormat.parse(scheduleEvent.oriEventStartDate);
            Date dat2 = dateFormat.parse(scheduleEvent.oriEventEndDate);
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(dat1);
            cal2.setTime(dat2);
            String scWeek = scheduleEvent.eventWeek;

            String[] weekSplit = scWeek.split(",");

            boolean isSingleWeek = false;

            if(scheduleEvent.oriEventStartDate.equals(scheduleEvent.oriEventEndDate)) {

                isSingleWeek = true;

            }

            if(isSingleWeek) {

                String date_dayEng = getDateDayEng(scheduleEvent.eventStartDate);

                for (int i = 0; i < weekSplit.length; i++) {

                    if(weekSplit[i].equals(date_dayEng)) {

                        setCommentInfo(obj ,scheduleEvent.eventStartDate, db, eventIdx, uid);

                    }

                }

            } else {

                while (cal1.compareTo(cal2) != 1) {

                    StringBuilder sbDate = new StringBuilder();
                    sbDate.append(cal1.get(Calendar.YEAR)).append("-").append(dateNotiFormat(cal1.get(Calendar.MONTH) + 1)).append("-").append(dateNotiFormat(cal1.get(Calendar.DAY_OF_MONTH)));
                    String date1 = sbDate.toString();
                    String date_dayEng = getDateDayEng(date1);

                    for (int i = 0; i < weekSplit.length; i++) {

                        if(weekSplit[i].equals(date_dayEng)) {

                            setCommentInfo(obj ,date1, db, eventIdx, uid);

                        }

                    }

                    cal1.add(Calendar.DATE, 1);

                }

            }

        } catch (Exception e) {



        }

        return 1;

    }

    /**
     * Doubles every single quote, the escape that SQL uses inside single-quoted literals, so
     * O'Neil becomes O''Neil. Empty input is returned as is, and a null value comes back as null.
     */
    public static String setSinglequoteReplace_String(String msg) {

        try {

            if(!nvl(msg).equals("")) {

                msg = msg.replaceAll("'", "''");

            }

        } catch(Exception e) {



        }

        return msg;

    }

    /**
     * Sets the typeface on a TextView from AppSettings.fontType without calling loadUserData
     * first. fontType 2 leaves the view untouched. 3 to 5 load the bundled medium fonts through
     * ResourcesCompat. Any other value resets the view to Typeface.DEFAULT. A font that fails to
     * load, coming back as null, leaves the current typeface, and exceptions are swallowed.
     */
    public static void setFontType(Context act, TextView editText) {

        try {

            if(AppSettings.getInstance().fontType != 2) {

                if(AppSettings.getInstance().fontType == 3) {

                    Typeface typeface = ResourcesCompat.getFont(act, R.font.font_medium_ja);

                    if(typeface != null) {

                        editText.setTypeface(typeface);

                    }

                } else if(AppSettings.getInstance().fontType == 4) {

                    Typeface typeface = ResourcesCompat.getFont(act, R.font.font_medium_ko2);

                    if(typeface != null) {

                        editText.setTypeface(typeface);

                    }

                } else if(AppSettings.getInstance().fontType == 5) {

                    Typeface typeface = ResourcesCompat.getFont(act, R.font.font_medium_ja2);

                    if(typeface != null) {

                        editText.setTypeface(typeface);

                    }

                } else {

                    editText.setTypeface(Typeface.DEFAULT);

                }

            }

        } catch(Exception e) {



        }

    }

    /**
     * Shows a toast centred on screen. loyTime is passed straight through as the Toast duration,
     * so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(Context act, String msg, int loyTime) {

        Toast toast = Toast.makeText(act, msg, loyTime);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();

    }

    /**
     * Same toast with a downward offset of 50 dp from centre. The offset comes from
     * convertDpToPixel, so it scales with the screen's physical xdpi.
     */
    public static void showToast_Bottom(Context act, String msg, int loyTime) {

        Toast toast = Toast.makeText(act, msg, loyTime);

        toast.setGravity(Gravity.CENTER, 0, (int) convertDpToPixel(50, act));

        toast.show();

    }

    /**
     * Degrees times π/180: 180 gives π and 90 gives π/2. calDistance uses this for each of its
     * angles.
     */
    public static double toRadians(double angeldeg) {

        return angeldeg * Math.PI / 180.0;

    }

    /**
     * Runs only when getStatusNotiUseCount(schIdx) is positive. It then counts the rows that
     * remain for schIdx: reminds when data3 is "REMIND", memos for any other value. Only when that
     * count is 0 does it blank data3 to data10, set data12 to "-100", store the item through
     * setNotiItemUpdate_DEL and rebuild the notification through showStatusBar. A fresh RemindDao
     * is created for each call, and exceptions are swallowed.
     */
    public static void setStatusBarNotiDelete(Context act, int schIdx, String data3) {

        try {

            RemindDao db = new RemindDao(act);

            int useCount = db.getStatusNotiUseCount(schIdx);

            if(useCount > 0) {

                int useCount2 = 0;

                if(nvl(data3).equals("REMIND")) {
                    useCount2 = db.getRemindCount(schIdx);
                }
                else {
                    useCount2 = db.getMemoCount(schIdx);
                }

                if(useCount2 == 0) {

                    PhotoItem photoItem = new PhotoItem();

                    photoItem.data3 = "";
                    photoItem.data4 = "";
                    photoItem.data5 = "";
                    photoItem.data6 = "";
                    photoItem.data7 = "";
                    photoItem.data8 = "";
                    photoItem.data9 = "";
                    photoItem.data10 = "";
                    photoItem.data12 = "-100";

                    db.setNotiItemUpdate_DEL(photoItem, schIdx);

                    showStatusBar(act);

                }

            }

        } catch(Exception e) {



        }

    }

    /**
     * Calls NotificationHelper.setNotification only when data13 of the stored status setting is
     * "Y"; for any other value this method posts nothing and removes nothing. Exceptions,
     * including a null setting item, are swallowed.
     */
    public static void showStatusBar(Context act) {

        try {

            RemindDao db = new RemindDao(act);
            SettingItem photoItem = db.getStatusNoti();

            if(nvl(photoItem.data13).equals("Y")) {

                NotificationHelper.setNotification(act);

            }

        } catch(Exception e) {



        }

    }

    /**
     * Parses with leniency turned off, so month 13, or the 30th of February, is rejected instead
     * of rolling into the next month. parse reads only as much of the string as the pattern needs,
     * so text after a valid date is still accepted. A null value throws NullPointerException
     * instead of returning false.
     */
    public static boolean validationDate(String val) {

        try {

            SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd");
            sdfFormat.setLenient(false);

            sdfFormat.parse(val);

            return true;

        } catch(ParseException e) {

            return false;

        }

    }

    /**
     * String twin of dateNotiFormat(int): a single character gets a leading zero, so "7" becomes
     * "07". An empty string stays empty, and null throws NullPointerException.
     */
    public static String dateNotiFormat(String param) {

        if(param.length() == 1) {

            param = "0" + param;

        }

        return param;

    }

    /**
     * Groups thousands using the separator of the default locale: 1234567 becomes "1,234,567" in
     * an English locale.
     */
    public static String toNumFormat(int num) {

        DecimalFormat df = new DecimalFormat("#,###");

        return df.format(num);

    }

    /**
     * Same grouping for long values, including those beyond the int range.
     */
    public static String toNumFormat(long num) {

        DecimalFormat df = new DecimalFormat("#,###");

        return df.format(num);

    }

    /**
     * Parses with Integer.parseInt before formatting, so values above 2,147,483,647, decimals and
     * non-digits throw NumberFormatException to the caller. An empty value returns an empty
     * string.
     */
    public static String toNumFormat(String custPrice) {

        String custPrice1 = "";

        if(!nvl(custPrice).equals("")) {

            int custPrice2 = Integer.parseInt(custPrice);

            DecimalFormat df = new DecimalFormat("#,###");
            custPrice1 = df.format(custPrice2);

        }

        return custPrice1;

    }

    /**
     * Full English month name for 1 to 12; any other number returns an empty string.
     */
    public static String getDateMonthEng(int date_month) {

        String date_month1 = "";

        switch (date_month) {
            case 1:
                date_month1 = "January";
                break;
            case 2:
                date_month1 = "February";
                break;
            case 3:
                date_month1 = "March";
                break;
            case 4:
                date_month1 = "April";
                break;
            case 5:
                date_month1 = "May";
                break;
            case 6:
                date_month1 = "June";
                break;
            case 7:
                date_month1 = "July";
                break;
            case 8:
                date_month1 = "August";
                break;
            case 9:
                date_month1 = "September";
                break;
            case 10:
                date_month1 = "October";
                break;
            case 11:
                date_month1 = "November";
                break;
            case 12:
                date_month1 = "December";
                break;

        }

        return date_month1;

    }

    /**
     * Three-letter English month for 1 to 12, with no trailing period. Any other value returns "",
     * which leaves only the separators in the title formats that use it.
     */
    public static String getEngMonthShort(int month1) {

        String month11 = "";

        if(month1 == 1) {
            month11 = "Jan";
        } else if(month1 == 2) {
            month11 = "Feb";
        } else if(month1 == 3) {
            month11 = "Mar";
        } else if(month1 == 4) {
            month11 = "Apr";
        } else if(month1 == 5) {
            month11 = "May";
        } else if(month1 == 6) {
            month11 = "Jun";
        } else if(month1 == 7) {
            month11 = "Jul";
        } else if(month1 == 8) {
            month11 = "Aug";
        } else if(month1 == 9) {
            month11 = "Sep";
        } else if(month1 == 10) {
            month11 = "Oct";
        } else if(month1 == 11) {
            month11 = "Nov";
        } else if(month1 == 12) {
            month11 = "Dec";
        }

        return month11;

    }

    /**
     * Groups the integer part in thousands and keeps at most two decimal digits, cutting rather
     * than rounding: "1234567.891" gives "1,234,567.89", and "1000.0" gives "1,000". A value
     * without a dot is grouped as a whole. An empty value is returned as is.
     */
    public static String toMoneyFormat(String params) {

        String custPrice1 = "";
        String params1 = "";
        String params2 = "";

        try {

            if(nvl(params).equals("")) {
                return params;
            }

            if(params.indexOf(".") > -1) {

                // split drops trailing empty parts, so "12." gives a single part, keeps its dot,
                // fails the long parse and comes back as "12.". With two dots, only the first two
                // parts are used: "1.2.3" gives "1.2".
                String[] arrDot = params.split("[.]");

                if(arrDot.length > 1) {

                    params = arrDot[0];
                    params1 = arrDot[1];

                }

            }

            try {
                params2 = params;
                if(!nvl(params2).equals("")) {

                    long custPrice2 = Long.parseLong(params2);
                    DecimalFormat df = new DecimalFormat("###,###");

                    custPrice1 = df.format(custPrice2);

                }

            } catch(Exception e) {

                // not a number: keep the integer part as it is
                custPrice1 = params2;

            }

            // A fraction of exactly "0" is dropped, but "00" or "50" is kept, so "5.50" stays
            // "5.50" and "5.0" becomes "5".
            if(!nvl(params1).equals("") && !nvl(params1).equals("0")) {
                custPrice1 += ("." + (params1.length() > 2 ? params1.substring(0, 2) : params1));
            }

        } catch(Exception e) {



            custPrice1 = params;

        }

        return custPrice1;

    }

    /**
     * Updates one sharer's name, photo and colours in every schedule of schList. Each schedule
     * stores its sharers as parallel pipe-separated lists, with uid, name, photo, colour and text
     * colour in matching positions. The sharer's slot is found by matching shItem.shareUid,
     * replaced in each list, and the lists are joined again and written back with updateShareInfo.
     * A schedule whose list lengths differ, or that lacks the uid, is skipped.
     */
    public static void shareProfileAllUpdate(RemindDao db, String usrUid, ArrayList<ScheduleEvent> schList, ShareInfo shItem) {

        for(int i=0; i<schList.size(); i++) {

            // The pattern "[|]" matches a literal pipe, because a bare "|" is regex alternation.
            // split drops trailing empty fields, so a list that ends in "|" can have fewer parts
            // than the others and then fails the length check.
            String[] splUid = nvl(schList.get(i).uid).split("[|]");

            String[] shareName_spl = nvl(schList.get(i).shareName).split("[|]");
            String[] sharePhoto_spl = nvl(schList.get(i).sharePhoto).split("[|]");
            String[] shareColor_spl = nvl(schList.get(i).shareColor).split("[|]");
            String[] shareTextColor_spl = nvl(schList.get(i).shareTextColor).split("[|]");

            Log.d("myLog", "dwdw-->" + shareName_spl.length + "," + sharePhoto_spl.length + "," + shareColor_spl.length + "," + shareTextColor_spl.length);

            // The lists are changed only when all five have the same length, so an index found in
            // the uid list points to the same sharer in every other list.
            if(shareName_spl.length == splUid.length &&
                    sharePhoto_spl.length == splUid.length &&
                    shareColor_spl.length == splUid.length &&
                    shareTextColor_spl.length == splUid.length
                ) {

                int idx = -1;

                // If a uid appears twice, only its first position is replaced.
                for (int j = 0; j < splUid.length; j++) {

                    if (nvl(splUid[j]).equals(shItem.shareUid)) {
                        idx = j;
                        break;
                    }

                }

                if (idx < 0) {
                    continue;
                }

                shareName_spl[idx] = shItem.shareName;
                sharePhoto_spl[idx] = shItem.sharePhoto;
                shareColor_spl[idx] = shItem.shareColor;
                shareTextColor_spl[idx] = shItem.shareTextColor;

                String sInf_shareName = "";
                String sInf_sharePhoto = "";
                String sInf_shareColor = "";
                String sInf_shareTextColor = "";

                // A separator is added only once the result is non-empty, so an empty first
                // element loses its slot: ["", "b"] joins to "b", not "|b".
                for (int j = 0; j < shareName_spl.length; j++) {

                    if (!sInf_shareName.equals("")) {
                        sInf_shareName += "|";
                    }
                    sInf_shareName += shareName_spl[j];

                }

                for (int j = 0; j < sharePhoto_spl.length; j++) {

                    if (!sInf_sharePhoto.equals("")) {
                        sInf_sharePhoto += "|";
                    }
                    sInf_sharePhoto += sharePhoto_spl[j];

                }

                for (int j = 0; j < shareColor_spl.length; j++) {

                    if (!sInf_shareColor.equals("")) {
                        sInf_shareColor += "|";
                    }
                    sInf_shareColor += shareColor_spl[j];

                }

                for (int j = 0; j < shareTextColor_spl.length; j++) {

                    if (!sInf_shareTextColor.equals("")) {
                        sInf_shareTextColor += "|";
                    }
                    sInf_shareTextColor += shareTextColor_spl[j];

                }

                db.updateShareInfo(usrUid, schList.get(i).idx, sInf_shareName, sInf_sharePhoto, sInf_shareColor, sInf_shareTextColor);

            }

        }

    }

}
