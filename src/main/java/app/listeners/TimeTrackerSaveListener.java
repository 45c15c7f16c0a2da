/*
 * Handles the time plan's save button and routes the save by the activity's public flags isInsert,
 * isRepeat, changed and dataChanged. New plans and plans that are not repeating, or repeating but
 * unchanged, are saved at once through saveTimePlan (plus saveTimeTable when editing), after which
 * a toast is shown and the activity finishes. A changed repeating plan instead opens a
 * three-button dialog: apply to all following dates, save only the current date, or cancel. The
 * apply-to-all path clears the selected entry from the record's minute grid in data6, then after a
 * short delay updates later dates and the stored color in the database before finishing.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.LoadingDialog;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

/**
 * 시간계획표 '저장' 버튼 리스너
 */
public class TimeTrackerSaveListener implements View.OnClickListener {

    /**
     * Shared activity whose public fields (flags, dialogs, handler, database helper, selected
     * index and color) this listener both reads and assigns, for example storing infoDialog and
     * loadingDialog so the nested button handlers and the delayed task can dismiss them.
     */
    public final TimeTrackerActivity activity;

    /**
     * TimeTrackerActivity 참조 변수 초기화
     *
     * @param activity
     */
    public TimeTrackerSaveListener(TimeTrackerActivity activity) {
        // The listener keeps no other state, so every decision in onClick is made from the
        // activity's fields at click time.
        this.activity = activity;
    }

