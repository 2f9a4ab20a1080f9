// Stand-in for the AMap 3D map SDK's Marker: a point overlay kept by its AMap until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private final String title;
    private final String snippet;
    private float rotateAngle;

    public Marker(AMap map, MarkerOptions o) {
        this.map = map;
        position = o.position;
        title = o.title;
        snippet = o.snippet;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public float getRotateAngle() { return rotateAngle; }

    public void setRotateAngle(float rotateAngle) { this.rotateAngle = rotateAngle; }

    /** Runs the marker's animation; there is no renderer, so nothing moves. */
    public boolean startAnimation() { return true; }

    public void showInfoWindow() { map.showInfoWindow(this); }

    public void remove() {
        map.hideInfoWindow(this);
        map.removeOverlay(this);
    }

    public void destroy() { remove(); }
}
