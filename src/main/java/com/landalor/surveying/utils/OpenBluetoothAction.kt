/*
 * Popup action that asks the system to turn Bluetooth on through BluetoothUtil.openBluetooth and
 * then dismisses the popup it was given.
 */
package com.landalor.surveying.utils

import android.content.Context
import com.veldavio.bluetoothlib.util.BluetoothUtil
import com.landalor.surveying.ui.pop.BluetoothPopupView

class OpenBluetoothAction(private val context: Context):(BluetoothPopupView) -> Unit{
    override fun invoke(pop: BluetoothPopupView) {
        BluetoothUtil.openBluetooth(context)
        pop.dismiss()
    }
}
