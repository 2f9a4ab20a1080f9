// Stand-in for the AMap 3D map SDK's UrlTileProvider: names the URL of each map tile (x, y, zoom).
package com.amap.api.maps.model;

import java.net.URL;

public abstract class UrlTileProvider {
    public UrlTileProvider(int width, int height) {}

    public abstract URL getTileUrl(int x, int y, int zoom);
}
