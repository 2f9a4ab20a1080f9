package com.melvelia.sdk.core;

/**
 * 获取坐标系统callback.
 */
public interface IRtcmSDKGetCoordSysCallback {
    /**
     * 获取坐标系统回调.
     *
     * @param errCode      错误码.
     * @param coordSysInfo 坐标系统信息
     */

    void onResult(int errCode, CoordSysInfo coordSysInfo);
}
