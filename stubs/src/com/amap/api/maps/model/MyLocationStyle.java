// Stand-in for the AMap 3D map SDK's MyLocationStyle: how and how often the own location is shown.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private long interval = 1000;

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public long getInterval() { return interval; }

    /**
     * Ignored here, like the other setters below; the SDK keeps them.
     */
    public MyLocationStyle myLocationType(int type) { return this; }

    public MyLocationStyle showMyLocation(boolean show) { return this; }

    public MyLocationStyle strokeColor(int color) { return this; }

    public MyLocationStyle strokeWidth(float width) { return this; }

    public MyLocationStyle radiusFillColor(int color) { return this; }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { return this; }
}
