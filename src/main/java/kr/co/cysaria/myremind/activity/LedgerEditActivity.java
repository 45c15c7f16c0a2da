/*
 * Creates or edits one ledger. It loads the row named by the "idx" and "date" extras through
 * RemindDao, fills in the title, comment, color chip and budget summary, and themes every view
 * from AppSettings. An idx of 0 means a new ledger, which gets default colors, focus on the title
 * and the soft keyboard. Picked colors come back through applyColors, while the swatch and
 * color-wheel dialogs are static helpers that take this activity and keep state in its fields.
 * Budget results and delete confirmations return through onActivityResult, and a confirmed delete
 * removes the ledger, its budgets, details and unshared photo files before finishing with
 * RESULT_OK.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.listeners.BaseActivity;
import app.listeners.ColorPickClickListener;
import app.listeners.ColorTagClickListener;
import app.listeners.EditActionClickListener;
import app.listeners.EmptyDialogClickListener2;
import app.listeners.LedgerChoiceDialogListener;
import app.listeners.LedgerColor30Listener;
import app.listeners.LedgerColorPickClickListener;
import app.listeners.LedgerColorPickListener;
import app.listeners.LedgerColorPickListener2;
import app.listeners.LedgerColorPickListener3;
import app.listeners.LedgerColorSelectListener;
import app.listeners.LedgerColorTag6Listener;
import app.listeners.LedgerEditColorListener6;
import app.listeners.LedgerDeleteOpenListener;
import app.listeners.LedgerEditAddListener;
import app.listeners.LedgerEditBudgetClickListener;
import app.listeners.LedgerEditClearCommentListener;
import app.listeners.LedgerEditClickListener;
import app.listeners.LedgerEditColor1Listener;
import app.listeners.LedgerEditColor4Listener;
import app.listeners.LedgerEditColor24Listener;
import app.listeners.LedgerEditColor28Listener;
import app.listeners.LedgerEditColorClickListener;
import app.listeners.LedgerEditColorClickListener2;
import app.listeners.LedgerEditColorListener;
import app.listeners.LedgerEditColorListener2;
import app.listeners.LedgerEditColorListener3;
import app.listeners.LedgerEditColorListener4;
import app.listeners.LedgerEditColorListener5;
import app.listeners.LedgerEditColorNoopListener;
import app.listeners.LedgerEditColorTag2Listener;
import app.listeners.LedgerEditColorTag26Listener;
import app.listeners.LedgerEditFilterListener;
import app.listeners.LedgerEditForwardClickListener;
import app.listeners.LedgerEditPopListener;
import app.listeners.LedgerEditSaveListener;
import app.listeners.LedgerEditShowKeyboardListener;
import app.listeners.LedgerEditShowKeyboardRunnable;
import app.listeners.LedgerEditTagColor22Listener;
import app.listeners.LedgerEditTagColor27Listener;
import app.listeners.LedgerEditTagColor3Listener;
import app.listeners.LedgerEditTriggerListener;
import app.listeners.LedgerSaveClickListener;
import app.listeners.LedgerTagColor5Listener;
import app.listeners.LedgerTagColor29Listener;
import app.listeners.NameTextWatcher;
import app.listeners.TagColorClickListener;
import app.listeners.TagColorPickListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.LoadingDialog;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.Locale;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetLedgerProvider;

/**
 * Screen state lives in public fields so the many listener objects built with this activity can
 * read and change it directly.
 */
public class LedgerEditActivity extends BaseActivity {

    /**
     * Icon types pick drawables: 0 selects the "_w" resource variants and any other value the
     * plain ones. fontColor is the parsed theme font color set in onCreate.
     */
    public int bgIconType = 0, topBgIconType = 0, fontColor = 0;
    /**
     * ledgerIdx 0 means a new ledger and a positive value an existing row, and it decides which
     * baseline confirmExit compares against. budgetIdx starts at 0 and is filled from the loaded
     * row's data25 or from budget result extras, and onResume counts budgets by it.
     */
    public int ledgerIdx = 0, budgetIdx = 0;
    /**
     * Row loaded by getLedgerItem for an existing ledger. It stays null for a new one or when no
     * row comes back, and the form then keeps its defaults.
     */
    public PhotoItem ledgerItem = null;
    /**
     * originalTitle and originalComment hold the loaded text so confirmExit can detect edits.
     * groupColor and textColor hold the chip colors as strings, set to defaults in onCreate, then
     * to the loaded data7/data8 values or by applyColors.
     */
    public String originalTitle = "", originalComment = "", groupColor = "", textColor = "";
    public RemindDao ledgerDbHelper;

    public MyRemindApplication application;
    public LoadingDialog progressDialog;
    /**
     * Swatch dialog last built by showColorPickerDialog; each call replaces it, so only the latest
     * one is reachable here.
     */
    public AlertDialog colorDialog;

