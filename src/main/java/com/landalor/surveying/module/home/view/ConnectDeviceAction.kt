/*
 * Runs as a button action: shows the activity's loading state, then asks BluetoothUtils to connect
 * to the saved device MAC and name.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.BluetoothUtils

/**
 * 按钮触发的连接设备框架
 */
class ConnectDeviceAction(
    private val activity: MeasureActivity
) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        BluetoothUtils.connectDevice(activity, DataManager.deviceMac, DataManager.deviceName)
    }
}
