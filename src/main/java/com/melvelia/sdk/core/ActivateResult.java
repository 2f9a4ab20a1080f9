/*
 * Read-only capability id and activation result, delivered in lists to IRtcmSDKActivateCallback.
 */
package com.melvelia.sdk.core;

/**
 * 激活结果.
 */

public final class ActivateResult {
    private int capId;
    private int result;

    public int getCapId() {
        return this.capId;
    }

    public int getResult() {
        return this.result;
    }
}