    public RelativeLayout backButton;
    public TextView titleText;
    public LinearLayout rootLayout;
    public ImageView characterImage;
    public ImageView stickerImage;
    public LinearLayout stickerLayout;
    public RelativeLayout headerLayout;
    public LinearLayout titleLayout;
    public ImageView backImage;
    public ImageView myPhotoImage;
    public ImageView dotImage;
    public RelativeLayout saveButton;
    public ImageView saveImage;
    public RelativeLayout commentButton;
    public RelativeLayout deleteButton;
    public EditText titleEdit;
    public LinearLayout commentTitleLayout;
    public ImageView commentTitleImage;
    public TextView commentTitleText;
    public RelativeLayout commentDeleteButton;
    public ImageView commentDeleteImage;
    public LinearLayout commentLayout;
    public EditText commentEdit;
    public TextView groupColorText;
    public RelativeLayout textColorButton;
    public ImageView textColorImage;
    public RelativeLayout budgetButton;
    public LinearLayout budgetTitleLayout;
    public ImageView budgetTitleImage;
    public TextView budgetTitleText;
    public TextView budgetDateText;
    public TextView budgetText;
    public TextView repeatText;
    
    /**
     * Passed as the fourth argument to every getTitleDateFormat call on this screen.
     */
    public static final int defaultZero = 0;
    /**
     * Initial colors for the color wheel: mode 1 uses savedGroupColor and mode 2 uses
     * savedTextColor, but only when nonzero, so a stored 0 means no saved color and the wheel
     * starts at white.
     */
    public int savedGroupColor = 0;
    public int savedTextColor = 0;
    /**
     * Deserialized from a budget result only when its isSaveItem extra is true; otherwise the
     * previous value is kept.
     */
    public PhotoItem budgetSaveItem = null;
    /**
     * Date extra from the launching intent, handed to getLedgerItem together with ledgerIdx; it is
     * null when the extra is absent.
     */
    public String date = "";

    public int hintColor = 0;
    /**
     * Theme date notation setting, forwarded to getTitleDateFormat along with language, the first
     * configured locale's language code.
     */
    public int dateNotiType = 0;
    public String language = "";

