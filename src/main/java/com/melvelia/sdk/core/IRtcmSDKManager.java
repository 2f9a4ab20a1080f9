package com.melvelia.sdk.core;

import com.melvelia.sdk.configs.SDKConfig;

import java.util.List;

/**
 * Every int result is QXWZ_SDK_STAT_OK or a negative QXWZ_SDK_ERR code. For activate, setCoordSys
 * and getCoordSys, OK only means the request was accepted; the outcome arrives later through the
 * callback. getCapsInfo and getSDKVersion return data rather than a status. In RtcmSDKManager, the
 * other calls return QXWZ_SDK_ERR_NOT_INITED until init has started the worker thread.
 */
public interface IRtcmSDKManager {

    /**
     * SDK 初始化
     * <p>
     * 需要将AccountInfo中的keyType、key、secret、deviceId、deviceType字段设为合法值
     *
     * @param aConfig SDK 配置
     * @return <ul>
     * <li>QXWZ_SDK_STAT_OK: 操作成功</li>
     * <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     * </ul>
     */
    int init(SDKConfig aConfig);

    /**
     * 认证
     *
     * @return <ul>
     * <li>QXWZ_SDK_STAT_OK: 操作成功</li>
     * <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     * </ul>
     */
    int auth();

    /**
     * 激活订阅服务
     *
     * @param aCapIds   能力ID，获取能力ID参考“订阅服务常量”项
     * @param aCallback 结果通知callback
     * @return <ul>
     * <li>QXWZ_SDK_STAT_OK: 正常启动激活操作，通过“aCallback”异步通知结果</li>
     * <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     * </ul>
     */
    int activate(int[] aCapIds, IRtcmSDKActivateCallback aCallback);

    /**
     * 设置坐标系
     *
     * @param coordSysIndex 坐标系系统索引
     * @param aCallback     结果通知callback
     * @return <ul>
     * <li>QXWZ_SDK_STAT_OK: 正常启动操作，通过“aCallback”异步通知结果</li>
     * <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     * </ul>
     */
    int setCoordSys(int coordSysIndex, IRtcmSDKSetCoordCallback aCallback);

    /**
     * 获取坐标系
     *
     * @param aCallback 结果通知callback
     * @return <ul>
     * <li>QXWZ_SDK_STAT_OK: 正常启动操作，通过“aCallback”异步通知结果</li>
     * <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     * </ul>
     */
    int getCoordSys(IRtcmSDKGetCoordSysCallback aCallback);

    /**
     * 启动订阅服务
     *
     * @param capId 能力ID，获取能力ID参考“订阅服务常量”项
     * @return <ul>
     * <li>QXWZ_SDK_STAT_OK: 操作成功</li>
     * <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     * </ul>
     */
    int start(int capId);

    /**
     * 停止订阅服务
     *
     * @param capId 能力ID，获取能力ID参考“订阅服务常量”项
     * @return <ul>
     * <li>QXWZ_SDK_STAT_OK: 操作成功</li>
     * <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     * </ul>
     * <p>
     */
    int stop(int capId);

    /**
     * 发送真实GGA数据.
     * @param realGga GGA 语句
     * @return <ul>
     * <li>QXWZ_SDK_STAT_OK: 操作成功</li>
     * <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     * </ul>
     */
    int sendGga(String realGga);

    /**
     * SDK 清理，释放资源
     *
     * @return <ul>
     * <li>QXWZ_SDK_STAT_OK: 操作成功</li>
     * <li>QXWZ_SDK_ERR_xxx: 错误码</li>
     * </ul>
     */
    int cleanup();

    /**
     * 获取能力信息.
     *
     * @return List<CapInfo>
     */
    List<CapInfo> getCapsInfo();


    /**
     * 获取版本号.
     *
     * @return 版本号
     */
    String getSDKVersion();
}
