/*
 * Read-only coordinate system entry with an index, a port and a name, listed by CoordSysInfo.
 */
package com.melvelia.sdk.core;

/**
 * 坐标引擎.
 */
public final class Coord {
    private int index;
    private int port;
    private String name;

    public int getIndex() {
        return this.index;
    }

    public int getPort() {
        return this.port;
    }

    public String getName() {
        return this.name;
    }
}
