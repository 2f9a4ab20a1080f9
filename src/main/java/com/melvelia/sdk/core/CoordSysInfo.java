/*
 * Coordinate system data handed to IRtcmSDKGetCoordSysCallback: the current system's index and a
 * list of Coord entries.
 */
package com.melvelia.sdk.core;

import java.util.List;

/**
 * 坐标系统信息.
 */
public final class CoordSysInfo {
    private int currCoordSysIndex;
    private int servConfigStatus;
    private List<Coord> coords;

    public List<Coord> getCoords() {
        return coords;
    }

    public int getCurrCoordSysIndex() {
        return this.currCoordSysIndex;
    }
}
