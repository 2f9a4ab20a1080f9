// Stand-in for the AMap 3D map SDK's CameraUpdate: a camera move, applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a view of w x h pixels (256 px tiles, Web Mercator). */
    CameraPosition apply(CameraPosition current, int w, int h) {
        if (position != null) return position;
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        float zoom = current.zoom;
        int aw = w - 2 * padding, ah = h - 2 * padding;
        if (aw > 0 && ah > 0) {
            double dx = (ne.longitude - sw.longitude) / 360.0;
            double dy = Math.abs(mercatorY(ne.latitude) - mercatorY(sw.latitude));
            double zx = dx > 0 ? log2(aw / (256 * dx)) : 20, zy = dy > 0 ? log2(ah / (256 * dy)) : 20;
            zoom = (float) Math.max(3, Math.min(20, Math.min(zx, zy)));
        }
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
    }

    private static double mercatorY(double lat) {
        double r = Math.toRadians(lat);
        return Math.log(Math.tan(Math.PI / 4 + r / 2)) / (2 * Math.PI);
    }

    private static double log2(double v) { return Math.log(v) / Math.log(2); }
}
