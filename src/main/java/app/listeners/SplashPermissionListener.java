package app.listeners;

import java.util.ArrayList;

import kr.co.cysaria.myremind.activity.SplashActivity;

/**
 * Startup continues the same way whether permissions are granted or denied.
 */
public class SplashPermissionListener implements c.e.a.b_2 {
    public final SplashActivity activity;

    public SplashPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        SplashActivity.checkConnectionAndStart(activity);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        SplashActivity.checkConnectionAndStart(activity);
    }
}
