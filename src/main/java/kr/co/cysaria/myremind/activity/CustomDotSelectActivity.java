/*
 * Shows a picker of tape stickers laid out in rows of three and returns the chosen one to the
 * calling activity. onCreate fills the dot and tape lists, reads the purchase state into isPaid,
 * then calls buildRows. buildRows inflates one row view for every three tape items and attaches a
 * click handler to each image. Without a purchase, only the item named "1" can be returned;
 * tapping any other item opens a dialog whose buttons go to payment and select listeners. onResume
 * re-reads the purchase state, rebuilds the rows when it changed, and shows the message text only
 * while unpaid.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.util.LogUtil;

import app.listeners.BaseActivity;
import app.listeners.CustomDotListRefreshListener;
import app.listeners.CustomDotNoStickerListener;
import app.listeners.CustomDotPaymentDialogListener;
import app.listeners.CustomDotSelectClickListener;
import app.listeners.CustomDotSelectCloseListener;
import app.listeners.CustomDotSelectDialogListener;
import app.model.NamedType;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class CustomDotSelectActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public LinearLayout topLayout;
    public LinearLayout photoContainer;
    public LinearLayout cancelLayout;
    public TextView messageText;
    public TextView cancelText;
    public TextView tapeSelectText;
    public TextView dotSelectText;
    public LinearLayout tapeSelectLayout;
    public LinearLayout dotSelectLayout;

    /**
     * Cached result of ReminderUtils.paymentCheck. It is set in onCreate before the first build
     * and refreshed in onResume. The click handlers read it when tapped, not when their row was
     * built.
     */
    public boolean isPaid = false;
    /**
     * Filled in onCreate with twenty STICKER entries named "1" to "20". buildRows renders only
     * this list.
     */
    public ArrayList<NamedType> tapeItems = new ArrayList<>();
    /**
     * Filled in onCreate with sixteen DOT entries named "1" to "12" and "14" to "17", each holding
     * a drawable id.
     */
    public ArrayList<NamedType> dotItems = new ArrayList<>();

    /**
     * Static and taking the activity explicitly, so the inner click handlers can call it. The
     * activity serves as the dialog context and is passed to both button listeners.
     */
    public static void showPremiumDialog(CustomDotSelectActivity ctx) {
        new AlertDialog.Builder(ctx, R.style.AppDialog)
                .setMessage(ctx.getString(R.string.premium_payment_msg))
                .setPositiveButton(R.string.ok,
                        new CustomDotPaymentDialogListener(ctx))
                .setNegativeButton(R.string.cancel,
                        new CustomDotSelectDialogListener(ctx))
                .show();
    }

    /**
     * True only when the string, after ReminderUtils.nvl, equals "3" exactly, so "03" or " 3" do
     * not match.
     */
    public final boolean isCodeThree (String str) {
        return ReminderUtils.nvl(str).equals("3");
    }

    // Without a purchase only the item named "1" may be picked
    public final boolean isUnlocked (String str) {
        return ReminderUtils.nvl(str).equals("1");
    }

    // Lays out the tape items three per row
    public final void buildRows() {
        // Clearing first lets onResume call this again without stacking duplicate rows under the
        // old ones.
        photoContainer.removeAllViews();

        // The loop iterates a copy of tapeItems rather than the field itself.
        ArrayList<NamedType> tmplist = new ArrayList<>();
        LayoutInflater inf = LayoutInflater.from(this);

        // i is the next slot (1 to 3) in the current row. photoN and itemN hold the drawable id
        // and name for slot N until the row is inflated.
        int i = 1;
        int photo1 = 0; int photo2 = 0; int photo3 = 0;
        String item1 = ""; String item2 = ""; String item3 = "";

        tmplist.addAll(tapeItems);

        for (int j = 0; j < tmplist.size(); j++) {
            if (i == 1) {
                photo1 = tmplist.get(j).id;
                item1 = tmplist.get(j).name;
            } else if (i == 2) {
                photo2 = tmplist.get(j).id;
                item2 = tmplist.get(j).name;
            } else if (i == 3) {
                photo3 = tmplist.get(j).id;
                item3 = tmplist.get(j).name;
            }

            i++;

            // A row is emitted once the third slot is filled or the last item is reached. With
            // twenty items this gives six full rows and a seventh holding items 19 and 20. That
            // row's third slot keeps the reset values, photo 0 and name "", so it gets no tag.
            if (i > 3 || j + 1 == tmplist.size()) {
                View v = inf.inflate(R.layout.custom_tape_item, null);
                ImageView iv_photo1 = (ImageView) v.findViewById(R.id.iv_photo1);
                ImageView iv_photo2 = (ImageView) v.findViewById(R.id.iv_photo2);
                ImageView iv_photo3 = (ImageView) v.findViewById(R.id.iv_photo3);
                LinearLayout ll_photo1 = (LinearLayout) v.findViewById(R.id.ll_photo1);
                LinearLayout ll_photo2 = (LinearLayout) v.findViewById(R.id.ll_photo2);
                LinearLayout ll_photo3 = (LinearLayout) v.findViewById(R.id.ll_photo3);
                TextView tv_photo1 = (TextView)v.findViewById(R.id.tv_photo1);
                TextView tv_photo2 = (TextView)v.findViewById(R.id.tv_photo2);
                TextView tv_photo3 = (TextView)v.findViewById(R.id.tv_photo3);
                ReminderUtils.setFontType(this, tv_photo1);
                ReminderUtils.setFontType(this, tv_photo2);
                ReminderUtils.setFontType(this, tv_photo3);
                tv_photo1.setTextColor(StringUtil.getColor(this, R.color.errorNotiColor));
                tv_photo2.setTextColor(StringUtil.getColor(this, R.color.errorNotiColor));
                tv_photo3.setTextColor(StringUtil.getColor(this, R.color.errorNotiColor));
                // Only non-empty names become tags. An untagged slot is ignored by its click
                // handler and never has its label shown.
                if(!ReminderUtils.nvl(item1).equals("")){
                    ll_photo1.setTag(item1);
                }
                if(!ReminderUtils.nvl(item2).equals(""))
                    ll_photo2.setTag(item2);
                if(!ReminderUtils.nvl(item3).equals(""))
                    ll_photo3.setTag(item3);

                // Each slot's drawable id is loaded through Glide on top of
                // LogUtil.defaultOptions, with a 300 by 300 override and no transform.
                Glide.with(this).load(photo1)
                        .apply(LogUtil.defaultOptions().override(300, 300)
                                .dontTransform()).into(iv_photo1);
                Glide.with(this).load(photo2)
                        .apply(LogUtil.defaultOptions().override(300, 300)
                                .dontTransform()).into(iv_photo2);
                Glide.with(this).load(photo3)
                        .apply(LogUtil.defaultOptions().override(300, 300)
                                .dontTransform()).into(iv_photo3);
                // All three labels start hidden. When unpaid, a label is shown only for a slot
                // whose tag is "1", the one item selectable without a purchase.
                tv_photo1.setVisibility(View.INVISIBLE);
                tv_photo2.setVisibility(View.INVISIBLE);
                tv_photo3.setVisibility(View.INVISIBLE);
                if(!isPaid) {
                    if (ll_photo1.getTag() != null) {
                        if (isUnlocked(ll_photo1.getTag().toString())) {
                            tv_photo1.setVisibility(View.VISIBLE);
                        } else {
                            tv_photo1.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (ll_photo2.getTag() != null) {
                        if (isUnlocked(ll_photo2.getTag().toString())) {
                            tv_photo2.setVisibility(View.VISIBLE);
                        } else {
                            tv_photo2.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (ll_photo3.getTag() != null) {
                        if (isUnlocked(ll_photo3.getTag().toString())) {
                            tv_photo3.setVisibility(View.VISIBLE);
                        } else {
                            tv_photo3.setVisibility(View.INVISIBLE);
                        }
                    }
                }else{
                    tv_photo1.setVisibility(View.INVISIBLE);
                    tv_photo2.setVisibility(View.INVISIBLE);
                    tv_photo3.setVisibility(View.INVISIBLE);
                }
                // Resetting here makes the next row start at slot 1. It also makes a short final
                // row leave its unused slots empty instead of repeating the previous row's items.
                i = 1;
                photo1 = 0; photo2 = 0; photo3 = 0;
                item1 = ""; item2 = ""; item3 = "";

                // ll_photo1 is a local created for each row, so every handler reads the tag of its
                // own row when tapped. A purchased or free item goes back as an Intent with type
                // STICKER and the name under "item", with RESULT_OK, and the activity finishes
                // with a fade. Any other tagged item opens the premium dialog instead.
                iv_photo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ll_photo1.getTag() != null) {
                            if (isPaid || (!isPaid && isUnlocked(ll_photo1.getTag().toString()))) {
                                Intent res_app = LogUtil.createIntent("type", "STICKER");
                                res_app.putExtra("item", ll_photo1.getTag().toString());
                                setResult(RESULT_OK, res_app);
                                finish();
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                showPremiumDialog(CustomDotSelectActivity.this);
                            }
                        }
                    }
                });

                // Same flow as the first slot, bound to this row's second slot.
                iv_photo2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ll_photo2.getTag() != null) {
                            if (isPaid || (!isPaid && isUnlocked(ll_photo2.getTag().toString()))) {
                                Intent res_app = LogUtil.createIntent("type", "STICKER");
                                res_app.putExtra("item", ll_photo2.getTag().toString());
                                setResult(RESULT_OK, res_app);
                                finish();
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                showPremiumDialog(CustomDotSelectActivity.this);
                            }
                        }
                    }
                });

                // Same flow as the first slot, bound to this row's third slot.
                iv_photo3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ll_photo3.getTag() != null) {
                            if (isPaid || (!isPaid && isUnlocked(ll_photo3.getTag().toString()))) {
                                Intent res_app = LogUtil.createIntent("type", "STICKER");
                                res_app.putExtra("item", ll_photo3.getTag().toString());
                                setResult(RESULT_OK, res_app);
                                finish();
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                showPremiumDialog(CustomDotSelectActivity.this);
                            }
                        }
                    }
                });

                // Rows are appended to photoContainer in list order.
                photoContainer.addView(v);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to run before setContentView adds the content, and
        // throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_custom_dot_select);
        MyRemindApplication application = (MyRemindApplication) getApplication();

        topLayout = (LinearLayout)findViewById(R.id.ll_top);
        LinearLayout bodyLayout = (LinearLayout)findViewById(R.id.ll_body);
        LinearLayout bgLayout = (LinearLayout)findViewById(R.id.ll_top_bg);
        photoContainer = (LinearLayout)findViewById(R.id.ll_photo);
        HorizontalScrollView sv_scroll = (HorizontalScrollView)findViewById(R.id.hs_scroll);
        messageText = (TextView)findViewById(R.id.tv_msg);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        ImageView cancelBtn = (ImageView) findViewById(R.id.iv_cancel);
        cancelText = (TextView)findViewById(R.id.tv_cancel);
        tapeSelectLayout = (LinearLayout)findViewById(R.id.ll_tape_select);
        dotSelectLayout = (LinearLayout)findViewById(R.id.ll_dot_select);
        tapeSelectText = (TextView)findViewById(R.id.tv_tape_select);
        dotSelectText = (TextView)findViewById(R.id.tv_dot_select);

        // This is read before buildRows so that the first layout already reflects the purchase
        // state.
        isPaid = ReminderUtils.paymentCheck(this);

        // dots
        NamedType namedType = new NamedType();
        namedType.id = R.drawable.dot_1;
        namedType.name = "1";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_2;
        namedType.name = "2";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_3;
        namedType.name = "3";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_4;
        namedType.name = "4";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_5;
        namedType.name = "5";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_6;
        namedType.name = "6";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_7;
        namedType.name = "7";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_8;
        namedType.name = "8";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_9;
        namedType.name = "9";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_10;
        namedType.name = "10";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_11;
        namedType.name = "11";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_12;
        namedType.name = "12";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_14;
        namedType.name = "14";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_15;
        namedType.name = "15";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_16;
        namedType.name = "16";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);
        namedType.id = R.drawable.dot_17;
        namedType.name = "17";
        namedType.type = "DOT";
        namedType = LogUtil.appendItem(dotItems, namedType);


        // tapes
        namedType.id = R.drawable.tape_1;
        namedType.name = "1";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_2;
        namedType.name = "2";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_3;
        namedType.name = "3";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_4;
        namedType.name = "4";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_5;
        namedType.name = "5";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_6;
        namedType.name = "6";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_7;
        namedType.name = "7";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_8;
        namedType.name = "8";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_9;
        namedType.name = "9";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_10;
        namedType.name = "10";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_11;
        namedType.name = "11";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_12;
        namedType.name = "12";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_13;
        namedType.name = "13";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_14;
        namedType.name = "14";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_15;
        namedType.name = "15";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_16;
        namedType.name = "16";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_17;
        namedType.name = "17";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_18;
        namedType.name = "18";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_19;
        namedType.name = "19";
        namedType.type = "STICKER";
        namedType = LogUtil.appendItem(tapeItems, namedType);
        namedType.id = R.drawable.tape_20;
        namedType.name = "20";
        namedType.type = "STICKER";
        // The final entry is added with tapeItems.add directly rather than through appendItem.
        tapeItems.add(namedType);

        // Both lists and isPaid must be set before this call, since buildRows reads tapeItems and
        // isPaid. Fonts and colors for the fixed texts are applied afterwards.
        buildRows();
        ReminderUtils.setFontType(this, messageText);
        ReminderUtils.setFontType(this, cancelText);
        ReminderUtils.setFontType(this, tapeSelectText);
        ReminderUtils.setFontType(this, dotSelectText);
        messageText.setTextColor(StringUtil.getColor(this, R.color.focusTextColor2));
        tapeSelectText.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
        dotSelectText.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
        // The top layout, cancel layout, tape select and dot select views each get their own
        // listener class, and every listener is given this activity.
        topLayout.setOnClickListener(new CustomDotSelectCloseListener(this));
        cancelLayout.setOnClickListener(new CustomDotNoStickerListener(this));
        tapeSelectLayout.setOnClickListener(new CustomDotSelectClickListener(this));
        dotSelectLayout.setOnClickListener(new CustomDotListRefreshListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes with the same fade used when an item is picked. No result is set here, so it
        // stays whatever was set earlier, RESULT_CANCELED by default.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The purchase state is re-read on every resume, because it can change while this screen
        // is not in front.
        boolean paid = ReminderUtils.paymentCheck(this);

        // Rows are rebuilt only when the fresh state differs from the stored one, which avoids
        // redrawing every image on each resume.
        if(isPaid != paid) {
            buildRows();
        }

        // The state is stored after the comparison. The click handlers, which read isPaid when
        // tapped, then use the fresh value.
        isPaid = paid;

        // The message text is visible only while no purchase is recorded and is removed from the
        // layout otherwise.
        if(!paid)
            messageText.setVisibility(View.VISIBLE);
        else
            messageText.setVisibility(View.GONE);
    }
}
