/*
 * Starts a SEND intent for feedback, with plain text type, a fixed recipient address, a subject
 * made of the app name in brackets and a trailing space, and an empty body.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SendFeedbackClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SendFeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("plain/text");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "[" + activity.getResources().getString(R.string.app_name) + "] ");
        intent.putExtra("android.intent.extra.TEXT", "");
        // The intent is started directly without a chooser, so the system decides how to pick
        // among matching apps.
        activity.startActivity(intent);
    }
}
