/*
 * Keeps deleteLayout visible only while the diary field holds text; the before and after callbacks
 * do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kr.co.cysaria.myremind.activity.DiaryEditActivity;

// 입력 내용이 있을 때만 지우기 버튼 노출
public class DiaryTextWatcher implements TextWatcher {

    public final DiaryEditActivity activity;

    public DiaryTextWatcher(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after every edit with the new text, so clearing to length 0 hides it at once and
        // one typed character shows it again.
        activity.deleteLayout.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
