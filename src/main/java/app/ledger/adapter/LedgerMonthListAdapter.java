/*
 * Binds a month list of ledger rows into a pinned-section list. Each PhotoGroup in items is either
 * a date header (itemType 0), which PinnedSectionListView keeps stuck at the top, or an entry row
 * (itemType 1) showing title, amount, payment line, group, icons and up to three photo thumbnails.
 * Theme colors and the icon mode are read from the AppSettings singleton into fields, first in the
 * constructor and again in setMultiItemArr. getView reads those fields on every bind. Tapping a
 * thumbnail opens PhotoDetailActivity with all of that row's photos, and tapping the row body
 * posts a message carrying the position to the Handler supplied by the owner.
 */
package app.ledger.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.PhotoGroup;
import app.model.PhotoItem2;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PhotoDetailActivity;
import kr.co.cysaria.myremind.util.PinnedSectionListView;

public class LedgerMonthListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListener {

    public Context context;
    public LayoutInflater inflater;
    /**
     * The list is held by reference, not copied, so the owner's changes appear after
     * notifyDataSetChanged. Every element's itemType must be 0 or 1.
     */
    public ArrayList<PhotoGroup> items = new ArrayList<PhotoGroup>();
    public Handler handler;
    public int textColor = 0;
    public int pointColor = 0;
    /**
     * 0 selects the "_w" drawable variants below; any other value selects the alternate set.
     */
    public int bgIconMode = 0;
    public int bgColor = 0;
    /**
     * Fill color of the date header's background: the top bar color at reduced alpha, or bgColor
     * when that can't be derived.
     */
    public int titleLineColor = 0;
    /**
     * Color of the payment line: the font color at reduced alpha, or the disabledTextColor
     * resource when that can't be derived.
     */
    public int subTextColor = 0;
    public int dateNotiType = 0;
    /**
     * Language code of the first configured locale, handed to the header date formatter.
     */
    public String language = "";

