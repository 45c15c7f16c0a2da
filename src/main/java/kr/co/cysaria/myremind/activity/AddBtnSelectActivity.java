/*
 * Shows a screen for choosing the add button's colour and repaints two sample buttons, addButton1
 * and addButton2, in the colour held by selectedColor. onCreate reads the starting colour from the
 * launching intent's "color" extra and binds the views. It then gives this activity to a separate
 * listener for each of the four edge layouts, the two text options and the two buttons. applyColor
 * is the static way to repaint after a new colour is chosen. Back closes the screen with a fade,
 * and the menu key is consumed.
 */
package kr.co.cysaria.myremind.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.AddBtnColorPickClickListener;
import app.listeners.AddBtnSelectBackListener;
import app.listeners.AddBtnSelectClickListener;
import app.listeners.AddBtnSelectCloseClickListener;
import app.listeners.AddBtnSelectCloseListener;
import app.listeners.AddBtnSelectCloseListener2;
import app.listeners.AddBtnSelectConfirmListener;
import app.listeners.BaseActivity;
import app.listeners.ColorPickerClickListener;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class AddBtnSelectActivity extends BaseActivity {
  /**
   * Holds a colour string in a form Color.parseColor accepts; onCreate replaces this empty default
   * with the intent extra, which is null when the extra is absent.
   */
  public String selectedColor = "";
  public LinearLayout topLayout;
  public LinearLayout bottomLayout;
  public LinearLayout leftLayout;
  public LinearLayout rightLayout;
  
  public TextView colorSelectText;
  public TextView colorCreateText;
  
  public TextView messageText;
  public Button addButton1;
  public Button addButton2;

  public app.color.ColorDialog colorHelper;


  /**
   * Stores color before repainting, so selectedColor changes even when color does not parse.
   */
  public static void applyColor(AddBtnSelectActivity activity, String color) {
    activity.selectedColor = color;
    try {
      // Each button gets its icon as the top compound drawable and then its background fill, which
      // must be a GradientDrawable. One try covers both buttons, so the first failed cast or parse
      // stops every later step: if addButton1's colour fails, its icon is already set but
      // addButton2 is left untouched.
      Drawable drawable = activity.getResources().getDrawable(R.drawable.add);
      activity.addButton1.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);
      ((GradientDrawable) activity.addButton1.getBackground()).setColor(Color.parseColor(color));

      Drawable drawable2 = activity.getResources().getDrawable(R.drawable.add_w);
      activity.addButton2.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable2, (Drawable) null, (Drawable) null);
      ((GradientDrawable) activity.addButton2.getBackground()).setColor(Color.parseColor(color));
    } catch (Exception e) {
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView((int) R.layout.activity_add_btn_select);
    // Null when the extra is missing; the repaint below then throws inside its try, and neither
    // button's background is recoloured.
    this.selectedColor = getIntent().getStringExtra("color");
    MyRemindApplication myRemindApplication = (MyRemindApplication) getApplication();

    this.topLayout = (LinearLayout) findViewById(R.id.ll_top);
    this.bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
    this.leftLayout = (LinearLayout) findViewById(R.id.ll_left);
    this.rightLayout = (LinearLayout) findViewById(R.id.ll_right);
    LinearLayout bodyLayout = (LinearLayout) findViewById(R.id.ll_body);

    this.addButton1 = (Button) findViewById(R.id.bt_add1);
    this.addButton2 = (Button) findViewById(R.id.bt_add2);
    this.colorSelectText = (TextView) findViewById(R.id.tv_color_select);
    this.colorCreateText = (TextView) findViewById(R.id.tv_color_create);
    this.messageText = (TextView) findViewById(R.id.tv_msg);

    ReminderUtils.setFontType(this, (TextView) this.colorSelectText);
    ReminderUtils.setFontType(this, (TextView) this.colorCreateText);
    ReminderUtils.setFontType(this, (TextView) this.messageText);

    // Every listener is given this activity, so it can act on this screen through its public
    // fields.
    this.topLayout.setOnClickListener(new AddBtnSelectCloseListener(this));
    this.bottomLayout.setOnClickListener(new AddBtnSelectCloseListener2(this));
    this.leftLayout.setOnClickListener(new AddBtnSelectBackListener(this));
    this.rightLayout.setOnClickListener(new AddBtnSelectCloseClickListener(this));
    this.colorSelectText.setOnClickListener(new AddBtnColorPickClickListener(this));
    this.colorCreateText.setOnClickListener(new ColorPickerClickListener(this));
    this.addButton1.setOnClickListener(new AddBtnSelectClickListener(this));
    this.addButton2.setOnClickListener(new AddBtnSelectConfirmListener(this));

    // Does the same repaint as applyColor without assigning selectedColor; keep the two in step if
    // the icons or the cast change.
    try {
      Drawable drawable = getResources().getDrawable(R.drawable.add);
      this.addButton1.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);
      ((GradientDrawable) this.addButton1.getBackground()).setColor(Color.parseColor(this.selectedColor));

      Drawable drawable2 = getResources().getDrawable(R.drawable.add_w);
      this.addButton2.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable2, (Drawable) null, (Drawable) null);
      ((GradientDrawable) this.addButton2.getBackground()).setColor(Color.parseColor(this.selectedColor));
    } catch (Exception e) {
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
    // Back finishes with a fade both ways, the menu key returns true so nothing else handles it,
    // and every other key gets default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      return true;
    } else if (keyCode != KeyEvent.KEYCODE_MENU) {
      return super.onKeyDown(keyCode, keyEvent);
    } else {
      return true;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }
}
