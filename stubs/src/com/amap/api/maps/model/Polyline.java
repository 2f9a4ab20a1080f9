// Stand-in for the AMap 3D map SDK's Polyline: a line overlay kept by its AMap until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final AMap map;
    private final List<LatLng> points;
    private float width;

    public Polyline(AMap map, PolylineOptions o) {
        this.map = map;
        points = new ArrayList<>(o.points);
        width = o.width;
    }

    public List<LatLng> getPoints() { return points; }

    public float getWidth() { return width; }

    public void setWidth(float width) { this.width = width; }

    public void remove() { map.removeOverlay(this); }
}
