// Stand-in for the AMap 3D map SDK's AMapPara: holds the line join type enum.
package com.amap.api.maps.model;

public class AMapPara {
    public enum LineJoinType { LineJoinRound }
}
