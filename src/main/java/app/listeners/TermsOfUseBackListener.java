/*
 * Closes the terms of use screen when the attached view is clicked, with a plain finish() and no
 * transition override or result.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TermsOfUseActivity;

/**
 * 클릭 시 TermsOfUseActivity 화면을 종료합니다.
 */
public class TermsOfUseBackListener implements View.OnClickListener {
    public final TermsOfUseActivity activity;

    public TermsOfUseBackListener(TermsOfUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
