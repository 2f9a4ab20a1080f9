/*
 * Mutable record of one capability: its id, its state and activation method each held in a byte,
 * and an expiry time. The manager's getCapsInfo returns a list of these straight from native code.
 * toString renders all four fields on one line for logging.
 */
package com.melvelia.sdk.core;

/**
 * 能力信息.
 */
public final class CapInfo {
    private int capId;
    private byte state;
    private byte actMethod;
    private long expireTime;

    public int getCapId() {
        return capId;
    }

    public void setCapId(int capId) {
        this.capId = capId;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public byte getActMethod() {
        return actMethod;
    }

    public void setActMethod(byte actMethod) {
        this.actMethod = actMethod;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        return "capId:" + capId + ",state:" + state + ",actMethod:" + actMethod + ",expireTime:"
                + expireTime;
    }
}
