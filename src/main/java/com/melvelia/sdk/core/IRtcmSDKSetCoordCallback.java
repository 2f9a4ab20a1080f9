package com.melvelia.sdk.core;

/**
 * 设置坐标系callback.
 */

public interface IRtcmSDKSetCoordCallback {
    /**
     * 设置坐标系结果回调.
     *
     * @param errCode 错误码
     */
    void onResult(int errCode);
}
