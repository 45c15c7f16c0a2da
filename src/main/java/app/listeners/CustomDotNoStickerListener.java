/*
 * Returns a no-sticker choice from CustomDotSelectActivity: RESULT_OK with type "NO_STICKER" and
 * an empty image, then closes with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;

public class CustomDotNoStickerListener implements View.OnClickListener
{
    public final CustomDotSelectActivity activity;

    public CustomDotNoStickerListener(CustomDotSelectActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        // 스티커 없앰 선택시
        Intent resultIntent = new Intent();
        resultIntent.putExtra("type", "NO_STICKER");
        resultIntent.putExtra("image", "");
        // setResult comes before finish so the caller receives these extras.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
