/*
 * Broadcast receiver that replaces the text of its MessageDialog with the "msg" extra of each
 * matching intent.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {

    public final MessageDialog dialog;

    public MessageReceiver(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the back-message action updates the text. Other actions are ignored.
        if (intent.getAction().equals("kr.co.cysaria.myremind.br_back_msg")) {
            dialog.messageView.setText(intent.getStringExtra("msg"));
        }
    }
}
