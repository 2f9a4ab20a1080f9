/*
 * Immutable holder that pairs a device MAC and a characteristic UUID with a byte payload. The
 * array is stored and returned exactly as given, so later changes to it show through.
 */
package com.veldavio.bluetoothlib.bean;

import java.util.UUID;

/**
 * 设备某个特征的一次数据（通知、读或写）
 */
public class BluetoothDeviceData {

    private final String deviceMac;
    private final UUID characteristicsUUID;
    private final byte[] data;

    public BluetoothDeviceData(String deviceMac, UUID characteristicsUUID, byte[] data) {
        this.deviceMac = deviceMac;
        this.characteristicsUUID = characteristicsUUID;
        this.data = data;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public UUID getCharacteristicsUUID() {
        return characteristicsUUID;
    }

    public byte[] getData() {
        return data;
    }
}
