/*
 * Receives characteristic data and write outcomes from BluetoothManager, which calls every
 * registered callback. Calls arrive on whichever thread reported the event.
 */
package com.veldavio.bluetoothlib.listener;

import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;

/**
 * 设备数据回调
 */
public interface BluetoothDeviceDataCallback {

    /**
     * 通知特征的数据变化
     */
    void onDataChanged(BluetoothDeviceData deviceData);

    void onDataRead(BluetoothDeviceData deviceData, int status);

    void onDataWrite(BluetoothDeviceData deviceData, int status);

    void onReadError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMessage);

    /**
     * Also sent without any write being attempted when the device is unknown, not connected or
     * lacks the characteristic.
     */
    void onWriteError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMessage);
}
