/*
 * The delayed step of the splash screen: it resets the ad counter and moves to the main screen,
 * unless navigated is already set or the activity is finishing.
 */
package app.listeners;

import kr.co.cysaria.myremind.activity.SplashActivity;

public class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.navigated) {
                return;
            }
            try {
                if (activity.isFinishing()) {
                    return;
                }
            } catch (Exception e) {
            }
            activity.resetAdCounter();
            activity.goToMain();
        } catch (Exception e) {
        }
    }
}
