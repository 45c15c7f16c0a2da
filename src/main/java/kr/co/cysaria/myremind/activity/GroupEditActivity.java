/*
 * Screen for creating a new reminder group or editing an existing one: its name, background color
 * and text color. onCreate reads an optional GroupItem from the launching intent, fills the fields
 * and wires the view listeners. Color changes come from either a 30-swatch dialog or a wheel
 * picker and funnel into applyColors, which updates the preview label and the pending color
 * strings. saveGroup writes those strings and the typed name through RemindDao, finishes with
 * RESULT_OK and then broadcasts update requests to every home-screen widget provider. Back presses
 * from the keyboard, the edit field or the activity all go through checkFinish, which asks for
 * confirmation when there are unsaved changes.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.LogUtil;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.listeners.GroupEditColor3Listener;
import app.listeners.GroupTagColorListener;
import app.listeners.GroupEditTagColor4Listener;
import app.listeners.GroupEditTagColor28Listener;
import app.listeners.GroupEditColor5Listener;
import app.listeners.GroupEditColor29Listener;
import app.listeners.GroupEditColor6Listener;
import app.listeners.GroupEditColor30Listener;
import app.listeners.GroupEditShowKeyboardRunnable;
import app.listeners.GroupEditTypeListener;
import app.listeners.GroupEditColorClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.GroupEditColorClickListener2;
import app.listeners.GroupEditColorPickListener;
import app.listeners.GroupEditColorListener;
import app.listeners.GroupEditColorPickerListener;
import app.listeners.GroupEditColorListener2;
import app.listeners.GroupEditRefreshListener;
import app.listeners.GroupColorClickListener;
import app.listeners.GroupFlagResetRunnable;
import app.listeners.GroupEditColorListener3;
import app.listeners.GroupEditRefreshListener2;
import app.listeners.GroupEditColorListener4;
import app.listeners.GroupEditRefreshListener3;
import app.listeners.GroupEditColorSelectListener;
import app.listeners.GroupEditCloseListener;
import app.listeners.GroupEditColorListener5;
import app.listeners.GroupEditSaveListener;
import app.listeners.GroupEditColorListener6;
import app.listeners.GroupEditResetListener;
import app.listeners.GroupColorPickListener;
import app.listeners.GroupColorPickListener2;
import app.listeners.GroupEditColorListener7;
import app.listeners.GroupColorClickListener2;
import app.listeners.GroupEditColorListener8;
import app.listeners.GroupEditClickListener;
import app.listeners.GroupEditColorClickListener3;
import app.listeners.BaseActivity;
import app.listeners.GroupEditSearchActionListener;
import app.listeners.GroupEditColorSelectListener2;
import app.listeners.GroupEditTextWatcher;
import app.listeners.GroupEditColorListener9;
import app.listeners.GroupDeleteClickListener;
import app.listeners.GroupColorSelectListener;
import app.listeners.GroupEditTag1Listener;
import app.listeners.GroupEditTag26Listener;
import app.listeners.GroupEditColorListener10;
import app.listeners.GroupEditRefreshListener4;
import app.model.GroupItem;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;
import kr.co.cysaria.myremind.util.BackPressEditText;

public class GroupEditActivity extends BaseActivity {
    /**
     * Declared blank final and assigned 0 in the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Main-thread handler that carries the delayed keyboard and back-press runnables. Posted
     * Runnables run directly and bypass this callback, which has no cases and returns true for any
     * plain message.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            }
            return true;
        }
    });
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public TextView saveText;
    public TextView cancelText;
    public RemindDao dbHelper;
    public TextView groupColorText;
    public BackPressEditText groupNameEdit;
    public RelativeLayout textColorLayout;
    public AlertDialog colorDialog;
    public RelativeLayout editCloseLayout;
    public RelativeLayout saveLayout;
    public RelativeLayout deleteLayout;
    /**
     * Colors as "#RRGGBB" strings; these are the values saveGroup writes, not the ints below.
     */
    public String groupColor = "", groupTextColor = "";
    public GroupItem groupItem;
    /**
     * 0 means no color known; showColorPickerDialog then starts the wheel at white instead.
     */
    public int groupColor_intValue = 0;
    public int textColor_intValue = 0;
    public int fontColor = 0;
    /**
     * Database index of the group being edited, or 0 for a new group; saveGroup and checkFinish
     * both branch on whether it is above 0.
     */
    public int groupIdx = 0;
    /**
     * Name the group had on entry, compared against the field in checkFinish to decide whether
     * anything changed.
     */
    public String originalGroupName = "";
    /**
     * Set by applyColors whenever a color is applied; makes checkFinish ask before leaving even if
     * the name is unchanged.
     */
    public boolean isModified = false;
    /**
     * While true, further back presses from the edit field are ignored. It is set only in
     * onBackPress; clearing it is left to the runnable posted 200 ms later.
     */
    public boolean backKeyFlag = false;
    /**
     * Back presses reaching the edit field, for instance while the keyboard is up, are routed here
     * so they follow the same exit path as the hardware back key.
     */
    public BackPressEditText.OnBackPressListener onBackPressListener = new BackPressEditText.OnBackPressListener() {
        @Override
        public void onBackPress() {
            if (!backKeyFlag) {
                backKeyFlag = true;
                try {
                    // A failure to post is swallowed, but checkFinish still runs below.
                    handler.postDelayed(new GroupFlagResetRunnable(GroupEditActivity.this), 200);
                } catch (Exception e) {
                }
                checkFinish();
            }
        }
    };

    // type 1: group color, type 2: text color
    public static void showColorPickerDialog(GroupEditActivity activity, int index, int type) {
        // -1 is opaque white (0xFFFFFFFF), used when the stored int is 0 or the type is neither 1
        // nor 2. For example, type 1 with groupColor_intValue 0xFF112233 starts the wheel at that
        // color.
        int initialColor = -1;
        if (type == 1 && activity.groupColor_intValue != 0) {
            initialColor = activity.groupColor_intValue;
        } else if (type == 2) {
            if (activity.textColor_intValue != 0) {
                initialColor = activity.textColor_intValue;
            }
        }
        // The wheel options are applied through LogUtil.applyWheel, whose return value is used as
        // the builder for the listener and button calls. Only the positive button's listener
        // receives type and index, so the picked color is committed there, not on each wheel
        // movement.
        LogUtil.applyWheel(ColorPickerDialogBuilder.with(activity, R.style.AppDialog).initialColor(initialColor),
                ColorPickerView.WHEEL_TYPE.FLOWER, 12, false)
                .setOnColorSelectedListener(new GroupEditColorPickerListener(activity))
                .setPositiveButton(activity.getResources().getString(R.string.ok),
                        new GroupEditColorPickListener(activity, type, index))
                .setNegativeButton(activity.getResources().getString(R.string.cancel),
                        new DialogDismissListener(activity))
                .build()
                .show();
    }

    /**
     * Persists the form and closes the screen, always finishing with RESULT_OK. Calling finish()
     * does not stop this method, so widgetUpdate at the end still runs in both branches. The name
     * is taken from the field exactly as typed, with no trimming here.
     */
    public static void saveGroup(GroupEditActivity activity) {
        // Existing group: onCreate copied its idx from the intent's GroupItem.
        if (activity.groupIdx > 0) {
            GroupItem item = new GroupItem();
            item.idx = activity.groupIdx;
            item.groupName = activity.groupNameEdit.getText().toString();
            item.groupColor = activity.groupColor;
            item.groupTextColor = activity.groupTextColor;
            // Writes name, color and text color for this idx. updateGroupOther then receives the
            // same item after the name has been rewritten below.
            activity.dbHelper.updateGroup(item);
            // undo quote doubling before the second update
            try {
                // Collapses each doubled single quote; for example "it''s" becomes "it's". An
                // exception here leaves the name unchanged, and the second update still runs.
                item.groupName = item.groupName.replaceAll("''", "'");
            } catch (Exception e) {
            }
            activity.dbHelper.updateGroupOther(item);
            // The status-bar entry is refreshed only when at least one status notification belongs
            // to this group; the color is passed so it can be redrawn.
            if (activity.dbHelper.getStatusNotiGroupCount(activity.groupIdx) > 0) {
                activity.dbHelper.setStatusGroupUpdate(activity.groupIdx, activity.groupColor);
                StringUtil.showStatusBar(activity);
            }
            // Edit result carries no extras, while the add branch sets "isAdd", letting the caller
            // tell the two cases apart.
            activity.setResult(RESULT_OK, new Intent());
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            int maxOrderNum = activity.dbHelper.getMaxOrderNum();
            GroupItem item = new GroupItem();
            item.groupName = activity.groupNameEdit.getText().toString();
            // Takes whatever getMaxOrderNum returns directly as this group's order number.
            item.orderNum = maxOrderNum;
            item.groupColor = activity.groupColor;
            item.groupTextColor = activity.groupTextColor;
            item.flag = 0;
            activity.dbHelper.setGroup(item);
            Intent intent = new Intent();
            intent.putExtra("isAdd", true);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        activity.widgetUpdate();
    }

    // type 0: group color, otherwise: text color
    public static void showColorDialog(GroupEditActivity activity, int index, int type) {
        // Builds the 30-swatch palette dialog each time it is called; the created dialog is kept
        // in colorDialog.
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.color_custom_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));
        LinearLayout color1Layout = view.findViewById(R.id.ll_color1);
        LinearLayout color2Layout = view.findViewById(R.id.ll_color2);
        LinearLayout color3Layout = view.findViewById(R.id.ll_color3);
        LinearLayout color4Layout = view.findViewById(R.id.ll_color4);
        LinearLayout color5Layout = view.findViewById(R.id.ll_color5);
        LinearLayout color6Layout = view.findViewById(R.id.ll_color6);
        LinearLayout color7Layout = view.findViewById(R.id.ll_color7);
        LinearLayout color8Layout = view.findViewById(R.id.ll_color8);
        LinearLayout color9Layout = view.findViewById(R.id.ll_color9);
        LinearLayout color10Layout = view.findViewById(R.id.ll_color10);
        LinearLayout color11Layout = view.findViewById(R.id.ll_color11);
        LinearLayout color12Layout = view.findViewById(R.id.ll_color12);
        LinearLayout color13Layout = view.findViewById(R.id.ll_color13);
        LinearLayout color14Layout = view.findViewById(R.id.ll_color14);
        LinearLayout color15Layout = view.findViewById(R.id.ll_color15);
        LinearLayout color16Layout = view.findViewById(R.id.ll_color16);
        LinearLayout color17Layout = view.findViewById(R.id.ll_color17);
        LinearLayout color18Layout = view.findViewById(R.id.ll_color18);
        LinearLayout color19Layout = view.findViewById(R.id.ll_color19);
        LinearLayout color20Layout = view.findViewById(R.id.ll_color20);
        LinearLayout color21Layout = view.findViewById(R.id.ll_color21);
        LinearLayout color22Layout = view.findViewById(R.id.ll_color22);
        LinearLayout color23Layout = view.findViewById(R.id.ll_color23);
        LinearLayout color24Layout = view.findViewById(R.id.ll_color24);
        LinearLayout color25Layout = view.findViewById(R.id.ll_color25);
        LinearLayout color26Layout = view.findViewById(R.id.ll_color26);
        LinearLayout color27Layout = view.findViewById(R.id.ll_color27);
        LinearLayout color28Layout = view.findViewById(R.id.ll_color28);
        LinearLayout color29Layout = view.findViewById(R.id.ll_color29);
        LinearLayout color30Layout = view.findViewById(R.id.ll_color30);
        LinearLayout customLayout = view.findViewById(R.id.ll_custom);
        TextView customText = view.findViewById(R.id.tv_custom);
        TextView titleText = view.findViewById(R.id.tv_title);
        LinearLayout bodyLayout = view.findViewById(R.id.ll_body);
        try {
            // Forces the card background to white. A background that is not a GradientDrawable
            // makes the cast throw, and the default background is kept.
            GradientDrawable bodyDrawable = (GradientDrawable) bodyLayout.getBackground();
            bodyDrawable.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }
        if (type == 0) {
            titleText.setText(R.string.group_color);
        } else {
            titleText.setText(R.string.text_color);
        }
        ReminderUtils.setFontTypeBold(activity, titleText);
        ReminderUtils.setFontType(activity, customText);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(view);
        // The dialog is stored on the activity before the swatch listeners are attached, so those
        // listeners can reach it through the activity.
        activity.colorDialog = builder.create();
        activity.colorDialog.show();
        activity.colorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Both window calls share one try, so if the first throws the second is skipped, and the
        // dialog stays as already shown.
        try {
            activity.colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.colorDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        // Masking with 0xffffff drops the alpha byte so the string is always six hex digits; for
        // example 0xFF1A2B3C becomes "#1A2B3C".
        String tagWhiteColor = String.format("#%06X", StringUtil.getColor(activity, R.color.tag_w_color) & 0xffffff);
        String tagBlackColor = String.format("#%06X", StringUtil.getColor(activity, R.color.tag_b_color) & 0xffffff);
        // Every swatch listener gets the same index and type; each swatch is paired with a fixed
        // one of the two tag colors (white or black), as listed.
        color1Layout.setOnClickListener(new GroupEditTag1Listener(activity, index, tagWhiteColor, type));
        color2Layout.setOnClickListener(new GroupEditColorListener10(activity, index, tagBlackColor, type));
        color3Layout.setOnClickListener(new GroupEditColor3Listener(activity, index, tagBlackColor, type));
        color4Layout.setOnClickListener(new GroupEditTagColor4Listener(activity, index, tagBlackColor, type));
        color5Layout.setOnClickListener(new GroupEditColor5Listener(activity, index, tagWhiteColor, type));
        color6Layout.setOnClickListener(new GroupEditColor6Listener(activity, index, tagWhiteColor, type));
        color7Layout.setOnClickListener(new GroupEditColorClickListener(activity, index, tagWhiteColor, type));
        color8Layout.setOnClickListener(new GroupEditColorClickListener2(activity, index, tagWhiteColor, type));
        color9Layout.setOnClickListener(new GroupEditColorListener(activity, index, tagWhiteColor, type));
        color10Layout.setOnClickListener(new GroupEditColorListener2(activity, index, tagWhiteColor, type));
        color11Layout.setOnClickListener(new GroupColorClickListener(activity, index, tagWhiteColor, type));
        color12Layout.setOnClickListener(new GroupEditColorListener3(activity, index, tagBlackColor, type));
        color13Layout.setOnClickListener(new GroupEditColorListener4(activity, index, tagWhiteColor, type));
        color14Layout.setOnClickListener(new GroupEditColorSelectListener(activity, index, tagBlackColor, type));
        color15Layout.setOnClickListener(new GroupEditColorListener5(activity, index, tagBlackColor, type));
        color16Layout.setOnClickListener(new GroupEditColorListener6(activity, index, tagBlackColor, type));
        color17Layout.setOnClickListener(new GroupColorPickListener(activity, index, tagBlackColor, type));
        color18Layout.setOnClickListener(new GroupColorPickListener2(activity, index, tagBlackColor, type));
        color19Layout.setOnClickListener(new GroupEditColorListener7(activity, index, tagBlackColor, type));
        color20Layout.setOnClickListener(new GroupColorClickListener2(activity, index, tagBlackColor, type));
        color21Layout.setOnClickListener(new GroupEditColorListener8(activity, index, tagWhiteColor, type));
        color22Layout.setOnClickListener(new GroupEditColorClickListener3(activity, index, tagWhiteColor, type));
        color23Layout.setOnClickListener(new GroupEditColorSelectListener2(activity, index, tagBlackColor, type));
        color24Layout.setOnClickListener(new GroupEditColorListener9(activity, index, tagBlackColor, type));
        color25Layout.setOnClickListener(new GroupColorSelectListener(activity, index, tagWhiteColor, type));
        color26Layout.setOnClickListener(new GroupEditTag26Listener(activity, index, tagWhiteColor, type));
        color27Layout.setOnClickListener(new GroupTagColorListener(activity, index, tagWhiteColor, type));
        color28Layout.setOnClickListener(new GroupEditTagColor28Listener(activity, index, tagWhiteColor, type));
        color29Layout.setOnClickListener(new GroupEditColor29Listener(activity, index, tagWhiteColor, type));
        color30Layout.setOnClickListener(new GroupEditColor30Listener(activity, index, tagBlackColor, type));
        // Note the argument order here is (type, index), unlike the swatch listeners, which take
        // (index, tagColor, type).
        customText.setOnClickListener(new GroupEditTypeListener(activity, type, index));
    }

    /**
     * Decides whether leaving would throw away changes. isEmpty ends up true only when nothing
     * needs confirming. For a new group, that means an empty name and no color change. For an
     * existing group, it means the name still equals originalGroupName and no color change. For
     * example, renaming "Work" to "Work2" shows the dialog.
     */
    public final void checkFinish() {
        boolean isEmpty = false;
        if (groupIdx == 0) {
            // Both the typed name and, below, the original name go through nvl before comparing,
            // so they are compared in the form that helper returns.
            isEmpty = ReminderUtils.nvl(groupNameEdit.getText().toString()).equals("");
            if (isModified) isEmpty = false;
        } else {
            isEmpty = ReminderUtils.nvl(groupNameEdit.getText().toString()).equals(ReminderUtils.nvl(originalGroupName));
            if (isModified) isEmpty = false;
        }
        if (!isEmpty) {
            // OK discards the edits and closes with the fade animation; Cancel only dismisses the
            // dialog and keeps the screen open.
            new AlertDialog.Builder(this, R.style.AppDialog)
                    .setMessage(R.string.edit_back_msg)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .show();
        } else {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    // type 0: group and text color, type 1: group color only, type 2: text color only
    public final void applyColors(String color, String textColor, int type) {
        // Type 0 takes both strings. The background parse is guarded, but the text color parse is
        // not. An unparsable textColor therefore throws out of the method after both fields have
        // already been assigned, and isModified is not set.
        if (type == 0) {
            groupColor = color;
            groupTextColor = textColor;
            try {
                GradientDrawable gradientDrawable1 = (GradientDrawable) groupColorText.getBackground();
                gradientDrawable1.setColor(Color.parseColor(color));
            } catch (Exception e) {
            }
            groupColorText.setTextColor(Color.parseColor(textColor));
        } else if (type == 1) {
            groupColor = color;
            try {
                GradientDrawable gradientDrawable1 = (GradientDrawable) groupColorText.getBackground();
                gradientDrawable1.setColor(Color.parseColor(color));
            } catch (Exception e) {
            }
        } else if (type == 2) {
            // For type 2 the new text color arrives in the first parameter, and textColor is
            // ignored.
            groupTextColor = color;
            groupColorText.setTextColor(Color.parseColor(color));
        }
        // Reached for any type that does not throw, including unknown types that changed nothing.
        isModified = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_group_edit);
        MyRemindApplication appInstance = (MyRemindApplication) getApplication();
        // A null extra means add mode; otherwise the screen edits the passed group.
        groupItem = (GroupItem) getIntent().getSerializableExtra("groupItem");

        topLayout = findViewById(R.id.ll_top);
        bottomLayout = findViewById(R.id.ll_bottom);
        leftLayout = findViewById(R.id.ll_left);
        rightLayout = findViewById(R.id.ll_right);
        saveLayout = findViewById(R.id.rl_save);
        groupColorText = findViewById(R.id.tv_group_color);
        groupNameEdit = findViewById(R.id.et_group);
        textColorLayout = findViewById(R.id.rl_text_color);
        deleteLayout = findViewById(R.id.rl_delete);
        editCloseLayout = findViewById(R.id.rl_edit_close);
        saveText = findViewById(R.id.tv_save);
        cancelText = findViewById(R.id.tv_cancel);
        LinearLayout mainLayout = findViewById(R.id.ll_body);
        // Connects the edit field's back key to onBackPressListener.
        groupNameEdit.setOnBackPressListener(onBackPressListener);
        dbHelper = new RemindDao(this);

        if (groupItem != null) {
            // Both colors are painted inside one try, so if the background cast or parse fails,
            // the text color is left at the layout default too.
            try {
                GradientDrawable gradientDrawable1 = (GradientDrawable) groupColorText.getBackground();
                gradientDrawable1.setColor(Color.parseColor(groupItem.groupColor));
                groupColorText.setTextColor(Color.parseColor(groupItem.groupTextColor));
            } catch (Exception e) {
            }
            groupIdx = groupItem.idx;
            groupNameEdit.setText(groupItem.groupName);
            // Places the cursor after the last character of the loaded name.
            groupNameEdit.setSelection(groupItem.groupName.length());
            String _str = groupItem.groupName;
            if (!ReminderUtils.nvl(_str).equals("")) {
                // Labels longer than 10 characters are cut to 10 plus "..."; for example "Weekly
                // chores" (13 characters) shows as "Weekly cho...".
                if (_str.length() > 10) {
                    _str = _str.substring(0, 10) + "...";
                }
            }
            groupColorText.setText(_str);
            originalGroupName = groupItem.groupName;
            // Reset after loading so that filling the fields does not count as a user change.
            isModified = false;
            groupColor = groupItem.groupColor;
            groupTextColor = groupItem.groupTextColor;
        } else {
            groupNameEdit.setText("");
            // New groups default to the theme's focus color for the background and its base text
            // color for the text, as "#RRGGBB" in the same format showColorDialog produces.
            groupColor = String.format("#%06X", StringUtil.getColor(this, R.color.focusTextColor) & 0xffffff);
            groupTextColor = String.format("#%06X", StringUtil.getColor(this, R.color.baseTextColor) & 0xffffff);
            try {
                GradientDrawable gradientDrawable1 = (GradientDrawable) groupColorText.getBackground();
                gradientDrawable1.setColor(Color.parseColor(groupColor));
            } catch (Exception e) {
            }
            groupColorText.setTextColor(Color.parseColor(groupTextColor));
            // There is nothing to delete for a group that does not exist yet.
            deleteLayout.setVisibility(View.GONE);
            isModified = false;
            groupNameEdit.requestFocus();

            // 키보드 보이게 하는 부분
            try {
                // A zero delay still queues the runnable on the main looper, so it runs only after
                // onCreate returns and the focused field is in place.
                handler.postDelayed(new GroupEditShowKeyboardRunnable(this), 0);
            } catch (Exception e) {
            }
        }

        // These parses sit outside any try, so each AppSettings color must be a string
        // Color.parseColor accepts, or onCreate throws. Only fontColor is kept in a field.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        String titleLineColor = AppSettings.getInstance().titleLineColor;
        LogUtil.readTitleLineColor(titleLineColor);

        ReminderUtils.setFontType(this, groupNameEdit);
        ReminderUtils.setFontType(this, groupColorText);
        ReminderUtils.setFontType(this, cancelText);
        ReminderUtils.setFontType(this, saveText);

        // 기타 click listener
        topLayout.setOnClickListener(new GroupEditRefreshListener4(this));
        bottomLayout.setOnClickListener(new GroupEditRefreshListener(this));
        leftLayout.setOnClickListener(new GroupEditRefreshListener2(this));
        rightLayout.setOnClickListener(new GroupEditRefreshListener3(this));
        editCloseLayout.setOnClickListener(new GroupEditCloseListener(this));
        saveLayout.setOnClickListener(new GroupEditSaveListener(this));
        groupColorText.setOnClickListener(new GroupEditResetListener(this));
        textColorLayout.setOnClickListener(new GroupEditClickListener(this));
        // Editor actions and every text change on the name field are handled by separate listeners
        // that receive this activity.
        groupNameEdit.setOnEditorActionListener(new GroupEditSearchActionListener(this));
        groupNameEdit.addTextChangedListener(new GroupEditTextWatcher(this));
        deleteLayout.setOnClickListener(new GroupDeleteClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends one ACTION_APPWIDGET_UPDATE broadcast for each of six widget providers, each carrying
     * all widget ids currently placed for that provider. Each send has its own try, so a failure
     * for one provider does not stop the others.
     */
    public void widgetUpdate() {
        Intent intent;

        try {
            intent = new Intent(GroupEditActivity.this, WidgetProviderLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // If no widget of this kind is placed, the array is empty and the broadcast is still
            // sent.
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(
                    new ComponentName(getApplication(), WidgetProviderLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            intent = new Intent(GroupEditActivity.this, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] weekWidgetIds = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(
                    new ComponentName(getApplication(), WidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, weekWidgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            intent = new Intent(GroupEditActivity.this, WidgetDdayProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] weekWidgetIds = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(
                    new ComponentName(getApplication(), WidgetDdayProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, weekWidgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            intent = new Intent(GroupEditActivity.this, WidgetProviderMemoList.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] memoWidgetIds = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(
                    new ComponentName(getApplication(), WidgetProviderMemoList.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, memoWidgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }

        try {
            intent = new Intent(GroupEditActivity.this, WidgetMemoProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] memoWidgetIds = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(
                    new ComponentName(getApplication(), WidgetMemoProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, memoWidgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            intent = new Intent(GroupEditActivity.this, WidgetProviderWeekLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(
                    new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * The hardware back key always goes through checkFinish and is consumed. Unlike the edit
     * field's back press, it has no 200 ms guard. The menu key is swallowed, and all other keys
     * fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                checkFinish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
