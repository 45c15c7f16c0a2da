package kr.co.cysaria.myremind.activity;

import android.widget.TextView;
import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.util.StringUtil;
import common.text.LogUtil;

import java.util.ArrayList;

/**
 * Activity that keeps a list of per-item minute data and flattens it into the three string fields
 * of a PhotoItem in buildRecord.
 */
public class TimeTrackerActivity extends BaseActivity {
	/**
	 * The list order is the row order in every string buildRecord produces. Row n of data5, data6
	 * and data7 always describes planItems.get(n), so reordering the list reorders all three
	 * strings together.
	 */
	public ArrayList<MinuteRecord> planItems = new ArrayList<MinuteRecord>();

	public TextView bgColorLabel;

	// Joins the minute values, indexes and colours of all plan items into comma separated rows, one row per item, rows separated by '|'.
	public final PhotoItem buildRecord() {
		// All three strings start empty, so an empty planItems list yields a PhotoItem whose three
		// fields are all "". Each string gets exactly one row per loop pass, and that is what
		// keeps them aligned row for row.
		String data6 = "", data5 = "", data7 = "";
		// Each pass appends the row for item i to all three strings. With two items, data5 ends up
		// shaped like "a1,...,a60|b1,...,b60", and data6 and data7 follow the same two-row shape.
		for(int i=0; i<planItems.size(); i++) {
			// The '|' is written before a row rather than after it, and only when the string
			// already holds something. This leaves no leading or trailing '|', and the first row
			// is written without one.
			if(!StringUtil.nvl(data5).equals("")) data5 = LogUtil.appendSeparator(data5, "|");
			// Each string is tested on its own rather than sharing one flag. The three only agree
			// because every pass writes a row into all of them before the next test.
			if(!StringUtil.nvl(data7).equals("")) data7 = LogUtil.appendSeparator(data7, "|");
			if(!StringUtil.nvl(data6).equals("")) data6 = LogUtil.appendSeparator(data6, "|");

			// Minute values go in slot order min1 through min60. Column k of a data5 row is slot
			// k, and that matches column k of the same row in data6 and data7.
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min1, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min2, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min3, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min4, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min5, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min6, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min7, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min8, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min9, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min10, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min11, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min12, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min13, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min14, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min15, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min16, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min17, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min18, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min19, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min20, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min21, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min22, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min23, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min24, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min25, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min26, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min27, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min28, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min29, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min30, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min31, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min32, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min33, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min34, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min35, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min36, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min37, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min38, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min39, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min40, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min41, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min42, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min43, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min44, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min45, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min46, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min47, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min48, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min49, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min50, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min51, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min52, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min53, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min54, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min55, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min56, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min57, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min58, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min59, ",");
			// The sixtieth value is appended directly with no separator after it, so a data5 row
			// ends with the min60 value itself and the next row's '|' follows it immediately.
			data5 = LogUtil.newBuilder(data5).append(planItems.get(i).min60).toString();

			// A colour that nvl turns into an empty string is written as the placeholder "0,"
			// instead of being skipped. This keeps all sixty positions present, so colour k still
			// lines up with minute k. An item with no colours at all gives a row of sixty "0,"
			// entries, 120 characters.
			if(!StringUtil.nvl(planItems.get(i).minColor1).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor1, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor2).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor2, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor3).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor3, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor4).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor4, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor5).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor5, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor6).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor6, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor7).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor7, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor8).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor8, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor9).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor9, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor10).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor10, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor11).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor11, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor12).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor12, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor13).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor13, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor14).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor14, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor15).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor15, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor16).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor16, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor17).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor17, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor18).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor18, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor19).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor19, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor20).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor20, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor21).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor21, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor22).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor22, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor23).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor23, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor24).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor24, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor25).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor25, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor26).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor26, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor27).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor27, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor28).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor28, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor29).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor29, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor30).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor30, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor31).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor31, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor32).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor32, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor33).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor33, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor34).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor34, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor35).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor35, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor36).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor36, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor37).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor37, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor38).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor38, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor39).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor39, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor40).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor40, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor41).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor41, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor42).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor42, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor43).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor43, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor44).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor44, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor45).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor45, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor46).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor46, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor47).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor47, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor48).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor48, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor49).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor49, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor50).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor50, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor51).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor51, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor52).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor52, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor53).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor53, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor54).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor54, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor55).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor55, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor56).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor56, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor57).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor57, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor58).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor58, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!StringUtil.nvl(planItems.get(i).minColor59).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor59, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			// Unlike min60 and minIdx60, the last colour entry is followed by a comma just like
			// the others, as the "0," placeholder shows. A data7 row therefore ends in a comma
			// right before the next '|', and a split on ',' sees one extra empty field at the end
			// of each row.
			if(!StringUtil.nvl(planItems.get(i).minColor60).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor60, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");

			// Indexes use the same slot order minIdx1 through minIdx60. Building them after the
			// colours has no effect on the result, because each block writes only into its own
			// string.
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx1, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx2, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx3, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx4, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx5, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx6, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx7, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx8, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx9, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx10, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx11, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx12, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx13, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx14, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx15, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx16, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx17, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx18, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx19, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx20, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx21, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx22, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx23, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx24, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx25, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx26, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx27, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx28, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx29, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx30, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx31, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx32, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx33, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx34, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx35, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx36, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx37, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx38, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx39, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx40, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx41, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx42, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx43, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx44, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx45, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx46, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx47, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx48, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx49, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx50, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx51, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx52, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx53, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx54, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx55, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx56, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx57, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx58, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx59, ",");
			// As with data5, the last index is appended without a trailing separator, so a data6
			// row has sixty values separated by fifty-nine commas.
			data6 = LogUtil.newBuilder(data6).append(planItems.get(i).minIdx60).toString();
		}

		// Field mapping on the result: data5 holds the minute values, data6 the indexes and data7
		// the colours. A reader of this PhotoItem must split all three the same way, first on '|'
		// for items, then on ',' for slots.
		PhotoItem item = new PhotoItem();
		item.data7 = data7;
		item.data6 = data6;
		item.data5 = data5;
		return item;
	}

}
