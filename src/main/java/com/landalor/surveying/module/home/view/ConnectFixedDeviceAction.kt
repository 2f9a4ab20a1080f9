/*
 * Shows the activity's loading indicator, then starts a Bluetooth connection to the device whose
 * MAC and name DataManager currently holds.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.BluetoothUtils

internal class ConnectFixedDeviceAction(private val activity: MeasureFixedActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        BluetoothUtils.connectDevice(activity, DataManager.deviceMac, DataManager.deviceName)
    }
}
