/*
 * Builds and shows the calendar color choice dialog: it inflates the layout, styles it, stores the
 * created dialog in the activity's secondaryDialog, and wires a separate click listener onto each
 * of thirty color swatches plus the custom, select and clear controls. The swatch listeners
 * receive the activity rather than the dialog, so they reach the dialog through secondaryDialog;
 * swatch 23's listener, for example, dismisses it from there before applying its color. A new
 * dialog is built on every click and overwrites the stored reference.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorDialogClickListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarColorDialogClickListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so the cast yields
        // the activity's inflater. With a non-null parent, inflate attaches the layout and returns
        // that parent, and the lookups below search inside whichever view is returned.
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        View itemView = layoutInflater.inflate(R.layout.cal_color_custom_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));
        // The thirty swatch layouts ll_color1 through ll_color30 are looked up one by one; each
        // gets its own listener below, so a swatch's color is decided by that listener class, not
        // by its position here.
        LinearLayout itemLayout1 = itemView.findViewById(R.id.ll_color1);
        LinearLayout itemLayout2 = itemView.findViewById(R.id.ll_color2);
        LinearLayout itemLayout3 = itemView.findViewById(R.id.ll_color3);
        LinearLayout itemLayout4 = itemView.findViewById(R.id.ll_color4);
        LinearLayout itemLayout5 = itemView.findViewById(R.id.ll_color5);
        LinearLayout itemLayout6 = itemView.findViewById(R.id.ll_color6);
        LinearLayout itemLayout7 = itemView.findViewById(R.id.ll_color7);
        LinearLayout itemLayout8 = itemView.findViewById(R.id.ll_color8);
        LinearLayout itemLayout9 = itemView.findViewById(R.id.ll_color9);
        LinearLayout itemLayout10 = itemView.findViewById(R.id.ll_color10);
        LinearLayout itemLayout11 = itemView.findViewById(R.id.ll_color11);
        LinearLayout itemLayout12 = itemView.findViewById(R.id.ll_color12);
        LinearLayout itemLayout13 = itemView.findViewById(R.id.ll_color13);
        LinearLayout itemLayout14 = itemView.findViewById(R.id.ll_color14);
        LinearLayout itemLayout15 = itemView.findViewById(R.id.ll_color15);
        LinearLayout itemLayout16 = itemView.findViewById(R.id.ll_color16);
        LinearLayout itemLayout17 = itemView.findViewById(R.id.ll_color17);
        LinearLayout itemLayout18 = itemView.findViewById(R.id.ll_color18);
        LinearLayout itemLayout19 = itemView.findViewById(R.id.ll_color19);
        LinearLayout itemLayout20 = itemView.findViewById(R.id.ll_color20);
        LinearLayout itemLayout21 = itemView.findViewById(R.id.ll_color21);
        LinearLayout itemLayout22 = itemView.findViewById(R.id.ll_color22);
        LinearLayout itemLayout23 = itemView.findViewById(R.id.ll_color23);
        LinearLayout itemLayout24 = itemView.findViewById(R.id.ll_color24);
        LinearLayout itemLayout25 = itemView.findViewById(R.id.ll_color25);
        LinearLayout itemLayout26 = itemView.findViewById(R.id.ll_color26);
        LinearLayout itemLayout27 = itemView.findViewById(R.id.ll_color27);
        LinearLayout itemLayout28 = itemView.findViewById(R.id.ll_color28);
        LinearLayout itemLayout29 = itemView.findViewById(R.id.ll_color29);
        LinearLayout itemLayout30 = itemView.findViewById(R.id.ll_color30);
        LinearLayout itemLayoutCustom = itemView.findViewById(R.id.ll_custom);
        TextView customTV = itemView.findViewById(R.id.tv_custom);
        TextView titleTV = itemView.findViewById(R.id.tv_title);
        LinearLayout llbody = (LinearLayout) itemView.findViewById(R.id.ll_body);
        TextView dialogSelect = (TextView) itemView.findViewById(R.id.tv_custom_select);
        TextView dialogClear = (TextView) itemView.findViewById(R.id.tv_clear);
        LinearLayout ll_clear_weight = itemView.findViewById(R.id.ll_clear_weight);
        // The clear control and its ll_clear_weight layout are shown together, so the clear action
        // is offered every time this dialog opens.
        dialogClear.setVisibility(View.VISIBLE);
        ll_clear_weight.setVisibility(View.VISIBLE);
        // The body background is recolored white only when it is a GradientDrawable; any other
        // drawable type makes the cast throw, which is swallowed so the dialog still opens with
        // the layout's own background.
        try {
            GradientDrawable bgShape = (GradientDrawable) llbody.getBackground();
            bgShape.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AppDialog);
        alert.setView(itemView);
        // The dialog is kept on the activity, not in a local, because the swatch, custom, select
        // and clear listeners all receive only the activity and need this reference to close it.
        activity.secondaryDialog = alert.create();
        activity.secondaryDialog.show();
        // The window is worked on only after show(); the soft-input mode asks for the keyboard to
        // be shown when this window gains focus.
        activity.secondaryDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // A transparent window background lets the layout's own body drawable show instead of the
        // default dialog frame; failures from these window calls are swallowed, so the dialog
        // stays open.
        try {
            Drawable currentColor = new ColorDrawable(Color.TRANSPARENT);
            activity.secondaryDialog.getWindow().setBackgroundDrawable(currentColor);
            activity.secondaryDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        // The title uses the bold font helper and the three text controls use the regular one,
        // both from ReminderUtils.
        ReminderUtils.setFontTypeBold(activity, titleTV);
        ReminderUtils.setFontType(activity, customTV);
        ReminderUtils.setFontType(activity, dialogSelect);
        ReminderUtils.setFontType(activity, dialogClear);
        // Each swatch gets a fresh listener bound to the activity; swapping a class here changes
        // which color that swatch applies.
        itemLayout1.setOnClickListener(new CalendarColorTag1ClickListener(activity));
        itemLayout2.setOnClickListener(new CalendarTagColor2ClickListener(activity));
        itemLayout3.setOnClickListener(new CalendarColor3Listener(activity));
        itemLayout4.setOnClickListener(new CalendarTagColor4Listener(activity));
        itemLayout5.setOnClickListener(new CalendarSettingColor5Listener(activity));
        itemLayout6.setOnClickListener(new CalendarSettingColorListener2(activity));
        itemLayout7.setOnClickListener(new CalendarColorTag7ClickListener(activity));
        itemLayout8.setOnClickListener(new CalendarColorClickListener2(activity));
        itemLayout9.setOnClickListener(new CalendarSettingTagColorListener(activity));
        itemLayout10.setOnClickListener(new CalendarSettingTagColorListener2(activity));
        itemLayout11.setOnClickListener(new CalendarSettingColorListener3(activity));
        itemLayout12.setOnClickListener(new CalendarSettingColorClickListener2(activity));
        itemLayout13.setOnClickListener(new CalendarColorPickListener2(activity));
        itemLayout14.setOnClickListener(new CalendarColor14Listener(activity));
        itemLayout15.setOnClickListener(new CalendarColorClickListener3(activity));
        itemLayout16.setOnClickListener(new CalendarSettingColorClickListener3(activity));
        itemLayout17.setOnClickListener(new CalendarColorClickListener4(activity));
        itemLayout18.setOnClickListener(new CalendarColorPickListener3(activity));
        itemLayout19.setOnClickListener(new CalendarColorPickListener4(activity));
        itemLayout20.setOnClickListener(new CalendarColorDismissListener(activity));
        itemLayout21.setOnClickListener(new CalendarSettingColorClickListener(activity));
        itemLayout22.setOnClickListener(new CalendarColorPickListener(activity));
        itemLayout23.setOnClickListener(new CalendarColorDefaultClickListener(activity));
        itemLayout24.setOnClickListener(new CalendarSettingColorListener(activity));
        itemLayout25.setOnClickListener(new CalendarColorTag25ClickListener(activity));
        itemLayout26.setOnClickListener(new CalendarTagColor26ClickListener(activity));
        itemLayout27.setOnClickListener(new CalendarColor27Listener(activity));
        itemLayout28.setOnClickListener(new CalendarTagColor28Listener(activity));
        itemLayout29.setOnClickListener(new CalendarSettingColor29Listener(activity));
        itemLayout30.setOnClickListener(new CalendarColorTag30ClickListener(activity));
        // customTV, dialogSelect and dialogClear get their own listeners; dialogClear can only be
        // tapped because it was made visible above.
        customTV.setOnClickListener(new CalendarDialogClickListener(activity));
        dialogSelect.setOnClickListener(new CalendarSettingColorPickerListener(activity));
        dialogClear.setOnClickListener(new CalendarSettingCancelListener(activity));
    }
}
