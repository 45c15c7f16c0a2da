/*
 * Builds and shows the calendar color picker dialog for the calendar settings screen. It inflates
 * the dialog layout, looks up thirty swatch rows and three text actions, and styles the body and
 * title. It stores the dialog in the activity's confirmDialog and gives every swatch and action
 * its own listener, each built with the same activity. Those listeners share the activity as their
 * state: for example, DefaultColorClickListener dismisses confirmDialog and then applies its
 * color. Because of that, confirmDialog must be assigned here before any swatch can be tapped.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class CustomColorClickListener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public CustomColorClickListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The root passed to inflate is the activity view with id popup_root, looked up fresh
            // on each click, and every lookup below searches the inflated layout.
            View layout = inflater.inflate(R.layout.cal_color_custom_dialog, activity.findViewById(R.id.popup_root));

            // Thirty swatch rows, ll_color1 to ll_color30, are wired one to one to listener
            // classes further down. Each row's color comes from whichever class is attached to it.
            LinearLayout colorLayout1 = layout.findViewById(R.id.ll_color1);
            LinearLayout colorLayout2 = layout.findViewById(R.id.ll_color2);
            LinearLayout colorLayout3 = layout.findViewById(R.id.ll_color3);
            LinearLayout colorLayout4 = layout.findViewById(R.id.ll_color4);
            LinearLayout colorLayout5 = layout.findViewById(R.id.ll_color5);
            LinearLayout colorLayout6 = layout.findViewById(R.id.ll_color6);
            LinearLayout colorLayout7 = layout.findViewById(R.id.ll_color7);
            LinearLayout colorLayout8 = layout.findViewById(R.id.ll_color8);
            LinearLayout colorLayout9 = layout.findViewById(R.id.ll_color9);
            LinearLayout colorLayout10 = layout.findViewById(R.id.ll_color10);
            LinearLayout colorLayout11 = layout.findViewById(R.id.ll_color11);
            LinearLayout colorLayout12 = layout.findViewById(R.id.ll_color12);
            LinearLayout colorLayout13 = layout.findViewById(R.id.ll_color13);
            LinearLayout colorLayout14 = layout.findViewById(R.id.ll_color14);
            LinearLayout colorLayout15 = layout.findViewById(R.id.ll_color15);
            LinearLayout colorLayout16 = layout.findViewById(R.id.ll_color16);
            LinearLayout colorLayout17 = layout.findViewById(R.id.ll_color17);
            LinearLayout colorLayout18 = layout.findViewById(R.id.ll_color18);
            LinearLayout colorLayout19 = layout.findViewById(R.id.ll_color19);
            LinearLayout colorLayout20 = layout.findViewById(R.id.ll_color20);
            LinearLayout colorLayout21 = layout.findViewById(R.id.ll_color21);
            LinearLayout colorLayout22 = layout.findViewById(R.id.ll_color22);
            LinearLayout colorLayout23 = layout.findViewById(R.id.ll_color23);
            LinearLayout colorLayout24 = layout.findViewById(R.id.ll_color24);
            LinearLayout colorLayout25 = layout.findViewById(R.id.ll_color25);
            LinearLayout colorLayout26 = layout.findViewById(R.id.ll_color26);
            LinearLayout colorLayout27 = layout.findViewById(R.id.ll_color27);
            LinearLayout colorLayout28 = layout.findViewById(R.id.ll_color28);
            LinearLayout colorLayout29 = layout.findViewById(R.id.ll_color29);
            LinearLayout colorLayout30 = layout.findViewById(R.id.ll_color30);
            LinearLayout colorLayoutCustom = layout.findViewById(R.id.ll_custom);

            TextView tvCustom = layout.findViewById(R.id.tv_custom);
            TextView tv_title = layout.findViewById(R.id.tv_title);
            LinearLayout ll_body = layout.findViewById(R.id.ll_body);

            // tvCustomSelect and tvClear are the extra actions next to tvCustom. All three get
            // fonts applied and listeners attached after the dialog is shown.
            TextView tvCustomSelect = layout.findViewById(R.id.tv_custom_select);
            TextView tvClear = layout.findViewById(R.id.tv_clear);
            LinearLayout llClearWeight = layout.findViewById(R.id.ll_clear_weight);

            // The clear action and its weight spacer are set visible explicitly each time the
            // dialog opens, whatever the layout declares.
            tvClear.setVisibility(View.VISIBLE);
            llClearWeight.setVisibility(View.VISIBLE);

            // ll_body's background is cast to GradientDrawable and recolored white. If the
            // background is another drawable type, the cast throws and the empty catch leaves the
            // background unchanged, while the dialog still opens.
            try {
                GradientDrawable drawable2 = (GradientDrawable) ll_body.getBackground();
                drawable2.setColor(Color.parseColor("#ffffff"));
            } catch (Exception e) {}

            // The dialog uses the AppDialog style. Assigning it to activity.confirmDialog is what
            // lets the swatch listeners dismiss it later, and any previous reference there is
            // replaced.
            AlertDialog.Builder adb = new AlertDialog.Builder(activity, R.style.AppDialog);
            adb.setView(layout);
            activity.confirmDialog = adb.create();
            activity.confirmDialog.show();

            //키보드 보임 처리
            activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // A transparent ColorDrawable(0) replaces the window background so that only the
            // layout's own background shows. It runs before requestFeature, so it still takes
            // effect if requestFeature throws; the catch swallows any such failure.
            try {
                activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {}

            // The title gets the bold font and the three text actions get the regular font,
            // through ReminderUtils.
            ReminderUtils.setFontTypeBold(activity, tv_title);
            ReminderUtils.setFontType(activity, tvCustom);
            ReminderUtils.setFontType(activity, tvCustomSelect);
            ReminderUtils.setFontType(activity, tvClear);

        // Row-to-listener pairs are fixed by position, not by class name order; for example, row
        // 23 uses DefaultColorClickListener, which applies tag_color23. Changing one swatch means
        // changing the class on that row only.
        colorLayout1.setOnClickListener(new LedgerCalendarColorClickListener4(activity));
        colorLayout2.setOnClickListener(new LedgerCalendarSettingColorListener2(activity));
        colorLayout3.setOnClickListener(new LedgerCalendarColorListener10(activity));
        colorLayout4.setOnClickListener(new LedgerCalColor4Listener(activity));
        colorLayout5.setOnClickListener(new LedgerCalendarColorListener11(activity));
        colorLayout6.setOnClickListener(new LedgerCalendarColorTag6Listener(activity));
        colorLayout7.setOnClickListener(new LedgerCalendarTagColor7Listener(activity));
        colorLayout8.setOnClickListener(new LedgerCalendarColor8Listener(activity));
        colorLayout9.setOnClickListener(new LedgerCalendarColor9Listener(activity));
        colorLayout10.setOnClickListener(new LedgerCalendarColorListener2(activity));
        colorLayout11.setOnClickListener(new LedgerCalendarColorClickListener(activity));
        colorLayout12.setOnClickListener(new LedgerCalendarTagColorListener(activity));
        colorLayout13.setOnClickListener(new LedgerCalendarColorListener3(activity));
        colorLayout14.setOnClickListener(new LedgerCalendarColorListener4(activity));
        colorLayout15.setOnClickListener(new LedgerCalendarColorClickListener2(activity));
        colorLayout16.setOnClickListener(new LedgerCalendarSettingColorListener(activity));
        colorLayout17.setOnClickListener(new LedgerCalendarColorSelectListener2(activity));
        colorLayout18.setOnClickListener(new LedgerCalendarColorListener5(activity));
        colorLayout19.setOnClickListener(new LedgerCalendarColorListener6(activity));
        colorLayout20.setOnClickListener(new LedgerCalendarColorListener7(activity));
        colorLayout21.setOnClickListener(new LedgerCalendarColorListener8(activity));
        colorLayout22.setOnClickListener(new LedgerCalendarColorListener9(activity));
        colorLayout23.setOnClickListener(new DefaultColorClickListener(activity));
        colorLayout24.setOnClickListener(new LedgerCalendarColorClickListener3(activity));
        colorLayout25.setOnClickListener(new LedgerCalendarAltColorClickListener(activity));
        colorLayout26.setOnClickListener(new LedgerCalendarSettingColorAltListener(activity));
        colorLayout27.setOnClickListener(new LedgerCalColor27Listener(activity));
        colorLayout28.setOnClickListener(new CalendarSettingColorClickListener4(activity));
        colorLayout29.setOnClickListener(new LedgerCalendarColorTag29Listener(activity));
        colorLayout30.setOnClickListener(new LedgerCalendarColorListener(activity));
        // tvCustom, tvCustomSelect and tvClear each get a separate listener, also built with the
        // activity. They depend on confirmDialog in the same way as the swatches.
        tvCustom.setOnClickListener(new LedgerCalendarColorPickerListener(activity));
        tvCustomSelect.setOnClickListener(new CalendarColorClickListener(activity));
        tvClear.setOnClickListener(new LedgerCalendarResetListener(activity));
    }
}
