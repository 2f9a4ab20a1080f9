/*
 * Enumerates two BDS3 output formats, each tied to an integer code returned by getValue.
 */
package com.melvelia.sdk.types;

/**
 * 北斗定位格式
 *
 */

public enum BdsFormat {

    QXWZ_SDK_BDS3_FORMAT_QX(0), QXWZ_SDK_BDS3_FORMAT_STD(1);

    private int value;

    BdsFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
