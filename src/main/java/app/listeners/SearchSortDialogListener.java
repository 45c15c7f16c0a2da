/*
 * Shows the search screen's sort and hidden-items dialog and applies the choice to SearchActivity.
 * The dialog is stored in activity.dialog, and every button closes it through that field, so the
 * field must be set before any tap. Three buttons change the SQL ORDER BY fragment in orderClause
 * and reload the list. One row switches hideMode, and the last button only closes the dialog. The
 * check icon mirrors hideMode both when the dialog opens and each time it is switched.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.SearchActivity;

public class SearchSortDialogListener
		implements View.OnClickListener
{
	public final SearchActivity activity;
	public SearchSortDialogListener( SearchActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		LayoutInflater viewInflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
		final View layout = viewInflater.inflate(R.layout.search_sort_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));
		TextView tvTitle = (TextView)layout.findViewById(R.id.tv_title);
		TextView tvBtn0 = (TextView)layout.findViewById(R.id.tv_btn0);
		TextView tvBtn1 = (TextView)layout.findViewById(R.id.tv_btn1);
		TextView tvBtn2 = (TextView)layout.findViewById(R.id.tv_btn2);
		TextView tvBtn3 = (TextView)layout.findViewById(R.id.tv_btn3);
		TextView tvBtn4 = (TextView)layout.findViewById(R.id.tv_btn4);
		LinearLayout llBtn3 = (LinearLayout)layout.findViewById(R.id.ll_btn3);
		ImageView ivCheck = (ImageView)layout.findViewById(R.id.iv_check);
		LinearLayout llBody = (LinearLayout)layout.findViewById(R.id.ll_body);

		// The body is recolored white only when its background is a GradientDrawable. Otherwise
		// the cast failure is ignored.
		try
		{
			((GradientDrawable) llBody.getBackground()).setColor(Color.parseColor("#ffffff"));
		}
		catch( Exception e )
		{

		}

		ReminderUtils.setFontType(activity,tvTitle);
		ReminderUtils.setFontType(activity,tvBtn0);
		ReminderUtils.setFontType(activity,tvBtn1);
		ReminderUtils.setFontType(activity,tvBtn2);
		ReminderUtils.setFontType(activity,tvBtn3);
		ReminderUtils.setFontType(activity,tvBtn4);

		// The check icon shows the current hideMode: check_on means hidden items are being listed.
		if (!activity.hideMode) {
			ivCheck.setImageResource(R.drawable.check_off);
		} else {
			ivCheck.setImageResource(R.drawable.check_on);
		}

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, R.style.AppDialog);
		builder.setView(layout);

		// The dialog is kept on the activity rather than in a local variable because the click
		// handlers below close it through activity.dialog.
		activity.dialog = builder.create();
		activity.dialog.show();

		// The soft keyboard is asked to stay visible while the dialog window has focus.
		activity.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		try
		{
			activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			activity.dialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
		}
		catch( Exception e )
		{

		}

		// Each of the three sort buttons acts only when a keyword is set. It stores its ORDER BY
		// fragment and reloads either the normal list or the hidden list, depending on hideMode.
		// With an empty keyword, orderClause is left unchanged and only the keyboard is hidden.
		tvBtn0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!ReminderUtils.nvl(activity.keyword).equals("")) {
					// Newest start_date first, with ties ordered by content ascending.
					activity.orderClause = " ORDER BY start_date DESC, content ASC ";
					if (!activity.hideMode) {
						activity.listReload();
					} else {
						activity.reloadHiddenList();
					}
				} else {
					InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(activity.keywordInput.getWindowToken(), 0);
				}
				activity.dialog.dismiss();
			}
		});
		tvBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!ReminderUtils.nvl(activity.keyword).equals("")) {
					// Oldest start_date first, with ties ordered by content ascending.
					activity.orderClause = " ORDER BY start_date ASC, content ASC ";
					if (!activity.hideMode) {
						activity.listReload();
					} else {
						activity.reloadHiddenList();
					}
				} else {
					InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(activity.keywordInput.getWindowToken(), 0);
				}
				activity.dialog.dismiss();
			}
		});
		tvBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!ReminderUtils.nvl(activity.keyword).equals("")) {
					// Ordered by content alone, ascending, with no date key.
					activity.orderClause = " ORDER BY content ASC ";
					if (!activity.hideMode) {
						activity.listReload();
					} else {
						activity.reloadHiddenList();
					}
				} else {
					InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(activity.keywordInput.getWindowToken(), 0);
				}
				activity.dialog.dismiss();
			}
		});
		// Switching on hideMode resets the order to newest first, clears the keyword and loads the
		// hidden list at once. Switching it off clears remindItems and refreshes the adapter, so
		// the list is empty until the next search. In both cases the input box is cleared and the
		// keyboard is hidden.
		llBtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!activity.hideMode) {
					activity.hideMode = true;
					ivCheck.setImageResource(R.drawable.check_on);
					activity.orderClause = " ORDER BY start_date DESC, content ASC ";
					activity.keyword = "";
					activity.reloadHiddenList();
				} else {
					activity.hideMode = false;
					ivCheck.setImageResource(R.drawable.check_off);
					activity.remindItems.clear();
					activity.adapter.notifyDataSetChanged();
				}

				activity.keywordInput.setText("");

				InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.keywordInput.getWindowToken(), 0);

				try {
					// The dialog closes 50 ms later through messageHandler rather than right away.
					// If posting fails, the error is ignored and the dialog stays open.
					activity.messageHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							activity.dialog.dismiss();
						}
					}, 50);
				} catch (Exception e) {

				}
			}
		});
		// Closes the dialog without changing the order, the mode or the list.
		tvBtn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.dialog.dismiss();
			}
		});
	}
}
