/*
 * Validates and saves a ledger in/out category from its edit screen when save is tapped. An empty
 * name only flags the field and brings up the keyboard. With a positive ledgerIndex the existing
 * ledgerItem is updated through a confirmation dialog. A changed name offers two update choices
 * that differ only in the boolean passed to ledgerInoutUpdate, while an unchanged name offers a
 * plain confirm. Otherwise a new row is inserted at the end of the ordering. Each save path toasts
 * success, returns RESULT_OK with the inoutFlag extra and finishes the activity with a fade,
 * reading and writing the activity's public fields throughout.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.LogUtil;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

/**
 * Holds no state of its own; everything it reads or changes (edits, ledgerItem, alertDialog,
 * dbHelper, application) lives on the edit activity passed in.
 */
public class LedgerInoutSaveListener implements View.OnClickListener {
    private final LedgerInoutEditActivity activity;

    public LedgerInoutSaveListener(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is saved without a name: the hint turns to the error colour and focus moves to
        // the field so the user can type at once.
        if (LogUtil.textEquals(activity.nameEdit, "")) {
            activity.nameEdit.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
            activity.nameEdit.requestFocus();
            try {
                // Posting with a zero delay runs the keyboard request after the current click and
                // the focus change have been handled; any exception here is ignored and the method
                // still returns.
                activity.handler.postDelayed(new Runnable() {
                    public void run() {
                        InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.showSoftInput(activity.nameEdit, 0);
                    }
                }, 0);
            } catch (Exception e) { }
            return;
        
        } else {
            // A positive index means an existing row is being edited; zero or a negative value
            // falls through to the insert branch at the bottom.
            if (activity.ledgerIndex > 0) {
                // Both names pass through nvl before comparing; for example original "Food" edited
                // to "Meals" opens the three-choice dialog, while "Food" left as "Food" opens the
                // two-choice one.
                if (!ReminderUtils.nvl(activity.originalName).equals(ReminderUtils.nvl(activity.nameEdit.getText().toString()))) {
                    LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup)activity.findViewById(R.id.popup_root));
                    TextView tv_title = (TextView)layout.findViewById(R.id.tv_title);
                    TextView tv_btn1 = (TextView)layout.findViewById(R.id.tv_btn1);
                    TextView tv_btn2 = (TextView)layout.findViewById(R.id.tv_btn2);
                    TextView tv_btn3 = (TextView)layout.findViewById(R.id.tv_btn3);
                    TextView tv_btn4 = (TextView)layout.findViewById(R.id.tv_btn4);
                    LinearLayout ll_body = (LinearLayout)layout.findViewById(R.id.ll_body);
                    try {
                        // The body background is assumed to be a GradientDrawable; if the cast or
                        // the colour call fails the layout keeps its own background.
                        GradientDrawable drawable = (GradientDrawable)ll_body.getBackground();
                        drawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) { }

                    ReminderUtils.setFontType(activity, tv_title);
                    ReminderUtils.setFontType(activity, tv_btn1);
                    ReminderUtils.setFontType(activity, tv_btn2);
                    ReminderUtils.setFontType(activity, tv_btn3);
                    ReminderUtils.setFontType(activity, tv_btn4);

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.AppDialog);
                    builder1.setView(layout);
                    // Kept on the activity so the button handlers below can dismiss the same
                    // dialog.
                    activity.alertDialog = builder1.create();
                    activity.alertDialog.show();
                    activity.alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    try {
                        // Any exception from these two window calls is swallowed so the dialog
                        // stays shown.
                        activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        activity.alertDialog.getWindow().requestFeature (Window.FEATURE_NO_TITLE);
                    } catch (Exception e) { }
                    // The dismiss listener does nothing, so closing the dialog by any means leaves
                    // the entry unsaved and the screen open.
                    activity.alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });

                    // Three choices are shown: two update variants and cancel; the fourth button
                    // is hidden.
                    tv_title.setText(R.string.ledger_inout_update_msg);
                    tv_btn1.setText(R.string.ledger_inout_update_btn1);
                    tv_btn2.setText(R.string.ledger_inout_update_btn2);
                    tv_btn3.setText(R.string.cancel);
                    tv_btn4.setVisibility(View.GONE);

                    tv_btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Name, current timestamp, in/out flag, icon name (through nvl) and
                            // comment are copied onto ledgerItem in place, so the activity's item
                            // reflects the edit even before the write.
                            activity.ledgerItem.data3 = LogUtil.textOf(activity.nameEdit);
                            activity.ledgerItem.data5 = StringUtil.dtCurrent();
                            activity.ledgerItem.data6 = activity.inoutFlag;
                            activity.ledgerItem.data7 = ReminderUtils.nvl(activity.iconName);
                            activity.ledgerItem.data8 = LogUtil.textOf(activity.commentEdit);

                            // Passes false; this is the only line in which this handler differs
                            // from the second button's.
                            activity.dbHelper.ledgerInoutUpdate(activity.ledgerItem, false);
                            StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

                            // If the edited row is the one saved as inoutIdx in the ledgerOption
                            // preferences, its cached inoutName is refreshed; with no stored index
                            // the default 0 only matches a row whose idx is 0.
                            SharedPreferences pref = activity.getSharedPreferences("ledgerOption", Context.MODE_PRIVATE);
                            Editor edit = pref.edit();
                            int inoutIdx = pref.getInt("inoutIdx", 0);
                            if (activity.ledgerItem.idx == inoutIdx) {
                                edit.putString("inoutName", activity.ledgerItem.data3);
                                edit.commit();
                            }

                            // The dialog is dismissed before finish so it is not left attached to
                            // a finishing activity.
                            activity.alertDialog.dismiss();
                            // The month-update flag is set only when application is not null; otherwise
                            // it is skipped.
                            MyRemindApplication application = activity.application;
                            if (application != null) {
                                application.isLedgerMonthUpdate = true;
                            }

                            // The caller receives inoutFlag so it can tell which side (in or out)
                            // was saved.
                            Intent intent = new Intent();
                            intent.putExtra("inoutFlag", activity.inoutFlag);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                    // Same steps as the first button, but ledgerInoutUpdate gets true.
                    tv_btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.ledgerItem.data3 = LogUtil.textOf(activity.nameEdit);
                            activity.ledgerItem.data5 = StringUtil.dtCurrent();
                            activity.ledgerItem.data6 = activity.inoutFlag;
                            activity.ledgerItem.data7 = ReminderUtils.nvl(activity.iconName);
                            activity.ledgerItem.data8 = LogUtil.textOf(activity.commentEdit);

                            activity.dbHelper.ledgerInoutUpdate(activity.ledgerItem, true);
                            StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

                            SharedPreferences pref = activity.getSharedPreferences("ledgerOption", Context.MODE_PRIVATE);
                            Editor edit = pref.edit();
                            int inoutIdx = pref.getInt("inoutIdx", 0);
                            if (activity.ledgerItem.idx == inoutIdx) {
                                edit.putString("inoutName", activity.ledgerItem.data3);
                                edit.commit();
                            }

                            activity.alertDialog.dismiss();
                            MyRemindApplication application = activity.application;
                            if (application != null) {
                                application.isLedgerMonthUpdate = true;
                            }

                            Intent intent = new Intent();
                            intent.putExtra("inoutFlag", activity.inoutFlag);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                    // Cancel only closes the dialog; ledgerItem is untouched and the edit screen
                    // stays open.
                    tv_btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.alertDialog.dismiss();
                        }
                    });

                
                } else {
                    // The name is unchanged, so a single OK/cancel confirmation is shown instead.
                    LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup)activity.findViewById(R.id.popup_root));
                    TextView tv_title = (TextView)layout.findViewById(R.id.tv_title);
                    TextView tv_btn1 = (TextView)layout.findViewById(R.id.tv_btn1);
                    TextView tv_btn2 = (TextView)layout.findViewById(R.id.tv_btn2);
                    TextView tv_btn3 = (TextView)layout.findViewById(R.id.tv_btn3);
                    TextView tv_btn4 = (TextView)layout.findViewById(R.id.tv_btn4);
                    LinearLayout ll_body = (LinearLayout)layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable drawable = (GradientDrawable)ll_body.getBackground();
                        drawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) { }

                    ReminderUtils.setFontType(activity, tv_title);
                    ReminderUtils.setFontType(activity, tv_btn1);
                    ReminderUtils.setFontType(activity, tv_btn2);
                    ReminderUtils.setFontType(activity, tv_btn3);
                    ReminderUtils.setFontType(activity, tv_btn4);

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.AppDialog);
                    builder1.setView(layout);
                    activity.alertDialog = builder1.create();
                    activity.alertDialog.show();
                    activity.alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    try {
                        activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        activity.alertDialog.getWindow().requestFeature (Window.FEATURE_NO_TITLE);
                    } catch (Exception e) { }
                    activity.alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });

                    // Only OK and cancel are visible; the third and fourth buttons are hidden.
                    tv_title.setText(R.string.update_alert_msg);
                    tv_btn1.setText(R.string.ok);
                    tv_btn2.setText(R.string.cancel);
                    tv_btn3.setVisibility(View.GONE);
                    tv_btn4.setVisibility(View.GONE);

                    // Performs the same update as the second button of the changed-name dialog,
                    // passing true to ledgerInoutUpdate.
                    tv_btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.ledgerItem.data3 = LogUtil.textOf(activity.nameEdit);
                            activity.ledgerItem.data5 = StringUtil.dtCurrent();
                            activity.ledgerItem.data6 = activity.inoutFlag;
                            activity.ledgerItem.data7 = ReminderUtils.nvl(activity.iconName);
                            activity.ledgerItem.data8 = LogUtil.textOf(activity.commentEdit);

                            activity.dbHelper.ledgerInoutUpdate(activity.ledgerItem, true);
                            StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

							SharedPreferences pref = activity.getSharedPreferences("ledgerOption", Context.MODE_PRIVATE);
                            Editor edit = pref.edit();
							int inoutIdx = pref.getInt("inoutIdx", 0);
							if (activity.ledgerItem.idx == inoutIdx) {
                                edit.putString("inoutName", activity.ledgerItem.data3);
								edit.commit();
                            }

                            activity.alertDialog.dismiss();
                            MyRemindApplication application = activity.application;
                            if (application != null) {
                                application.isLedgerMonthUpdate = true;
                            }

                            Intent intent = new Intent();
                            intent.putExtra("inoutFlag", activity.inoutFlag);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                    // Cancel just closes the dialog and leaves the screen as it was.
                    tv_btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.alertDialog.dismiss();
                        }
                    });
                }

            } else {
				// New rows go after every existing one: if the current maximum order is 4, data4
				// becomes "5".
				int ledgerInoutMaxOrder = activity.dbHelper.getLedgerInoutMaxOrder();
                PhotoItem writeInfo = new PhotoItem();
                // These two constant keys mark the row as an in/out category entry in the shared
                // table that setMultiInfo4 writes to.
                writeInfo.data1 = "INOUT_CATEGORY";
                writeInfo.data2 = "INOUT_INFO";
                writeInfo.data3 = LogUtil.textOf(activity.nameEdit);
                writeInfo.data4 = "" + (ledgerInoutMaxOrder + 1);
                writeInfo.data5 = StringUtil.dtCurrent();
                writeInfo.data6 = activity.inoutFlag;
                writeInfo.data7 = ReminderUtils.nvl(activity.iconName);
                writeInfo.data8 = LogUtil.textOf(activity.commentEdit);

                // Only the name and the comment pass through setSinglequoteReplace_String; the
                // remaining fields are constants, a number string, a timestamp, the flag and the
                // icon name.
                writeInfo.data3 = StringUtil.setSinglequoteReplace_String(writeInfo.data3);
                writeInfo.data8 = StringUtil.setSinglequoteReplace_String(writeInfo.data8);

                // The insert path neither updates the ledgerOption preferences nor sets the
                // application's month-update flag, unlike the update paths.
                activity.dbHelper.setMultiInfo4(writeInfo);
                StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

                Intent intent = new Intent();
                intent.putExtra("inoutFlag", activity.inoutFlag);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }
}
