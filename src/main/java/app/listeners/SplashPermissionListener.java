/*
 * Permission callback for the splash screen that continues startup the same way whether
 * permissions are granted or denied: both paths call checkConnectionAndStart, and the denied list
 * is not read.
 */
package app.listeners;

import java.util.List;

import kr.co.cysaria.myremind.activity.SplashActivity;

public class SplashPermissionListener implements com.gun0912.tedpermission.PermissionListener {
    public final SplashActivity activity;

    public SplashPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        SplashActivity.checkConnectionAndStart(activity);
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        SplashActivity.checkConnectionAndStart(activity);
    }
}
