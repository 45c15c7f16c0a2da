package app.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerChoiceDialogListener implements ColorPickerClickListener {
    public final LedgerEditActivity activity;
    public final int selectionType;
    public final int extra;

    public LedgerChoiceDialogListener(LedgerEditActivity ledgerEditActivity, int i, int i2) {
        this.activity = ledgerEditActivity;
        this.selectionType = i;
        this.extra = i2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i, Integer[] numArr) {
        // Type 1 saves the group color and 2 the text color; any other type only applies the color
        // without saving it.
        if (this.selectionType == 1) {
            this.activity.savedGroupColor = i;
        } else if (this.selectionType == 2) {
            this.activity.savedTextColor = i;
        }
        // Alpha is dropped, e.g. 0xFF00FF00 gives "#00FF00"; the tag name is always empty here.
        this.activity.applyColors(String.format("#%06X", Integer.valueOf(i & 0xFFFFFF)), "", this.selectionType);
    }
}
