/*
 * Runs one Geocoder lookup described by a GeocodeTask2 request and returns the result list, asking
 * for at most 10 addresses. request.index picks the kind of lookup: 1 searches by the query text,
 * while 2 and 3 both look up the latitude and longitude in the same way. Any other value returns
 * null.
 */
package app.util;

import android.content.Context;
import android.location.Geocoder;

import java.util.List;
import java.util.concurrent.Callable;

public final class GeocodeTask implements Callable {

    public GeocodeTask( GeocodeTask2 request) {
       this.request =  request;
    }

    @Override
    public final Object call() {
        List list;

        int type = this.request.index;
        if (type == 1){

            String query = this.request.query;
            Context context = this.request.context;

            list = null;
            Geocoder geocoder = new Geocoder(context);

            // Exceptions are swallowed into null, so callers cannot tell a failed lookup from an
            // unknown index.
            try {
                list = geocoder.getFromLocationName(query, 10);
            } catch (Exception e) {

                list = null;

            }


        }else if (type == 2 || type == 3){
            list = null;
            double latitude = this.request.latitude;
            double longitude = this.request.longitude;
            Context context = this.request.context;
            Geocoder geocoder = new Geocoder(context);

            try {
                list = geocoder.getFromLocation(latitude, longitude, 10);
            } catch (Exception e) {

                list = null;

            }

        }else {

            list = null;
        }

        return list;

    }

    public final GeocodeTask2 request;
}
