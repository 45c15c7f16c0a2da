package kr.co.cysaria.myremind;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.cysaria.myremind.activity.MainActivity;
import standin.server.AppServer;

/**
 * The README's start command: runs SplashActivity under Robolectric, follows it to MainActivity
 * and prints what the main screen shows. Left out of the normal test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The app's servers: the stand-in on a free port of 127.0.0.1, the app's requests pointed at it.
        AppServer server = AppServer.start();
        System.out.println("server stand-in: " + server.address);
        MainActivity main = StartJobsTest.start();
        System.out.println("==== MainActivity ====");
        System.out.println("date: " + ((TextView) main.findViewById(R.id.tv_title)).getText());
        ViewGroup list = main.findViewById(R.id.lv_info);
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = StartJobsTest.screenText(list.getChildAt(i)).trim().replace('\n', ' ');
            if (!row.isEmpty()) System.out.println("row: " + row);
        }
        System.out.println("rows: " + list.getChildCount());
    }
}
