/*
 * Returns the tapped icon as the result of the dot-selection activity. The tag of the layout given
 * at construction holds the icon code, and an untagged layout ignores the click. Users who have
 * not paid may only pick codes for which isCodeThree is true. Any other code shows the premium
 * dialog and leaves the activity open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;

/**
 * 아이콘을 클릭하면 결과를 반환하고 액티비티를 종료한다.
 * 
 */
public class CustomDotClickListener implements View.OnClickListener {

    public final CustomDotSelectActivity activity;
    public final LinearLayout layout;

    @Override
    public void onClick(View view) {

        // A null tag means there is no icon code, so the click does nothing.
        if (layout.getTag() != null) {
            // 비프리미엄 사용자는 기본 아이콘만 선택 가능
            if (!activity.isPaid) {
                if (!activity.isCodeThree(layout.getTag().toString())) {
                    CustomDotSelectActivity.showPremiumDialog(activity);
                    return;
                }
            }

            /* 선택한 아이콘을 결과로 설정 */
            Intent intent = LogUtil.intentWithExtra("type", "DOT");
            // The result intent carries type "DOT" plus the code under "item" for the caller to
            // read.
            intent.putExtra("item", layout.getTag().toString());
            activity.setResult(Activity.RESULT_OK, intent);

            /* 액티비티 종료 */
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public CustomDotClickListener(CustomDotSelectActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
}
