// Stand-in for the AMap 3D map SDK's TileOverlayOptions: a tile layer's provider and cache settings.
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    UrlTileProvider tileProvider;
    float zIndex;

    public TileOverlayOptions tileProvider(UrlTileProvider provider) { tileProvider = provider; return this; }

    /**
     * Dropped here; the SDK keeps these cache settings.
     */
    public TileOverlayOptions diskCacheEnabled(boolean enabled) { return this; }

    public TileOverlayOptions diskCacheDir(String dir) { return this; }

    public TileOverlayOptions diskCacheSize(int size) { return this; }

    public TileOverlayOptions memoryCacheEnabled(boolean enabled) { return this; }

    public TileOverlayOptions memCacheSize(int size) { return this; }

    public TileOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
}
