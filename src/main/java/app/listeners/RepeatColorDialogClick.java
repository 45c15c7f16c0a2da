/*
 * Builds and shows a custom dialog for choosing the repeat item's habit style. The
 * habit_style_dialog layout is inflated and given the app font. Its preview swatches are tinted
 * with the habit color, or a translucent top bar color when none is set, and outlined with the
 * point color. Five rows map to the styles "", "CIRCLE", "CHAR1", "CHAR2" and "CHAR3", and rows
 * two to five send unpaid users to a payment prompt instead. A chosen style goes to setHabitStyle,
 * the habit check is turned on and the dialog kept in activity.colorPickerDialog is dismissed.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatColorDialogClick implements android.view.View.OnClickListener {
    public final RemindRepeatEditActivity activity;
    public RepeatColorDialogClick(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When popup_root is found in the activity, inflate attaches the layout to it and returns
        // that parent; when it is null, the inflated layout itself is returned.
        View layout = inflater.inflate(R.layout.habit_style_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView tvBtn1 = layout.findViewById(R.id.tv_btn1);

        // Fifteen preview swatches, three per row, all of which get the app font below.
        TextView tvType1_1 = layout.findViewById(R.id.tv_type1_1);
        TextView tvType1_2 = layout.findViewById(R.id.tv_type1_2);
        TextView tvType1_3 = layout.findViewById(R.id.tv_type1_3);
        TextView tvType2_1 = layout.findViewById(R.id.tv_type2_1);
        TextView tvType2_2 = layout.findViewById(R.id.tv_type2_2);
        TextView tvType2_3 = layout.findViewById(R.id.tv_type2_3);
        TextView tvType3_1 = layout.findViewById(R.id.tv_type3_1);
        TextView tvType3_2 = layout.findViewById(R.id.tv_type3_2);
        TextView tvType3_3 = layout.findViewById(R.id.tv_type3_3);
        TextView tvType4_1 = layout.findViewById(R.id.tv_type4_1);
        TextView tvType4_2 = layout.findViewById(R.id.tv_type4_2);
        TextView tvType4_3 = layout.findViewById(R.id.tv_type4_3);
        TextView tvType5_1 = layout.findViewById(R.id.tv_type5_1);
        TextView tvType5_2 = layout.findViewById(R.id.tv_type5_2);
        TextView tvType5_3 = layout.findViewById(R.id.tv_type5_3);

        // ll_type1 to ll_type5 are the clickable rows, and ll_type1_1 to ll_type1_3 are the first
        // row's cells that get point-color outlines.
        LinearLayout llType1 = layout.findViewById(R.id.ll_type1);
        LinearLayout llType2 = layout.findViewById(R.id.ll_type2);
        LinearLayout llType3 = layout.findViewById(R.id.ll_type3);
        LinearLayout llType4 = layout.findViewById(R.id.ll_type4);
        LinearLayout llType5 = layout.findViewById(R.id.ll_type5);

        LinearLayout llType1_1 = layout.findViewById(R.id.ll_type1_1);
        LinearLayout llType1_2 = layout.findViewById(R.id.ll_type1_2);
        LinearLayout llType1_3 = layout.findViewById(R.id.ll_type1_3);

        LinearLayout llBody = layout.findViewById(R.id.ll_body);

        // If the body background is not a GradientDrawable, the cast throws and the dialog still
        // opens with its own background.
        try {
            GradientDrawable mDrawable = (GradientDrawable) llBody.getBackground();
            mDrawable.setColor(Color.parseColor("#ffffff"));
        } catch (Exception err) {}

        // 글꼴 설정
        ReminderUtils.setFontType(activity, tvTitle);
        ReminderUtils.setFontType(activity, tvBtn1);
        ReminderUtils.setFontType(activity, tvType1_1);
        ReminderUtils.setFontType(activity, tvType1_2);
        ReminderUtils.setFontType(activity, tvType1_3);
        ReminderUtils.setFontType(activity, tvType2_1);
        ReminderUtils.setFontType(activity, tvType2_2);
        ReminderUtils.setFontType(activity, tvType2_3);
        ReminderUtils.setFontType(activity, tvType3_1);
        ReminderUtils.setFontType(activity, tvType3_2);
        ReminderUtils.setFontType(activity, tvType3_3);
        ReminderUtils.setFontType(activity, tvType4_1);
        ReminderUtils.setFontType(activity, tvType4_2);
        ReminderUtils.setFontType(activity, tvType4_3);
        ReminderUtils.setFontType(activity, tvType5_1);
        ReminderUtils.setFontType(activity, tvType5_2);
        ReminderUtils.setFontType(activity, tvType5_3);

        try {
            // The style falls back to a translucent form of topBgColor when nvl(habitColor) is
            // empty. If parseColor cannot read the result, the catch skips the rest of this block,
            // and the row outlines are left unset too.
            String style = ReminderUtils.nvl(activity.habitColor);
            if (style.equals("")) {
                // topBgColor is read from the AppSettings instance on each click, so the current
                // value is used every time the dialog opens.
                if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                    style = StringUtil.getTranslucentColor(AppSettings.getInstance().topBgColor);
                }
            }

            // In the first row only the middle swatch is filled; the three cells below get a 1 dp
            // pointColor outline.
            tvType1_2.setBackgroundColor(Color.parseColor(style));

            // Each row cell background is expected to be an InsetDrawable wrapping a
            // GradientDrawable; any other type throws, and the remaining outlines are skipped.
            GradientDrawable g1 = (GradientDrawable) ((InsetDrawable) llType1_1.getBackground()).getDrawable();
            // The int cast truncates the converted width, so a fractional pixel size rounds down.
            g1.setStroke((int) StringUtil.convertDpToPixel(1, activity), Color.parseColor(activity.pointColor));

            GradientDrawable g2 = (GradientDrawable) ((InsetDrawable) llType1_2.getBackground()).getDrawable();
            g2.setStroke((int) StringUtil.convertDpToPixel(1, activity), Color.parseColor(activity.pointColor));

            GradientDrawable g3 = (GradientDrawable) ((InsetDrawable) llType1_3.getBackground()).getDrawable();
            g3.setStroke((int) StringUtil.convertDpToPixel(1, activity), Color.parseColor(activity.pointColor));
        } catch (Exception err) {}

        // The style is resolved again here, so a failure in the first block does not stop the
        // second-row previews from being tried.
        try {
            String style = ReminderUtils.nvl(activity.habitColor);
            if (style.equals("")) {
                if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                    style = StringUtil.getTranslucentColor(AppSettings.getInstance().topBgColor);
                }
            }

            // The first two swatches have their own catches so that one failing cast does not skip
            // the other; the third swatch is guarded only by the outer catch.
            try {
                // Second row previews, in order: outlined, filled and outlined, all with the style
                // color and a 1.2 dp stroke.
                GradientDrawable g1 = (GradientDrawable) tvType2_1.getBackground();
                g1.setStroke((int) StringUtil.convertDpToPixel(1.2f, activity), Color.parseColor(style));
            } catch (Exception err) {}

            try {
                GradientDrawable g2 = (GradientDrawable) tvType2_2.getBackground();
                g2.setColor(Color.parseColor(style));
            } catch (Exception err) {}

            GradientDrawable g3 = (GradientDrawable) tvType2_3.getBackground();
            g3.setStroke((int) StringUtil.convertDpToPixel(1.2f, activity), Color.parseColor(style));
        } catch (Exception err) {}

        // setView supplies all the content, so the builder sets no title or buttons and the rows
        // act as the choices.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(layout);

        // Kept on the activity so the row and cancel listeners, which run later, dismiss this same
        // instance; each opening replaces it.
        activity.colorPickerDialog = builder.create();
        activity.colorPickerDialog.show();
        activity.colorPickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        try {
            // A transparent window background leaves only the inflated layout's own background
            // visible; the try guards these window calls.
            activity.colorPickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.colorPickerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {}

        // 설정 메뉴 클릭
        llType1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first row stores an empty style and, unlike the others, needs no payment
                // check.
                activity.habitStyle = "";
                activity.setHabitStyle(activity.habitStyle);

                // Every style choice also turns the habit on, sets the check icon and shows the
                // background comment, so the flag and the icon stay in step.
                activity.isHabitEnabled = true;
                activity.ivHabit.setImageResource(R.drawable.check_on);
                activity.tvBgComment.setVisibility(View.VISIBLE);

                activity.colorPickerDialog.dismiss();
            }
        });

        // 설정 메뉴 클릭
        llType2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For unpaid users, rows two to five return here, so habitStyle and the habit
                // check stay unchanged and the style dialog stays open behind the prompt.
                if (!activity.isPaid) {
                    new AlertDialog.Builder(activity, R.style.AppDialog)
                            .setMessage(activity.getString(R.string.color_premium_alert_msg))
                            .setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(activity, PaymentActivity.class);
                                            // CLEAR_TOP with SINGLE_TOP brings an existing payment
                                            // screen forward instead of starting a second one.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            activity.startActivity(intent);
                                        }
                                    }
                            )
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    }
                            )
                            .show();
                    return;
                }

                // The paid rows differ only in the string they store: CIRCLE here, then CHAR1,
                // CHAR2 and CHAR3 for rows three to five.
                activity.habitStyle = "CIRCLE";
                activity.setHabitStyle(activity.habitStyle);

                activity.isHabitEnabled = true;
                activity.ivHabit.setImageResource(R.drawable.check_on);
                activity.tvBgComment.setVisibility(View.VISIBLE);

                activity.colorPickerDialog.dismiss();
            }
        });

        // 설정 메뉴 클릭
        llType3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isPaid) {
                    new AlertDialog.Builder(activity, R.style.AppDialog)
                            .setMessage(activity.getString(R.string.color_premium_alert_msg))
                            .setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(activity, PaymentActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            activity.startActivity(intent);
                                        }
                                    }
                            )
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    }
                            )
                            .show();
                    return;
                }

                activity.habitStyle = "CHAR1";
                activity.setHabitStyle(activity.habitStyle);

                activity.isHabitEnabled = true;
                activity.ivHabit.setImageResource(R.drawable.check_on);
                activity.tvBgComment.setVisibility(View.VISIBLE);

                activity.colorPickerDialog.dismiss();
            }
        });

        // 설정 메뉴 클릭
        llType4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isPaid) {
                    new AlertDialog.Builder(activity, R.style.AppDialog)
                            .setMessage(activity.getString(R.string.color_premium_alert_msg))
                            .setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(activity, PaymentActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            activity.startActivity(intent);
                                        }
                                    }
                            )
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    }
                            )
                            .show();
                    return;
                }

                activity.habitStyle = "CHAR2";
                activity.setHabitStyle(activity.habitStyle);

                activity.isHabitEnabled = true;
                activity.ivHabit.setImageResource(R.drawable.check_on);
                activity.tvBgComment.setVisibility(View.VISIBLE);

                activity.colorPickerDialog.dismiss();
            }
        });

        // 설정 메뉴 클릭
        llType5.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isPaid) {
                    // The fifth row's prompt uses premium_payment_msg, while rows two to four use
                    // color_premium_alert_msg.
                    new AlertDialog.Builder(activity, R.style.AppDialog)
                            .setMessage(activity.getString(R.string.premium_payment_msg))
                            .setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(activity, PaymentActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            activity.startActivity(intent);
                                        }
                                    }
                            )
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    }
                            )
                            .show();
                    return;
                }

                activity.habitStyle = "CHAR3";
                activity.setHabitStyle(activity.habitStyle);

                activity.isHabitEnabled = true;
                activity.ivHabit.setImageResource(R.drawable.check_on);
                activity.tvBgComment.setVisibility(View.VISIBLE);

                activity.colorPickerDialog.dismiss();
            }
        });

        // 취소 버튼 클릭
        tvBtn1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses, leaving habitStyle and the habit check as they were.
                activity.colorPickerDialog.dismiss();
            }
        });
    }
}
