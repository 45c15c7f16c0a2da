package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import kr.co.cysaria.myremind.R;
import app.ledger.adapter.TimeTrackerAdapter;
import app.model.MinuteRecord;
import app.listeners.BaseActivity;
import app.listeners.TagColor3Listener;
import app.listeners.TagColorClickListener2;
import app.listeners.TimeTrackerColorClickListener;
import app.listeners.TimeTrackerColorClickListener2;
import app.listeners.TimeTrackerColorListener2;
import app.listeners.TimeTrackerColorNoopListener;
import app.listeners.TimeTrackerNoOpDialogListener;
import app.listeners.TimeTrackerTagColorListener;
import app.util.ReminderUtils;
import support.app.common.core.LogUtil;

import java.util.ArrayList;

/**
 * Activity holding the tracker rows, the selected index and colour, and the colour-choice dialogs
 * opened from its rows.
 */
public class TimeTrackerActivity extends BaseActivity {
    public LinearLayout mainLayout;
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<>();
    /**
     * Compared against each slot's minIdx in getTrackerMinutes, so changing it changes which
     * minutes are counted.
     */
    public int selectedIndex = 0;
    public ImageView backgroundView;
    public String selectedColor = "";
    public ImageView iconView;
    public int viewMode = 0;
    public TimeTrackerAdapter adapter;
    public AlertDialog deleteDialog;
    public LinearLayout bgCodeColorLayout;
    public ImageView bgCodeColorIcon;

