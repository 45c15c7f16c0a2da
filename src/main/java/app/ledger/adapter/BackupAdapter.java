/*
 * Feeds a ListView of backup file entries, one row per FileEntry showing its name and date with a
 * trailing next icon. The constructor reads the theme colours from the AppSettings singleton,
 * loading user data first if the font colour is blank, and keeps the text and highlight colours in
 * fields for getView. getView recycles rows through a BackupViewHolder stored in the row's tag and
 * recolours any name that contains either marker string. The list passed in is kept by reference,
 * so its current contents are what getCount and getItem report.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.FileEntry;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.Locale;

import kr.co.cysaria.myremind.R;

/**
 * 백업 data 목록 어댑터.
 */
public class BackupAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds the caller's list object itself; the default empty list is replaced in the
     * constructor, so the caller must not pass null.
     */
    public ArrayList<FileEntry> items = new ArrayList<FileEntry>();
    /**
     * Both stay 0 until the constructor parses the theme colours; getView applies textColor to
     * every name and highlightColor to marked names.
     */
    public int textColor = 0;
    public int highlightColor = 0;

    public BackupAdapter(Context context, ArrayList<FileEntry> items, Handler handler) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

        Locale currentLocale = context.getResources().getConfiguration().getLocales().get(0);
        String country = currentLocale.getCountry().toLowerCase();
        String language = currentLocale.getLanguage();

        // A blank font colour is taken to mean user settings are not loaded yet; loading them
        // first gives the parseColor calls below strings to read.
        if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so each
        // colour setting read here must hold a value such as #RRGGBB or the adapter cannot be
        // built.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        highlightColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);

        int finish_bg = Color.parseColor(AppSettings.getInstance().finishBgColor);
        int restore_bg = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        int delete_bg = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        int defer_bg = Color.parseColor(AppSettings.getInstance().deferBgColor);
        int pin_bg = Color.parseColor(AppSettings.getInstance().pinBgColor);

        int finish_text = Color.parseColor(AppSettings.getInstance().finishTextColor);
        int restore_text = Color.parseColor(AppSettings.getInstance().restoreTextColor);
        int delete_text = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        int defer_text = Color.parseColor(AppSettings.getInstance().deferTextColor);
        int pin_text = Color.parseColor(AppSettings.getInstance().pinTextColor);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BackupViewHolder holder;

        // A new row is inflated and its views looked up only once; the holder is stored as the tag
        // so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.download_list_item, parent, false);

            holder = new BackupViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.subText = (TextView) convertView.findViewById(R.id.tv_sub);
            holder.nextIcon = (ImageView) convertView.findViewById(R.id.iv_next);
            holder.divider = (LinearLayout) convertView.findViewById(R.id.ll_line);

            ReminderUtils.setFontType(context, holder.nameText);
            ReminderUtils.setFontType(context, holder.subText);

            holder.nextIcon.setImageResource(R.drawable.next);

            convertView.setTag(holder);
        } else {
            holder = (BackupViewHolder) convertView.getTag();
        }

        holder.nameText.setText(ReminderUtils.nvl(items.get(position).name));
        holder.subText.setText(ReminderUtils.nvl(items.get(position).date));

        // The default colour is set on every bind before the checks below, because a recycled row
        // may still carry the highlight from a previous entry.
        holder.nameText.setTextColor(textColor);

        // indexOf is case-sensitive: a name like old_backup.zip is highlighted by this test, while
        // Backup.zip is highlighted by neither test.
        if(ReminderUtils.nvl(items.get(position).name).indexOf("backup") > -1) {
            holder.nameText.setTextColor(highlightColor);
        }
        if(ReminderUtils.nvl(items.get(position).name).indexOf("ReBornBackup7280") > -1) {
            holder.nameText.setTextColor(highlightColor);
        }

        // Only the first row hides ll_line and each later row shows it; both cases are set on
        // every bind because views are recycled.
        if(position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public FileEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    public class BackupViewHolder {
        public TextView nameText;
        public TextView subText;
        public ImageView nextIcon;
        public LinearLayout divider;
    }
}
