/*
 * Builds and shows a sort-choice dialog for the color board each time the bound view is clicked.
 * It inflates sort_dialog, paints its body white, and sets fonts on the title and four buttons and
 * labels on three of them. It stores the created dialog in activity.alertDialog and then wires the
 * buttons. Each of the first three asks the activity to reload its list with a sort key (IDX, DOWN
 * or VIEW) and then dismisses the dialog. The fourth only dismisses it.
 */
package app.listeners;

import static app.util.ReminderUtils.setFontType;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.ColorBoardActivity;

public class ColorBoardSortDialogListener implements View.OnClickListener {
	
	public final ColorBoardActivity activity;

	public ColorBoardSortDialogListener(ColorBoardActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View view) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.sort_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));
		TextView title = (TextView) layout.findViewById(R.id.tv_title);
		TextView btn0 = (TextView) layout.findViewById(R.id.tv_btn0);
		TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
		TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
		TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
		LinearLayout body = (LinearLayout) layout.findViewById(R.id.ll_body);
		// The cast fails if the body background is not a GradientDrawable. That exception is
		// swallowed, and the layout's own background stays.
		try {
			GradientDrawable tvDrawableTop = (GradientDrawable) body.getBackground();
			tvDrawableTop.setColor(Color.parseColor("#ffffff"));
		} catch (Exception e) {}

		setFontType(activity, title);
		setFontType(activity, btn0);
		setFontType(activity, btn1);
		setFontType(activity, btn2);
		setFontType(activity, btn3);
		btn0.setText(activity.getResources().getString(R.string.color_board_reg_sort));
		btn1.setText(activity.getResources().getString(R.string.color_board_down_sort));
		// btn3 keeps whatever text the layout gives it. Below, it only closes the dialog.
		btn2.setText(activity.getResources().getString(R.string.color_board_view_sort));

		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
		builder.setView(layout);

		// The dialog is stored on the activity so that the button handlers below dismiss this same
		// instance. Each click on the bound view creates a new dialog and replaces the reference.
		activity.alertDialog = builder.create();
		activity.alertDialog.show();
		activity.alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		// Any exception from either window call is ignored, so the dialog stays shown even if the
		// title feature cannot be requested at this point.
		try {
			activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			activity.alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception e) {}

		// Each of the three sort buttons passes requestList the key that goes with the string
		// resource set on it above, then closes the dialog.
		btn0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.requestList("IDX");
				activity.alertDialog.dismiss();
			}
		});
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.requestList("DOWN");
				activity.alertDialog.dismiss();
			}
		});
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.requestList("VIEW");
				activity.alertDialog.dismiss();
			}
		});
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.alertDialog.dismiss();
			}
		});
	}

}
