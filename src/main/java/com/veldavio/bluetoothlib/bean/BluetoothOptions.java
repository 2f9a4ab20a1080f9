/*
 * Immutable connection settings for one BluetoothLEDevice, filled through the Builder and copied
 * field by field when built, so later Builder changes do not affect an instance already built.
 * build does no checks. The MAC and the service and notify UUIDs stay null unless set, and
 * BluetoothLEDevice parses all three. autoConnect defaults to false.
 */
package com.veldavio.bluetoothlib.bean;

/**
 * 设备连接参数，由 Builder 创建
 */
public class BluetoothOptions {

    /**
     * Passed to connectGatt. When true, a connect timeout leaves the gatt open, and after an
     * unexpected drop the gatt is left for the system to reconnect instead of calling connect
     * again.
     */
    private final boolean autoConnect;
    private final String deviceMac;
    /**
     * Milliseconds from connect until BluetoothLEDevice reports onConnectTimeout if the device is
     * still not connected.
     */
    private final int connectTimeout;
    /**
     * Values of 23 or less skip the MTU request. Larger values are requested once connected, and
     * service discovery then waits for the MTU callback.
     */
    private final int mtu;
    /**
     * Parsed with UUID.fromString during service discovery, so it must be a standard UUID string.
     */
    private final String serviceUUID;
    private final String writeCharacteristicUUID;
    private final String notifyCharacteristicUUID;

    private BluetoothOptions(Builder builder) {
        this.autoConnect = builder.autoConnect;
        this.deviceMac = builder.deviceMac;
        this.connectTimeout = builder.connectTimeout;
        this.mtu = builder.mtu;
        this.serviceUUID = builder.serviceUUID;
        this.writeCharacteristicUUID = builder.writeCharacteristicUUID;
        this.notifyCharacteristicUUID = builder.notifyCharacteristicUUID;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getMtu() {
        return mtu;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public String getWriteCharacteristicUUID() {
        return writeCharacteristicUUID;
    }

    public String getNotifyCharacteristicUUID() {
        return notifyCharacteristicUUID;
    }

    public static class Builder {
        private boolean autoConnect;
        private String deviceMac;
        /**
         * Default of ten seconds.
         */
        private int connectTimeout = 10000;
        // 23 为 BLE 默认 MTU，不需要协商
        private int mtu = 23;
        private String serviceUUID;
        private String writeCharacteristicUUID;
        private String notifyCharacteristicUUID;

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
            return this;
        }

        /**
         * 连接超时(毫秒)
         */
        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setMTU(int mtu) {
            this.mtu = mtu;
            return this;
        }

        public Builder setServiceUUID(String serviceUUID) {
            this.serviceUUID = serviceUUID;
            return this;
        }

        public Builder setWriteCharacteristicUUID(String writeCharacteristicUUID) {
            this.writeCharacteristicUUID = writeCharacteristicUUID;
            return this;
        }

        public Builder setNotifyCharacteristicUUID(String notifyCharacteristicUUID) {
            this.notifyCharacteristicUUID = notifyCharacteristicUUID;
            return this;
        }

        /**
         * Unset fields keep their defaults: false, null, 10000 and 23.
         */
        public BluetoothOptions build() {
            return new BluetoothOptions(this);
        }
    }
}
