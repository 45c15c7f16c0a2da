/*
 * Confirms the location under the map center on LocationSearchActivity. It reads the camera
 * target, shows the activity's progress indicator and starts a GeocodeTask2 lookup on those
 * coordinates.
 */
package app.listeners;

import android.view.View;

import app.util.GeocodeTask2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kr.co.cysaria.myremind.activity.LocationSearchActivity;

public class LocationSearchConfirmListener implements View.OnClickListener {
    public final LocationSearchActivity activity;

    public LocationSearchConfirmListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CameraPosition cameraPosition = activity.map.getCameraPosition();
        // The camera target is the point at the center of the visible map, not the place of the
        // last touch.
        LatLng centerLatLng = cameraPosition.target;
        LocationSearchActivity.showProgress(activity);
        // The task gets the activity's handler, so its outcome reaches the activity through that
        // handler rather than through a return value.
        new GeocodeTask2(activity, 3,
                "", centerLatLng.latitude, centerLatLng.longitude, activity.handler);
    }
}
