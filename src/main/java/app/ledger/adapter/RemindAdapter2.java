/*
 * Fills a ListView of ScheduleEvent rows whose layout depends on each event's menu value. REMIND,
 * MEMO and DDAY rows show a group label with a coloured icon; a REMIND row may add a repeat line
 * describing its schedule, and a DDAY row adds a countdown label and its date. ADD, CAL, LEDGER,
 * LEDGER_ADD and SETTING rows show a matching icon instead, and any other value shows neither.
 * Date text is formatted with the date notice type from AppSettings and the language of the
 * device's first locale, both read once in the constructor.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

/**
 * 알림 list adapter.
 */
public class RemindAdapter2 extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * The caller's list, kept by reference; setRemindItemArr swaps it for another without
     * notifying.
     */
    public ArrayList<ScheduleEvent> items = new ArrayList<ScheduleEvent>();
    /**
     * dateNotiType from settings, passed to each StringUtil date formatter; read once, so a later
     * settings change shows only in a new adapter.
     */
    public int notiType = 0;
    /**
     * Language code of the first configured locale, passed with notiType to the date formatters.
     */
    public String language = "";

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 생성자.
     */
    public RemindAdapter2(Context context, ArrayList<ScheduleEvent> items, Handler handler) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

        // A blank font colour is taken as a sign that user data is not loaded yet, so it is loaded
        // before dateNotiType is read.
        if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        notiType = AppSettings.getInstance().dateNotiType;
        language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final RemindViewHolder holder;

        // Only fresh rows inflate, look up views and set fonts; recycled rows reuse the holder
        // kept in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.statusbar_noti_add_item, parent, false);

            holder = new RemindViewHolder();
            holder.groupLayout = (LinearLayout) convertView.findViewById(R.id.ll_group);
            holder.groupIcon = (ImageView) convertView.findViewById(R.id.iv_group);
            holder.groupName = (TextView) convertView.findViewById(R.id.tv_group);

            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.bottomLine = (LinearLayout) convertView.findViewById(R.id.ll_bottom_line);
            holder.contentIcon = convertView.findViewById(R.id.iv_content);
            holder.repeatLayout = convertView.findViewById(R.id.ll_repeat);
            ImageView iv_repeat = convertView.findViewById(R.id.iv_repeat);
            holder.repeatText = convertView.findViewById(R.id.tv_repeat);
            holder.ddayLayout = convertView.findViewById(R.id.ll_dday);
            holder.ddayText = convertView.findViewById(R.id.tv_dday);
            holder.ddayDateText = convertView.findViewById(R.id.tv_dday_date);

            ReminderUtils.setFontType(context, holder.groupName);
            ReminderUtils.setFontType(context, holder.contentText);
            ReminderUtils.setFontType(context, holder.repeatText);
            ReminderUtils.setFontType(context, holder.ddayText);
            ReminderUtils.setFontType(context, holder.ddayDateText);

            convertView.setTag(holder);
        } else {
            holder = (RemindViewHolder) convertView.getTag();
        }

        holder.contentText.setText(items.get(position).content);

        // Both optional lines are hidden first on every bind, so a recycled row never keeps a
        // repeat or D-day line from its previous item.
        holder.repeatLayout.setVisibility(View.GONE);
        holder.ddayLayout.setVisibility(View.GONE);

        // Only these three menu types get the group row; every other type, including those with
        // icons below, hides it.
        if(ReminderUtils.nvl(items.get(position).menu).equals("REMIND") || (ReminderUtils.nvl(items.get(position).menu).equals("MEMO"))
            || (ReminderUtils.nvl(items.get(position).menu).equals("DDAY"))) {

            if(ReminderUtils.nvl(items.get(position).menu).equals("REMIND")) {
                try {
                    // only a known repeat type shows the repeat row
                    boolean hasRepeat = true;
                    // Each branch builds title, then " - ", then date text: a WEEK event reads
                    // repeat_title1 followed by the weekday text from StringUtil. SECTION and DATE
                    // join the start and end dates with "~", and ONE_DAY shows the date alone with
                    // no title.
                    if(ReminderUtils.nvl(items.get(position).eventFlag).equals("WEEK")) {
                        String rDate = StringUtil.geWeekRepeatDate(context, items.get(position).eventWeek);
                        holder.repeatText.setText(context.getResources().getString(R.string.repeat_title1) + " - " + rDate);
                    } else if(ReminderUtils.nvl(items.get(position).eventFlag).equals("DAY")) {
                        String rDate = ReminderUtils.getMonthRepeatDate(context, items.get(position).oriEventStartDate, language);
                        holder.repeatText.setText(context.getResources().getString(R.string.repeat_title2) + " - " + rDate);
                    } else if(ReminderUtils.nvl(items.get(position).eventFlag).equals("DAY_YEAR")) {
                        String rDate = StringUtil.getYearRepeatDate(context, items.get(position).oriEventStartDate, notiType, language);
                        holder.repeatText.setText(context.getResources().getString(R.string.repeat_title3) + " - " + rDate);
                    } else if(ReminderUtils.nvl(items.get(position).eventFlag).equals("SECTION")) {
                        String rDate = StringUtil.getTitleDateFormat(context, language, items.get(position).oriEventStartDate, 0, notiType)
                                + "~" + StringUtil.getTitleDateFormat(context, language, items.get(position).oriEventEndDate, 0, notiType);
                        holder.repeatText.setText(context.getResources().getString(R.string.repeat_title4) + " - " + rDate);
                    } else if(ReminderUtils.nvl(items.get(position).eventFlag).equals("ONE_DAY")) {
                        String rDate = StringUtil.getTitleDateFormat(context, language, items.get(position).oriEventStartDate, 0, notiType);
                        holder.repeatText.setText(rDate);
                    } else if(ReminderUtils.nvl(items.get(position).eventFlag).equals("DATE")) {
                        String rDate = StringUtil.getTitleDateFormat(context, language, items.get(position).oriEventStartDate, 0, notiType)
                                + "~" + StringUtil.getTitleDateFormat(context, language, items.get(position).oriEventEndDate, 0, notiType);
                        holder.repeatText.setText(context.getResources().getString(R.string.repeat_title5) + " - " + rDate);
                    } else {
                        hasRepeat = false;
                    }
                    // setText runs before this check, so if any formatter throws, the catch below
                    // skips it and the repeat row stays hidden from the reset above.
                    if(hasRepeat) {
                        holder.repeatLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

            } else if(ReminderUtils.nvl(items.get(position).menu).equals("DDAY")) {
                // ddayType compares today's date with the event's dday. This branch has no try, so
                // an exception from these formatters leaves getView.
                String ddayType = StringUtil.getddayType(context, StringUtil.currentDate(), items.get(position).dday);
                holder.ddayText.setText(ddayType);
                String dday = StringUtil.getTitleDateFormat(context, language, items.get(position).dday, 0, notiType);
                holder.ddayDateText.setText(dday);
                holder.ddayLayout.setVisibility(View.VISIBLE);
            }

            // groupIdx above 0 means an assigned group; 0 or below shows the no_group label and
            // colour, and the row is visible in both cases.
            if(items.get(position).groupIdx > 0) {
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.groupName.setText(items.get(position).groupName);
                try {
                    // mutate gives this row its own drawable state, so recolouring one row's icon
                    // does not recolour others sharing the same background resource; an unreadable
                    // colour leaves the previous one.
                    GradientDrawable gd = (GradientDrawable)holder.groupIcon.getBackground().mutate();
                    gd.setColor(Color.parseColor(items.get(position).groupColor));
                } catch(Exception e) {
                }
            } else {
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.groupName.setText(context.getResources().getString(R.string.no_group));
                try {
                    GradientDrawable gd = (GradientDrawable)holder.groupIcon.getBackground().mutate();
                    gd.setColor(StringUtil.getColor(context, R.color.no_group_color));
                } catch(Exception e) {
                }
            }
        } else {
            holder.groupLayout.setVisibility(View.GONE);
        }

        // icon
        if(ReminderUtils.nvl(items.get(position).menu).equals("ADD")) {
            holder.contentIcon.setVisibility(View.VISIBLE);
            holder.contentIcon.setImageResource(R.drawable.memo_add);
        } else if(ReminderUtils.nvl(items.get(position).menu).equals("CAL")) {
            holder.contentIcon.setVisibility(View.VISIBLE);
            holder.contentIcon.setImageResource(R.drawable.calendar_add);
        } else if(ReminderUtils.nvl(items.get(position).menu).equals("LEDGER")) {
            holder.contentIcon.setVisibility(View.VISIBLE);
            holder.contentIcon.setImageResource(R.drawable.ledger);
        } else if(ReminderUtils.nvl(items.get(position).menu).equals("LEDGER_ADD")) {
            holder.contentIcon.setVisibility(View.VISIBLE);
            holder.contentIcon.setImageResource(R.drawable.ledger_add_quick);
        } else if(ReminderUtils.nvl(items.get(position).menu).equals("SETTING")) {
            holder.contentIcon.setVisibility(View.VISIBLE);
            holder.contentIcon.setImageResource(R.drawable.setting);
        } else {
            // Any other menu hides the icon, which also clears an icon left by a recycled row.
            holder.contentIcon.setVisibility(View.GONE);
        }

        // Only the last row hides its bottom line; with four items, position 3 has none and
        // positions 0 to 2 show it.
        if(items.size() - 1 == position) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

   /**
    * 신규 데이터 설정.
    */
    public void setRemindItemArr(ArrayList<ScheduleEvent> items) {
        // Replaces the list reference only; the ListView shows the new rows after
        // notifyDataSetChanged is called on this adapter.
        this.items = items;
    }

    public class RemindViewHolder {
        public LinearLayout groupLayout;
        public ImageView groupIcon;
        public TextView groupName;
        public TextView contentText;
        public LinearLayout bottomLine;
        public ImageView contentIcon;
        public LinearLayout repeatLayout;
        public TextView repeatText;
        public LinearLayout ddayLayout;
        public TextView ddayText;
        public TextView ddayDateText;
    }

    @Override
    public ScheduleEvent getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are reordered or removed.
        return position;
    }
}
