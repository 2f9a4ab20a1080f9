/*
 * Reconnects to the device whose MAC and name DataManager holds, starting from a tip pop.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.date.DataManager
import com.landalor.surveying.ui.pop.CenterTipPopView
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.PermissionHelp

class HomeFragmentConnectPopHandler(private val fragment: HomeFragment) : (CenterTipPopView) -> Unit {
    override fun invoke(pop: CenterTipPopView) {
        // Dismissing the pop, showing loading and connecting all run inside the block handed to
        // sendBluetoothConnect, in that order, so the spinner is up before the connect call.
        PermissionHelp.sendBluetoothConnect{
            pop.dismiss()
            fragment.showLoading()
            BluetoothUtils.connectDevice(
                fragment.requireContext(),
                DataManager.deviceMac,
                DataManager.deviceName,
            )
        }
    }
}
