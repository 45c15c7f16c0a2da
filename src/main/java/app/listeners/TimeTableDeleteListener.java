/*
 * Deletes the time plan and the time tracker record shown for the current date in
 * TimeTableActivity, after the user confirms. The click builds a localized prompt of the form
 * "<date> <delete message>" and shows a confirm dialog. The OK handler clears reminder links for
 * every tag index stored in each record's data6, deletes the records, raises the app's reload flag
 * and finishes the activity with RESULT_OK. Cancel closes the dialog and changes nothing.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.LogUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;
import java.util.ArrayList;
import java.util.HashSet;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableDeleteListener implements View.OnClickListener {
    public final TimeTableActivity activity;

    public TimeTableDeleteListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The language comes from the first locale in the app's configuration, so the date format
        // follows the user's top language.
        String lang = LogUtil.fromLocale(activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0));
        // The formatted title date opens the builder, followed by a space; the delete message is
        // appended next.
        StringBuilder titleDate = LogUtil.startBuilder(StringUtil.getTitleDateFormat(activity, lang, activity.currentDate, 0, activity.dateNotiType), " ");
        String msg = titleDate.append(activity.getResources().getString(R.string.time_tracker_del_msg)).toString();
        new AlertDialog.Builder(activity, R.style.AppDialog)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This stays false when neither record exists. OK then just closes the
                        // dialog and the activity stays open with no result set.
                        boolean isDelOk = false;
                        //plan delete
                        if (activity.planRecord != null) {
                            // data6 holds groups split on "|" and tag indexes split on ",". The
                            // pattern "[|]" is used because a bare "|" is regex alternation. For
                            // "3,5|5,0" the tokens are 3, 5, 5 and 0.
                            String[] arr2 = ReminderUtils.nvl(activity.planRecord.data6).split("[|]");
                            ArrayList<String> tagArr = new ArrayList<>();
                            for (int j = 0; j < arr2.length; j++) {
                                String[] orderTagIdx = arr2[j].split(",");
                                for (int k = 0; k < orderTagIdx.length; k++) {
                                    tagArr.add(orderTagIdx[k]);
                                }
                            }

                            // The HashSet drops repeats, so "3,5|5,0" yields 3, 5 and 0, in no set
                            // order. Each tag is then cleared once.
                            HashSet<String> hashSet = new HashSet<String>(tagArr);
                            ArrayList<String> arrayWithoutDuplicates = new ArrayList<String>(hashSet);
                            for (int k = 0; k < arrayWithoutDuplicates.size(); k++) {
                                // Token "0" is skipped: of 3, 5 and 0, only 3 and 5 are passed to
                                // remindTimePlanClear.
                                if (!arrayWithoutDuplicates.get(k).equals("0")) {
                                    activity.dataHelper.remindTimePlanClear(arrayWithoutDuplicates.get(k));
                                }
                            }
                            // The plan row is deleted after its tag links are cleared, while
                            // planRecord.idx is still available.
                            activity.dataHelper.deleteTimePlan(activity.planRecord.idx);
                            isDelOk = true;
                        }
                        //tracker delete
                        if (activity.trackerRecord != null) {
                            // Same parsing and deduplication as for the plan, but applied to the
                            // tracker's data6 and cleared with remindTimeTrackerClear.
                            String[] arr2 = ReminderUtils.nvl(activity.trackerRecord.data6).split("[|]");
                            ArrayList<String> tagArr = new ArrayList<>();
                            for (int j = 0; j < arr2.length; j++) {
                                String[] orderTagIdx = arr2[j].split(",");
                                for (int k = 0; k < orderTagIdx.length; k++) {
                                    tagArr.add(orderTagIdx[k]);
                                }
                            }

                            HashSet<String> hashSet = new HashSet<String>(tagArr);
                            ArrayList<String> arrayWithoutDuplicates = new ArrayList<String>(hashSet);
                            for (int k = 0; k < arrayWithoutDuplicates.size(); k++) {
                                if (!arrayWithoutDuplicates.get(k).equals("0")) {
                                    activity.dataHelper.remindTimeTrackerClear(arrayWithoutDuplicates.get(k));
                                }
                            }
                            // Deleting the tracker also marks success, so either record alone is
                            // enough to finish the screen.
                            activity.dataHelper.deleteTimeTracker(activity.trackerRecord.idx);
                            isDelOk = true;
                        }
                        if (isDelOk) {
                            StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
                            if (activity.app != null) {
                                // This flag is how other screens learn that their remind list must
                                // be rebuilt; it is set only if the app object exists.
                                activity.app.isRemindListReload = true;
                            }
                            Intent returnIntent = new Intent();
                            // RESULT_OK with an empty Intent tells the caller that something was
                            // deleted; no data is sent back.
                            activity.setResult(Activity.RESULT_OK, returnIntent);
                            activity.finish();
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        }).show();
        // show() does not block, so the popup menu closes as soon as the dialog appears, whatever
        // the user then picks.
        activity.popupWindow.dismiss();
    }
}
