/*
 * Receives connection events that BluetoothManager forwards from each device. onStateChange for
 * the connection comes before onReady, which follows service discovery.
 */
package com.veldavio.bluetoothlib.listener;

/**
 * 设备连接状态回调，状态值为 BluetoothProfile.STATE_*（0 断开，2 已连接）
 */
public interface BluetoothDeviceStateListener {

    /**
     * 服务发现完成且通知已打开，可以读写
     */
    void onReady(String deviceMac);

    void onDiscoverServicesError(String deviceMac, String errorMessage);

    void onConnectTimeout(String deviceMac);

    void onStateChange(String deviceMac, int oldState, int newState);
}
