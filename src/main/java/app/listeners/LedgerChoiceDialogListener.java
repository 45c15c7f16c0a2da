/*
 * Color-picker confirm handler for the ledger editor. It stores the picked color by selectionType
 * and then passes it to applyColors as an RGB hex string.
 */
package app.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerChoiceDialogListener implements ColorPickerClickListener {
    public final LedgerEditActivity activity;
    /**
     * 1 selects the group color and 2 selects the text color. Any other value stores nothing, but
     * applyColors still runs with that type.
     */
    public final int selectionType;
    public final int extra;

    public LedgerChoiceDialogListener(LedgerEditActivity ledgerEditActivity, int selectionType, int extra) {
        this.activity = ledgerEditActivity;
        this.selectionType = selectionType;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] numArr) {
        if (this.selectionType == 1) {
            this.activity.savedGroupColor = selectedColor;
        } else if (this.selectionType == 2) {
            this.activity.savedTextColor = selectedColor;
        }
        // Masking keeps only the RGB bits, so alpha is dropped. For example, 0xFF3366CC becomes
        // 0x3366CC and is formatted as "#3366CC".
        this.activity.applyColors(String.format("#%06X", Integer.valueOf(selectedColor & 0xFFFFFF)), "", this.selectionType);
    }
}
