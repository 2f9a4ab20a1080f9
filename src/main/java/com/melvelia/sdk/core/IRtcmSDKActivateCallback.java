package com.melvelia.sdk.core;

import java.util.List;

/**
 * 订阅服务激活Callback.
 */
public interface IRtcmSDKActivateCallback {
    /**
     * 订阅服务激活回调.
     *
     * @param errCode         结果码
     *                        <ul>
     *                        <li>QXWZ_SDK_STAT_OK: 操作成功</li>
     *                        <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     *                        </ul>
     * @param activateResults activateResults
     */
    void onResult(int errCode, List<ActivateResult> activateResults);
}
