/*
 * Hides the empty-title warning as soon as the location search text changes.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kr.co.cysaria.myremind.activity.LocationSearchActivity;

/** LocationSearchActivity TextWatcher (입력 시 빈 값 안내 숨김) */
public class LocationSearchTextWatcher implements TextWatcher {
    public final LocationSearchActivity activity;

    public LocationSearchTextWatcher(LocationSearchActivity activity) { this.activity = activity; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void afterTextChanged(Editable s) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on any change, deletions included. This watcher only ever hides titleEmptyText and
        // never shows it.
        activity.titleEmptyText.setVisibility(View.GONE);
    }
}
