/*
 * Single registry keyed by device MAC that routes app calls to BluetoothLEDevice instances and
 * fans each device event out to the listener lists. The device map is guarded by the instance
 * lock, but the device's connect and disconnect are called after the lock is released. The
 * listener lists are CopyOnWriteArrayList, so each dispatch iterates a snapshot and a listener may
 * add or remove listeners during a callback. Events are delivered on whichever thread the device
 * raised them on.
 */
package com.veldavio.bluetoothlib.core;

import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理已添加的设备，并把各设备的状态和数据分发给注册的监听（单例）
 */
public class BluetoothManager {

    private static final BluetoothManager INSTANCE = new BluetoothManager();

    /**
     * Insertion-ordered, so getConnectedDevices and destroy visit devices in the order they were
     * first added. Adding the same MAC again keeps its original position.
     */
    private final Map<String, BluetoothLEDevice> devices = new LinkedHashMap<>();
    private final List<BluetoothDeviceDataCallback> dataCallbacks = new CopyOnWriteArrayList<>();
    private final List<BluetoothDeviceStateListener> stateListeners = new CopyOnWriteArrayList<>();

    private BluetoothManager() {
    }

    public static BluetoothManager getInstance() {
        return INSTANCE;
    }

    /**
     * 当前处于已连接状态的设备
     */
    public synchronized List<BluetoothLEDevice> getConnectedDevices() {
        // A new list is built on each call, and each device's state is read at that moment, so it
        // can change right afterwards.
        List<BluetoothLEDevice> list = new ArrayList<>();
        for (BluetoothLEDevice device : devices.values()) {
            if (device.isConnected()) {
                list.add(device);
            }
        }
        return list;
    }

    /**
     * 添加并连接设备，同一 MAC 的旧设备先断开
     *
     * @param reconnect 意外断开后是否自动重连
     */
    public void connect(BluetoothLEDevice device, boolean reconnect) {
        BluetoothLEDevice old;
        synchronized (this) {
            old = devices.put(device.getDeviceMac(), device);
        }
        // Only a different instance under the same MAC is closed. Passing the same instance again
        // just restarts its connection.
        if (old != null && old != device) {
            old.disconnect();
        }
        // The device is in the map before it connects, so writeData finds it at once. Writes then
        // fail with "device not connected" until the link is up.
        device.connect(reconnect);
    }

    /**
     * 断开设备并移除
     */
    public void remove(String deviceMac) {
        BluetoothLEDevice device;
        synchronized (this) {
            device = devices.remove(deviceMac);
        }
        // An unknown MAC is ignored.
        if (device != null) {
            device.disconnect();
        }
    }

    public void writeData(String deviceMac, String serviceUUID, String characteristicUUID, byte[] data) {
        BluetoothLEDevice device;
        synchronized (this) {
            device = devices.get(deviceMac);
        }
        if (device == null) {
            // An unknown device is reported to the data callbacks instead of being thrown.
            onWriteError(deviceMac, serviceUUID, characteristicUUID, "device not found");
            return;
        }
        device.writeData(serviceUUID, characteristicUUID, data);
    }

    public void addDeviceDataCallback(BluetoothDeviceDataCallback callback) {
        // Null and duplicate registrations are ignored, so each callback is called at most once
        // per event.
        if (callback != null && !dataCallbacks.contains(callback)) {
            dataCallbacks.add(callback);
        }
    }

    public void removeDeviceDataCallback(BluetoothDeviceDataCallback callback) {
        dataCallbacks.remove(callback);
    }

    public void addDeviceStateListener(BluetoothDeviceStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeDeviceStateListener(BluetoothDeviceStateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * 删除全部设备记录
     */
    public synchronized void clearAllDevices() {
        // Devices are not disconnected here. Call destroy first if their connections should also
        // be closed.
        devices.clear();
    }

    /**
     * 断开并关闭全部设备，清空监听；设备记录由 clearAllDevices 删除
     */
    public void destroy() {
        List<BluetoothLEDevice> list;
        synchronized (this) {
            // The devices are copied under the lock and disconnected outside it. They remain in
            // the map afterwards.
            list = new ArrayList<>(devices.values());
        }
        for (BluetoothLEDevice device : list) {
            device.disconnect();
        }
        // Cleared after disconnecting. disconnect itself dispatches nothing, so no listener hears
        // about this teardown.
        dataCallbacks.clear();
        stateListeners.clear();
    }

    // 以下由 BluetoothLEDevice 调用

    void onStateChange(String deviceMac, int oldState, int newState) {
        for (BluetoothDeviceStateListener l : stateListeners) {
            l.onStateChange(deviceMac, oldState, newState);
        }
    }

    void onReady(String deviceMac) {
        for (BluetoothDeviceStateListener l : stateListeners) {
            l.onReady(deviceMac);
        }
    }

    void onDiscoverServicesError(String deviceMac, String message) {
        for (BluetoothDeviceStateListener l : stateListeners) {
            l.onDiscoverServicesError(deviceMac, message);
        }
    }

    void onConnectTimeout(String deviceMac) {
        for (BluetoothDeviceStateListener l : stateListeners) {
            l.onConnectTimeout(deviceMac);
        }
    }

    void onDataChanged(BluetoothDeviceData data) {
        for (BluetoothDeviceDataCallback c : dataCallbacks) {
            c.onDataChanged(data);
        }
    }

    void onDataWrite(BluetoothDeviceData data, int status) {
        for (BluetoothDeviceDataCallback c : dataCallbacks) {
            c.onDataWrite(data, status);
        }
    }

    void onWriteError(String deviceMac, String serviceUUID, String characteristicUUID, String message) {
        for (BluetoothDeviceDataCallback c : dataCallbacks) {
            c.onWriteError(deviceMac, serviceUUID, characteristicUUID, message);
        }
    }
}
