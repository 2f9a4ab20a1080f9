/*
 * Receives BluetoothScanner events. onDeviceFounded can repeat for the same device, and gets an
 * empty array when there is no scan record.
 */
package com.veldavio.bluetoothlib.listener;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描回调
 */
public abstract class BluetoothScanListener {

    public abstract void onStartScan();

    public abstract void onScanFailed(String errorMessage);

    public abstract void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord);

    public abstract void onStopScan();
}
