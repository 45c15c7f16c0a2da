package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;

/**
 * Menu button of the main screen: opens the sliding menu.
 */
public class MainDrawerOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerOpen();
    }
}
