/*
 * Base for activities that reloads user data through ReminderUtils when created and on every
 * resume. It also registers each live instance in the application's shared baseActivityArr list
 * until the instance is destroyed.
 */
package app.listeners;

import android.os.Bundle;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.MyRemindApplication;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    public MyRemindApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReminderUtils.loadUserData(this);
        app = (MyRemindApplication) getApplication();
        try {
            // Any exception from the shared list is swallowed, so a registration failure does not
            // stop creation.
            app.baseActivityArr.add(this);
        }catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The instance is removed before super.onDestroy runs, so the list no longer holds it
            // while teardown proceeds.
            app.baseActivityArr.remove(this);
        }catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReminderUtils.loadUserData(this);
    }
}
