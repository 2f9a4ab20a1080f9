/*
 * Access-key type whose fixed integer code is read through getValue.
 */
package com.melvelia.sdk.types;

/**
 * 账号密钥类型
 *
 */

public enum KeyType {

    QXWZ_SDK_KEY_TYPE_AK(0);

    private int value;

    KeyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
