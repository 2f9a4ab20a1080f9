// Stand-in for the AMap 3D map SDK's TileOverlay: a tile layer kept by its AMap (no tiles are drawn).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class TileOverlay {
    private final AMap map;

    public TileOverlay(AMap map, TileOverlayOptions o) {
        this.map = map;
    }

    public void remove() { map.removeOverlay(this); }
}
