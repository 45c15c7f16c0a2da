/*
 * Saves the ledger pay category entered on the edit screen. An empty name blocks the save, colours
 * the hint as an error and brings up the keyboard on that field. When payIdx is positive the row
 * already exists, and a confirmation dialog is shown. A changed name offers two update choices
 * that differ only in the boolean passed to ledgerPayUpdate. An unchanged name offers a plain OK
 * that passes true. Every confirmed update copies the form into activity.payItem, writes it,
 * refreshes the cached "payName" in the ledgerOption preferences when this row is the selected
 * one, raises the month-screen update flag and finishes with RESULT_OK. A new category is instead
 * inserted with an order one past the current maximum.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;
import app.model.PhotoItem;

/**
 * Shares state with LedgerPayEditActivity through its public fields. It reads nameEdit,
 * commentEdit, iconName, originalName and payIdx, and it writes payItem, dialog and the result, so
 * those fields must be set before the save button can be clicked.
 */
public class LedgerPayEditSaveListener implements View.OnClickListener {
    private final LedgerPayEditActivity activity;

    public LedgerPayEditSaveListener(LedgerPayEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty name writes nothing and leaves the screen open; only the hint colour, focus and
        // keyboard change.
        if(LogUtil.textEquals(activity.nameEdit, "")){
            activity.nameEdit.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
            activity.nameEdit.requestFocus();
            try {
                // Posting with zero delay queues the keyboard request after the current click has
                // finished, so it runs once requestFocus has taken effect. A failure here is
                // swallowed and only costs the keyboard.
                activity.handler.postDelayed(new Runnable() {
                    public void run() {
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.nameEdit, 0);
                    }
                }, 0);
            } catch (Exception ex) {}
        }else{
            // A positive payIdx selects the update branches. Zero or below falls through to the
            // insert path at the bottom.
            if(activity.payIdx > 0) {
                // Both the stored and the typed name pass through ReminderUtils.nvl before the
                // comparison. A rename gets the three-button dialog; an identical name gets the
                // two-button one.
                if(!ReminderUtils.nvl(activity.originalName).equals(ReminderUtils.nvl(activity.nameEdit.getText().toString()))) {
                    LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup)activity.findViewById(R.id.popup_root));
                    TextView title = layout.findViewById(R.id.tv_title);
                    TextView btn1 = layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = layout.findViewById(R.id.tv_btn4);
                    LinearLayout body = layout.findViewById(R.id.ll_body);
                    try {
                        // The cast to GradientDrawable fails if the layout's body background is
                        // another drawable type. The catch then leaves the background unchanged
                        // and the dialog still opens.
                        GradientDrawable drawable = (GradientDrawable)body.getBackground();
                        drawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception ex) {}
                    ReminderUtils.setFontType(activity, title);
                    ReminderUtils.setFontType(activity, btn1);
                    ReminderUtils.setFontType(activity, btn2);
                    ReminderUtils.setFontType(activity, btn3);
                    ReminderUtils.setFontType(activity, btn4);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                    builder.setView(layout);
                    // The dialog is kept on the activity so the button handlers below can dismiss
                    // it after saving or on cancel.
                    activity.dialog = builder.create();
                    activity.dialog.show();
                    // getWindow is used only after show(), once the dialog has created its window,
                    // and the soft-input mode keeps the keyboard visible while the dialog is up.
                    activity.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    try {
                        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        activity.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception ex) {}

                    activity.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });

                    title.setText(R.string.ledger_inout_update_msg);
                    btn1.setText(R.string.ledger_inout_update_btn1);
                    btn2.setText(R.string.ledger_inout_update_btn2);
                    btn3.setText(R.string.cancel);
                    // Only three buttons are used in the rename case: the two update choices and
                    // cancel, so the fourth is hidden.
                    btn4.setVisibility(View.GONE);

                    btn1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The form is copied into the existing payItem: data3 gets the name,
                            // data5 the current timestamp, data7 the icon name and data8 the
                            // comment. The row's other fields, including idx, keep their loaded
                            // values.
                            activity.payItem.data3 = LogUtil.getText(activity.nameEdit);
                            activity.payItem.data5 = StringUtil.dtCurrent();
                            activity.payItem.data7 = ReminderUtils.nvl(activity.iconName);
                            activity.payItem.data8 = LogUtil.getText(activity.commentEdit);
                            // This choice passes false, while the second button passes true. This
                            // flag is the only difference between the two rename options.
                            activity.ledgerDb.ledgerPayUpdate(activity.payItem, false);

                            StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

                            // 현재 선택된 분류와 동일하면 SharedPreferences에 저장함
                            SharedPreferences optionIdx = activity.getSharedPreferences("ledgerOption", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = optionIdx.edit();
                            // The stored selected index defaults to 0 when the key is absent. For
                            // example, if prefs hold payIdx 7 and this item's idx is 7, payName is
                            // rewritten to the new name; if the item's idx is 5, the prefs are
                            // left untouched.
                            int idx = optionIdx.getInt("payIdx", 0);
                            if(activity.payItem.idx == idx) {
                                edit.putString("payName", activity.payItem.data3);
                                // commit writes synchronously, so the updated name is stored
                                // before the activity finishes and the previous screen reads it.
                                edit.commit();
                            }

                            activity.dialog.dismiss();

                            // The month-update flag lives on the app object and is only set when
                            // that object is present.
                            if(activity.app != null) activity.app.isLedgerMonthUpdate = true;
                            Intent intent = new Intent();
                            // The empty intent carries no extras; the caller learns only that the
                            // result is RESULT_OK.
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            // overridePendingTransition is called right after finish so the
                            // closing screen fades instead of using the default exit animation.
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                    btn2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            activity.payItem.data3 = LogUtil.getText(activity.nameEdit);
                            activity.payItem.data5 = StringUtil.dtCurrent();
                            activity.payItem.data7 = ReminderUtils.nvl(activity.iconName);
                            activity.payItem.data8 = LogUtil.getText(activity.commentEdit);
                            // Passes true to ledgerPayUpdate. Apart from that, this handler
                            // repeats the first button's steps exactly: field copy, toast,
                            // preference refresh, flag and finish.
                            activity.ledgerDb.ledgerPayUpdate(activity.payItem, true);

                            StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

                            // 현재 선택된 분류와 동일하면 SharedPreferences에 저장함
                            SharedPreferences optionIdx = activity.getSharedPreferences("ledgerOption", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = optionIdx.edit();
                            int idx = optionIdx.getInt("payIdx", 0);
                            if(activity.payItem.idx == idx) {
                                edit.putString("payName", activity.payItem.data3);
                                edit.commit();
                            }

                            activity.dialog.dismiss();

                            if(activity.app != null) activity.app.isLedgerMonthUpdate = true;
                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                    // Cancel only closes the dialog; payItem has not been modified at this point,
                    // so nothing is written.
                    btn3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            activity.dialog.dismiss();
                        }
                    });
                }else{
                    LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup)activity.findViewById(R.id.popup_root));
                    TextView title = layout.findViewById(R.id.tv_title);
                    TextView btn1 = layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = layout.findViewById(R.id.tv_btn4);
                    LinearLayout body = layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable drawable = (GradientDrawable)body.getBackground();
                        drawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception ex) {}
                    ReminderUtils.setFontType(activity, title);
                    ReminderUtils.setFontType(activity, btn1);
                    ReminderUtils.setFontType(activity, btn2);
                    ReminderUtils.setFontType(activity, btn3);
                    ReminderUtils.setFontType(activity, btn4);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                    builder.setView(layout);
                    activity.dialog = builder.create();
                    activity.dialog.show();
                    activity.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    try {
                        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        activity.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception ex) {}

                    activity.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });

                    // When the name is unchanged, a simpler confirm/cancel prompt is used, with
                    // two visible buttons.
                    title.setText(R.string.update_alert_msg);
                    btn1.setText(R.string.ok);
                    btn2.setText(R.string.cancel);
                    btn3.setVisibility(View.GONE);
                    btn4.setVisibility(View.GONE);

                    btn1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            activity.payItem.data3 = LogUtil.getText(activity.nameEdit);
                            activity.payItem.data5 = StringUtil.dtCurrent();
                            activity.payItem.data7 = ReminderUtils.nvl(activity.iconName);
                            activity.payItem.data8 = LogUtil.getText(activity.commentEdit);
                            // This path always passes true, the same value as the rename dialog's
                            // second choice.
                            activity.ledgerDb.ledgerPayUpdate(activity.payItem, true);

                            StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

                            // 현재 선택된 분류와 동일하면 SharedPreferences에 저장함
                            SharedPreferences optionIdx = activity.getSharedPreferences("ledgerOption", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = optionIdx.edit();
                            int idx = optionIdx.getInt("payIdx", 0);
                            if(activity.payItem.idx == idx) {
                                edit.putString("payName", activity.payItem.data3);
                                edit.commit();
                            }

                            activity.dialog.dismiss();

                            if(activity.app != null) activity.app.isLedgerMonthUpdate = true;
                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                    btn2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Cancel closes the dialog without touching payItem or the database,
                            // and the edit screen stays open.
                            activity.dialog.dismiss();
                        }
                    });
                }
            }else{
                // The new category is appended after the existing ones. For example, if the
                // current maximum order is 4, data4 becomes "5".
                int categoryMaxOrder = activity.ledgerDb.getLedgerPayMaxOrder();

                PhotoItem info = new PhotoItem();
                // data1 and data2 are fixed to the PAY_CATEGORY / PAY_INFO pair for every row this
                // branch creates.
                info.data1 = "PAY_CATEGORY";
                info.data2 = "PAY_INFO";
                info.data3 = LogUtil.getText(activity.nameEdit);
                info.data4 = "" + (categoryMaxOrder + 1);
                info.data5 = StringUtil.dtCurrent();
                info.data7 = ReminderUtils.nvl(activity.iconName);
                info.data8 = LogUtil.getText(activity.commentEdit);
                // Name and comment are passed through setSinglequoteReplace_String after being
                // read, so the inserted data3 and data8 hold the replaced text. The update
                // branches above hand the raw text to ledgerPayUpdate.
                info.data3 = StringUtil.setSinglequoteReplace_String(info.data3);
                info.data8 = StringUtil.setSinglequoteReplace_String(info.data8);

                activity.ledgerDb.setMultiInfo4(info);

                StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

                // As with updates, the caller only receives RESULT_OK and reloads on its own; no
                // category data is returned in the intent.
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }
}