    /**
     * '저장' 버튼 이벤트
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // 신규 등록
        if (activity.isInsert) {
            // 시간계획을 저장한다(신규 등록).
            TimeTrackerActivity.saveTimePlan(activity);

            // 저장이 완료되었습니다. (토스트 메시지)
            StringUtil.showToast(activity, activity.getString(R.string.time_tracker_save_msg), Toast.LENGTH_SHORT);

            // 결과값 셋팅: saveTimePlan has already set RESULT_OK with the plan for the editor
            // (isInsert, planItem, timeCheck, bgColor), so it is not replaced here.

            // 액티빙티 종료
            activity.finish();

        } else {
            // 기존 등록 내용을 수정한 경우
            if (activity.isRepeat) {
                // Only a repeating plan being edited with changed set asks the user how far the
                // edit should reach; the else branch at the bottom saves immediately, exactly like
                // the non-repeating edit path.
                if (activity.changed) {
                    LayoutInflater inflater;
                    View dialoglayout;

                    // The dialog body is built from a custom layout rather than AlertDialog's own
                    // title and buttons, so every label and click handler below is wired by hand.
                    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The parent passed here is looked up in the activity's own view hierarchy by
                    // id; findViewById returns null when popup_root is absent there.
                    dialoglayout = inflater.inflate(R.layout.select_monthly_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

                    TextView tv_title = (TextView) dialoglayout.findViewById(R.id.tv_title);
                    TextView tv_btn1 = (TextView) dialoglayout.findViewById(R.id.tv_btn1);
                    TextView tv_btn2 = (TextView) dialoglayout.findViewById(R.id.tv_btn2);
                    TextView tv_btn3 = (TextView) dialoglayout.findViewById(R.id.tv_btn3);
                    TextView tv_btn_sub1 = (TextView) dialoglayout.findViewById(R.id.tv_btn_sub1);
                    LinearLayout ll_body = (LinearLayout) dialoglayout.findViewById(R.id.ll_body);

                    // The body background is recoloured white only when it is a GradientDrawable;
                    // a different drawable type makes the cast throw, the exception is swallowed,
                    // and the layout's background is left as it is.
                    try {
                        GradientDrawable bgShape = (GradientDrawable) ll_body.getBackground();
                        bgShape.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {

                    }

                    // The title, the three button labels and the sub-caption all receive the app
                    // font through ReminderUtils before any text is set on them.
                    ReminderUtils.setFontType(activity, tv_title);
                    ReminderUtils.setFontType(activity, tv_btn1);
                    ReminderUtils.setFontType(activity, tv_btn2);
                    ReminderUtils.setFontType(activity, tv_btn3);
                    ReminderUtils.setFontType(activity, tv_btn_sub1);

                    AlertDialog.Builder builder;

                    // R.style.AppDialog supplies the dialog theme; setView makes the inflated
                    // layout the whole content of the dialog.
                    builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                    builder.setView(dialoglayout);

                    String msg;

                    msg = activity.getResources().getString(R.string.time_plan_next_all_update_sub);

                    // Stored on the activity rather than in a local so that all three button
                    // handlers and the delayed database task can dismiss the same dialog instance.
                    activity.infoDialog = builder.create();
                    activity.infoDialog.show();

                    // Asks the window to keep the soft keyboard shown while the dialog is open.
                    activity.infoDialog.getWindow().setSoftInputMode
                            (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    // Both window calls share one try block and any exception is ignored; since
                    // setBackgroundDrawable runs first, the transparent background stays in effect
                    // even if requestFeature then fails.
                    try {
                        activity.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        activity.infoDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {

                    }

                    tv_title.setText(R.string.update_alert_msg);
                    tv_btn1.setText(activity.getResources().getString(R.string.time_plan_next_all_update));
                    if (activity.dataChanged) {
                        tv_btn2.setText(R.string.time_plan_today_update);
                    } else {
                        tv_btn2.setText(R.string.time_plan_today_update2);
                    }
                    tv_btn3.setText(R.string.cancel);
                    tv_btn_sub1.setText(msg);

                    // Apply-to-following-dates button: snapshots the plan, rewrites its minute
                    // grid, then hands the database work to a delayed task that also closes
                    // everything and finishes the activity.
                    tv_btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The record is built once, before any rewriting, and is final so the
                            // delayed Runnable below can read the same object after data6 has been
                            // replaced.
                            final PhotoItem record = activity.buildRecord();

                            // 로딩 다이얼로그 표시
                            try {
                                Dialog dialog = activity.loadingDialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {

                            }
                            try {
                                // Failures while showing the loading dialog are ignored;
                                // loadingDialog may then keep its old, already dismissed value,
                                // which the later dismiss calls tolerate.
                                activity.loadingDialog = LoadingDialog.show(activity, "", "", true, true, null);
                            } catch (Exception e) {

                            }

                            // The selected index as text, compared below against each raw minute
                            // field. For example selectedIndex 3 gives "3", which matches the
                            // field "3" but not "03" or " 3", because the comparison is on the
                            // unparsed string.
                            final String tempPrevTotal = "" + activity.selectedIndex;
                            // Normalises the second total time: a null, empty or "0" value becomes
                            // "" and anything else is passed on unchanged, so getTotalTime2 "0"
                            // yields "" and "45" yields "45"; the result is the third argument of
                            // timePlanNextDateUpdate.
                            final String tempChange = ReminderUtils.nvl(activity.getTotalTime2()).equals("") ||
                                    ReminderUtils.nvl(activity.getTotalTime2()).equals("0") ? "" : activity.getTotalTime2();
                            String[] temp2 = ReminderUtils.nvl(record.data6).equals("") ? new String[0] : ReminderUtils.nvl(record.data6).split("[|]");
                            ArrayList<MinuteRecord> minuteRecordList = new ArrayList<>();
                            // Each segment becomes one MinuteRecord with sixty integer slots,
                            // minIdx1 to minIdx60.
                            for (int i = 0; i < temp2.length; i++) {
                                MinuteRecord minRecord = new MinuteRecord();
                                // A segment must contain at least sixty comma-separated integers;
                                // fewer fields throw ArrayIndexOutOfBoundsException and a
                                // non-numeric field throws NumberFormatException, neither of which
                                // is caught inside this handler.
                                String[] temp3 = temp2[i].split(",");
                                // Field k of the segment (0-based) goes into minIdx(k+1), so
                                // temp3[0] fills minIdx1 and temp3[59] fills minIdx60.
                                minRecord.minIdx1 = Integer.parseInt(temp3[0]);
                                minRecord.minIdx2 = Integer.parseInt(temp3[1]);
                                minRecord.minIdx3 = Integer.parseInt(temp3[2]);
                                minRecord.minIdx4 = Integer.parseInt(temp3[3]);
                                minRecord.minIdx5 = Integer.parseInt(temp3[4]);
                                minRecord.minIdx6 = Integer.parseInt(temp3[5]);
                                minRecord.minIdx7 = Integer.parseInt(temp3[6]);
                                minRecord.minIdx8 = Integer.parseInt(temp3[7]);
                                minRecord.minIdx9 = Integer.parseInt(temp3[8]);
                                minRecord.minIdx10 = Integer.parseInt(temp3[9]);
                                minRecord.minIdx11 = Integer.parseInt(temp3[10]);
                                minRecord.minIdx12 = Integer.parseInt(temp3[11]);
                                minRecord.minIdx13 = Integer.parseInt(temp3[12]);
                                minRecord.minIdx14 = Integer.parseInt(temp3[13]);
                                minRecord.minIdx15 = Integer.parseInt(temp3[14]);
                                minRecord.minIdx16 = Integer.parseInt(temp3[15]);
                                minRecord.minIdx17 = Integer.parseInt(temp3[16]);
                                minRecord.minIdx18 = Integer.parseInt(temp3[17]);
                                minRecord.minIdx19 = Integer.parseInt(temp3[18]);
                                minRecord.minIdx20 = Integer.parseInt(temp3[19]);
                                minRecord.minIdx21 = Integer.parseInt(temp3[20]);
                                minRecord.minIdx22 = Integer.parseInt(temp3[21]);
                                minRecord.minIdx23 = Integer.parseInt(temp3[22]);
                                minRecord.minIdx24 = Integer.parseInt(temp3[23]);
                                minRecord.minIdx25 = Integer.parseInt(temp3[24]);
                                minRecord.minIdx26 = Integer.parseInt(temp3[25]);
                                minRecord.minIdx27 = Integer.parseInt(temp3[26]);
                                minRecord.minIdx28 = Integer.parseInt(temp3[27]);
                                minRecord.minIdx29 = Integer.parseInt(temp3[28]);
                                minRecord.minIdx30 = Integer.parseInt(temp3[29]);
                                minRecord.minIdx21 = Integer.parseInt(temp3[20]);
                                minRecord.minIdx22 = Integer.parseInt(temp3[21]);
                                minRecord.minIdx23 = Integer.parseInt(temp3[22]);
                                minRecord.minIdx24 = Integer.parseInt(temp3[23]);
                                minRecord.minIdx25 = Integer.parseInt(temp3[24]);
                                minRecord.minIdx26 = Integer.parseInt(temp3[25]);
                                minRecord.minIdx27 = Integer.parseInt(temp3[26]);
                                minRecord.minIdx28 = Integer.parseInt(temp3[27]);
                                minRecord.minIdx29 = Integer.parseInt(temp3[28]);
                                minRecord.minIdx30 = Integer.parseInt(temp3[29]);
                                minRecord.minIdx31 = Integer.parseInt(temp3[30]);
                                minRecord.minIdx32 = Integer.parseInt(temp3[31]);
                                minRecord.minIdx33 = Integer.parseInt(temp3[32]);
                                minRecord.minIdx34 = Integer.parseInt(temp3[33]);
                                minRecord.minIdx35 = Integer.parseInt(temp3[34]);
                                minRecord.minIdx36 = Integer.parseInt(temp3[35]);
                                minRecord.minIdx37 = Integer.parseInt(temp3[36]);
                                minRecord.minIdx38 = Integer.parseInt(temp3[37]);
                                minRecord.minIdx39 = Integer.parseInt(temp3[38]);
                                minRecord.minIdx40 = Integer.parseInt(temp3[39]);
                                minRecord.minIdx41 = Integer.parseInt(temp3[40]);
                                minRecord.minIdx42 = Integer.parseInt(temp3[41]);
                                minRecord.minIdx43 = Integer.parseInt(temp3[42]);
                                minRecord.minIdx44 = Integer.parseInt(temp3[43]);
                                minRecord.minIdx45 = Integer.parseInt(temp3[44]);
                                minRecord.minIdx46 = Integer.parseInt(temp3[45]);
                                minRecord.minIdx47 = Integer.parseInt(temp3[46]);
                                minRecord.minIdx48 = Integer.parseInt(temp3[47]);
                                minRecord.minIdx49 = Integer.parseInt(temp3[48]);
                                minRecord.minIdx50 = Integer.parseInt(temp3[49]);
                                minRecord.minIdx51 = Integer.parseInt(temp3[50]);
                                minRecord.minIdx52 = Integer.parseInt(temp3[51]);
                                minRecord.minIdx53 = Integer.parseInt(temp3[52]);
                                minRecord.minIdx54 = Integer.parseInt(temp3[53]);
                                minRecord.minIdx55 = Integer.parseInt(temp3[54]);
                                minRecord.minIdx56 = Integer.parseInt(temp3[55]);
                                minRecord.minIdx57 = Integer.parseInt(temp3[56]);
                                minRecord.minIdx58 = Integer.parseInt(temp3[57]);
                                minRecord.minIdx59 = Integer.parseInt(temp3[58]);
                                // Fields past the sixtieth are never read, so the rebuilt data6
                                // written back later has exactly sixty values per segment.
                                minRecord.minIdx60 = Integer.parseInt(temp3[59]);

                                // Each slot whose raw text equals the selected index is reset to 0
                                // and every other slot keeps its parsed value. Example with
                                // selectedIndex 3: a segment starting "0,3,3,1" starts "0,0,0,1"
                                // after these checks.
                                if (tempPrevTotal.equals(temp3[0])) {
                                    minRecord.minIdx1 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[1])) {
                                    minRecord.minIdx2 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[2])) {
                                    minRecord.minIdx3 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[3])) {
                                    minRecord.minIdx4 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[4])) {
                                    minRecord.minIdx5 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[5])) {
                                    minRecord.minIdx6 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[6])) {
                                    minRecord.minIdx7 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[7])) {
                                    minRecord.minIdx8 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[8])) {
                                    minRecord.minIdx9 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[9])) {
                                    minRecord.minIdx10 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[10])) {
                                    minRecord.minIdx11 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[11])) {
                                    minRecord.minIdx12 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[12])) {
                                    minRecord.minIdx13 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[13])) {
                                    minRecord.minIdx14 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[14])) {
                                    minRecord.minIdx15 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[15])) {
                                    minRecord.minIdx16 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[16])) {
                                    minRecord.minIdx17 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[17])) {
                                    minRecord.minIdx18 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[18])) {
                                    minRecord.minIdx19 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[19])) {
                                    minRecord.minIdx20 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[20])) {
                                    minRecord.minIdx21 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[21])) {
                                    minRecord.minIdx22 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[22])) {
                                    minRecord.minIdx23 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[23])) {
                                    minRecord.minIdx24 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[24])) {
                                    minRecord.minIdx25 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[25])) {
                                    minRecord.minIdx26 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[26])) {
                                    minRecord.minIdx27 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[27])) {
                                    minRecord.minIdx28 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[28])) {
                                    minRecord.minIdx29 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[29])) {
                                    minRecord.minIdx30 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[30])) {
                                    minRecord.minIdx31 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[31])) {
                                    minRecord.minIdx32 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[32])) {
                                    minRecord.minIdx33 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[33])) {
                                    minRecord.minIdx34 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[34])) {
                                    minRecord.minIdx35 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[35])) {
                                    minRecord.minIdx36 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[36])) {
                                    minRecord.minIdx37 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[37])) {
                                    minRecord.minIdx38 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[38])) {
                                    minRecord.minIdx39 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[39])) {
                                    minRecord.minIdx40 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[40])) {
                                    minRecord.minIdx41 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[41])) {
                                    minRecord.minIdx42 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[42])) {
                                    minRecord.minIdx43 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[43])) {
                                    minRecord.minIdx44 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[44])) {
                                    minRecord.minIdx45 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[45])) {
                                    minRecord.minIdx46 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[46])) {
                                    minRecord.minIdx47 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[47])) {
                                    minRecord.minIdx48 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[48])) {
                                    minRecord.minIdx49 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[49])) {
                                    minRecord.minIdx50 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[50])) {
                                    minRecord.minIdx51 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[51])) {
                                    minRecord.minIdx52 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[52])) {
                                    minRecord.minIdx53 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[53])) {
                                    minRecord.minIdx54 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[54])) {
                                    minRecord.minIdx55 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[55])) {
                                    minRecord.minIdx56 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[56])) {
                                    minRecord.minIdx57 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[57])) {
                                    minRecord.minIdx58 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[58])) {
                                    minRecord.minIdx59 = 0;
                                }
                                if (tempPrevTotal.equals(temp3[59])) {
                                    minRecord.minIdx60 = 0;
                                }

                                // Records are kept in segment order so the rebuilt string lists
                                // rows in the same order as the original data6.
                                minuteRecordList.add(minRecord);
                            }

                            // Only a non-empty grid is written back and applied to the database;
                            // with no segments the else branch merely closes both dialogs, nothing
                            // is saved and the activity stays open.
                            if (minuteRecordList.size() > 0) {
                                String temp = "";
                                for (int i = 0; i < minuteRecordList.size(); i++) {
                                    // A "|" goes in front of every row except the first, detected
                                    // by temp still being empty. Each row produces non-empty text,
                                    // so two rows give "a1,...,a60|b1,...,b60".
                                    if (!ReminderUtils.nvl(temp).equals("")) {
                                        temp += "|";
                                    }
                                    // Slots are joined with commas in minIdx1 to minIdx60 order,
                                    // matching the order the parser reads them.
                                    temp += minuteRecordList.get(i).minIdx1 + ",";
                                    temp += minuteRecordList.get(i).minIdx2 + ",";
                                    temp += minuteRecordList.get(i).minIdx3 + ",";
                                    temp += minuteRecordList.get(i).minIdx4 + ",";
                                    temp += minuteRecordList.get(i).minIdx5 + ",";
                                    temp += minuteRecordList.get(i).minIdx6 + ",";
                                    temp += minuteRecordList.get(i).minIdx7 + ",";
                                    temp += minuteRecordList.get(i).minIdx8 + ",";
                                    temp += minuteRecordList.get(i).minIdx9 + ",";
                                    temp += minuteRecordList.get(i).minIdx10 + ",";
                                    temp += minuteRecordList.get(i).minIdx11 + ",";
                                    temp += minuteRecordList.get(i).minIdx12 + ",";
                                    temp += minuteRecordList.get(i).minIdx13 + ",";
                                    temp += minuteRecordList.get(i).minIdx14 + ",";
                                    temp += minuteRecordList.get(i).minIdx15 + ",";
                                    temp += minuteRecordList.get(i).minIdx16 + ",";
                                    temp += minuteRecordList.get(i).minIdx17 + ",";
                                    temp += minuteRecordList.get(i).minIdx18 + ",";
                                    temp += minuteRecordList.get(i).minIdx19 + ",";
                                    temp += minuteRecordList.get(i).minIdx20 + ",";
                                    temp += minuteRecordList.get(i).minIdx21 + ",";
                                    temp += minuteRecordList.get(i).minIdx22 + ",";
                                    temp += minuteRecordList.get(i).minIdx23 + ",";
                                    temp += minuteRecordList.get(i).minIdx24 + ",";
                                    temp += minuteRecordList.get(i).minIdx25 + ",";
                                    temp += minuteRecordList.get(i).minIdx26 + ",";
                                    temp += minuteRecordList.get(i).minIdx27 + ",";
                                    temp += minuteRecordList.get(i).minIdx28 + ",";
                                    temp += minuteRecordList.get(i).minIdx29 + ",";
                                    temp += minuteRecordList.get(i).minIdx30 + ",";
                                    temp += minuteRecordList.get(i).minIdx31 + ",";
                                    temp += minuteRecordList.get(i).minIdx32 + ",";
                                    temp += minuteRecordList.get(i).minIdx33 + ",";
                                    temp += minuteRecordList.get(i).minIdx34 + ",";
                                    temp += minuteRecordList.get(i).minIdx35 + ",";
                                    temp += minuteRecordList.get(i).minIdx36 + ",";
                                    temp += minuteRecordList.get(i).minIdx37 + ",";
                                    temp += minuteRecordList.get(i).minIdx38 + ",";
                                    temp += minuteRecordList.get(i).minIdx39 + ",";
                                    temp += minuteRecordList.get(i).minIdx40 + ",";
                                    temp += minuteRecordList.get(i).minIdx41 + ",";
                                    temp += minuteRecordList.get(i).minIdx42 + ",";
                                    temp += minuteRecordList.get(i).minIdx43 + ",";
                                    temp += minuteRecordList.get(i).minIdx44 + ",";
                                    temp += minuteRecordList.get(i).minIdx45 + ",";
                                    temp += minuteRecordList.get(i).minIdx46 + ",";
                                    temp += minuteRecordList.get(i).minIdx47 + ",";
                                    temp += minuteRecordList.get(i).minIdx48 + ",";
                                    temp += minuteRecordList.get(i).minIdx49 + ",";
                                    temp += minuteRecordList.get(i).minIdx50 + ",";
                                    temp += minuteRecordList.get(i).minIdx51 + ",";
                                    temp += minuteRecordList.get(i).minIdx52 + ",";
                                    temp += minuteRecordList.get(i).minIdx53 + ",";
                                    temp += minuteRecordList.get(i).minIdx54 + ",";
                                    temp += minuteRecordList.get(i).minIdx55 + ",";
                                    temp += minuteRecordList.get(i).minIdx56 + ",";
                                    temp += minuteRecordList.get(i).minIdx57 + ",";
                                    temp += minuteRecordList.get(i).minIdx58 + ",";
                                    temp += minuteRecordList.get(i).minIdx59 + ",";
                                    // The sixtieth slot has no trailing comma, so splitting the
                                    // row on "," again yields exactly sixty fields.
                                    temp += minuteRecordList.get(i).minIdx60;
                                }
                                // The rewritten grid replaces data6 on the snapshot record itself,
                                // which the delayed task then passes to the database.
                                record.data6 = temp;

                                // The database work runs 100 ms later as a message on uiHandler,
                                // after this click handler has returned, instead of inside the
                                // click itself.
                                activity.uiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 시간계획 업데이트
                                        ArrayList<ScheduleEvent> sevtList = activity.dbHelper.getRemind_NextDate(activity.schIdx, activity.date);

                                        activity.dbHelper.timePlanNextDateUpdate(sevtList, record, tempChange);
                                        try {
                                            // The plan's colour lives in a separate row keyed by
                                            // the schedule index. When no row exists, a new one is
                                            // inserted with the fixed TIME_TRACKER keys; otherwise
                                            // the existing row is updated to selectedColor.
                                            PhotoItem pItemColor = activity.dbHelper.getTimeTrackerColor("" + activity.schIdx);
                                            if (pItemColor == null) {
                                                PhotoItem pItem = new PhotoItem(); //TIME_TRACKER
                                                pItem.data1 = "TIME_TRACKER";
                                                pItem.data2 = "TIME_TRACKER_COLOR";
                                                pItem.data3 = "" + activity.schIdx;
                                                pItem.data4 = activity.selectedColor;
                                                activity.dbHelper.setMultiInfo3(pItem);
                                            } else {
                                                activity.dbHelper.updateTimeTrackerColor(pItemColor.idx, pItemColor.data3, activity.selectedColor, "");
                                            }
                                        } catch (Exception e) {

                                        }


                                        // The choice dialog is closed before the activity
                                        // finishes, and only after the database updates above have
                                        // run.
                                        activity.infoDialog.dismiss();

                                        // 로딩 다이얼로그 닫기
                                        try {
                                            // Same null-tolerant dismissal as before the work
                                            // started; any exception here is ignored as well.
                                            Dialog dialog = activity.loadingDialog;
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        } catch (Exception e) {

                                        }

                                        Intent intent = new Intent();
                                        // The caller receives RESULT_OK with an empty intent, so
                                        // no plan data travels back on this path.
                                        activity.setResult(Activity.RESULT_OK, intent);

                                        // 액티빙티 종료
                                        activity.finish();
                                    }
                                }, 100);
                            } else {
                                // Empty-grid outcome: both dialogs close, but nothing is saved and
                                // finish is not called, so the user stays in the editor.
                                activity.infoDialog.dismiss();

                                // 로딩 다이얼로그 닫기
                                try {
                                    Dialog dialog = activity.loadingDialog;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    });

                    // Save-current-date button: runs the same two saves as a non-repeating edit,
                    // without touching later dates or the stored colour.
                    tv_btn2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // 시간계획을 저장한다.
                            TimeTrackerActivity.saveTimePlan(activity);
                            // saveTimeTable runs after saveTimePlan, keeping the same order as the
                            // other edit branches.
                            activity.saveTimeTable();

                            // 저장이 완료되었습니다. (토스트 메시지)
                            StringUtil.showToast(activity, activity.getString(R.string.time_tracker_save_msg), Toast.LENGTH_SHORT);
                            // The dialog is dismissed before setResult and finish so it is not
                            // left attached to a finishing activity.
                            activity.infoDialog.dismiss();
                            // 결과값 셋팅
                            Intent intent = new Intent();
                            // setResult replaces any result already set during this click,
                            // including one saveTimePlan may have set, with an empty RESULT_OK
                            // intent.
                            activity.setResult(Activity.RESULT_OK, intent);

                            // 액티빙티 종료
                            activity.finish();
                        }
                    });

                    // Cancel only closes the dialog; no save runs, no result is set, and the
                    // activity stays open with its edits intact.
                    tv_btn3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            activity.infoDialog.dismiss();
                        }
                    });
                } else {
                    // 시간계획을 저장한다.
                    TimeTrackerActivity.saveTimePlan(activity);
                    // Both calls run on the click thread before the toast, so the message appears
                    // only after saving has returned.
                    activity.saveTimeTable();

                    // 저장이 완료되었습니다. (토스트 메시지)
                    StringUtil.showToast(activity, activity.getString(R.string.time_tracker_save_msg), Toast.LENGTH_SHORT);

                    // 결과값 셋팅
                    Intent intent = new Intent();
                    // Overrides with an empty intent any result set by saveTimePlan, as on the
                    // other edit paths.
                    activity.setResult(Activity.RESULT_OK, intent);

                    // 액티빙티 종료
                    activity.finish();
                }
            } else {
                // 시간계획을 저장한다.
                TimeTrackerActivity.saveTimePlan(activity);
                // Follows saveTimePlan in the same order as the repeating branches, so all three
                // edit paths persist data identically.
                activity.saveTimeTable();

                // 저장이 완료되었습니다. (토스트 메시지)
                StringUtil.showToast(activity, activity.getString(R.string.time_tracker_save_msg), Toast.LENGTH_SHORT);

                // 결과값 셋팅
                Intent intent = new Intent();
                // Every edit path finishes with RESULT_OK and an empty intent, unlike the insert
                // path, whose result is left to saveTimePlan.
                activity.setResult(Activity.RESULT_OK, intent);

                // 액티빙티 종료
                activity.finish();
            }
        }
    }

}
