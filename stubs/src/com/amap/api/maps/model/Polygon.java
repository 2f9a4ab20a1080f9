// Stand-in for the AMap 3D map SDK's Polygon: an area overlay kept by its AMap until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Setters here only store the value, while in the SDK they also restyle the polygon drawn on the
 * map.
 */
public final class Polygon {
    private final AMap map;
    private List<LatLng> points;
    private int strokeColor;
    private int fillColor;
    private float zIndex;

    public Polygon(AMap map, PolygonOptions o) {
        this.map = map;
        points = new ArrayList<>(o.points);
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
        zIndex = o.zIndex;
    }

    public List<LatLng> getPoints() { return points; }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int color) { strokeColor = color; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { fillColor = color; }

    public float getZIndex() { return zIndex; }

    public void setZIndex(float zIndex) { this.zIndex = zIndex; }

    public void remove() { map.removeOverlay(this); }
}
