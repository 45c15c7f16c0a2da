/*
 * Closes the link edit screen with a fade-in/fade-out transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LinkEditActivity;

// 링크 수정 화면 닫기
public class LinkEditFinishListener implements View.OnClickListener {

    public final LinkEditActivity activity;

    public LinkEditFinishListener(LinkEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Overrides the default transition; it must run right after finish() to affect this exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