    /**
     * Builds the entry for the chosen row, opens the popup and waits for its result under request
     * code 100, which the result handler has to match.
     */
    public static void openPopup(TimeTrackerActivity activity, int selecteditem, int minuteadjust) {
        MinuteRecord p = activity.buildEntry(selecteditem, minuteadjust);

        Intent intent = new Intent(activity, TimeTrackerPopActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a popup already on top of the stack instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra keys are plain string contracts. Renaming one here without renaming it where
        // it is read silently drops that value.
        intent.putExtra("item",p);
        intent.putExtra("idx",activity.selectedIndex);
        intent.putExtra("color",activity.selectedColor);
        intent.putExtra("timeFlag", activity.viewMode);
        activity.startActivityForResult(intent, 100);
    }
    /**
     * Stores the colour first, so the field and setMinuteColor keep the new value even when the
     * background below cannot be recoloured.
     */
    public final void setColor2(String newColorValue) {
        selectedColor = newColorValue;
        setMinuteColor(newColorValue);

        try {
            // A colour string parseColor rejects, or a background that is not a GradientDrawable,
            // throws here and is swallowed. The list is still refreshed below.
            GradientDrawable bgShape = (GradientDrawable) backgroundView.getBackground();
            bgShape.setColor(Color.parseColor(selectedColor));
        } catch (Exception e) {}
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums the minutes of one row whose slot index equals selectedIndex. startEndFlag picks a
     * block of ten slots: 1 covers slots 1-10, 2 covers 11-20, and so on up to 6 for 51-60. Any
     * other flag returns 0. Example: with flag 3, if minIdx21 and minIdx25 match and min21 = 5,
     * min25 = 10, the result is 15. pos must be a valid index into trackerItems, or get() throws
     * IndexOutOfBoundsException.
     */
    public static int getTrackerMinutes(TimeTrackerActivity activity, int pos, int startEndFlag) {
        int ret = 0;

        if (startEndFlag == 1) {
            if (activity.trackerItems.get(pos).minIdx1 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min1;
            }
            if (activity.trackerItems.get(pos).minIdx2 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min2;
            }
            if (activity.trackerItems.get(pos).minIdx3 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min3;
            }
            if (activity.trackerItems.get(pos).minIdx4 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min4;
            }
            if (activity.trackerItems.get(pos).minIdx5 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min5;
            }
            if (activity.trackerItems.get(pos).minIdx6 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min6;
            }
            if (activity.trackerItems.get(pos).minIdx7 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min7;
            }
            if (activity.trackerItems.get(pos).minIdx8 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min8;
            }
            if (activity.trackerItems.get(pos).minIdx9 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min9;
            }
            if (activity.trackerItems.get(pos).minIdx10 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min10;
            }
        }
        else if (startEndFlag == 2) {
            if (activity.trackerItems.get(pos).minIdx11 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min11;
            }
            if (activity.trackerItems.get(pos).minIdx12 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min12;
            }
            if (activity.trackerItems.get(pos).minIdx13 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min13;
            }
            if (activity.trackerItems.get(pos).minIdx14 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min14;
            }
            if (activity.trackerItems.get(pos).minIdx15 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min15;
            }
            if (activity.trackerItems.get(pos).minIdx16 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min16;
            }
            if (activity.trackerItems.get(pos).minIdx17 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min17;
            }
            if (activity.trackerItems.get(pos).minIdx18 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min18;
            }
            if (activity.trackerItems.get(pos).minIdx19 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min19;
            }
            if (activity.trackerItems.get(pos).minIdx20 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min20;
            }
        }
        else if (startEndFlag == 3) {
            if (activity.trackerItems.get(pos).minIdx21 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min21;
            }
            if (activity.trackerItems.get(pos).minIdx22 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min22;
            }
            if (activity.trackerItems.get(pos).minIdx23 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min23;
            }
            if (activity.trackerItems.get(pos).minIdx24 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min24;
            }
            if (activity.trackerItems.get(pos).minIdx25 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min25;
            }
            if (activity.trackerItems.get(pos).minIdx26 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min26;
            }
            if (activity.trackerItems.get(pos).minIdx27 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min27;
            }
            if (activity.trackerItems.get(pos).minIdx28 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min28;
            }
            if (activity.trackerItems.get(pos).minIdx29 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min29;
            }
            if (activity.trackerItems.get(pos).minIdx30 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min30;
            }
        }
        else if (startEndFlag == 4) {
            if (activity.trackerItems.get(pos).minIdx31 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min31;
            }
            if (activity.trackerItems.get(pos).minIdx32 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min32;
            }
            if (activity.trackerItems.get(pos).minIdx33 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min33;
            }
            if (activity.trackerItems.get(pos).minIdx34 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min34;
            }
            if (activity.trackerItems.get(pos).minIdx35 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min35;
            }
            if (activity.trackerItems.get(pos).minIdx36 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min36;
            }
            if (activity.trackerItems.get(pos).minIdx37 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min37;
            }
            if (activity.trackerItems.get(pos).minIdx38 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min38;
            }
            if (activity.trackerItems.get(pos).minIdx39 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min39;
            }
            if (activity.trackerItems.get(pos).minIdx40 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min40;
            }
        }
        else if (startEndFlag == 5) {
            if (activity.trackerItems.get(pos).minIdx41 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min41;
            }
            if (activity.trackerItems.get(pos).minIdx42 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min42;
            }
            if (activity.trackerItems.get(pos).minIdx43 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min43;
            }
            if (activity.trackerItems.get(pos).minIdx44 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min44;
            }
            if (activity.trackerItems.get(pos).minIdx45 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min45;
            }
            if (activity.trackerItems.get(pos).minIdx46 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min46;
            }
            if (activity.trackerItems.get(pos).minIdx47 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min47;
            }
            if (activity.trackerItems.get(pos).minIdx48 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min48;
            }
            if (activity.trackerItems.get(pos).minIdx49 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min49;
            }
            if (activity.trackerItems.get(pos).minIdx50 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min50;
            }
        }
        else if (startEndFlag == 6) {
            if (activity.trackerItems.get(pos).minIdx51 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min51;
            }
            if (activity.trackerItems.get(pos).minIdx52 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min52;
            }
            if (activity.trackerItems.get(pos).minIdx53 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min53;
            }
            if (activity.trackerItems.get(pos).minIdx54 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min54;
            }
            if (activity.trackerItems.get(pos).minIdx55 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min55;
            }
            if (activity.trackerItems.get(pos).minIdx56 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min56;
            }
            if (activity.trackerItems.get(pos).minIdx57 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min57;
            }
            if (activity.trackerItems.get(pos).minIdx58 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min58;
            }
            if (activity.trackerItems.get(pos).minIdx59 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min59;
            }
            if (activity.trackerItems.get(pos).minIdx60 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min60;
            }
        }

        return ret;
    }

    /**
     * Wheel colour picker for row pos. Only the OK listener receives pos. The selection and cancel
     * listeners get just the activity.
     */
    public static void showColorPicker(TimeTrackerActivity activity, int pos) {
        // initialColor(-1) is the int with all bits set, i.e. ARGB 0xFFFFFFFF, opaque white.
        ColorPickerDialogBuilder builder = LogUtil.setupWheel(ColorPickerDialogBuilder.with(activity, R.style.AppDialog)
                .initialColor(-1), ColorPickerView.WHEEL_TYPE.FLOWER, 12, false).setOnColorSelectedListener(new TimeTrackerColorNoopListener(activity)).setPositiveButton(activity.getResources().getString(R.string.ok), new TimeTrackerColorClickListener(activity, pos)).setNegativeButton(activity.getResources().getString(R.string.cancel), new TimeTrackerNoOpDialogListener(activity));

        builder.build().show();
    }

    /**
     * Palette dialog for row pos. Each swatch gets its own listener carrying the colour string and
     * the row.
     */
    public static void showColorDialog(TimeTrackerActivity activity, int pos) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.time_color_custom_dialog,  (ViewGroup) activity.findViewById(R.id.popup_root));

        LinearLayout llColor1 = dialogLayout.findViewById(R.id.ll_color1);
        LinearLayout llColor2 = dialogLayout.findViewById(R.id.ll_color2);
        LinearLayout llColor3 = dialogLayout.findViewById(R.id.ll_color3);
        LinearLayout llColor4 = dialogLayout.findViewById(R.id.ll_color4);
        LinearLayout llColor5 = dialogLayout.findViewById(R.id.ll_color5);
        LinearLayout llColor10 = dialogLayout.findViewById(R.id.ll_custom);
        TextView tvTitle = dialogLayout.findViewById(R.id.tv_title);

        LinearLayout llBody=dialogLayout.findViewById(R.id.ll_body);

        try {
            // The body shape is forced to white. If the layout's background is not a
            // GradientDrawable, the cast throws and the body keeps its own colour.
            GradientDrawable shape =  (GradientDrawable) llBody.getBackground();

            shape.setColor(Color.parseColor("#ffffff"));
        }catch (Exception e) {

        }
        ReminderUtils.setFontTypeBold(activity, tvTitle);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(dialogLayout);
        // Kept on the activity so the dialog can be reached later; a second call replaces the
        // earlier reference.
        activity.deleteDialog = builder.create();
        activity.deleteDialog.show();
        // Window changes are made after show(), once getWindow() is populated for the created
        // dialog.
        activity.deleteDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The transparent window background leaves the rounded body drawable as the visible edge.
        // Any exception from these window calls is swallowed so the dialog stays open.
        try {
            activity.deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.deleteDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }catch (Exception e) {

        }

        // Masking with 0xFFFFFF drops the alpha byte before formatting, e.g. 0xFF336699 becomes
        // "#336699". %06X pads to six upper-case hex digits.
        String c1 = String.format("#%06X", 0xFFFFFF & ReminderUtils.getColor(activity, R.color.tag_w_color));
        String c2 = String.format("#%06X", 0xFFFFFF & ReminderUtils.getColor(activity, R.color.tag_b_color));
        // Swatches 1 and 5 pass the tag_w_color string, and swatches 2 to 4 pass tag_b_color. The
        // listener class decides what each click does with it.
        llColor1.setOnClickListener(new TimeTrackerColorClickListener2(activity, c1, pos));
        llColor2.setOnClickListener(new TimeTrackerTagColorListener(activity, c2, pos));
        llColor3.setOnClickListener(new TagColor3Listener(activity, c2, pos));
        llColor4.setOnClickListener(new TimeTrackerColorListener2(activity, c2, pos));
        llColor5.setOnClickListener(new TagColorClickListener2(activity, c1, pos));
    }
}
