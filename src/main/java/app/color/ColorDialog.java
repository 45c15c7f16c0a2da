/*
 * Builds an RGB picker entirely from views made in code and keeps the three channel fields, the
 * bars, the hex box and the preview in step. A bar move reads all three bars into the fields; a
 * full six-digit hex entry parses into the fields and then moves the bars. Both paths end in
 * updateColor, which repaints the preview and, when asked, rewrites the hex box and calls the
 * listener. Callers set the callback and button options after construction, once the views already
 * exist.
 */
package app.color;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * RGB colour dialog: a preview, one seek bar per channel, the hex code and an OK button.
 * Moving a bar or typing a full hex code reports onColorChanged; the button reports onColorChosen.
 * Both give the colour as an int, its hex digits ("RRGGBB") and its "#RRGGBB" text.
 */
public class ColorDialog extends Dialog {

    public final Activity activity;
    /**
     * Channel values from 0 to 255; the bars, the hex box and every getter read these, so they
     * hold the current colour.
     */
    public int red;
    public int green;
    public int blue;

    public ColorListener callback;
    public boolean closeOnDialogButtonPressed;

    public View colorView;
    public SeekBar redSeekBar;
    public SeekBar greenSeekBar;
    public SeekBar blueSeekBar;
    public EditText hexCode;
    public Button okColorButton;

    // 코드에서 hex 입력창이나 막대를 바꾸는 동안에는 각 리스너가 다시 반응하지 않게 한다
    private boolean updatingHex;
    private boolean updatingBars;

    public ColorDialog(Activity activity, int red, int green, int blue) {
        super(activity);
        this.activity = activity;
        // Channels are clamped before the bars use them, so 300 becomes 255 and -5 becomes 0.
        this.red = clamp(red);
        this.green = clamp(green);
        this.blue = clamp(blue);
        buildViews();
        // The back key and outside touches don't close the dialog until
        // setCloseOnBackPressed(true) turns this off.
        setCancelable(false);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private void buildViews() {
        // 16 dp in pixels: at density 2.0 this is 32, so the preview below is 128 pixels high (pad
        // * 4).
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setId(ViewIds.color_picker_dialog_root);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        colorView = new View(activity);
        colorView.setId(ViewIds.colorView);
        root.addView(colorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 4));

        redSeekBar = addSeekBar(root, ViewIds.redSeekBar, red);
        greenSeekBar = addSeekBar(root, ViewIds.greenSeekBar, green);
        blueSeekBar = addSeekBar(root, ViewIds.blueSeekBar, blue);

        hexCode = new EditText(activity);
        hexCode.setId(ViewIds.hexCode);
        hexCode.setSingleLine(true);
        hexCode.setGravity(Gravity.CENTER);
        // At most six characters, which is also the only length afterTextChanged acts on.
        hexCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        root.addView(hexCode, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        okColorButton = new Button(activity);
        okColorButton.setId(ViewIds.okColorButton);
        okColorButton.setText(android.R.string.ok);
        root.addView(okColorButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);

        SeekBar.OnSeekBarChangeListener barListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skipped while setBars moves the bars, since the fields already hold the new
                // values and the hex box must keep what the user typed.
                if (updatingBars) return;
                // All three bars are read, not only the moved one, so the fields always match the
                // bars.
                red = redSeekBar.getProgress();
                green = greenSeekBar.getProgress();
                blue = blueSeekBar.getProgress();
                // Rewrites the hex box under updatingHex, then notifies the listener.
                updateColor(true, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        redSeekBar.setOnSeekBarChangeListener(barListener);
        greenSeekBar.setOnSeekBarChangeListener(barListener);
        blueSeekBar.setOnSeekBarChangeListener(barListener);

        hexCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Partial input is ignored until six characters are present.
                if (updatingHex || s.length() != 6) return;
                try {
                    // Example: "FF8000" gives 0xFF8000, so red 255, green 128, blue 0. Non-hex
                    // text fails here and leaves the fields as they were.
                    int value = Integer.parseInt(s.toString(), 16);
                    red = (value >> 16) & 0xFF;
                    green = (value >> 8) & 0xFF;
                    blue = value & 0xFF;
                } catch (NumberFormatException e) {
                    return;
                }
                // Moves the bars, then repaints without rewriting the hex box, so the user's text
                // is kept.
                setBars();
                updateColor(false, true);
            }
        });

        okColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onColorChosen(getColor(), getHexDigits(), getHexColor());
                }
                // closeOnDialogButtonPressed starts false, so by default OK only reports the
                // colour and the dialog stays open.
                if (closeOnDialogButtonPressed) {
                    dismiss();
                }
            }
        });

        // Paints the preview and fills the hex box from the starting channels without notifying,
        // as no callback can be set yet.
        updateColor(true, false);
    }

    private SeekBar addSeekBar(LinearLayout root, int id, int value) {
        SeekBar bar = new SeekBar(activity);
        bar.setId(id);
        bar.setMax(255);
        // Progress is set before the listener is attached, so building the bars reports nothing.
        bar.setProgress(value);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    private void setBars() {
        updatingBars = true;
        redSeekBar.setProgress(red);
        greenSeekBar.setProgress(green);
        blueSeekBar.setProgress(blue);
        updatingBars = false;
    }

    /**
     * Shared end of every change: updateHex false leaves the hex box alone while the user types in
     * it, and notify false is used only for the first paint.
     */
    private void updateColor(boolean updateHex, boolean notify) {
        colorView.setBackgroundColor(getColor());
        if (updateHex) {
            updatingHex = true;
            hexCode.setText(getHexDigits());
            updatingHex = false;
        }
        if (notify && callback != null) {
            callback.onColorChanged(getColor(), getHexDigits(), getHexColor());
        }
    }

    public int getColor() {
        return Color.rgb(red, green, blue);
    }

    public String getHexDigits() {
        // Upper-case, two digits per channel: red 255, green 128, blue 0 gives "FF8000".
        return String.format("%02X%02X%02X", red, green, blue);
    }

    public String getHexColor() {
        return "#" + getHexDigits();
    }

    public void setCallback(ColorListener callback) {
        this.callback = callback;
    }

    /**
     * The setters return this so they can be chained after construction.
     */
    public ColorDialog setDialogButtonText(String text) {
        okColorButton.setText(text);
        return this;
    }

    public ColorDialog setDialogButtonTextColor(int color) {
        okColorButton.setTextColor(color);
        return this;
    }

    public ColorDialog setCloseOnBackPressed(boolean close) {
        setCancelable(close);
        return this;
    }

    public ColorDialog showButtonAsTransparent(boolean transparent) {
        if (transparent) {
            okColorButton.setBackgroundColor(Color.TRANSPARENT);
        }
        return this;
    }

    public ColorDialog setCloseOnDialogButtonPressed(boolean close) {
        closeOnDialogButtonPressed = close;
        return this;
    }
}
