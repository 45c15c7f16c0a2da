/*
 * Hides the link edit screen's emptyText view as soon as the text changes; the before and after
 * callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kr.co.cysaria.myremind.activity.LinkEditActivity;

public class LinkEditTextWatcher implements TextWatcher {
    public final LinkEditActivity activity;

    public LinkEditTextWatcher(LinkEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every change, including a deletion that clears the field, so the view stays
        // hidden once any edit happens.
        activity.emptyText.setVisibility(View.GONE);
    }
}
