// Stand-in for the AMap 3D map SDK's AMapUtils: great-circle distance and spherical polygon area (radius 6378137 m).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import java.util.List;

public final class AMapUtils {
    private static final double R = 6378137.0;

    private AMapUtils() {}

    /** Metres between two points (haversine). */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double sLat = Math.sin((lat2 - lat1) / 2), sLon = Math.sin(Math.toRadians(b.longitude - a.longitude) / 2);
        double h = sLat * sLat + Math.cos(lat1) * Math.cos(lat2) * sLon * sLon;
        return (float) (2 * R * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /** Square metres enclosed by the closed ring of points, on the sphere. */
    public static float calculateArea(List<LatLng> points) {
        int n = points.size();
        if (n < 3) return 0f;
        double sum = 0;
        for (int i = 0; i < n; i++) {
            LatLng p1 = points.get(i), p2 = points.get((i + 1) % n);
            sum += Math.toRadians(p2.longitude - p1.longitude)
                    * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        return (float) Math.abs(sum * R * R / 2);
    }
}
