/*
 * Asks for confirmation, then deletes the time plan and time tracker records of the time tracker
 * view. The prompt joins a date title, formatted for the first locale's language and the
 * activity's dateNotiType, with the delete message. On OK, each non-null record has the ids in its
 * data6 field parsed, each distinct id other than "0" cleared through dbHelper, and then the
 * record itself deleted. If either record was removed, the activity flags a list reload and
 * finishes with RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

public class TimeTrackerDeleteListener implements View.OnClickListener {

    public final TimeTrackerViewActivity activity;

    public TimeTrackerDeleteListener(TimeTrackerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first locale of the configuration decides the title's language code.
        String country2 = LogUtil.languageCodeOf(activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0));

        String msgTitle = StringUtil.getTitleDateFormat(activity, country2, activity.dateString, 0, activity.dateNotiType);
        StringBuilder sb = new StringBuilder();
        sb.append(msgTitle);
        sb.append(" ");
        sb.append(activity.getResources().getString(R.string.time_tracker_del_msg));
        msgTitle = sb.toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setMessage(msgTitle)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // dataChanged stays 0 when both records are null. In that case the dialog
                        // just closes and the activity stays open.
                        int dataChanged = 0;
                        if(activity.planRecord != null){
                            // Groups are split on '|' and ids within a group on ','. So "3,5|5,0"
                            // gives 3, 5, 5 and 0.
                            String grpTimeArray = ReminderUtils.nvl(activity.planRecord.data6);
                            // The character class [|] matches a literal pipe, whereas a bare "|"
                            // regex would be an empty alternation.
                            String[] timeGrpValue = grpTimeArray.split("[|]");
                            List<String> remindIdxGroup = new ArrayList<>();
                            for (int z = 0; z < timeGrpValue.length; z++) {
                                String[] tagGrpValue = timeGrpValue[z].split(",");
                                for (int c = 0; c < tagGrpValue.length; c++) {
                                    remindIdxGroup.add(tagGrpValue[c]);
                                }
                            }
                            // The HashSet removes duplicates so each id is cleared once. From the
                            // example, 3, 5 and 0 remain, in no fixed order.
                            Set<String> remindTempGroup = new HashSet<>(remindIdxGroup);
                            List<String> remindTagIdxGroup = new ArrayList<>(remindTempGroup);
                            for (int b = 0; b < remindTagIdxGroup.size(); b++) {
                                // "0" is skipped, so in the example only 3 and 5 reach
                                // remindTimePlanClear.
                                if (!remindTagIdxGroup.get(b).equals("0")) {
                                    activity.dbHelper.remindTimePlanClear(remindTagIdxGroup.get(b));
                                }
                            }
                            activity.dbHelper.deleteTimePlan(activity.planRecord.idx);
                            dataChanged = 1;
                        }
                        // The tracker record goes through the same parse, dedupe and skip-"0"
                        // steps, using remindTimeTrackerClear and deleteTimeTracker. Both records
                        // can be removed in one confirmation.
                        if(activity.trackerRecord != null){
                            String grpTimeArray = ReminderUtils.nvl(activity.trackerRecord.data6);
                            String[] timeGrpValue = grpTimeArray.split("[|]");
                            List<String> remindIdxGroup = new ArrayList<>();
                            for (int z = 0; z < timeGrpValue.length; z++) {
                                String[] tagGrpValue = timeGrpValue[z].split(",");
                                for (int c = 0; c < tagGrpValue.length; c++) {
                                    remindIdxGroup.add(tagGrpValue[c]);
                                }
                            }
                            Set<String> remindTempGroup = new HashSet<>(remindIdxGroup);
                            List<String> remindTagIdxGroup = new ArrayList<>(remindTempGroup);
                            for (int b = 0; b < remindTagIdxGroup.size(); b++) {
                                if (!remindTagIdxGroup.get(b).equals("0")) {
                                    activity.dbHelper.remindTimeTrackerClear(remindTagIdxGroup.get(b));
                                }
                            }
                            activity.dbHelper.deleteTimeTracker(activity.trackerRecord.idx);
                            dataChanged = 1;
                        }
                        if (dataChanged == 1) {
                            // 완료
                            StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
                            // The reload flag is set only when the application reference exists.
                            // The RESULT_OK intent carries no extras.
                            if (activity.application != null) activity.application.isRemindListReload = true;
                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //user cancelled the dialog
                    }
                })
                .show();
        // secondPopup is dismissed as soon as the confirm dialog is shown, not after the answer,
        // so it is gone whichever button is pressed.
        activity.secondPopup.dismiss();
    }
}
