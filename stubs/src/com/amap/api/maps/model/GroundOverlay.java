// Stand-in for the AMap 3D map SDK's GroundOverlay: a ground image whose bounds follow its position, size (metres) and anchor.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class GroundOverlay {
    private static final double EARTH_RADIUS = 6378137.0;
    private final AMap map;
    private final LatLng position;
    private final LatLngBounds bounds;

    public GroundOverlay(AMap map, GroundOverlayOptions o) {
        this.map = map;
        position = o.position;
        // Width and height in metres turned into degrees at this latitude; the anchor (u, v) is
        // measured from the image's top-left corner.
        double dLat = Math.toDegrees(o.height / EARTH_RADIUS);
        double dLon = Math.toDegrees(o.width / (EARTH_RADIUS * Math.cos(Math.toRadians(position.latitude))));
        double west = position.longitude - o.anchorU * dLon;
        double north = position.latitude + o.anchorV * dLat;
        bounds = new LatLngBounds(new LatLng(north - dLat, west), new LatLng(north, west + dLon));
    }

    public LatLng getPosition() { return position; }

    public LatLngBounds getBounds() { return bounds; }

    public void remove() { map.removeOverlay(this); }

    public void destroy() { remove(); }
}