    public LedgerMonthListAdapter(Context mContext, ArrayList<PhotoGroup> multiItemArr, Handler handler) {
        context = mContext;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.items = multiItemArr;

        // When the stored font color comes back empty through nvl, the user data is loaded first
        // so the color parses below have values to read.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        Color.parseColor(AppSettings.getInstance().topBgColor);
        Color.parseColor(AppSettings.getInstance().topFontColor);
        // bgColor is set only here, so it stays fixed for the adapter's lifetime and is also the
        // header fallback in setMultiItemArr.
        bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        bgIconMode = AppSettings.getInstance().bgIcon;
        Color.parseColor(AppSettings.getInstance().finishBgColor);
        Color.parseColor(AppSettings.getInstance().restoreBgColor);
        Color.parseColor(AppSettings.getInstance().deleteBgColor);
        Color.parseColor(AppSettings.getInstance().deferBgColor);
        Color.parseColor(AppSettings.getInstance().pinBgColor);
        Color.parseColor(AppSettings.getInstance().finishTextColor);
        Color.parseColor(AppSettings.getInstance().restoreTextColor);
        Color.parseColor(AppSettings.getInstance().deleteTextColor);
        Color.parseColor(AppSettings.getInstance().deferTextColor);
        Color.parseColor(AppSettings.getInstance().pinTextColor);
        titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        dateNotiType = AppSettings.getInstance().dateNotiType;
        try {
            // Putting "#75" before the hex digits after '#' builds an #AARRGGBB string with alpha
            // 0x75 (117 of 255, about 46% opaque); for example "#3366CC" becomes "#753366CC". A
            // stored color that already has an alpha byte, such as "#FF3366CC", gives ten digits,
            // parseColor throws, and the catch uses bgColor.
            titleLineColor = Color.parseColor("#75" + AppSettings.getInstance().topBgColor.substring(1, AppSettings.getInstance().topBgColor.length()));
        } catch (Exception e) {
            titleLineColor = bgColor;
        }
        try {
            // Same alpha derivation applied to the font color, e.g. "#222222" becomes "#75222222";
            // a parse failure falls back to the disabled text color resource.
            subTextColor = Color.parseColor("#75" + AppSettings.getInstance().fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {
            subTextColor = StringUtil.getColor(context, R.color.disableTextColor);
        }

        // getLocales needs API 24 or higher; only the language part of the primary locale is kept.
        language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Must cover every value getItemViewType returns. ListView then keeps separate recycle pools,
     * so a header view is never handed to an entry bind.
     */
    @Override
    public int getViewTypeCount() {
        //항목 형태의 종류 2가지 DATE와 photo Item
        return 2;
    }

    /**
     * Reads itemType straight from the model. A value outside 0..1 breaks recycling and leaves
     * convertView null in getView.
     */
    @Override
    public int getItemViewType(int position) {
        //각 위치에 있는 항목의 형태를 integer 형태로 반환하는 메서드, 날짜,  photoItem 2가지 형태
        return items.get(position).itemType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only type 0, the date header, is pinned; PinnedSectionListView asks this per view type, not
     * per position.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 0;
    }//날짜 부분은 Pinned 된다.

    /**
     * A fresh view gets a new holder filled from the layout for its type; a recycled view returns
     * its holder from the tag. Binding then sets every property that can differ between rows,
     * because recycled views carry the previous row's state.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        MonthItemViewHolder holder;

        int type = getItemViewType(position); // 각 항목의 뷰 형태를 받아옴, 0, 1 타입
        if (convertView == null) {
            holder = new MonthItemViewHolder();
            switch (type) {
                case 0:
                    // Each type inflates its own layout, and the holder receives only the fields
                    // of that layout.
                    convertView = inflater.inflate(R.layout.ledger_month_list_date_item, parent, false);

                    holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
                    holder.rl_date = (RelativeLayout) convertView.findViewById(R.id.rl_date);
                    holder.ll_date = (LinearLayout) convertView.findViewById(R.id.ll_date);

                    holder.ll_date_root = (LinearLayout) convertView.findViewById(R.id.ll_date_root);
                    holder.ll_date_top = (LinearLayout) convertView.findViewById(R.id.ll_date_top);

                    // Fonts are applied once at inflation, since a recycled view keeps them.
                    ReminderUtils.setFontType(context, holder.tv_date);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.ledger_month_list_item, parent, false);

                    holder.drag_view = (FrameLayout) convertView.findViewById(R.id.drag_view);
                    holder.tv_ledger = (TextView) convertView.findViewById(R.id.tv_ledger);
                    holder.tv_pay = (TextView) convertView.findViewById(R.id.tv_pay);
                    holder.ll_photo = (LinearLayout) convertView.findViewById(R.id.ll_photo);
                    holder.iv_photo1 = (ImageView) convertView.findViewById(R.id.iv_photo1);
                    holder.iv_photo2 = (ImageView) convertView.findViewById(R.id.iv_photo2);
                    holder.iv_photo3 = (ImageView) convertView.findViewById(R.id.iv_photo3);

                    holder.ll_bottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);

                    holder.tv_ledger_group = (TextView) convertView.findViewById(R.id.tv_ledger_group);
                    holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);

                    holder.tv_pay_title = (TextView) convertView.findViewById(R.id.tv_pay_title);
                    holder.iv_pay_icon = (ImageView) convertView.findViewById(R.id.iv_pay_icon);

                    ReminderUtils.setFontType(context, holder.tv_ledger);
                    ReminderUtils.setFontType(context, holder.tv_pay);
                    ReminderUtils.setFontType(context, holder.tv_ledger_group);
                    ReminderUtils.setFontType(context, holder.tv_pay_title);
                    break;
            }
            convertView.setTag(holder); //뷰에 홀더 저장

        } else {
            holder = (MonthItemViewHolder) convertView.getTag();
        }

        switch (type) {
            case 0:
                // The header text comes from data20, formatted with the device language, style
                // argument 0 and the dateNotiType setting.
                String formatDate = StringUtil.getTitleDateFormat(context, language, items.get(position).data20, 0, dateNotiType);
                holder.tv_date.setText(formatDate);
                holder.tv_date.setTextColor(textColor);
                holder.rl_date.setBackgroundColor(bgColor);

                holder.ll_date_root.setBackgroundColor(bgColor);

                try {
                    // The header background is expected to be a GradientDrawable, so only its fill
                    // changes and its shape stays. Any other drawable type fails the cast, and the
                    // catch leaves it as inflated.
                    GradientDrawable gd = (GradientDrawable) holder.ll_date.getBackground();
                    gd.setColor(titleLineColor);
                } catch (Exception e) {

                }
                // The top spacer is hidden only on the very first list row, so the list starts
                // flush; every later header gets the gap.
                if (position == 0) {
                    holder.ll_date_top.setVisibility(View.GONE);
                } else {
                    holder.ll_date_top.setVisibility(View.VISIBLE);
                }
                break;
            case 1:

                holder.tv_ledger.setTextColor(textColor);
                holder.tv_ledger_group.setTextColor(pointColor);

                holder.tv_pay_title.setTextColor(subTextColor);

                // A non-empty iconName resolves through setLedgerInoutIcon with the icon mode and
                // data18. Without one, data18 "IN" picks the income icon and anything else,
                // including empty, the outcome icon, with bgIconMode 0 choosing the "_w" variant.
                if (!ReminderUtils.nvl(items.get(position).iconName).equals("")) {
                    holder.iv_icon.setImageResource(ReminderUtils.setLedgerInoutIcon(context, ReminderUtils.nvl(items.get(position).iconName), bgIconMode, ReminderUtils.nvl(items.get(position).data18)));
                } else {
                    if (ReminderUtils.nvl(items.get(position).data18).equals("IN")) {
                        if (bgIconMode == 0) {
                            holder.iv_icon.setImageResource(R.drawable.income_w);
                        } else {
                            holder.iv_icon.setImageResource(R.drawable.income_b);
                        }
                    } else {
                        if (bgIconMode == 0) {
                            holder.iv_icon.setImageResource(R.drawable.outcome_w);
                        } else {
                            holder.iv_icon.setImageResource(R.drawable.outcome_b);
                        }
                    }
                }

                // The amount color follows data23: "IN" and "OUT" map to their resource colors,
                // and any other value leaves the current text color in place.
                if (ReminderUtils.nvl(items.get(position).data23).equals("IN")) {
                    holder.tv_pay.setTextColor(StringUtil.getColor(context, R.color.ledger_in_color));
                } else if (ReminderUtils.nvl(items.get(position).data23).equals("OUT")) {
                    holder.tv_pay.setTextColor(StringUtil.getColor(context, R.color.ledger_out_color));
                }

                holder.tv_ledger.setText(items.get(position).data10);
                // The raw amount in data9 passes through toMoneyFormat before display.
                holder.tv_pay.setText(StringUtil.toMoneyFormat(items.get(position).data9));

                // The payment line is data8 alone, or data8 and data11 joined by " - " when data11
                // is non-empty; for example "Card" and "Visa" give "Card - Visa".
                if (!ReminderUtils.nvl(items.get(position).data11).equals("")) {
                    holder.tv_pay_title.setText(items.get(position).data8 + " - " + ReminderUtils.nvl(items.get(position).data11));
                } else {
                    holder.tv_pay_title.setText(items.get(position).data8);
                }

                // The installment icon shows only when data15 is exactly "MONTHLY" and is hidden
                // otherwise, so recycled rows don't keep it.
                if (ReminderUtils.nvl(items.get(position).data15).equals("MONTHLY")) {
                    holder.iv_pay_icon.setVisibility(View.VISIBLE);
                    if (bgIconMode == 0) {
                        holder.iv_pay_icon.setImageResource(R.drawable.installment_w);
                    } else {
                        holder.iv_pay_icon.setImageResource(R.drawable.installment);
                    }
                } else {
                    holder.iv_pay_icon.setVisibility(View.GONE);
                }

                holder.tv_ledger_group.setVisibility(View.VISIBLE);
                holder.tv_ledger_group.setText(items.get(position).data4);

                // With photos present, all three slots are first cleared and hidden so a recycled
                // row shows no stale image. Slot i is then revealed and loaded for i = 0, 1, 2.
                // With five photos, the three slots show the first three, and the loop stops at i
                // = 3.
                if (items.get(position).photoItemArr != null && items.get(position).photoItemArr.size() > 0) {
                    holder.ll_photo.setVisibility(View.VISIBLE);
                    holder.iv_photo1.setImageResource(0);
                    holder.iv_photo2.setImageResource(0);
                    holder.iv_photo3.setImageResource(0);
                    holder.iv_photo1.setVisibility(View.GONE);
                    holder.iv_photo2.setVisibility(View.GONE);
                    holder.iv_photo3.setVisibility(View.GONE);

                    for (int i = 0; i < items.get(position).photoItemArr.size(); i++) {
                        if (i == 0) {
                            holder.iv_photo1.setVisibility(View.VISIBLE);
                            // Glide loads the local path in data4 as a file URI, decoded at most
                            // 300 by 300 pixels with no transformation. A new load into the same
                            // ImageView replaces any earlier one.
                            Glide.with(context)
                                    .load("file://" + items.get(position).photoItemArr.get(i).data4)
                                    .apply(new RequestOptions().override(300, 300).dontTransform())
                                    .into(holder.iv_photo1);
                        } else if (i == 1) {
                            holder.iv_photo2.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load("file://" + items.get(position).photoItemArr.get(i).data4)
                                    .apply(new RequestOptions().override(300, 300).dontTransform())
                                    .into(holder.iv_photo2);
                        } else if (i == 2) {
                            holder.iv_photo3.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load("file://" + items.get(position).photoItemArr.get(i).data4)
                                    .apply(new RequestOptions().override(300, 300).dontTransform())
                                    .into(holder.iv_photo3);
                        } else {
                            break;
                        }
                    }
                } else {
                    holder.ll_photo.setVisibility(View.GONE);
                }


                // Each thumbnail listener is set again on every bind so it captures the current
                // position. It copies the path of every photo, not only the three shown, into
                // PhotoItem2 objects and opens the detail screen at index 0.
                holder.iv_photo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<PhotoItem2> arrListResult = new ArrayList<>();

                        for (int i = 0; i < items.get(position).photoItemArr.size(); i++) {
                            PhotoItem2 photoItem2 = new PhotoItem2();
                            photoItem2.photo = items.get(position).photoItemArr.get(i).data4;
                            arrListResult.add(photoItem2);
                        }

                        if (items.get(position).photoItemArr.size() > 0) {
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            // The list travels through the Serializable overload of putExtra, so
                            // PhotoItem2 must be serializable for the launch to succeed.
                            intent.putExtra("photoItemArr", arrListResult);
                            intent.putExtra("pos", 0);
                            context.startActivity(intent);
                        }
                    }
                });

                // Same as the first slot, but the detail screen opens at index 1.
                holder.iv_photo2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<PhotoItem2> arrListResult = new ArrayList<>();

                        for (int i = 0; i < items.get(position).photoItemArr.size(); i++) {
                            PhotoItem2 photoItem2 = new PhotoItem2();
                            photoItem2.photo = items.get(position).photoItemArr.get(i).data4;
                            arrListResult.add(photoItem2);
                        }

                        if (items.get(position).photoItemArr.size() > 0) {
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            intent.putExtra("photoItemArr", arrListResult);
                            intent.putExtra("pos", 1);
                            context.startActivity(intent);
                        }
                    }
                });

                // Same as the first slot, but the detail screen opens at index 2.
                holder.iv_photo3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<PhotoItem2> arrListResult = new ArrayList<>();

                        for (int i = 0; i < items.get(position).photoItemArr.size(); i++) {
                            PhotoItem2 photoItem2 = new PhotoItem2();
                            photoItem2.photo = items.get(position).photoItemArr.get(i).data4;
                            arrListResult.add(photoItem2);
                        }

                        if (items.get(position).photoItemArr.size() > 0) {
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            intent.putExtra("photoItemArr", arrListResult);
                            intent.putExtra("pos", 2);
                            context.startActivity(intent);
                        }
                    }
                });


                // Tapping the row body only posts a message: what 2051 identifies the event, arg1
                // carries the adapter position and arg2 is 0. The owner's handler does the actual
                // work on its own looper.
                holder.drag_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message msg = handler.obtainMessage();
                        msg.what = 2051;
                        msg.arg1 = position;
                        msg.arg2 = 0;
                        handler.sendMessage(msg);
                    }
                });

                // The bottom spacer appears only on the last list row. It lives in the entry
                // layout, so a list that ends with a date header shows none.
                if (items.size() - 1 == position) {
                    holder.ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_bottom.setVisibility(View.GONE);
                }

                break;
        }

        return convertView;
    }

    /**
     * One holder class serves both layouts. Header fields are set only for type 0 views and entry
     * fields only for type 1 views, so a field of the other type reads as null.
     */
    public class MonthItemViewHolder {
        public TextView tv_date; //날짜
        public RelativeLayout rl_date;
        public LinearLayout ll_date;
        public LinearLayout ll_date_root;
        public LinearLayout ll_date_top;

        public LinearLayout ll_top;
        public LinearLayout ll_bottom;
        public FrameLayout drag_view;
        public TextView tv_ledger; //가계부
        public TextView tv_pay; //연결된 지불

        public ImageView iv_photo1; //사진 1
        public ImageView iv_photo2; //사진 2
        public ImageView iv_photo3; //사진 3
        public LinearLayout ll_photo;

        public TextView tv_ledger_group;
        public ImageView iv_icon;

        public TextView tv_pay_title;
        public ImageView iv_pay_icon;

    }

    /**
     * Swaps in a new list reference and re-reads the theme settings, except bgColor, which keeps
     * its constructor value. Nothing is notified here; the caller needs notifyDataSetChanged so
     * rows rebind with the new data and colors.
     */
    public void setMultiItemArr(ArrayList<PhotoGroup> multiItemArr) {
        this.items = multiItemArr;

        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        Color.parseColor(AppSettings.getInstance().topBgColor);
        Color.parseColor(AppSettings.getInstance().topFontColor);
        textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        bgIconMode = AppSettings.getInstance().bgIcon;
        Color.parseColor(AppSettings.getInstance().finishBgColor);
        Color.parseColor(AppSettings.getInstance().restoreBgColor);
        Color.parseColor(AppSettings.getInstance().deleteBgColor);
        Color.parseColor(AppSettings.getInstance().deferBgColor);
        Color.parseColor(AppSettings.getInstance().pinBgColor);
        Color.parseColor(AppSettings.getInstance().finishTextColor);
        Color.parseColor(AppSettings.getInstance().restoreTextColor);
        Color.parseColor(AppSettings.getInstance().deleteTextColor);
        Color.parseColor(AppSettings.getInstance().deferTextColor);
        Color.parseColor(AppSettings.getInstance().pinTextColor);
        titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        dateNotiType = AppSettings.getInstance().dateNotiType;
        try {
            titleLineColor = Color.parseColor("#75" + AppSettings.getInstance().topBgColor.substring(1, AppSettings.getInstance().topBgColor.length()));
        } catch (Exception e) {
            // This fallback uses the bgColor fixed at construction.
            titleLineColor = bgColor;
        }
        try {
            subTextColor = Color.parseColor("#75" + AppSettings.getInstance().fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {
            subTextColor = StringUtil.getColor(context, R.color.disableTextColor);
        }
    }
}
