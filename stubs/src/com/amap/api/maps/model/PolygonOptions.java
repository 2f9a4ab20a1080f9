// Stand-in for the AMap 3D map SDK's PolygonOptions: the outline and style a polygon is added with.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    float strokeWidth = 10f;
    int strokeColor = 0xFF000000;
    int fillColor = 0xFF000000;
    float zIndex;
    AMapPara.LineJoinType lineJoinType;

    public PolygonOptions add(LatLng point) { points.add(point); return this; }

    public void setPoints(List<LatLng> list) {
        points.clear();
        points.addAll(list);
    }

    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }

    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }

    public PolygonOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public PolygonOptions lineJoinType(AMapPara.LineJoinType type) { lineJoinType = type; return this; }
}
