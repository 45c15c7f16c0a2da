/*
 * Watches the location-name field and hides the empty-state text on every change. That includes
 * deletions that leave the field blank, and nothing here shows the text again.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kr.co.cysaria.myremind.activity.LocationNameEditActivity;

public class LocationNameTextWatcher implements TextWatcher {
    public final LocationNameEditActivity activity;

    public LocationNameTextWatcher(LocationNameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called after each edit with the changed range, so the first keystroke is enough to hide
        // the text.
        this.activity.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
