// Stand-in for the AMap 3D map SDK's AMapOptions: map creation options (none are read).
package com.amap.api.maps;

public class AMapOptions {
}
