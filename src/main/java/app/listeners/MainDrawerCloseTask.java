/*
 * A Runnable that, when run, closes all open drawers of the main screen's DrawerLayout.
 */
package app.listeners;

import kr.co.cysaria.myremind.activity.MainActivity;

public class MainDrawerCloseTask implements Runnable {
    public final MainActivity activity;

    public MainDrawerCloseTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerLayout.closeDrawers();
    }
}
