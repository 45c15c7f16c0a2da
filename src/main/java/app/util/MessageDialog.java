/*
 * Dialog with no title that shows a message beside a progress spinner. The spinner is tinted with
 * the theme's topBgColor. A MessageReceiver, registered with LocalBroadcastManager for the
 * back-message action, lets other components change the shown text while the dialog is up. The
 * receiver is registered in the constructor, re-registered in onStart and unregistered in onStop,
 * so it stays active only while the dialog is started.
 */
package app.util;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kr.co.cysaria.myremind.R;

public class MessageDialog extends Dialog {
    public Context context;

    public TextView messageView;
    public IntentFilter intentFilter;
    public BroadcastReceiver messageReceiver;


    public MessageDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);

        this.context = context;

        messageView = findViewById(R.id.tv_msg);
        messageView.setText(message);

        // User data is loaded before topBgColor is read below.
        ReminderUtils.loadUserData(context);

        try {
            ReminderUtils.setFontType(context, messageView);
        } catch (Exception ignored) {
        }

        ProgressBar progress = findViewById(R.id.progress);
        // The fixed color is used when topBgColor is null or empty, so parseColor always receives
        // a value.
        String colorBg = "#AE74A6";
        try {
            AppSettings.getInstance();
            colorBg = AppSettings.topBgColor;
        } catch (Exception ignored) {
        }
        if (ReminderUtils.nvl(colorBg).equals(""))
            colorBg = "#AE74A6";
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor(colorBg), PorterDuff.Mode.MULTIPLY);

        // Any failure while building or registering the receiver is ignored. The dialog then shows
        // only its initial message.
        try {
            messageReceiver = new MessageReceiver(this);
            intentFilter = new IntentFilter();
            intentFilter.addAction("kr.co.cysaria.myremind.br_back_msg");
            if (intentFilter != null && messageReceiver != null) {
                LocalBroadcastManager.getInstance(this.context).registerReceiver(messageReceiver, intentFilter);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is unregistered before it is registered again. This keeps it from being
        // registered twice after the registration made in the constructor.
        if (messageReceiver != null && intentFilter != null) {
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
            lbm.unregisterReceiver(messageReceiver);
            lbm.registerReceiver(messageReceiver, intentFilter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (messageReceiver != null)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
    }
}
