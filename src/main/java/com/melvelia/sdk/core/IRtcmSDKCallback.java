package com.melvelia.sdk.core;

import java.util.List;

/**
 * SDK 事件回调，由 native 层调用（见 JNIWrapper.registerCallback）.
 */
public interface IRtcmSDKCallback {
    /**
     * 差分数据.
     *
     * @param dataType 数据类型
     * @param data     数据
     */
    void onData(int dataType, byte[] data);

    /**
     * 状态码，见 Constants.
     */
    void onStatus(int code);

    /**
     * 鉴权结果，QXWZ_SDK_STAT_AUTH_SUCC 为成功.
     *
     * @param capInfoList 账号的能力集
     */
    void onAuth(int code, List<CapInfo> capInfoList);

    /**
     * 能力启动结果，QXWZ_SDK_STAT_CAP_START_SUCC 为成功.
     *
     * @param capId 能力 id
     */
    void onStart(int code, int capId);
}