    /**
     * Bound to the main looper, so the delete job and the keyboard runnable posted through it run
     * on the UI thread and may touch views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int msgID = msg.what;
        }
    };

    /**
     * Builds and shows the 30-swatch dialog for the chip. groupColorFlag 0 titles it as group
     * color and any other value as text color, and the flag travels unchanged to every swatch
     * listener and to the custom-color entry. Each swatch listener also gets ledgerIdx and one of
     * two contrast colors, w_color or b_color, both read from color resources. The dialog is
     * stored in context.colorDialog, so this must be called on the UI thread with a live activity.
     */
    public static void showColorPickerDialog(LedgerEditActivity context, int ledgerIdx, int groupColorFlag) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.color_custom_dialog, context.findViewById(R.id.popup_root));

        LinearLayout ll_color1 = view.findViewById(R.id.ll_color1);
        LinearLayout ll_color2 = view.findViewById(R.id.ll_color2);
        LinearLayout ll_color3 = view.findViewById(R.id.ll_color3);
        LinearLayout ll_color4 = view.findViewById(R.id.ll_color4);
        LinearLayout ll_color5 = view.findViewById(R.id.ll_color5);
        LinearLayout ll_color6 = view.findViewById(R.id.ll_color6);
        LinearLayout ll_color7 = view.findViewById(R.id.ll_color7);
        LinearLayout ll_color8 = view.findViewById(R.id.ll_color8);
        LinearLayout ll_color9 = view.findViewById(R.id.ll_color9);
        LinearLayout ll_color10 = view.findViewById(R.id.ll_color10);
        LinearLayout ll_color11 = view.findViewById(R.id.ll_color11);
        LinearLayout ll_color12 = view.findViewById(R.id.ll_color12);
        LinearLayout ll_color13 = view.findViewById(R.id.ll_color13);
        LinearLayout ll_color14 = view.findViewById(R.id.ll_color14);
        LinearLayout ll_color15 = view.findViewById(R.id.ll_color15);
        LinearLayout ll_color16 = view.findViewById(R.id.ll_color16);
        LinearLayout ll_color17 = view.findViewById(R.id.ll_color17);
        LinearLayout ll_color18 = view.findViewById(R.id.ll_color18);
        LinearLayout ll_color19 = view.findViewById(R.id.ll_color19);
        LinearLayout ll_color20 = view.findViewById(R.id.ll_color20);
        LinearLayout ll_color21 = view.findViewById(R.id.ll_color21);
        LinearLayout ll_color22 = view.findViewById(R.id.ll_color22);
        LinearLayout ll_color23 = view.findViewById(R.id.ll_color23);
        LinearLayout ll_color24 = view.findViewById(R.id.ll_color24);
        LinearLayout ll_color25 = view.findViewById(R.id.ll_color25);
        LinearLayout ll_color26 = view.findViewById(R.id.ll_color26);
        LinearLayout ll_color27 = view.findViewById(R.id.ll_color27);
        LinearLayout ll_color28 = view.findViewById(R.id.ll_color28);
        LinearLayout ll_color29 = view.findViewById(R.id.ll_color29);
        LinearLayout ll_color30 = view.findViewById(R.id.ll_color30);
        LinearLayout ll_custom = view.findViewById(R.id.ll_custom);

        TextView tv_custom = view.findViewById(R.id.tv_custom);

        TextView tv_title = view.findViewById(R.id.tv_title);
        LinearLayout ll_body = view.findViewById(R.id.ll_body);

        // The body is tinted white only when its background is a GradientDrawable; any other
        // drawable makes the cast throw, and the catch leaves the inflated background as it was.
        try {
            GradientDrawable sd_body = (GradientDrawable) ll_body.getBackground();
            sd_body.setColor(Color.parseColor("#ffffff"));
        } catch (Exception ignore) {
        }
        if (groupColorFlag == 0) {
            tv_title.setText(R.string.group_color);
        } else {
            tv_title.setText(R.string.text_color);
        }
        ReminderUtils.setFontTypeBold(context, tv_title);
        StringUtil.setFontType(context, tv_custom);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialog);
        builder.setView(view);
        context.colorDialog = builder.create();
        context.colorDialog.show();
        // Asks for the soft keyboard to be shown when the dialog's window takes focus; this is
        // applied after show, once the window exists.
        context.colorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        try {
            // A transparent window background leaves only the inflated body's own background
            // visible. Failures here are swallowed so the dialog still appears.
            context.colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            context.colorDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignore) {
        }
        // Each resource color is reduced to its RGB bits and printed as six uppercase hex digits.
        // For example, 0xFF1E88E5 & 0xFFFFFF gives 0x1E88E5, printed as "#1E88E5". Dropping alpha
        // keeps the strings in the same "#RRGGBB" form as the chip defaults set in onCreate.
        String w_color = String.format("#%06X", (StringUtil.getColor(context, R.color.tag_w_color) & 0xffffff));
        String b_color = String.format("#%06X", (StringUtil.getColor(context, R.color.tag_b_color) & 0xffffff));

        // Swatches 2, 3, 4, 12, 14 to 20, 23, 24 and 30 are paired with b_color and the other
        // sixteen with w_color. The pairing is fixed here, so moving a swatch in the layout means
        // moving its contrast color with it.
        ll_color1.setOnClickListener(new LedgerEditColor1Listener(context,ledgerIdx,w_color,groupColorFlag));

        ll_color2.setOnClickListener(new LedgerEditColorTag2Listener(context, ledgerIdx, b_color, groupColorFlag));
        ll_color3.setOnClickListener(new LedgerEditTagColor3Listener(context, ledgerIdx, b_color, groupColorFlag));

        ll_color4.setOnClickListener(new LedgerEditColor4Listener(context,ledgerIdx,b_color,groupColorFlag));

        ll_color5.setOnClickListener(new LedgerTagColor5Listener(context, ledgerIdx, w_color, groupColorFlag));

        ll_color6.setOnClickListener(new LedgerColorTag6Listener(context, ledgerIdx, w_color, groupColorFlag));
        ll_color7.setOnClickListener(new LedgerEditColorListener2(context, ledgerIdx, w_color, groupColorFlag));

        ll_color8.setOnClickListener(new ColorTagClickListener(context, ledgerIdx, w_color, groupColorFlag));
        ll_color9.setOnClickListener(new LedgerColorPickListener(context, ledgerIdx, w_color, groupColorFlag));

        ll_color10.setOnClickListener(new LedgerColorPickClickListener(context, ledgerIdx, w_color, groupColorFlag));
        ll_color11.setOnClickListener(new LedgerColorPickListener2(context, ledgerIdx, w_color, groupColorFlag));

        ll_color12.setOnClickListener(new LedgerColorPickListener3(context,ledgerIdx,b_color,groupColorFlag));

        ll_color13.setOnClickListener(new LedgerEditColorListener3(context, ledgerIdx, w_color, groupColorFlag));

        ll_color14.setOnClickListener(new ColorPickClickListener(context, ledgerIdx, b_color, groupColorFlag));
        ll_color15.setOnClickListener(new LedgerEditColorClickListener(context, ledgerIdx, b_color, groupColorFlag));

        ll_color16.setOnClickListener(new LedgerEditColorClickListener2(context, ledgerIdx, b_color, groupColorFlag));
        ll_color17.setOnClickListener(new LedgerEditColorListener4(context, ledgerIdx, b_color, groupColorFlag));

        ll_color18.setOnClickListener(new LedgerEditColorListener5(context, ledgerIdx, b_color, groupColorFlag));
        ll_color19.setOnClickListener(new LedgerColorSelectListener(context, ledgerIdx, b_color, groupColorFlag));

        ll_color20.setOnClickListener(new TagColorPickListener(context, ledgerIdx, b_color, groupColorFlag));
        ll_color21.setOnClickListener(new LedgerEditColorListener6(context, ledgerIdx, w_color, groupColorFlag));

        ll_color22.setOnClickListener(new LedgerEditTagColor22Listener(context, ledgerIdx, w_color, groupColorFlag));
        ll_color23.setOnClickListener(new TagColorClickListener(context, ledgerIdx, b_color, groupColorFlag));

        ll_color24.setOnClickListener(new LedgerEditColor24Listener(context, ledgerIdx, b_color, groupColorFlag));
        ll_color25.setOnClickListener(new LedgerEditColorListener(context, ledgerIdx, w_color, groupColorFlag));

        ll_color26.setOnClickListener(new LedgerEditColorTag26Listener(context, ledgerIdx, w_color, groupColorFlag));
        ll_color27.setOnClickListener(new LedgerEditTagColor27Listener(context, ledgerIdx, w_color, groupColorFlag));

        ll_color28.setOnClickListener(new LedgerEditColor28Listener(context, ledgerIdx, w_color, groupColorFlag));
        ll_color29.setOnClickListener(new LedgerTagColor29Listener(context, ledgerIdx, w_color, groupColorFlag));

        ll_color30.setOnClickListener(new LedgerColor30Listener(context, ledgerIdx, b_color, groupColorFlag));

        // The custom entry's listener takes groupColorFlag before ledgerIdx, the reverse of the
        // swatch listeners' argument order.
        tv_custom.setOnClickListener(new LedgerEditPopListener(context, groupColorFlag, ledgerIdx));
    }

    /**
     * Shows a color wheel seeded from the saved color for the mode, 1 for the group color and 2
     * for the text color, or white otherwise. For example, mode 2 with savedTextColor 0 starts at
     * white. The alpha slider is off, and the OK button hands mode and ledgerIdx to
     * LedgerChoiceDialogListener, so the chosen value is handled there.
     */
    public static void showColorWheelDialog(LedgerEditActivity context, int ledgerIdx, int mode) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder
                .with(context, R.style.AppDialog)
                .initialColor(mode == 1 && context.savedGroupColor != 0 ? context.savedGroupColor : mode == 2 && context.savedTextColor != 0 ? context.savedTextColor : Color.WHITE)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .showAlphaSlider(false)
                .setOnColorSelectedListener(new LedgerEditColorNoopListener(context))
                .setPositiveButton(context.getResources().getString(R.string.ok), new LedgerChoiceDialogListener(context, mode, ledgerIdx))
                .setNegativeButton(context.getResources().getString(R.string.cancel), new EmptyDialogClickListener2(context));
        builder.build().show();
    }

    /**
     * Acts only on RESULT_OK and two request codes. Code 100 updates the budget summary from the
     * returned extras, and code 200 runs the ledger delete when its "result" extra is true. data
     * is read without a null check, so a RESULT_OK reply for these codes must carry an intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                boolean isSaveItem = data.getBooleanExtra("isSaveItem", false);
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                String startDate = data.getStringExtra("startDate");
                String endDate = data.getStringExtra("endDate");
                String name = data.getStringExtra("name");
                String money = data.getStringExtra("budget");
                // budgetIdx is overwritten even when the reply marks a delete, and falls back to 0
                // when the extra is absent.
                budgetIdx = data.getIntExtra("budgetIdx", 0);
                String repeat = data.getStringExtra("repeatDay");
                if (isSaveItem) {
                    budgetSaveItem = (PhotoItem) data.getSerializableExtra("budgetSaveItem");
                }
                if (isDelete) {
                    // A deleted budget clears all three texts and hides the whole budget block,
                    // the repeat line included.
                    budgetText.setText("");
                    budgetDateText.setText("");
                    repeatText.setText("");
                    budgetTitleLayout.setVisibility(View.GONE);
                    budgetText.setVisibility(View.GONE);
                    budgetDateText.setVisibility(View.GONE);
                    repeatText.setVisibility(View.GONE);
                } else {
                    // A non-empty name shows the block; an empty or missing name hides it the same
                    // way a delete does, but leaves the old texts in place.
                    if (!ReminderUtils.nvl(name).equals("")) {
                        budgetTitleLayout.setVisibility(View.VISIBLE);
                        budgetText.setVisibility(View.VISIBLE);
                        budgetDateText.setVisibility(View.VISIBLE);

                        String s_date = ReminderUtils.nvl(startDate);
                        String e_date = ReminderUtils.nvl(endDate);

                        // Both ends are formatted with the screen's language and date notation,
                        // then joined as "start ~ end".
                        s_date = StringUtil.getTitleDateFormat(LedgerEditActivity.this, language, s_date, defaultZero, dateNotiType);

                        e_date = StringUtil.getTitleDateFormat(LedgerEditActivity.this, language, e_date, defaultZero, dateNotiType);

                        budgetDateText.setText(s_date + " ~ " + e_date);
                        // Shows "name / amount", with the raw budget string passed through
                        // toMoneyFormat.
                        budgetText.setText(name + " / " + StringUtil.toMoneyFormat(money));

                        // With repeat "3" the line reads "(3 " plus the budget_month_repeat string
                        // plus ")". An empty or missing repeat hides the line.
                        if (!ReminderUtils.nvl(repeat).equals("")) {
                            repeatText.setVisibility(View.VISIBLE);
                            repeat = "(" + repeat + " " + getResources().getString(R.string.budget_month_repeat) + ")";
                            repeatText.setText(repeat);
                        } else {
                            repeatText.setVisibility(View.GONE);
                        }
                    } else {
                        budgetTitleLayout.setVisibility(View.GONE);
                        budgetText.setVisibility(View.GONE);
                        budgetDateText.setVisibility(View.GONE);
                        repeatText.setVisibility(View.GONE);
                    }
                }
                // Both update flags on the application are raised after any budget result, whether
                // it saved, changed or deleted. setBudgerRepeatUpdate also runs each time.
                if (application != null) {
                    application.isLedgerListUpdate = true;
                }
                if (application != null) {
                    application.isLedgerUpdate = true;
                }
                ledgerDbHelper.setBudgerRepeatUpdate();
            } else if (requestCode == 200) {
                // Only a true "result" extra starts deletion; a false or missing one leaves the
                // screen open.
                boolean isDelete = data.getBooleanExtra("result",false);
                if (isDelete) {
                    try {
                        // Any loading dialog still showing is dismissed before a fresh one is
                        // created, so progressDialog refers to the one being shown.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                    try {
                        progressDialog = LoadingDialog.show(LedgerEditActivity.this, "", "", true, true, null);
                    } catch (Exception ignore){}

                    try {
                        // The work is posted 100 ms later on the main looper, giving the loading
                        // dialog a chance to be drawn before the database calls occupy the UI
                        // thread.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Deletion order: the ledger row first, then every budget found
                                // for the ledger index, then each detail row with its photos. The
                                // budget and detail lists are looked up by ledgerIdx itself, not
                                // through the deleted row.
                                ledgerDbHelper.ledgerDelete(ledgerIdx);

                                ArrayList<Integer> budgetIdxList = ledgerDbHelper.getAllBudget_LedgerIdx(ledgerIdx);

                                ledgerDbHelper.budgetAllDelete(budgetIdxList);

                                ArrayList<Integer> detailIdxList = ledgerDbHelper.getAllLedgerDetail_LedgerIdx(ledgerIdx);

                                for (int i = 0; i < detailIdxList.size(); i++) {
                                    // Each detail row is deleted before its photo list is read;
                                    // the photos are fetched by the detail index.
                                    ledgerDbHelper.ledgerDetailDelete(detailIdxList.get(i));
                                    ArrayList<PhotoItem> idxArray = ledgerDbHelper.getLedgerPhotoList(detailIdxList.get(i));
                                    for (int s = 0; s < idxArray.size(); s++) {
                                        // The photo row goes first, and the file at its data4 path
                                        // is removed only when getUseLedgerPhotoCount then reports
                                        // 0. For example, two rows sharing one path keep the file
                                        // after the first delete, when the count is 1, and drop it
                                        // after the second.
                                        ledgerDbHelper.deleteLedgerPhoto(idxArray.get(s).idx);
                                        int count = ledgerDbHelper.getUseLedgerPhotoCount(idxArray.get(s).data4);
                                        if (count == 0) {
                                            StringUtil.fileDelete(idxArray.get(s).data4);
                                        }
                                    }
                                }

                                try {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    // ignore
                                }
                                // The toast is shown only after all rows and files are handled,
                                // and the loading dialog is closed first.
                                StringUtil.showToast(LedgerEditActivity.this, getString(R.string.del_success), 0);

                                // Refresh the ledger home screen widgets
                                try {
                                    // An ACTION_APPWIDGET_UPDATE broadcast carrying every
                                    // WidgetLedgerProvider widget id prompts those widgets to
                                    // refresh. Failures are swallowed so the screen still closes.
                                    Intent widgetIntent = new Intent(LedgerEditActivity.this, WidgetLedgerProvider.class);
                                    widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                                    widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                            AppWidgetManager.getInstance(getApplication())
                                                    .getAppWidgetIds(new ComponentName(getApplication(), WidgetLedgerProvider.class)));
                                    sendBroadcast(widgetIntent);
                                } catch (Exception e) {
                                    // ignore
                                }
                                // Returns RESULT_OK with no extras to the caller, then finishes
                                // this screen.
                                Intent closeIntent = new Intent();
                                setResult(Activity.RESULT_OK, closeIntent);
                                finish();
                            }
                        }, 100);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
    }

    /**
     * Reads the "idx" and "date" extras, binds views, applies the theme, wires listeners and then
     * either loads the existing ledger or prepares a blank one. The default chip colors are set
     * before loading, because a loaded row's group and text colors overwrite them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_edit);

        application = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // A missing idx extra gives 0, which sends the screen down the new-ledger path.
        ledgerIdx = intent.getIntExtra("idx", 0);
        date = intent.getStringExtra("date");

        this.backButton = findViewById(R.id.rl_back);
        this.titleText = findViewById(R.id.tv_title);
        this.rootLayout = findViewById(R.id.ll_root);
        this.characterImage = findViewById(R.id.iv_character);
        this.stickerImage = findViewById(R.id.iv_sticker);
        this.stickerLayout = findViewById(R.id.ll_sticker);
        this.headerLayout = findViewById(R.id.rl_head);
        this.titleLayout = findViewById(R.id.ll_title);
        this.backImage = findViewById(R.id.iv_back);
        this.myPhotoImage = findViewById(R.id.iv_my_photo);
        this.dotImage = findViewById(R.id.iv_dot);
        this.saveButton = findViewById(R.id.rl_save);
        this.saveImage = findViewById(R.id.iv_save);
        LinearLayout bottomLayout = findViewById(R.id.ll_bottom_menu);
        HorizontalScrollView tabScroll = findViewById(R.id.hs_menu);
        this.commentButton = findViewById(R.id.rl_comment);
        ImageView commentImage = findViewById(R.id.iv_comment);
        this.deleteButton = findViewById(R.id.rl_delete);
        ImageView deleteImage = findViewById(R.id.iv_delete);
        this.titleEdit = findViewById(R.id.et_title);
        this.commentTitleLayout = findViewById(R.id.ll_comment_title);
        this.commentTitleImage = findViewById(R.id.iv_comment_title);
        this.commentTitleText = findViewById(R.id.tv_comment_title);
        this.commentDeleteButton = findViewById(R.id.rl_comment_del);
        this.commentDeleteImage = findViewById(R.id.iv_comment_del);
        this.commentLayout = findViewById(R.id.ll_comment);
        this.commentEdit = findViewById(R.id.et_comment);
        this.groupColorText = findViewById(R.id.tv_group_color);
        this.textColorButton = findViewById(R.id.rl_text_color);
        this.textColorImage = findViewById(R.id.iv_text_color);
        this.budgetButton = findViewById(R.id.rl_budget);
        ImageView budgetImage = findViewById(R.id.iv_budget);
        this.budgetTitleLayout = findViewById(R.id.ll_budget_title);
        this.budgetTitleImage = findViewById(R.id.iv_budget_title);
        this.budgetTitleText = findViewById(R.id.tv_budget_title);
        this.budgetDateText = findViewById(R.id.tv_budget_date);
        this.budgetText = findViewById(R.id.tv_budget);
        this.repeatText = findViewById(R.id.tv_repeat);

        ledgerDbHelper = new RemindDao(this);

        int android_os_Version = Build.VERSION.SDK_INT;
        // The first configured locale's language code, for example "ko", is used later to format
        // budget dates.
        language = this.getResources().getConfiguration().getLocales().get(0).getLanguage();

        // Theme colors from AppSettings are parsed once here. Only fontColor, the icon types and
        // dateNotiType are kept in fields; the rest are used only while styling below.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFont = AppSettings.getInstance().statusBarFontColor;
        topBgIconType = AppSettings.getInstance().topBgIcon;
        bgIconType = AppSettings.getInstance().bgIcon;
        AppSettings.getInstance();
        AppSettings.getInstance();
        AppSettings.getInstance();
        dateNotiType = AppSettings.getInstance().dateNotiType;
        AppSettings.getInstance();

        // The status bar takes the header color. statusBarFont 1 requests the light status-bar
        // appearance, which gives dark icons, and any other value clears it. API 30 and later use
        // WindowInsetsController, and older versions use system UI visibility flags, where writing
        // 0 clears every flag.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            if (android_os_Version >= 30) {
                WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFont == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFont == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception ignore) {
        }
        headerLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);

        try {
            // Background tints apply only when the layout drawable is a GradientDrawable;
            // otherwise the cast throws and the inflated background stays.
            GradientDrawable sd_titleLayout = (GradientDrawable) stickerLayout.getBackground();
            sd_titleLayout.setColor(bgColor);
        } catch (Exception e) {
        }

        try {
            GradientDrawable sd_titleLayout = (GradientDrawable) titleLayout.getBackground();
            sd_titleLayout.setColor(titleLineColor);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(this, titleText);

        ReminderUtils.setFontTypeBold(this, titleEdit);

        StringUtil.setFontType(this, commentTitleText);

        StringUtil.setFontType(this, commentEdit);

        StringUtil.setFontType(this, groupColorText);

        StringUtil.setFontType(this, budgetTitleText);

        StringUtil.setFontType(this, budgetDateText);

        StringUtil.setFontType(this, budgetText);

        StringUtil.setFontType(this, repeatText);

        titleText.setTextColor(topFontColor);
        titleEdit.setTextColor(fontColor);
        commentTitleText.setTextColor(pointColor);
        commentEdit.setTextColor(fontColor);
        budgetTitleText.setTextColor(pointColor);
        budgetDateText.setTextColor(fontColor);
        budgetText.setTextColor(fontColor);
        repeatText.setTextColor(fontColor);

        // Hint color is the theme font color with 0x75 alpha
        try {
            // With fontColor "#333333", the substring from index 1 is "333333" and the result is
            // "#75333333", an alpha of 0x75 (117 of 255). A value that already carries alpha, like
            // "#FF333333", yields ten hex digits, parseColor throws, and the disableTextColor
            // resource is used instead.
            String themeFontColor = AppSettings.getInstance().fontColor;
            hintColor = Color.parseColor("#75" + themeFontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {
            hintColor = StringUtil.getColor(this, R.color.disableTextColor);
        }

        titleEdit.setHintTextColor(hintColor);
        commentEdit.setHintTextColor(hintColor);

        // Icon type 0 picks the "_w" drawables and any other value the plain ones; the header and
        // body icon types are chosen independently.
        if (topBgIconType == 0) {
            backImage.setImageResource(R.drawable.back_w);
            saveImage.setImageResource(R.drawable.save_w);
        } else {
            backImage.setImageResource(R.drawable.back);
            saveImage.setImageResource(R.drawable.save);
        }

        if (bgIconType == 0) {
            commentTitleImage.setImageResource(R.drawable.memo_w);
            commentDeleteImage.setImageResource(R.drawable.delete2_w);
            budgetTitleImage.setImageResource(R.drawable.budget_w);
            textColorImage.setImageResource(R.drawable.menu2_w);
        } else {
            commentTitleImage.setImageResource(R.drawable.memo);
            commentDeleteImage.setImageResource(R.drawable.delete2);
            budgetTitleImage.setImageResource(R.drawable.budget);
            textColorImage.setImageResource(R.drawable.menu2);
        }

        // charType "C" shows a bundled character image picked by charName. "P" treats charName as
        // a file path and loads it through Glide at 300x300 without transformation. Any other
        // value, null included, hides both images.
        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);
            Glide.with(this).load("file://" + AppSettings.getInstance().charName).apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoImage);
        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // stickerType "S" shows a sticker resource and "D" a dot resource, each hiding the other
        // view; anything else hides both.
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        // This runs after the character setup and overrides it: outside the "ko" and "ja"
        // languages, both character views are hidden whatever charType says.
        Locale current = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        String appLanguage = current.getLanguage();
        if (!ReminderUtils.nvl(appLanguage).equals("ko") && !ReminderUtils.nvl(appLanguage).equals("ja")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // Each listener receives this activity, so it can reach the public fields and views set up
        // above.
        this.backButton.setOnClickListener(new LedgerEditSaveListener(this));
        this.groupColorText.setOnClickListener(new LedgerEditAddListener(this));
        this.textColorButton.setOnClickListener(new LedgerEditFilterListener(this));

        this.saveButton.setOnClickListener(new LedgerSaveClickListener(this));

        this.deleteButton.setOnClickListener(new LedgerDeleteOpenListener(this));

        this.commentButton.setOnClickListener(new LedgerEditShowKeyboardListener(this));

        this.commentDeleteButton.setOnClickListener(new LedgerEditClearCommentListener(this));

        // The watcher is attached before the stored title is loaded below, so setting an existing
        // ledger's title also passes through it.
        titleEdit.addTextChangedListener(new NameTextWatcher(this));

        budgetButton.setOnClickListener(new LedgerEditBudgetClickListener(this));

        budgetTitleLayout.setOnClickListener(new EditActionClickListener(this));

        budgetDateText.setOnClickListener(new LedgerEditTriggerListener(this));

        budgetText.setOnClickListener(new LedgerEditClickListener(this));

        repeatText.setOnClickListener(new LedgerEditForwardClickListener(this));

        // Defaults for a new ledger, formatted to "#RRGGBB" the same way as the dialog's contrast
        // colors. An existing ledger replaces them below.
        groupColor = String.format("#%06X", (StringUtil.getColor(this, R.color.tag_color26) & 0xffffff));
        textColor = String.format("#%06X", (StringUtil.getColor(this, R.color.tag_w_color) & 0xffffff));

        try {
            GradientDrawable sd_temp = (GradientDrawable) groupColorText.getBackground();
            sd_temp.setColor(Color.parseColor(groupColor));
            groupColorText.setTextColor(Color.parseColor(textColor));
        } catch (Exception ignore) {
        }

        if (ledgerIdx > 0) {
            // A positive idx loads the stored ledger for the given date; any other value takes the
            // new-ledger path.
            ledgerItem = ledgerDbHelper.getLedgerItem(ledgerIdx, date);

            if (ledgerItem != null) {
                titleEdit.setText(ReminderUtils.nvl(ledgerItem.data3));
                // The comment block is shown only for a non-empty stored comment; otherwise it
                // keeps the layout's visibility.
                if (!ReminderUtils.nvl(ledgerItem.data4).equals("")) {
                    commentEdit.setText(ledgerItem.data4);

                    commentTitleLayout.setVisibility(View.VISIBLE);
                    commentLayout.setVisibility(View.VISIBLE);
                }
                // data28 fills the same role as the name in budget results. When it is present,
                // the block shows dates data26 to data27, the name with data29 as the amount, and
                // data24 as the repeat count, formatted exactly as in onActivityResult.
                if (!ReminderUtils.nvl(ledgerItem.data28).equals("")) {
                    budgetTitleLayout.setVisibility(View.VISIBLE);
                    budgetText.setVisibility(View.VISIBLE);
                    budgetDateText.setVisibility(View.VISIBLE);

                    try {
                        if (!ReminderUtils.nvl(ledgerItem.data25).equals("")) {
                            // A non-numeric data25 leaves budgetIdx at 0 instead of failing the
                            // screen.
                            budgetIdx = Integer.parseInt(ledgerItem.data25);
                        }
                    } catch (Exception e) {
                    }

                    String s_date = ReminderUtils.nvl(ledgerItem.data26);
                    String e_date = ReminderUtils.nvl(ledgerItem.data27);

                    s_date = StringUtil.getTitleDateFormat(LedgerEditActivity.this, language, s_date, defaultZero, dateNotiType);

                    e_date = StringUtil.getTitleDateFormat(LedgerEditActivity.this, language, e_date, defaultZero, dateNotiType);

                    budgetDateText.setText(s_date + " ~ " + e_date);
                    budgetText.setText(ledgerItem.data28 + " / " + StringUtil.toMoneyFormat(ledgerItem.data29));

                    if (!ReminderUtils.nvl(ledgerItem.data24).equals("")) {
                        repeatText.setVisibility(View.VISIBLE);

                        repeatText.setText("(" + ledgerItem.data24 + " " + getResources().getString(R.string.budget_month_repeat) + ")");
                    }
                } else {
                    budgetTitleLayout.setVisibility(View.GONE);
                    budgetText.setVisibility(View.GONE);
                    budgetDateText.setVisibility(View.GONE);
                }
                // The loaded title and comment become the baseline that confirmExit compares
                // against.
                originalTitle = ReminderUtils.nvl(ledgerItem.data3);
                originalComment = ReminderUtils.nvl(ledgerItem.data4);

                groupColor = ReminderUtils.nvl(ledgerItem.data7);
                textColor = ReminderUtils.nvl(ledgerItem.data8);

                // An empty or unparseable data7 makes parseColor throw before the text color is
                // set. The catch then leaves the chip as drawn with the defaults, while the fields
                // hold the loaded strings.
                try {
                    GradientDrawable sd_temp = (GradientDrawable) groupColorText.getBackground();
                    sd_temp.setColor(Color.parseColor(groupColor));
                    groupColorText.setTextColor(Color.parseColor(textColor));
                } catch (Exception ignore) {
                }
                // The chip shows the ledger title, and the delete button is revealed only for a
                // row that was actually loaded.
                groupColorText.setText(ReminderUtils.nvl(ledgerItem.data3));
                deleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            // A new ledger focuses the title and posts the keyboard runnable with delay 0, so it
            // runs on the main looper after onCreate returns.
            titleEdit.requestFocus();

            try {
                handler.postDelayed(new LedgerEditShowKeyboardRunnable(this), 0);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Applies a picked color according to the third argument, which is used here as a mode, not a
     * row index. Mode 0 stores and shows both colors, 1 only the background color, and 2 takes the
     * first argument as the text color. For example, applyColors("#FF0000", "", 2) sets textColor
     * to "#FF0000" and ignores the second argument; any other mode changes nothing.
     */
    public final void applyColors(String groupColor, String textColor, int ledgerIdx) {
        if (ledgerIdx == 0) {
            this.groupColor = groupColor;
            this.textColor = textColor;

            try {
                GradientDrawable sd_temp = (GradientDrawable) groupColorText.getBackground();
                sd_temp.setColor(Color.parseColor(groupColor));
            } catch (Exception ignore) {
            }

            // This parse is outside the try, so mode 0 expects textColor to be a string
            // Color.parseColor accepts.
            groupColorText.setTextColor(Color.parseColor(textColor));
        } else if (ledgerIdx == 1) {
            this.groupColor = groupColor;

            try {
                GradientDrawable sd_temp = (GradientDrawable) groupColorText.getBackground();
                sd_temp.setColor(Color.parseColor(groupColor));
            } catch (Exception ignore) {
            }
        } else if (ledgerIdx == 2) {
            this.textColor = groupColor;

            groupColorText.setTextColor(Color.parseColor(groupColor));
        }
    }

    /**
     * Closes the screen at once when nothing changed, and otherwise asks first. A new ledger
     * counts as unchanged only when title and comment are both empty, and an existing one when
     * both equal the loaded text. Only these two fields are compared, so a color or budget change
     * alone closes without asking. Example: a loaded title "Food" edited to "Foods" makes isReturn
     * false and shows the edit_back_msg dialog, where OK finishes and Cancel keeps the screen
     * open.
     */
    public final void confirmExit() {
        boolean isReturn = false;
        if (ledgerIdx == 0) {
            String title = titleEdit.getText().toString();
            isReturn = title.equals("");

            String comment = commentEdit.getText().toString();
            isReturn = isReturn && comment.equals("");
        } else {
            String title = titleEdit.getText().toString();
            isReturn = title.equals(ReminderUtils.nvl(originalTitle));

            String comment = commentEdit.getText().toString();
            isReturn = isReturn && comment.equals(ReminderUtils.nvl(originalComment));
        }

        if (!isReturn) {
            new AlertDialog.Builder(LedgerEditActivity.this, R.style.AppDialog)
                    .setMessage(R.string.edit_back_msg)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed. Back is routed through confirmExit so title or comment edits
        // prompt first, and other keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When the application's ledgerBudgetDeleteIdx is positive, the budget for the current
     * budgetIdx is recounted, and the budget block is cleared and hidden if the count is 0. The
     * flag is reset to 0 on every resume that has an application, so each raised flag is checked
     * once.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (application != null) {
            if (application.ledgerBudgetDeleteIdx > 0) {
                int budgetCount = ledgerDbHelper.budgetCount_budgetIdx(budgetIdx);
                if (budgetCount == 0) {
                    budgetTitleLayout.setVisibility(View.GONE);
                    budgetText.setVisibility(View.GONE);
                    budgetDateText.setVisibility(View.GONE);
                    repeatText.setVisibility(View.GONE);
                    budgetText.setText("");
                    budgetDateText.setText("");
                    repeatText.setText("");
                }
            }
            application.ledgerBudgetDeleteIdx = 0;
        }
    }
}
