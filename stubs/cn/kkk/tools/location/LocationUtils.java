/*
 * Stand-in for the maker's tool library (cn.kkk.tools), which no registry serves: "lat,lng" of the
 * newest last known location of any provider, "" when there is none or no permission for it.
 */
package cn.kkk.tools.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

    public static String getLocations(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return "";
        }
        return best == null ? "" : best.getLatitude() + "," + best.getLongitude();
    }
}
