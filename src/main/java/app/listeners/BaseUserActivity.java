/*
 * Base activity that loads user data and registers itself with the application. It reloads user
 * data in onCreate and again on every onResume. It adds itself to the application's shared
 * mainActivityArr when created and removes itself when destroyed. Any failure while changing that
 * list is swallowed.
 */
package app.listeners;

import android.os.Bundle;

import app.util.ReminderUtils;
import androidx.appcompat.app.AppCompatActivity;
import kr.co.cysaria.myremind.MyRemindApplication;

public abstract class BaseUserActivity extends AppCompatActivity {
    public MyRemindApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load runs before app is assigned, so it must not depend on the app field.
        ReminderUtils.loadUserData(this);
        app = (MyRemindApplication) getApplication();
        try {
            app.mainActivityArr.add(this);
        } catch (Exception ignored) {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            app.mainActivityArr.remove(this);
        } catch (Exception ignored) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made while another screen was in front.
        ReminderUtils.loadUserData(this);
    }
}
