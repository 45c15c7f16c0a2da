/*
 * Lets the user pick a group from chips built at runtime. onCreate loads all groups from
 * RemindDao, resolves one typeface from the fontType setting, then adds one TextView chip per
 * group to a FlowLayout. Tapping a chip returns that GroupItem as the "item" extra with RESULT_OK,
 * back returns RESULT_CANCELED, and the top layout is handed to GroupCancelListener.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.listeners.BaseActivity;
import app.listeners.GroupCancelListener;
import app.model.GroupItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.FlowLayout;

public class GroupActivity extends BaseActivity {

    public FlowLayout tagLayout;
    public LinearLayout topLayout;
    public TextView tagTitle;

    /**
     * Filled in onCreate; click handlers index into it by chip position, so its order must match
     * the chips.
     */
    public ArrayList<GroupItem> groupItems = new ArrayList<>();

    public RemindDao dbHelper;
    /**
     * Shared by every chip and set once in onCreate.
     */
    public Typeface fontTypeface;

    public GroupActivity() {
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    default:
                        break;

                }
            }
        };
    }

    /**
     * Reports cancellation with an empty intent and closes with a fade.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_group);

        Intent intent = getIntent();
        boolean isSelect = intent.getBooleanExtra("isSelect",false);

        tagLayout = (FlowLayout)findViewById(R.id.chip_main_cloud);
        topLayout = (LinearLayout)findViewById(R.id.ll_top);

        tagTitle = (TextView)findViewById(R.id.tv_tag);

        dbHelper = new RemindDao(this);
        groupItems = dbHelper.getGroupItemArr();

        // fontType 2 to 5 select the bundled medium fonts, and a null getFont result leaves
        // fontTypeface unchanged; any other fontType, or an exception while loading, falls back to
        // Typeface.DEFAULT.
        try {
            if(AppSettings.getInstance().fontType == 2) {
                Typeface myTypeface = ResourcesCompat.getFont(this, R.font.font_medium);
                if(myTypeface != null) {
                    fontTypeface = myTypeface;
                }
            }else if(AppSettings.getInstance().fontType == 3) {
                Typeface myTypeface = ResourcesCompat.getFont(this, R.font.font_medium_ja);
                if(myTypeface != null) {
                    fontTypeface = myTypeface;
                }
            }else if(AppSettings.getInstance().fontType == 4) {
                Typeface myTypeface = ResourcesCompat.getFont(this, R.font.font_medium_ko2);
                if(myTypeface != null) {
                    fontTypeface = myTypeface;
                }
            }else if(AppSettings.getInstance().fontType == 5) {
                Typeface myTypeface = ResourcesCompat.getFont(this, R.font.font_medium_ja2);
                if(myTypeface != null) {
                    fontTypeface = myTypeface;
                }
            }else {
                fontTypeface = Typeface.DEFAULT;
            }
        }catch (Exception e) {
            fontTypeface = Typeface.DEFAULT;
        }

        for (int i = 0; i < groupItems.size(); i++) {

            // Each chip is 34 dp high, with a 10 dp right margin and 15 dp of padding on each
            // side.
            int mainPadding = (int) (StringUtil.convertDpToPixel(34, this));
            ViewGroup.MarginLayoutParams lprams = new ViewGroup.MarginLayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, mainPadding);
            lprams.setMargins(0, 0, (int) (StringUtil.convertDpToPixel(10, this)), 0);

            TextView tag = new TextView(this);
            tag.setPadding((int) (StringUtil.convertDpToPixel(15, this)), 0, (int) (StringUtil.convertDpToPixel(15, this)), 0);
            // groupTextColor is parsed outside the try below, so it must be a valid color string.
            tag.setTextColor(Color.parseColor(groupItems.get(i).groupTextColor));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tag.setText(groupItems.get(i).groupName);
            tag.setGravity(Gravity.CENTER_VERTICAL);
            tag.setLines(1);
            tag.setTypeface(fontTypeface);
            tag.setBackgroundResource(R.drawable.cloud_bg_tag);
            // The view tag carries the group's idx, while the click handler uses the captured
            // position.
            tag.setTag(groupItems.get(i).idx);

            try {
                // cloud_bg_tag must inflate to a GradientDrawable to be tinted with groupColor;
                // otherwise, or for an unparsable color, the chip keeps the drawable's own color.
                GradientDrawable bgShape = (GradientDrawable) tag.getBackground();
                bgShape.setColor(Color.parseColor(groupItems.get(i).groupColor));
            } catch (Exception e) {

            }

            // Copied into a final local so each click handler keeps its own position; for example,
            // the third chip always returns groupItems.get(2).
            final int tagId = i;
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    GroupItem item  = groupItems.get(tagId);
                    Intent intent = new Intent();
                    intent.putExtra("item",item);
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });

            tagLayout.addView(tag, lprams);
        }


        // The top area cancels through GroupCancelListener, which receives this activity.
        topLayout.setOnClickListener(new GroupCancelListener(GroupActivity.this));

        ReminderUtils.setFontType(GroupActivity.this,tagTitle);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
