/*
 * Drives one GATT connection for BluetoothManager, which calls connect, disconnect and writeData
 * and receives every event back through its package-level on* methods. The active flag gates the
 * callbacks, so once disconnect runs, late callbacks from the closed gatt are dropped. A connect
 * timer on the main looper races the connection callback: reaching STATE_CONNECTED cancels the
 * timer, and otherwise the timer reports a timeout. The ready flag is cleared on each new
 * connection and stops onMtuChanged and onDescriptorWrite from restarting discovery or reporting
 * again after onReady.
 */
package com.veldavio.bluetoothlib.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.bean.BluetoothOptions;

import java.util.UUID;

/**
 * 一个 BLE 设备，持有它的 BluetoothGatt。
 * 连接流程：connectGatt -> 已连接 -> requestMtu -> discoverServices -> 打开通知特征(写 CCCD) -> onReady。
 * 所有结果经 BluetoothManager 分发给已注册的监听。
 */
public class BluetoothLEDevice {

    /** Client Characteristic Configuration Descriptor */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final BluetoothOptions options;
    private final BluetoothDevice device;
    /**
     * Main-looper handler, so timeoutRunnable always runs on the main thread whatever thread
     * connect was called from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by connect or by the first connection callback, and cleared by disconnect. Null means
     * there is no open gatt, and the next connect creates a new one.
     */
    BluetoothGatt gatt;
    /** BluetoothProfile.STATE_* */
    private volatile int state = BluetoothProfile.STATE_DISCONNECTED;
    /** 主动断开后为 false，之后的 gatt 回调不再处理 */
    private volatile boolean active;
    /**
     * Read when the link drops. False closes the gatt for good, and true keeps it for another
     * connection attempt.
     */
    private boolean reconnect;
    private boolean ready;
    /**
     * Bytes from the latest writeData call. onCharacteristicWrite reports these instead of reading
     * the characteristic value back.
     */
    private byte[] lastWritten;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // A connection that completed before the timer ran counts as success and reports
            // nothing.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                return;
            }
            BluetoothManager.getInstance().onConnectTimeout(getDeviceMac());
            // autoConnect 的 gatt 留着，系统会在设备出现后继续连接
            if (!options.isAutoConnect()) {
                disconnect();
            }
        }
    };

    final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (!active) {
                return;
            }
            // If this callback arrives before connect has stored the gatt, it is captured here,
            // and connect then keeps this value rather than overwriting it.
            if (gatt == null) {
                gatt = g;
            }
            // The previous state is kept so listeners get the transition, for example 0 to 2 on
            // connect.
            int oldState = state;
            state = newState;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                handler.removeCallbacks(timeoutRunnable);
                // Each new connection must pass through discovery and the CCCD write again before
                // onReady is reported.
                ready = false;
            }
            BluetoothManager.getInstance().onStateChange(getDeviceMac(), oldState, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Example: the default of 23 skips negotiation and starts discovery at once. An
                // MTU of 185 is requested, and discovery waits for onMtuChanged. A requestMtu that
                // returns false falls back to discovering straight away.
                if (options.getMtu() <= 23 || !g.requestMtu(options.getMtu())) {
                    discoverServices(g);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Without reconnect, an unexpected drop is handled like an explicit disconnect:
                // the gatt is closed and later callbacks are ignored. The device stays in
                // BluetoothManager's map.
                if (!reconnect) {
                    disconnect();
                } else if (!options.isAutoConnect()) {
                    // autoConnect 的 gatt 由系统自动重连，其余的要再调 connect
                    g.connect();
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // Discovery starts whatever MTU status comes back. The guards stop a late MTU callback
            // from restarting discovery after ready or after disconnect.
            if (active && !ready && state == BluetoothProfile.STATE_CONNECTED) {
                discoverServices(g);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (!active) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                onServicesError("discover services failed, status: " + status);
                return;
            }
            // UUID.fromString throws on a null or malformed string, so the options must hold the
            // service and notify UUIDs in standard form.
            BluetoothGattService service = g.getService(UUID.fromString(options.getServiceUUID()));
            if (service == null) {
                onServicesError("service not found: " + options.getServiceUUID());
                return;
            }
            BluetoothGattCharacteristic notify =
                    service.getCharacteristic(UUID.fromString(options.getNotifyCharacteristicUUID()));
            if (notify == null) {
                onServicesError("characteristic not found: " + options.getNotifyCharacteristicUUID());
                return;
            }
            if (!g.setCharacteristicNotification(notify, true)) {
                onServicesError("enable notification failed: " + options.getNotifyCharacteristicUUID());
                return;
            }
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CCCD);
            // With no CCCD there is nothing to write, so the device is reported ready at once.
            if (descriptor == null) {
                onReady();
                return;
            }
            // Indication is chosen only when the characteristic lacks NOTIFY but has INDICATE. A
            // characteristic with both gets notifications.
            byte[] value = (notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                    && (notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                    ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            boolean ok;
            // From API 33 the value is passed with the call and the result is a status code.
            // Before that, the value is set on the descriptor and the call returns a boolean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ok = g.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
            } else {
                descriptor.setValue(value);
                ok = g.writeDescriptor(descriptor);
            }
            // On success, readiness is reported later from onDescriptorWrite.
            if (!ok) {
                onServicesError("write descriptor failed: " + options.getNotifyCharacteristicUUID());
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Only the first CCCD write on a connection counts. Other descriptor writes, and
            // repeats after ready, are ignored.
            if (!active || !CCCD.equals(descriptor.getUuid()) || ready) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onReady();
            } else {
                onServicesError("write descriptor failed, status: " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // API 33 以下走这里
            onChanged(characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic,
                                            byte[] value) {
            onChanged(characteristic, value);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic,
                                          int status) {
            if (!active) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothManager.getInstance().onDataWrite(
                        new BluetoothDeviceData(getDeviceMac(), characteristic.getUuid(), lastWritten), status);
            } else {
                // The service UUID is passed as null when the characteristic has no parent
                // service.
                BluetoothManager.getInstance().onWriteError(getDeviceMac(),
                        characteristic.getService() == null ? null : characteristic.getService().getUuid().toString(),
                        characteristic.getUuid().toString(), "write failed, status: " + status);
            }
        }
    };

    private BluetoothLEDevice(Context context, BluetoothOptions options) {
        // The application context is kept so the device does not hold on to an Activity passed to
        // create.
        this.context = context.getApplicationContext();
        this.options = options;
        android.bluetooth.BluetoothManager manager =
                (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        // getRemoteDevice throws IllegalArgumentException for a malformed MAC, so create fails at
        // once on a bad address.
        this.device = adapter.getRemoteDevice(options.getDeviceMac());
    }

    public static BluetoothLEDevice create(Context context, BluetoothOptions options) {
        return new BluetoothLEDevice(context, options);
    }

    public String getDeviceMac() {
        return options.getDeviceMac();
    }

    boolean isConnected() {
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * @param reconnect 意外断开后是否保持 gatt 重连
     */
    void connect(boolean reconnect) {
        // Both flags are set before connectGatt, so callbacks arriving during that call are
        // already handled.
        this.reconnect = reconnect;
        active = true;
        // Removing the timer first means a repeated connect restarts the timeout instead of
        // stacking two timers.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, options.getConnectTimeout());
        // A gatt kept after an unexpected drop, or after an autoConnect timeout, is reused through
        // connect instead of opening another.
        if (gatt == null) {
            BluetoothGatt g = device.connectGatt(context, options.isAutoConnect(), gattCallback,
                    BluetoothDevice.TRANSPORT_LE);
            // Keeps a gatt already stored by onConnectionStateChange.
            if (gatt == null) {
                gatt = g;
            }
        } else {
            gatt.connect();
        }
    }

    /**
     * 主动断开并关闭 gatt，不再回调状态
     */
    void disconnect() {
        // active is cleared first so callbacks racing with the close are dropped by their guard.
        active = false;
        handler.removeCallbacks(timeoutRunnable);
        state = BluetoothProfile.STATE_DISCONNECTED;
        ready = false;
        BluetoothGatt g = gatt;
        // The gatt is copied and the field nulled, so a later connect builds a fresh gatt and a
        // second disconnect finds nothing to close.
        gatt = null;
        if (g != null) {
            g.disconnect();
            g.close();
        }
    }

    void writeData(String serviceUUID, String characteristicUUID, byte[] data) {
        BluetoothGatt g = gatt;
        // Each failure here is reported through onWriteError rather than thrown. The one exception
        // is a malformed UUID string, which UUID.fromString rejects.
        if (g == null || state != BluetoothProfile.STATE_CONNECTED) {
            BluetoothManager.getInstance().onWriteError(getDeviceMac(), serviceUUID, characteristicUUID,
                    "device not connected");
            return;
        }
        BluetoothGattService service = g.getService(UUID.fromString(serviceUUID));
        BluetoothGattCharacteristic characteristic =
                service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUUID));
        if (characteristic == null) {
            BluetoothManager.getInstance().onWriteError(getDeviceMac(), serviceUUID, characteristicUUID,
                    "characteristic not found");
            return;
        }
        // Example: a characteristic with WRITE gets a write with response, even if it also
        // supports WRITE_NO_RESPONSE. One with only WRITE_NO_RESPONSE, or with neither, gets a
        // no-response write.
        int writeType = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        lastWritten = data;
        boolean ok;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ok = g.writeCharacteristic(characteristic, data, writeType) == BluetoothStatusCodes.SUCCESS;
        } else {
            characteristic.setWriteType(writeType);
            characteristic.setValue(data);
            ok = g.writeCharacteristic(characteristic);
        }
        // A false or non-success result means the write was not started, so no
        // onCharacteristicWrite follows for it.
        if (!ok) {
            BluetoothManager.getInstance().onWriteError(getDeviceMac(), serviceUUID, characteristicUUID,
                    "writeCharacteristic failed");
        }
    }

    private void discoverServices(BluetoothGatt g) {
        if (!g.discoverServices()) {
            onServicesError("discoverServices failed");
        }
    }

    private void onServicesError(String message) {
        BluetoothManager.getInstance().onDiscoverServicesError(getDeviceMac(), message);
    }

    private void onReady() {
        ready = true;
        BluetoothManager.getInstance().onReady(getDeviceMac());
    }

    private void onChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
        // A null value from the older getValue path, and any callback after disconnect, are
        // dropped.
        if (!active || value == null) {
            return;
        }
        BluetoothManager.getInstance().onDataChanged(
                new BluetoothDeviceData(getDeviceMac(), characteristic.getUuid(), value));
    }
}
