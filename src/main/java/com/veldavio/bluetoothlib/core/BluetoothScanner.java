/*
 * Single app-wide BLE scanner that reports each advertisement to one listener and stops itself
 * after a timeout. The scanning flag and the main-looper stopRunnable are shared by startScan,
 * stopScan and the failure callback: each path that ends a scan clears the flag and cancels the
 * pending stop. Starting while already scanning restarts the scan without onStopScan. Only
 * stopScan on an active scan emits onStopScan.
 */
package com.veldavio.bluetoothlib.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.veldavio.bluetoothlib.listener.BluetoothScanListener;

import java.util.List;

/**
 * BLE 扫描（单例），超时后自动停止并回调 onStopScan
 */
public class BluetoothScanner {

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile BluetoothScanner instance;

    /**
     * The first caller's application context is kept, and contexts passed on later calls are
     * ignored.
     */
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only one listener is held. Setting another replaces it, and null silences all events.
     */
    private BluetoothScanListener scanListener;
    private BluetoothLeScanner leScanner;
    private boolean scanning;

    private final Runnable stopRunnable = this::stopScan;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onFound(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onFound(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed start ends the scan without onStopScan. The listener gets onScanFailed
            // instead.
            scanning = false;
            handler.removeCallbacks(stopRunnable);
            if (scanListener != null) {
                scanListener.onScanFailed("scan failed, errorCode: " + errorCode);
            }
        }
    };

    private BluetoothScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BluetoothScanner getInstance(Context context) {
        if (instance == null) {
            synchronized (BluetoothScanner.class) {
                if (instance == null) {
                    instance = new BluetoothScanner(context);
                }
            }
        }
        return instance;
    }

    public BluetoothScanner setBluetoothScanListener(BluetoothScanListener listener) {
        this.scanListener = listener;
        return this;
    }

    /**
     * 开始扫描，timeoutMillis 后自动停止（<= 0 不自动停止）
     */
    public void startScan(long timeoutMillis) {
        if (scanning) {
            // Restart path: the old scan stops silently, so the listener next sees onStartScan
            // again.
            handler.removeCallbacks(stopRunnable);
            leScanner.stopScan(scanCallback);
            scanning = false;
        }
        android.bluetooth.BluetoothManager manager =
                (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // A missing adapter or disabled Bluetooth leaves leScanner null. This is reported as a
        // failure, and scanning stays false.
        leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            if (scanListener != null) {
                scanListener.onScanFailed("Bluetooth is not enabled");
            }
            return;
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // With no filters, every advertising device is reported. Low-latency mode scans most
        // often, so results arrive fastest.
        leScanner.startScan(null, settings, scanCallback);
        scanning = true;
        if (scanListener != null) {
            scanListener.onStartScan();
        }
        // Example: 10000 schedules stopScan in ten seconds, while 0 or a negative value scans
        // until stopScan is called.
        if (timeoutMillis > 0) {
            handler.postDelayed(stopRunnable, timeoutMillis);
        }
    }

    /**
     * 停止扫描，只有正在扫描时才回调 onStopScan
     */
    public void stopScan() {
        // The pending timer is cancelled even when not scanning, so an old timeout cannot fire
        // later.
        handler.removeCallbacks(stopRunnable);
        if (!scanning) {
            return;
        }
        scanning = false;
        leScanner.stopScan(scanCallback);
        if (scanListener != null) {
            scanListener.onStopScan();
        }
    }

    private void onFound(ScanResult result) {
        if (scanListener == null || result.getDevice() == null) {
            return;
        }
        ScanRecord record = result.getScanRecord();
        // A missing scan record or byte array becomes an empty array, so listeners never get null.
        byte[] bytes = record == null || record.getBytes() == null ? new byte[0] : record.getBytes();
        scanListener.onDeviceFounded(result.getDevice(), result.getRssi(), bytes);
    }
}
